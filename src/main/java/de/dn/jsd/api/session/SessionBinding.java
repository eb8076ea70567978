package de.dn.jsd.api.session;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a {@link SessionResolver}.
 * <p>
 * Without rejection the resolver supplies a concrete session (and optionally
 * desktop) plus any cookies that the transport has to attach to the current
 * response. A rejection can be signaled with {@link #reject(String)}.
 */
public final class SessionBinding {

  private final Session session;
  private final Desktop desktop;
  private final List<NewCookie> cookies;
  private final String rejectReason;

  private SessionBinding(final Session session, final Desktop desktop, final List<NewCookie> cookies,
                         final String rejectReason) {
    this.session = session;
    this.desktop = desktop;
    this.cookies = cookies;
    this.rejectReason = rejectReason;
  }

  /**
   * @param session session to bind to
   * @return binding with no desktop and no cookies
   */
  public static SessionBinding to(final Session session) {
    // A fresh mutable list that withCookie copies from. The list itself is never handed out.
    return new SessionBinding(session, null, new ArrayList<>(), null);
  }

  /**
   * @param session session to bind to
   * @param desktop desktop of the session to attach to
   * @return binding with no cookies
   */
  public static SessionBinding to(final Session session, final Desktop desktop) {
    return new SessionBinding(session, desktop, new ArrayList<>(), null);
  }

  /**
   * @param reason rejection reason
   * @return a rejected binding
   */
  public static SessionBinding reject(final String reason) {
    // A null reason still rejects and is stored as "rejected", because isRejected tests only for a
    // non-null reason.
    return new SessionBinding(null, null, List.of(), reason == null ? "rejected" : reason);
  }

  /**
   * @param cookie cookie to attach to the response
   * @return copy containing the additional cookie
   */
  public SessionBinding withCookie(final NewCookie cookie) {
    // Copies rather than appends, so the original binding keeps its cookies. A rejected binding
    // keeps its reason and still collects the cookie.
    final List<NewCookie> merged = new ArrayList<>(cookies);
    merged.add(cookie);
    return new SessionBinding(session, desktop, merged, rejectReason);
  }

  /**
   * @return {@code true} when this binding rejects the request
   */
  public boolean isRejected() {
    return rejectReason != null;
  }

  /**
   * @return rejection reason or {@code null} when accepted
   */
  public String rejectReason() {
    return rejectReason;
  }

  /**
   * @return bound session or {@code null} when rejected
   */
  public Session session() {
    return session;
  }

  /**
   * @return bound desktop or {@code null}
   */
  public Desktop desktop() {
    return desktop;
  }

  /**
   * @return cookies to attach to the response
   */
  public List<NewCookie> cookies() {
    // Returns an immutable copy, so callers cannot alter the binding's list. List.copyOf throws on
    // a null element, as after withCookie(null).
    return List.copyOf(cookies);
  }
}
