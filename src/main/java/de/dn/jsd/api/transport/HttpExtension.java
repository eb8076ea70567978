package de.dn.jsd.api.transport;

import java.util.Optional;

/**
 * Optional adapter-level HTTP routes for one transport instance (e.g. OPTIONS, or app-specific paths).
 */
public interface HttpExtension {

    /**
     * If non-empty, this result is sent as-is. Otherwise the built-in handler runs.
     */
    default Optional<HttpResult> handle(HttpRequest request) {
        // Returning a result here takes over the whole route. Empty lets the built-in handler
        // answer the request.
        return Optional.empty();
    }

    /** Extra HTML inserted inside {@code <head>} of the built-in page. */
    default String head(HttpRequest request) {
        // An empty string adds nothing to the page.
        return "";
    }

    /** Extra HTML inserted just inside {@code <body>} of the built-in page. */
    default String body(HttpRequest request) {
        return "";
    }
}
