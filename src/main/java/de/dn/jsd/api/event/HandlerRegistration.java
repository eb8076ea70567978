package de.dn.jsd.api.event;

/**
 * Handle for a registered event handler; call {@link #remove()} to
 * deregister it again.
 */
@FunctionalInterface
public interface HandlerRegistration {

  /** Removes the handler from the component. */
  void remove();
}
