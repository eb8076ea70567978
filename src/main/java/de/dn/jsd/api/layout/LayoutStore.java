package de.dn.jsd.api.layout;

import java.util.Optional;

/**
 * Persists the desktop layout (geometry of windows and dialogs) per owner.
 */
public interface LayoutStore {

  /**
   * Loads a stored layout.
   *
   * @param ownerKey    the session's layout owner key
   * @param desktopName desktop name
   * @return the stored layout JSON, or empty when none exists
   */
  Optional<String> load(String ownerKey, String desktopName);

  /**
   * Stores (replaces) a layout JSON.
   *
   * @param ownerKey    the session's layout owner key
   * @param desktopName desktop name (see {@link #load(String, String)})
   * @param jsonText    the layout JSON to store
   */
  void save(String ownerKey, String desktopName, String jsonText);

  /**
   * Deletes all stored layouts of an owner.
   *
   * @param ownerKey the session's layout owner key
   */
  void deleteAll(String ownerKey);

  /**
   * A store that persists nothing.
   *
   * @return a no-op store
   */
  static LayoutStore disabled() {
    // Returns a fresh anonymous instance on every call. load always yields empty, and save and
    // deleteAll discard their input, so no layout survives.
    return new LayoutStore() {
      @Override
      public Optional<String> load(final String ownerKey, final String desktopName) {
        // Empty rather than null, matching the contract that an absent layout is an empty
        // Optional.
        return Optional.empty();
      }

      @Override
      public void save(final String ownerKey, final String desktopName, final String jsonText) {
        // no-op
      }

      @Override
      public void deleteAll(final String ownerKey) {
        // no-op
      }
    };
  }
}
