/*
 * Checks how UiEvent and its typed subclasses read the string property map. Typed accessors read
 * fixed keys. The generic readers parse a value and return the caller's fallback when the key is
 * absent or does not parse. Also checks that EventType equality rests on the name alone.
 */
package de.dn.jsd.api.event;

import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UiEventTest {

  @Test
  void typedEventsReadTheirKeys() {
    final KeyEvent key = new KeyEvent(null, null, Map.of("key", "Enter", "code", "NumpadEnter", "ctrl", "1"));
    assertEquals("Enter", key.key());
    assertEquals("NumpadEnter", key.code());
    // "1" reads as true for ctrl, and the absent repeat key reads false.
    assertTrue(key.ctrl());
    assertFalse(key.repeat());

    final ValueEvent value = new ValueEvent(null, null, Map.of("value", "abc", "checked", "true"));
    assertEquals("abc", value.value());
    assertTrue(value.checked());
    // A null map behaves like an empty one, so value() gives "".
    assertEquals("", new ValueEvent(null, null, null).value());

    final GeometryEvent geometry = new GeometryEvent(null, null,
      Map.of("x", "1", "y", "2", "width", "300", "height", "200"));
    assertEquals("1,2 300x200",
      geometry.x() + "," + geometry.y() + " " + geometry.width() + "x" + geometry.height());
  }

  @Test
  void fallsBackForAbsentOrUnparseableValues() {
    final UiEvent event = new UiEvent(null, null,
      Map.of("n", " 7 ", "d", " 1.5 ", "bad", "x", "one", "1", "upper", "TRUE", "yes", "yes"));
    // " 7 " and " 1.5 " parse despite the spaces, so the readers trim before parsing.
    assertEquals(7, event.integer("n", 0));
    assertEquals(-1, event.integer("bad", -1));
    assertEquals(-1, event.integer("absent", -1));
    assertEquals(1.5, event.number("d", 0));
    assertEquals(2.5, event.number("bad", 2.5));
    assertEquals(2.5, event.number("absent", 2.5));
    // bool accepts "1" and "true" in any case. "yes" is present but not true, so it yields false
    // rather than the fallback; only an absent key takes the fallback.
    assertTrue(event.bool("one", false));
    assertTrue(event.bool("upper", false));
    assertFalse(event.bool("yes", true));
    assertTrue(event.bool("absent", true));
    assertEquals("fallback", event.string("absent", "fallback"));
    assertTrue(event.string("absent").isEmpty());
  }

  @Test
  void customTypeEqualsATypeOfTheSameName() {
    // Built with a custom factory, yet it equals plain("submit") and shares its hash, while
    // another name differs.
    final EventType<UiEvent> submit = EventType.of("submit", UiEvent::new);
    assertEquals(EventType.plain("submit"), submit);
    assertEquals(EventType.plain("submit").hashCode(), submit.hashCode());
    assertNotEquals(EventType.plain("reset"), submit);
  }
}
