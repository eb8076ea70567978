package de.dn.jsd.api.event;

/**
 * Callback for a typed UI event.
 *
 * @param <E> the event fact type
 */
@FunctionalInterface
public interface EventHandler<E extends UiEvent> {

  /**
   * Handles the incoming event.
   *
   * @param event the decoded event
   * @throws Exception on handler failure
   */
  void handle(E event) throws Exception;
}
