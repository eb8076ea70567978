package de.dn.jsd.api.event;

import de.dn.jsd.api.component.Component;
import de.dn.jsd.api.session.Screen;

import java.util.Map;

/**
 * Value-carrying event of input-like components ({@code input},
 * {@code change}).
 */
public final class ValueEvent extends UiEvent {

  public ValueEvent(final Component source, final Screen screen, final Map<String, String> data) {
    super(source, screen, data);
  }

  /** The new value of the input-like component. */
  public String value() {
    return string("value", "");
  }

  /** Checked state for checkboxes/radios; {@code false} otherwise. */
  public boolean checked() {
    // Only the literal "true" (any case) or "1" count as checked, so any other present value reads
    // as unchecked.
    return bool("checked", false);
  }
}
