/*
 * Declares read-only accessors for server binding, proxies, origins, sessions, development mode,
 * layout, flushing, handler timing, locale and theme; Optional results mark settings that may be
 * unset.
 */
package de.dn.jsd.api.config;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/** Typed application configuration. */
public interface JsdSettings {

    String bindAddress();

    int port();

    String basePath();

    /** Externally visible base URL, when configured. */
    Optional<String> publicBaseUrl();

    List<String> trustedProxies();

    boolean devMode();

    Optional<String> devServerUrl();

    Duration sessionGracePeriod();

    boolean persistLayout();

    boolean autoFlush();

    Duration slowHandlerThreshold();

    List<String> allowedOrigins();

    Locale defaultLocale();

    String defaultTheme();
}
