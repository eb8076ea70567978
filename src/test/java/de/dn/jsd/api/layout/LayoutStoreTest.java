/*
 * Checks that the disabled LayoutStore discards saves: a load right after a save for the same
 * owner and name comes back empty.
 */
package de.dn.jsd.api.layout;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class LayoutStoreTest {

  @Test
  void disabledStoreLoadsNothingAfterASave() {
    final LayoutStore store = LayoutStore.disabled();
    store.save("owner", "main", "{\"windows\":[]}");
    assertTrue(store.load("owner", "main").isEmpty());
  }
}
