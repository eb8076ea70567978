package de.dn.jsd.api.session;

import java.util.Objects;

/**
 * Descriptor for a cookie that a {@link SessionResolver} wants the transport
 * to attach to the current request/response.
 */
public final class NewCookie {

  /** Same-site policy of the cookie. */
  public enum SameSite {
    STRICT,
    LAX,
    NONE
  }

  /**
   * All fields are final and every with-method returns a copy, so one cookie can be shared between
   * bindings.
   */
  private final String name;
  private final String value;
  private final String path;
  private final long maxAgeSeconds;
  private final boolean httpOnly;
  private final SameSite sameSite;

  private NewCookie(final String name, final String value, final String path,
                    final long maxAgeSeconds, final boolean httpOnly, final SameSite sameSite) {
    // Name and value are required. Path and sameSite may be null.
    this.name = Objects.requireNonNull(name, "name");
    this.value = Objects.requireNonNull(value, "value");
    this.path = path;
    this.maxAgeSeconds = maxAgeSeconds;
    this.httpOnly = httpOnly;
    this.sameSite = sameSite;
  }

  /**
   * @param name cookie name
   * @param value cookie value
   * @return a cookie with transport defaults
   */
  public static NewCookie of(final String name, final String value) {
    // Defaults: no path (the transport decides), max-age -1 for a session cookie, http-only on,
    // and SameSite LAX.
    return new NewCookie(name, value, null, -1L, true, SameSite.LAX);
  }

  /**
   * @param value cookie path
   * @return copy with the given path
   */
  public NewCookie withPath(final String value) {
    // this.value is the cookie value. The parameter shadows the field and becomes the path.
    return new NewCookie(name, this.value, value, maxAgeSeconds, httpOnly, sameSite);
  }

  /**
   * Use {@code -1} for a session cookie, {@code 0} to delete a cookie.
   *
   * @param value lifetime in seconds
   * @return copy with the given lifetime
   */
  public NewCookie withMaxAgeSeconds(final long value) {
    return new NewCookie(name, this.value, path, value, httpOnly, sameSite);
  }

  /**
   * @param value whether document scripts must not read the cookie
   * @return copy with the given http-only flag
   */
  public NewCookie withHttpOnly(final boolean value) {
    return new NewCookie(name, this.value, path, maxAgeSeconds, value, sameSite);
  }

  /**
   * @param value cookie same-site policy
   * @return copy with the given same-site policy
   */
  public NewCookie withSameSite(final SameSite value) {
    // A null policy is accepted and stored as given.
    return new NewCookie(name, this.value, path, maxAgeSeconds, httpOnly, value);
  }

  /**
   * @return cookie name
   */
  public String name() {
    return name;
  }

  /**
   * @return cookie value
   */
  public String value() {
    return value;
  }

  /**
   * @return cookie path or {@code null} for transport default
   */
  public String path() {
    return path;
  }

  /**
   * @return max-age in seconds, {@code -1} for session cookie, {@code 0} for deletion
   */
  public long maxAgeSeconds() {
    return maxAgeSeconds;
  }

  /**
   * @return {@code true} when scripts must not read the cookie
   */
  public boolean isHttpOnly() {
    return httpOnly;
  }

  /**
   * @return same-site policy
   */
  public SameSite sameSite() {
    return sameSite;
  }
}
