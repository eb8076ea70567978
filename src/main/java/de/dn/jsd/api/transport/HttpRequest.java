/*
 * Read-only view of one HTTP request: method, path, parsed query, headers, cookies, peer address,
 * TLS flag and raw body bytes.
 */
package de.dn.jsd.api.transport;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public interface HttpRequest {

    String method();

    String path();

    Map<String, List<String>> query();

    Optional<String> queryValue(String name);

    Map<String, String> headers();

    Optional<String> header(String name);

    Map<String, String> cookies();

    String socketAddress();

    boolean secure();

    byte[] body();
}
