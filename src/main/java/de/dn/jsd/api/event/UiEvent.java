package de.dn.jsd.api.event;

import de.dn.jsd.api.component.Component;
import de.dn.jsd.api.session.Screen;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;

/**
 * Base fact of every UI event, decoupled from the wire format.
 * <p>
 * Carries the source component, the screen the event happened on and the
 * generic event {@linkplain #data() data} map of the DOM event. Typed
 * subclasses expose well-known keys as meaningful accessors.
 */
public class UiEvent {

  private final Component source;
  private final Screen screen;
  private final Map<String, String> data;

  /**
   * Creates a decoded UI event.
   *
   * @param source component that produced the event
   * @param screen logical screen on which the event happened
   * @param data decoded string-valued event payload
   */
  public UiEvent(final Component source, final Screen screen, final Map<String, String> data) {
    this.source = source;
    this.screen = screen;
    // A null payload becomes an empty map, so data() never returns null. Otherwise the caller's
    // map is wrapped read-only, not copied, so later changes to it stay visible.
    this.data = data == null ? Map.of() : Collections.unmodifiableMap(data);
  }

  /** @return the component that produced the event */
  public Component source() {
    return source;
  }

  /** @return the screen the event happened on */
  public Screen screen() {
    return screen;
  }

  /** @return the decoded event data (never {@code null}) */
  public Map<String, String> data() {
    return data;
  }

  /**
   * @param key data key
   * @return the string value or an empty optional when absent
   */
  public Optional<String> string(final String key) {
    return Optional.ofNullable(data.get(key));
  }

  /**
   * @param key data key
   * @param fallback value returned when the key is absent
   * @return the string value or the fallback
   */
  public String string(final String key, final String fallback) {
    final String value = data.get(key);
    return value == null ? fallback : value;
  }

  /**
   * @param key data key
   * @param fallback value returned when absent or unparseable
   * @return the integer value or the fallback
   */
  public int integer(final String key, final int fallback) {
    final String value = data.get(key);
    if (value == null) {
      return fallback;
    }
    try {
      // Surrounding whitespace is tolerated, so " 42 " parses to 42. Values like "4.2" or numbers
      // outside the int range return the fallback.
      return Integer.parseInt(value.trim());
    } catch (final NumberFormatException e) {
      return fallback;
    }
  }

  /**
   * @param key data key
   * @param fallback value returned when absent or unparseable
   * @return the numeric value or the fallback
   */
  public double number(final String key, final double fallback) {
    final String value = data.get(key);
    if (value == null) {
      return fallback;
    }
    try {
      // Accepts every form Double.parseDouble knows, including "1e3" and "NaN".
      return Double.parseDouble(value.trim());
    } catch (final NumberFormatException e) {
      return fallback;
    }
  }

  /**
   * {@code true} bools are carried as the strings {@code "true"} / {@code "1"}.
   *
   * @param key data key
   * @param fallback value returned when the key is absent
   * @return the boolean value or the fallback
   */
  public boolean bool(final String key, final boolean fallback) {
    final String value = data.get(key);
    if (value == null) {
      return fallback;
    }
    // A present value other than "true" (any case) or "1" yields false, not the fallback. For
    // example, "yes" or "0" give false even when the fallback is true.
    return "true".equalsIgnoreCase(value) || "1".equals(value);
  }

  @Override
  public String toString() {
    // The source may be null; "?" is printed in place of its id.
    return getClass().getSimpleName() + "[source="
      + (source == null ? "?" : source.id()) + ", data=" + data + "]";
  }
}
