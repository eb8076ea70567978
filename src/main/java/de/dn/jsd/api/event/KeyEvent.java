package de.dn.jsd.api.event;

import de.dn.jsd.api.component.Component;
import de.dn.jsd.api.session.Screen;

import java.util.Map;

/**
 * Keyboard event: key identity and modifier keys.
 * Covers {@code keydown} & {@code keyup} alike.
 */
public final class KeyEvent extends UiEvent {

  public KeyEvent(final Component source, final Screen screen, final Map<String, String> data) {
    super(source, screen, data);
  }

  /** {@code KeyboardEvent.key}, e.g. {@code "Enter"} or {@code "a"}. */
  public String key() {
    // A missing key or code reads as an empty string, never null, so callers can compare with
    // equals without a null check.
    return string("key", "");
  }

  /** {@code KeyboardEvent.code}, e.g. {@code "KeyA"} or {@code "Enter"}. */
  public String code() {
    return string("code", "");
  }

  /** Whether the ctrl key is pressed. */
  public boolean ctrl() {
    return bool("ctrl", false);
  }

  /** Whether the shift key is pressed. */
  public boolean shift() {
    return bool("shift", false);
  }

  /** Whether the alt key is pressed. */
  public boolean alt() {
    return bool("alt", false);
  }

  /** Whether the meta key is pressed. */
  public boolean meta() {
    return bool("meta", false);
  }

  /** Whether the event is an auto-repeat of a held key. */
  public boolean repeat() {
    // Defaults to false, so a frame without the flag counts as a fresh key press.
    return bool("repeat", false);
  }
}
