/*
 * Checks SessionBinding's factories and cookie copies, and the cookie attributes that NewCookie.of
 * sets.
 */
package de.dn.jsd.api.session;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SessionBindingTest {

  @Test
  void rejectWithoutReasonIsRejected() {
    // A null reason becomes "rejected", and a rejected binding carries no session. to(null) is not
    // a rejection.
    final SessionBinding binding = SessionBinding.reject(null);
    assertTrue(binding.isRejected());
    assertEquals("rejected", binding.rejectReason());
    assertNull(binding.session());
    assertFalse(SessionBinding.to(null).isRejected());
  }

  @Test
  void withCookieReturnsANewBinding() {
    final SessionBinding original = SessionBinding.to(null);
    final NewCookie cookie = NewCookie.of("sid", "abc");
    // withCookie returns a new binding; the original's cookie list stays empty. Rejected bindings
    // take cookies too.
    final SessionBinding withCookie = original.withCookie(cookie);
    assertEquals(List.of(cookie), withCookie.cookies());
    assertTrue(original.cookies().isEmpty());
    assertEquals(1, SessionBinding.reject("gone").withCookie(cookie).cookies().size());
  }

  @Test
  void newCookieIsAnHttpOnlySessionCookie() {
    final NewCookie cookie = NewCookie.of("sid", "abc");
    // of gives max age -1, HttpOnly, SameSite LAX and no path.
    assertEquals(-1L, cookie.maxAgeSeconds());
    assertTrue(cookie.isHttpOnly());
    assertEquals(NewCookie.SameSite.LAX, cookie.sameSite());
    assertNull(cookie.path());
  }
}
