/*
 * Response value returned from HTTP handling. It is built by the static factories and refined by
 * withHeader and withSetCookie, each of which copies its own collection into a new result that
 * shares the body and stream with the old one. A result carries either a byte body or a streaming
 * writer. Results made by streaming hold an empty byte array next to the writer.
 */
package de.dn.jsd.api.transport;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class HttpResult {

    @FunctionalInterface
    public interface StreamingBody {
        void writeTo(OutputStream out) throws IOException;
    }

    private final int status;
    private final Map<String, String> headers;
    private final List<String> setCookies;
    private final byte[] body;
    private final StreamingBody stream;

    private HttpResult(
            int status,
            Map<String, String> headers,
            List<String> setCookies,
            byte[] body,
            StreamingBody stream) {
        this.status = status;
        this.headers = headers;
        this.setCookies = setCookies;
        this.body = body;
        this.stream = stream;
    }

    public static HttpResult of(int status, String contentType, byte[] body) {
        Map<String, String> headers = new LinkedHashMap<>();
        if (contentType != null) {
            headers.put("content-type", contentType);
        }
        // A null body becomes an empty array, so body() never returns null for any result, since
        // every other path reuses this array or an empty one.
        return new HttpResult(status, headers, List.of(), body == null ? new byte[0] : body, null);
    }

    public static HttpResult streaming(int status, String contentType, StreamingBody body) {
        Map<String, String> headers = new LinkedHashMap<>();
        if (contentType != null) {
            headers.put("content-type", contentType);
        }
        // The byte body stays empty, so the content lives only in the writer exposed by stream().
        return new HttpResult(status, headers, List.of(), new byte[0], body);
    }

    public static HttpResult html(String html) {
        return of(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static HttpResult text(int status, String text) {
        return of(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static HttpResult notFound() {
        return text(404, "Not found");
    }

    public HttpResult withHeader(String name, String value) {
        Map<String, String> merged = new LinkedHashMap<>(this.headers);
        // Names are lower-cased, so a later call differing only in case overwrites the entry
        // instead of adding one. For example, withHeader("Content-Type", x) replaces the
        // content-type entry set by of().
        merged.put(name.toLowerCase(), value);
        return new HttpResult(status, merged, setCookies, body, stream);
    }

    public HttpResult withSetCookie(String setCookieValue) {
        // Cookies are kept in a list rather than the header map because one response may carry
        // several Set-Cookie values. Each call appends one, and duplicates are kept.
        List<String> merged = new ArrayList<>(this.setCookies);
        merged.add(setCookieValue);
        return new HttpResult(status, headers, merged, body, stream);
    }

    public int status() {
        return status;
    }

    public Map<String, String> headers() {
        // Map.copyOf returns an unmodifiable map without a defined iteration order and throws
        // NullPointerException if any header value is null.
        return Map.copyOf(headers);
    }

    public List<String> setCookies() {
        return List.copyOf(setCookies);
    }

    public byte[] body() {
        return body;
    }

    public Optional<StreamingBody> stream() {
        return Optional.ofNullable(stream);
    }
}
