/*
 * Checks the defaults that UserStore gives a backend implementing only lookup, creation and
 * password checking. The account-management methods throw UnsupportedOperationException.
 * Remembered logins report as unsupported, storing one is silently ignored, and both lookups come
 * back empty.
 */
package de.dn.jsd.api.auth;

import org.junit.jupiter.api.Test;

import java.time.Instant;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UserStoreTest {

    /** A store with only the abstract methods, as a backend whose accounts are managed elsewhere. */
    private final UserStore store = new UserStore() {
        @Override
        public Optional<User> findByUsername(String username) {
            return Optional.empty();
        }

        @Override
        public Optional<User> findById(String id) {
            return Optional.empty();
        }

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public User create(String username, char[] password) {
            return new User("1", username);
        }

        @Override
        public boolean verifyPassword(User user, char[] password) {
            return false;
        }
    };

    @Test
    void optionalMethodsDefaultToUnsupported() {
        assertThrows(UnsupportedOperationException.class, store::list);
        assertThrows(UnsupportedOperationException.class, () -> store.changePassword("1", new char[0]));
        assertThrows(UnsupportedOperationException.class, () -> store.delete("1"));

        assertFalse(store.supportsRememberedLogins());
        // With remembered logins unsupported, this call must not throw, and the key it stores is
        // not found by the lookup that follows.
        store.rememberLogin("key", "1", Instant.now().plusSeconds(60));
        assertTrue(store.rememberedLogin("key").isEmpty());
        assertEquals(0, store.rememberedLogins("1").size());
    }
}
