package de.dn.jsd.api.event;

import de.dn.jsd.api.component.Component;
import de.dn.jsd.api.session.Screen;

import java.util.Map;
import java.util.Objects;

/**
 * Identifies a UI event type by its DOM event name (e.g. {@code "click"}).
 * <p>
 * Equality is based on the name alone, so user-defined types for custom DOM
 * events work like the standard constants.
 *
 * @param <E> the concrete event fact the type creates
 */
public final class EventType<E extends UiEvent> {

  /** Creates a concrete event instance from a decoded wire frame. */
  public interface Factory<E extends UiEvent> {
    E create(Component source, Screen screen, Map<String, String> data);
  }

  private final String name;
  private final Factory<E> factory;

  private EventType(final String name, final Factory<E> factory) {
    // Both are mandatory. A null name or factory fails here, at construction, rather than when the
    // first event arrives.
    this.name = Objects.requireNonNull(name, "name");
    this.factory = Objects.requireNonNull(factory, "factory");
  }

  /**
   * Creates an event type.
   *
   * @param name    DOM event name, e.g. {@code "input"}
   * @param factory creates the typed event facts
   * @param <E>     concrete event fact type
   * @return the new event type
   */
  public static <E extends UiEvent> EventType<E> of(final String name, final Factory<E> factory) {
    return new EventType<>(name, factory);
  }

  /**
   * Creates an event type that delivers plain {@link UiEvent} facts.
   *
   * @param name DOM event name
   * @return the new event type
   */
  public static EventType<UiEvent> plain(final String name) {
    // UiEvent::new fits Factory because UiEvent's constructor takes the same three arguments.
    return new EventType<>(name, UiEvent::new);
  }

  /** @return the DOM event name */
  public String name() {
    return name;
  }

  /** Creates the event fact for a decoded wire frame. */
  public E create(final Component source, final Screen screen, final Map<String, String> data) {
    return factory.create(source, screen, data);
  }

  @Override
  public boolean equals(final Object other) {
    // Only the name counts. Two types with the same name but different factories are equal, and
    // one can stand in for the other as a map key.
    return other instanceof EventType<?> t && name.equals(t.name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  @Override
  public String toString() {
    return "EventType[" + name + "]";
  }
}
