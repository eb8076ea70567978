package de.dn.jsd.api.auth;

/**
 * An account of a {@link UserStore}.
 *
 * <p>The password stays the store's business: it is checked with {@link UserStore#verifyPassword}.
 *
 * @param id the account's id, as {@link UserStore#findById} and the remembered logins know it
 * @param username the name the account logs in with
 */
public record User(String id, String username) {
}
