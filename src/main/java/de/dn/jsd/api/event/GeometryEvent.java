package de.dn.jsd.api.event;

import de.dn.jsd.api.component.Component;
import de.dn.jsd.api.session.Screen;

import java.util.Map;

/**
 * Geometry change of the rendered DOM node.
 */
public final class GeometryEvent extends UiEvent {

  public GeometryEvent(final Component source, final Screen screen, final Map<String, String> data) {
    super(source, screen, data);
  }

  /** Left offset of the node in viewport pixels. */
  public int x() {
    return integer("x", 0);
  }

  /** Top offset of the node in viewport pixels. */
  public int y() {
    return integer("y", 0);
  }

  /** Rendered node width in pixels. */
  public int width() {
    // Width and height fall back to 0 when absent or unparseable, so a zero size may also mean
    // missing data.
    return integer("width", 0);
  }

  /** Rendered node height in pixels. */
  public int height() {
    return integer("height", 0);
  }
}
