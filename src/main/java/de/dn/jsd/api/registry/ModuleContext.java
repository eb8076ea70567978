package de.dn.jsd.api.registry;

import de.dn.jsd.api.config.JsdSettings;

/**
 * Registration context handed to each {@link JsdModule}.
 */
public interface ModuleContext {

  /**
   * @return the configured rendering and operational settings
   */
  JsdSettings settings();

  /**
   * Registers an ES module (JS) to load in every page.
   *
   * @param classpathPath classpath path, e.g. {@code /assets/js/jsd.js}
   */
  void addClientModule(String classpathPath);

  /**
   * Registers a stylesheet to load in every page.
   *
   * @param classpathPath classpath path, e.g. {@code /assets/css/jsd.css}
   */
  void addStylesheet(String classpathPath);

  /**
   * Links a translation bundle stem, e.g. {@code "messages"} for
   * {@code messages.properties}, from the classpath root.
   *
   * @param baseName classpath base name without suffix/locale
   */
  void addTranslations(String baseName);
}
