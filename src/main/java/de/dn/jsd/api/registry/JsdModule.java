package de.dn.jsd.api.registry;

/**
 * A bounded capability that registers its contributions through a
 * {@link ModuleContext}.
 */
public interface JsdModule {

  /**
   * @return the unique id of the module
   */
  String moduleId();

  /**
   * Registration order; defaults to 100.
   *
   * @return the registration order
   */
  default int order() {
    // Modules that do not override this all share 100, so their relative order is not decided
    // here.
    return 100;
  }

  /**
   * Registers the module's contributions.
   *
   * @param context registration context
   */
  void register(ModuleContext context);
}
