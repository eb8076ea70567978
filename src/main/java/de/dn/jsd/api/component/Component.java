package de.dn.jsd.api.component;

import de.dn.jsd.api.JsdException;
import de.dn.jsd.api.event.EventHandler;
import de.dn.jsd.api.event.EventOptions;
import de.dn.jsd.api.event.EventType;
import de.dn.jsd.api.event.HandlerRegistration;
import de.dn.jsd.api.event.UiEvent;
import de.dn.jsd.api.session.Screen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Base class of all components.
 *
 * <p>A component mirrors one element in the client-side component tree: its
 * {@linkplain #tag() tag}, its {@linkplain #attributes() attributes} and any server-side
 * {@linkplain #on(EventType, EventHandler) event handlers} are reported to an internal
 * {@link MutationSink} while the component is attached to a screen. Detached components can be
 * freely built and only apply their state when their tree is attached.
 */
public abstract class Component {

    /** The HTML tag this component renders with, e.g. {@code jsd-container}. */
    public abstract String tag();

    /**
     * Pairs a handler with its typed event type so dispatch can build the matching event object
     * from raw client data.
     */
    private static final class HandlerEntry<E extends UiEvent> {

        private final EventType<E> type;
        private final EventHandler<E> handler;

        HandlerEntry(EventType<E> type, EventHandler<E> handler) {
            this.type = type;
            this.handler = handler;
        }

        void invoke(Component source, Screen screen, Map<String, String> data) throws Exception {
            handler.handle(type.create(source, screen, data));
        }
    }

    // ------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------

    private String id;
    private Component parent;
    /** The sink this component reports its mutations to; null while detached. */
    private MutationSink sink;

    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<Component> children = new ArrayList<>();
    private final Map<String, List<HandlerEntry<?>>> handlers = new LinkedHashMap<>();
    /**
     * Holds the options of the latest on() call per event type. An entry exists exactly while that
     * type has handlers, and attach replays them in insertion order.
     */
    private final Map<String, EventOptions> listenOptions = new LinkedHashMap<>();

    /** Identifier assigned on attach, or {@code null} while detached. */
    public final String id() {
        return id;
    }

    /** Whether this component currently has a mutation sink. */
    public final boolean isAttached() {
        return sink != null;
    }

    public final Component parent() {
        return parent;
    }

    /** Returns a snapshot of the direct children of this component. */
    public final List<Component> children() {
        return List.copyOf(children);
    }

    /** Returns a read-only view of all currently set attributes. */
    public final Map<String, String> attributes() {
        return Collections.unmodifiableMap(attributes);
    }

    // ------------------------------------------------------------------
    // Attributes
    // ------------------------------------------------------------------

    /** Sets an attribute; a {@code null} value removes it. No-op mutations are not synced. */
    protected final void setAttribute(String name, String value) {
        Objects.requireNonNull(name, "name");
        String current = attributes.get(name);
        // Skips unchanged values so the sink only sees real changes. Removing an absent attribute
        // is also a no-op here.
        if (Objects.equals(current, value)) {
            return;
        }
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
        if (sink != null) {
            sink.attributeChanged(this, name, value);
        }
    }

    protected final void setAttribute(String name, boolean value) {
        // False removes the attribute instead of storing "false", so booleanAttribute only ever
        // sees "true" or absence.
        setAttribute(name, value ? "true" : null);
    }

    protected final void setAttribute(String name, int value) {
        setAttribute(name, Integer.toString(value));
    }

    /** Returns the attribute value, or {@code null} when absent. */
    protected final String attribute(String name) {
        return attributes.get(name);
    }

    /** Returns the attribute value, or the provided fallback when absent. */
    protected final String attribute(String name, String fallback) {
        return attributes.getOrDefault(name, fallback);
    }

    /** Whether a boolean attribute written via {@link #setAttribute(String, boolean)} is set. */
    protected final boolean booleanAttribute(String name) {
        return "true".equals(attributes.get(name));
    }

    protected final int intAttribute(String name, int fallback) {
        String value = attributes.get(name);
        if (value == null) {
            return fallback;
        }
        // A value that is not a valid int, such as "12px" or a number beyond int range, yields the
        // fallback just like absence.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }

    /** Sets the {@code test-id} attribute used as a test selector. */
    public final void setTestId(String testId) {
        setAttribute("test-id", testId);
    }

    public final String testId() {
        return attribute("test-id");
    }

    // ------------------------------------------------------------------
    // Commands (component -> client)
    // ------------------------------------------------------------------

    /**
     * Sends a command to the client-side instance of this component — e.g. for imperative DOM
     * access such as focusing an input or scrolling an element into view.
     *
     * <p>A call on a detached component is ignored.
     *
     * @param method the client-side method to invoke
     * @param args string arguments passed to the method
     */
    protected final void callClient(String method, String... args) {
        if (sink != null) {
            // List.of rejects null elements, so a null argument throws NullPointerException.
            sink.call(this, method, List.of(args));
        }
    }

    // ------------------------------------------------------------------
    // Tree mutations
    // ------------------------------------------------------------------

    /**
     * Inserts a child at the given index, moving it out of a previous position if necessary.
     * It is an error to move an ancestor into one of its own subtrees.
     */
    protected final void insertChild(int index, Component child) {
        Objects.requireNonNull(child, "child");
        if (child == this) {
            throw new JsdException("A component cannot contain itself: " + describe());
        }
        // This walk starts at this component itself, so it also covers child == this; the check
        // above only gives a clearer message.
        if (isDescendantOf(child)) {
            throw new JsdException("Adding " + child.describe() + " to " + describe() + " would create a cycle");
        }
        // Bounds are checked against the size before the child leaves its old place; index == size
        // appends.
        if (index < 0 || index > children.size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + children.size());
        }

        // Moving a child later within the same parent: removing it first shifts the following
        // children left by one. E.g. for [a, b, c], moving a to index 3 becomes index 2 after
        // removal and gives [b, c, a].
        if (child.parent == this && children.indexOf(child) < index) {
            index--;
        }
        if (child.parent != null) {
            // Removing from the old parent detaches the child and clears its id. When this parent
            // is attached, the child gets a fresh id below and its onDetach and onAttach both run.
            child.parent.removeChild(child);
        }
        children.add(index, child);
        child.parent = this;
        if (sink != null) {
            // The child is attached first, so its id is assigned and created is reported before
            // inserted refers to it.
            child.attach(sink);
            sink.inserted(this, child, index);
        }
    }

    /** Appends a child, moving it out of a previous position if necessary. */
    protected final void appendChild(Component child) {
        insertChild(children.size(), child);
    }

    /** Removes a direct child; returns whether it was a child of this component. */
    protected final boolean removeChild(Component child) {
        int index = children.indexOf(child);
        if (index < 0) {
            return false;
        }
        children.remove(index);
        // Reported while the child still has its id; detach below clears it.
        if (sink != null) {
            sink.removed(child);
        }
        child.parent = null;
        child.detach();
        return true;
    }

    protected final void removeAllChildren() {
        // Iterates over a copy because removeChild modifies the children list.
        for (Component child : List.copyOf(children)) {
            removeChild(child);
        }
    }

    private boolean isDescendantOf(Component ancestor) {
        Component current = this;
        while (current != null) {
            if (current == ancestor) {
                return true;
            }
            current = current.parent;
        }
        return false;
    }

    // ------------------------------------------------------------------
    // Events
    // ------------------------------------------------------------------

    /** Registers a handler with {@linkplain EventOptions#defaults() default listener options}. */
    public final <E extends UiEvent> HandlerRegistration on(EventType<E> type, EventHandler<E> handler) {
        return on(type, handler, EventOptions.defaults());
    }

    /**
     * Registers a server-side handler for a DOM event of the given type. While at least one handler
     * exists for an event type, the corresponding listener is reported with {@code options} —
     * switching the options while handlers are registered reports it again.
     */
    public final <E extends UiEvent> HandlerRegistration on(EventType<E> type, EventHandler<E> handler,
            EventOptions options) {
        Objects.requireNonNull(type, "type");
        Objects.requireNonNull(handler, "handler");
        Objects.requireNonNull(options, "options");

        HandlerEntry<E> entry = new HandlerEntry<>(type, handler);
        // Each call adds a new entry, even for a handler that is already registered. Each
        // registration removes only its own entry.
        handlers.computeIfAbsent(type.name(), name -> new ArrayList<>()).add(entry);
        // The options of the latest registration replace earlier ones for every handler of this
        // type. The listener is reported again only when they differ.
        boolean changed = !options.equals(listenOptions.get(type.name()));
        listenOptions.put(type.name(), options);
        // While detached nothing is reported; attach replays listenOptions instead.
        if (sink != null && changed) {
            sink.listen(this, type.name(), options);
        }
        // Calling remove twice is harmless: the second call finds no entry.
        return () -> removeHandler(type.name(), entry);
    }

    /** Whether at least one handler is registered for the event type. */
    public final boolean hasHandlers(EventType<?> type) {
        List<HandlerEntry<?>> entries = handlers.get(type.name());
        return entries != null && !entries.isEmpty();
    }

    private void removeHandler(String typeName, HandlerEntry<?> entry) {
        List<HandlerEntry<?>> entries = handlers.get(typeName);
        if (entries != null && entries.remove(entry)) {
            // The listener is dropped only when the last handler of the type is removed.
            if (entries.isEmpty()) {
                handlers.remove(typeName);
                listenOptions.remove(typeName);
                if (sink != null) {
                    sink.unlisten(this, typeName);
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // Lifecycle hooks
    // ------------------------------------------------------------------

    /**
     * Invoked after this component and its subtree have been attached, when the component had no
     * id before.
     */
    protected void onAttach() {
    }

    /** Invoked after this component and its subtree have been detached. */
    protected void onDetach() {
    }

    // ------------------------------------------------------------------
    // Attachment protocol (framework-internal)
    // ------------------------------------------------------------------

    /** Deep attach: assign ids (parents first, document order), register listeners and sinks. */
    void attach(MutationSink sink) {
        this.sink = sink;
        // A component that still has an id is being attached again without a detach in between. It
        // keeps its id and onAttach is not repeated.
        boolean firstAttach = id == null;
        if (firstAttach) {
            id = sink.nextId();
        }
        // Created is reported before listeners and children so the sink knows the component when
        // they refer to it.
        sink.created(this);
        for (Map.Entry<String, EventOptions> listener : listenOptions.entrySet()) {
            sink.listen(this, listener.getKey(), listener.getValue());
        }
        // Parents are handled before their children, and children in index order, which gives ids
        // in document order.
        for (int i = 0; i < children.size(); i++) {
            Component child = children.get(i);
            child.attach(sink);
            sink.inserted(this, child, i);
        }
        // Runs after the whole subtree is attached, so child ids are already set.
        if (firstAttach) {
            onAttach();
        }
    }

    /** Deep detach: bottom-up lifecycle hooks, sink and ids cleared. */
    void detach() {
        // Detaching an already detached component is a no-op, so onDetach never runs twice in a
        // row.
        if (sink == null) {
            return;
        }
        // Children are detached before this component's onDetach, so hooks run bottom-up.
        sink = null;
        id = null;
        for (Component child : children) {
            child.detach();
        }
        onDetach();
    }

    void dispatch(String typeName, Screen screen, Map<String, String> data) throws Exception {
        List<HandlerEntry<?>> entries = handlers.get(typeName);
        // Events of a type without handlers are ignored.
        if (entries == null || entries.isEmpty()) {
            return;
        }
        // Iterates over a copy so a handler may add or remove handlers during dispatch without a
        // ConcurrentModificationException.
        for (HandlerEntry<?> entry : List.copyOf(entries)) {
            entry.invoke(this, screen, data);
        }
    }

    /**
     * Returns the live map; changes made through it bypass the sink.
     */
    Map<String, EventOptions> listenOptions() {
        return listenOptions;
    }

    /**
     * Returns the live list; edits through it skip parent bookkeeping and sink reporting.
     */
    List<Component> mutableChildren() {
        return children;
    }

    String describe() {
        // Used in error messages; detached components show "detached" in place of an id.
        return tag() + "#" + (id == null ? "detached" : id);
    }

    @Override
    public String toString() {
        return describe();
    }
}
