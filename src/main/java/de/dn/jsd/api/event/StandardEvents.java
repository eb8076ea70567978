package de.dn.jsd.api.event;

/**
 * Well-known DOM event names as {@link EventType}s.
 * Use {@link EventType#of(String, EventType.Factory)} for custom DOM events
 * (e.g. {@code "submit"}).
 */
public final class StandardEvents {

  /** Mouse click. */
  public static final EventType<ClickEvent> CLICK = EventType.of("click", ClickEvent::new);

  /** Mouse double click. */
  public static final EventType<ClickEvent> DOUBLE_CLICK = EventType.of("dblclick", ClickEvent::new);

  /** Context-menu request (right mouse button). */
  public static final EventType<ClickEvent> CONTEXT_MENU = EventType.of("contextmenu", ClickEvent::new);

  /** Every value change (text inputs: per keystroke). */
  public static final EventType<ValueEvent> INPUT = EventType.of("input", ValueEvent::new);

  /** Committed value change (text inputs: on blur / enter). */
  public static final EventType<ValueEvent> CHANGE = EventType.of("change", ValueEvent::new);

  /** Key pressed. */
  public static final EventType<KeyEvent> KEY_DOWN = EventType.of("keydown", KeyEvent::new);

  /** Key released. */
  public static final EventType<KeyEvent> KEY_UP = EventType.of("keyup", KeyEvent::new);

  /** Component gained DOM focus. */
  public static final EventType<UiEvent> FOCUS = EventType.plain("focus");

  /** Component lost DOM focus. */
  public static final EventType<UiEvent> BLUR = EventType.plain("blur");

  /** Rendered geometry changed. */
  public static final EventType<GeometryEvent> GEOMETRY = EventType.of("geometry", GeometryEvent::new);

  /** Close request of a window/dialog. */
  public static final EventType<UiEvent> CLOSE = EventType.plain("close");

  /**
   * Holds constants only and cannot be instantiated. Since EventType equality uses the name alone,
   * a custom EventType.of("click", ...) equals CLICK even with another factory. FOCUS, BLUR and
   * CLOSE deliver plain UiEvent facts carrying only the raw data map.
   */
  private StandardEvents() {
  }
}
