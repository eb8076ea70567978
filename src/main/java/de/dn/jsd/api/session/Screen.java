package de.dn.jsd.api.session;

import java.util.Locale;

/**
 * Client-side logical screen attached to a {@link Session}.
 * <p>
 * The browser's {@code Window} counterpart: it has an inner size and carries
 * the geometry/density of its rendering peer.
 */
public interface Screen {

  /** @return id of the screen */
  String id();

  /** @return the owning session */
  Session session();

  /** @return the currently shown desktop */
  Desktop desktop();

  /**
   * Switches the shown desktop.
   *
   * @param desktop target desktop
   */
  void showDesktop(Desktop desktop);

  /** @return logical viewport width in CSS pixels */
  int width();

  /** @return logical viewport height in CSS pixels */
  int height();

  /** @return the device pixel ratio reported by the client */
  double devicePixelRatio();

  /** @return the client address */
  String remoteAddress();

  /** @return the browser locale */
  Locale browserLocale();

  /** @return {@code true} if the screen is connected */
  boolean isConnected();

  /** Navigates the client to a reload of the current URL. */
  void reload();

  /**
   * Navigates the client to the given URL.
   *
   * @param url target URL
   */
  void redirect(String url);

  /** Closes this screen. */
  void close();
}
