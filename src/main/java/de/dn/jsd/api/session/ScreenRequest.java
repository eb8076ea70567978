package de.dn.jsd.api.session;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * Normalized request context handed to a {@link SessionResolver}.
 * <p>
 * Carries only the facts a resolver may base session-binding decisions on:
 * request line, headers, cookies and a few cross-checks (remote address,
 * preferred locale, secure flag). No transport types leak into the
 * resolver contract.
 */
public interface ScreenRequest {

  /**
   * @return URL path of the request, e. g. {@code "/v0/index.html"}
   */
  String path();

  /**
   * @return all query values of the request
   */
  Map<String, List<String>> query();

  /**
   * @param name query parameter key
   * @return first value of the given query parameter
   */
  Optional<String> queryValue(String name);

  /**
   * @return all request headers
   */
  Map<String, String> headers();

  /**
   * @param name header key
   * @return value of a request header
   */
  Optional<String> header(String name);

  /**
   * @return all cookies of the request by name
   */
  Map<String, String> cookies();

  /**
   * @param name cookie name
   * @return value of a request cookie
   */
  Optional<String> cookie(String name);

  /**
   * @return client address of the request
   */
  String remoteAddress();

  /**
   * @return {@code true} when the request was received securely
   */
  boolean secure();

  /**
   * @return complete {@code Origin} header, e. g. {@code "https://www.app.example:8080"}
   */
  Optional<String> origin();

  /**
   * @return most preferred locale of the {@code Accept-Language} header
   */
  Locale preferredLocale();
}
