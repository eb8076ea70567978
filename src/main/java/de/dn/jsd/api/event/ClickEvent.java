package de.dn.jsd.api.event;

import de.dn.jsd.api.component.Component;
import de.dn.jsd.api.session.Screen;

import java.util.Map;

/**
 * Mouse/pointer event: position, button and modifier keys.
 * Covers {@code click}, {@code dblclick} & {@code contextmenu} alike.
 */
public final class ClickEvent extends UiEvent {

  public ClickEvent(final Component source, final Screen screen, final Map<String, String> data) {
    super(source, screen, data);
  }

  /** Horizontal pointer position in viewport pixels. */
  public int x() {
    return integer("x", 0);
  }

  /** Vertical pointer position in viewport pixels. */
  public int y() {
    return integer("y", 0);
  }

  /** Mouse button: 0 = left, 1 = middle, 2 = right. */
  public int button() {
    // An absent or non-numeric "button" reads as 0, so missing data looks the same as a left
    // click.
    return integer("button", 0);
  }

  /** Whether the ctrl key was pressed. */
  public boolean ctrl() {
    return bool("ctrl", false);
  }

  /** Whether the shift key was pressed. */
  public boolean shift() {
    return bool("shift", false);
  }

  /** Whether the alt key was pressed. */
  public boolean alt() {
    return bool("alt", false);
  }

  /** Whether the meta key was pressed. */
  public boolean meta() {
    return bool("meta", false);
  }

  /** Click count for double-click detection. */
  public int detail() {
    // Defaults to 1 rather than 0, so a frame without "detail" counts as a single click.
    return integer("detail", 1);
  }
}
