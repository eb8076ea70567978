/*
 * Checks HttpResult: a null content type and a null body give no headers and a zero-length body,
 * and the with-methods return copies.
 */
package de.dn.jsd.api.transport;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HttpResultTest {

    @Test
    void ofWithoutContentTypeHasNoHeaderAndAnEmptyBody() {
        HttpResult result = HttpResult.of(204, null, null);
        assertEquals(204, result.status());
        assertTrue(result.headers().isEmpty());
        assertEquals(0, result.body().length);
    }

    @Test
    void copiesCarryHeadersAndCookies() {
        HttpResult original = HttpResult.notFound();
        HttpResult result = original.withHeader("Cache-Control", "no-store").withSetCookie("sid=abc; HttpOnly");
        // Header names are stored lower-cased, so Cache-Control shows up as cache-control beside
        // notFound's plain-text UTF-8 content type.
        assertEquals(Map.of("content-type", "text/plain; charset=utf-8", "cache-control", "no-store"),
                result.headers());
        assertEquals(List.of("sid=abc; HttpOnly"), result.setCookies());
        // The original keeps its single header and no cookies.
        assertTrue(original.setCookies().isEmpty());
        assertEquals(1, original.headers().size());
    }
}
