package de.dn.jsd.api.session;

import de.dn.jsd.api.component.Container;

import java.util.List;

/**
 * A desktop of a {@link Session}: root component and open screens.
 */
public interface Desktop {

  /** @return the desktop id */
  String id();

  /** @return the readable desktop name */
  String name();

  /**
   * @param name the new name
   */
  void setName(String name);

  /** @return the session this desktop belongs to */
  Session session();

  /** @return the root container of the desktop */
  Container root();

  /**
   * The {@link Screen}s currently registered for this desktop.
   *
   * @return the current screens
   */
  List<Screen> screens();
}
