package de.dn.jsd.api.session;

import de.dn.jsd.api.i18n.Translator;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * The logical session between the client and the application — the browser
 * context counterpart: desktops, screens, locale and attributes.
 */
public interface Session {

  /** @return the session id */
  String id();

  /** @return the default desktop */
  Desktop defaultDesktop();

  /** @return all desktops of this session */
  List<Desktop> desktops();

  /**
   * Resolves a desktop by name.
   *
   * @param name desktop name
   * @return the desktop or an empty optional
   */
  Optional<Desktop> desktop(String name);

  /**
   * Creates an additional desktop.
   *
   * @param name readable desktop name
   * @return the new desktop
   */
  Desktop createDesktop(String name);

  /** @return currently attached screens of this session */
  List<Screen> screens();

  /**
   * Runs a task within the session context.
   *
   * @param task the task to run
   */
  void access(Runnable task);

  /** Flushes the session task queue. */
  void flush();

  /**
   * Runs a burst of work with auto-flush suspended.
   *
   * @param task the batch body
   */
  void batch(Runnable task);

  /** @return whether accessed tasks auto-flush */
  boolean isAutoFlush();

  /**
   * @param autoFlush auto-flush mode
   */
  void setAutoFlush(boolean autoFlush);

  /** @return the session locale */
  Locale locale();

  /**
   * @param locale the session locale
   */
  void setLocale(Locale locale);

  /** @return the translator of this session */
  Translator translator();

  /**
   * Free-form session attributes.
   *
   * @return the attribute map view
   */
  Map<String, Object> attributes();

  /** @return whether this session is persistent */
  boolean isPersistent();

  /**
   * @param persistent whether this session is persistent
   */
  void setPersistent(boolean persistent);

  /** @return {@code true} once the session was closed */
  boolean isClosed();

  /** Closes the session. */
  void close();
}
