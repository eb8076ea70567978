package de.dn.jsd.api.session;

/**
 * Decides which logical {@link Session} the request binds to (and whether it
 * is accepted at all).
 * <p>
 * The resolver gets access to the present {@link Sessions}.
 */
@FunctionalInterface
public interface SessionResolver {

  /**
   * Resolves the session binding for a request.
   *
   * @param request normalized request context
   * @param all    all sessions currently known
   * @return the binding
   */
  SessionBinding resolve(ScreenRequest request, Sessions all);
}
