/*
 * Checks that EventOptions behaves as an immutable value: each with-method returns new options
 * with one setting changed and the rest kept, equals and hashCode follow the settings, and
 * negative intervals are rejected.
 */
package de.dn.jsd.api.event;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EventOptionsTest {

  @Test
  void derivesNewOptionsAndLeavesTheOriginal() {
    final EventOptions base = EventOptions.debounce(5);
    final EventOptions derived = base.withThrottle(10).withPessimistic(true)
      .withPreventDefault(true).withStopPropagation(true);
    // The debounce of 5 from base survives four with-calls, so each copy carries over every
    // earlier setting.
    assertEquals(5, derived.debounceMillis());
    assertEquals(10, derived.throttleMillis());
    assertTrue(derived.isPessimistic() && derived.isPreventDefault() && derived.isStopPropagation());
    // base still equals a fresh debounce(5), so deriving left it untouched.
    assertEquals(EventOptions.debounce(5), base);
    assertEquals(EventOptions.debounce(5).hashCode(), base.hashCode());
    assertEquals(3, EventOptions.throttle(3).throttleMillis());
    assertTrue(EventOptions.pessimistic().isPessimistic());
    assertFalse(EventOptions.defaults().isPessimistic());
    // preventDefault and stopPropagation both take part in equals.
    assertNotEquals(EventOptions.defaults(), EventOptions.defaults().withPreventDefault(true));
    assertNotEquals(EventOptions.defaults(), EventOptions.defaults().withStopPropagation(true));
  }

  @Test
  void rejectsNegativeIntervals() {
    // -1 is rejected by the factory and by the with-method alike.
    assertThrows(IllegalArgumentException.class, () -> EventOptions.debounce(-1));
    assertThrows(IllegalArgumentException.class, () -> EventOptions.defaults().withThrottle(-1));
  }
}
