package de.dn.jsd.api.i18n;

import java.util.Locale;

/**
 * Resolves message keys to localized texts for a given locale.
 */
public interface Translator {

  /**
   * Translates a message key with optional arguments.
   *
   * @param locale target locale
   * @param key message key
   * @param args positional arguments referenced by the message pattern
   * @return translated text
   */
  String translate(Locale locale, String key, Object... args);
}
