package de.dn.jsd.api.component;

import de.dn.jsd.api.event.EventOptions;
import de.dn.jsd.api.session.Screen;

import java.util.List;
import java.util.Map;

/**
 * Framework-internal entry points into {@link Component}.
 *
 * <p>The attachment protocol and event dispatch are package-private in {@link Component}; this
 * accessor in the same package exposes them to the framework. Applications should never call
 * these methods directly.
 */
public final class ComponentInternals {

    /**
     * Holds only static accessors and is never instantiated.
     */
    private ComponentInternals() {
    }

    /**
     * Attaches the whole subtree of root. It assigns ids, reports it to the sink and runs onAttach
     * for newly attached components.
     */
    public static void attach(Component root, MutationSink sink) {
        root.attach(sink);
    }

    public static void detach(Component root) {
        root.detach();
    }

    public static void dispatch(Component target, String eventType, Screen screen,
                                Map<String, String> data) throws Exception {
        target.dispatch(eventType, screen, data);
    }

    public static Map<String, EventOptions> listeners(Component component) {
        return component.listenOptions();
    }

    /**
     * Returns the live children list, not the snapshot that Component.children() gives.
     */
    public static List<Component> children(Component component) {
        return component.mutableChildren();
    }
}
