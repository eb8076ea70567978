package de.dn.jsd.api.auth;

import java.time.Instant;
import java.util.List;
import java.util.Optional;

/**
 * The account store behind password authentication.
 *
 * <p>Implementations only implement the methods they need. The optional writable methods default
 * to "unsupported", for backends whose accounts are managed elsewhere.
 */
public interface UserStore {

    Optional<User> findByUsername(String username);

    /** Same as {@link #findByUsername}, but by the id a remembered-login record points at. */
    Optional<User> findById(String id);

    /** True when the store has no accounts yet. */
    boolean isEmpty();

    /** Creates an account with the given password. */
    User create(String username, char[] password);

    /** True when {@code password} matches the account's password. */
    boolean verifyPassword(User user, char[] password);

    /** All accounts. */
    default List<User> list() {
        // Stores that cannot enumerate accounts keep this default, so callers must expect
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("This user store cannot list accounts");
    }

    // ------------------------------------------------------------------
    // Remembered logins (for the "remember me" checkbox). Optional: the
    // defaults are no-ops, so custom stores only implement persistence if
    // they want the feature.
    // ------------------------------------------------------------------

    default boolean supportsRememberedLogins() {
        // With the defaults below, rememberLogin stores nothing and rememberedLogin always returns
        // empty, so a remembered key never resolves to a user.
        return false;
    }

    /** Persists a remembered-login record keyed by {@code key}. */
    default void rememberLogin(String key, String userId, Instant until) {
    }

    /** Resolves a remembered-login key to its user id. */
    default Optional<String> rememberedLogin(String key) {
        return Optional.empty();
    }

    /**
     * No-op by default, since the default rememberLogin stored nothing.
     */
    default void forgetLogin(String key) {
    }

    /** One remembered login. */
    record RememberedLogin(String keyHash, String userId, Instant expires) {
    }

    /** Live remembered logins of {@code userId} — for listing and revoking them. */
    default List<RememberedLogin> rememberedLogins(String userId) {
        // Empty by default, matching the no-op rememberLogin: nothing was stored, so nothing is
        // live.
        return List.of();
    }

    /** Revokes a remembered login by its <em>hashed</em> key. */
    default void forgetLoginByHash(String keyHash) {
    }

    /** Replaces a user's password. */
    default boolean changePassword(String userId, char[] newPassword) {
        // Read-only stores keep this default and throw rather than return false.
        throw new UnsupportedOperationException("This user store cannot change passwords");
    }

    /** Removes an account. */
    default boolean delete(String userId) {
        // Read-only stores keep this default and throw rather than return false.
        throw new UnsupportedOperationException("This user store cannot delete accounts");
    }
}
