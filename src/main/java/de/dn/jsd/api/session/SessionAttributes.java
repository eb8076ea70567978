package de.dn.jsd.api.session;

/**
 * Well-known session attribute keys of a {@link Session}.
 * <p>
 * Additional, application-specific attributes may be set freely.
 */
public final class SessionAttributes {

  /** Layout owner key. */
  public static final String LAYOUT_OWNER = "jsd.layout.owner";

  /** Client identity. */
  public static final String CLIENT_ID = "jsd.client.id";

  /** Id of the authenticated user. */
  public static final String AUTHENTICATED_USER_ID = "jsd.auth.user.id";

  /** The {@link de.dn.jsd.api.layout.LayoutStore} bound to the session. */
  public static final String LAYOUT_STORE = "jsd.layout.store";

  /**
   * Constants only; cannot be instantiated. All keys here start with "jsd.", so application keys
   * without that prefix cannot collide with them.
   */
  private SessionAttributes() {
  }
}
