package de.dn.jsd.api.event;

import java.util.Objects;

/**
 * Per-binding event modifiers: debounce, throttle, pessimistic blocking
 * and the default prevention flags of the browser listener.
 */
public final class EventOptions {

  /**
   * Shared by defaults() and the static factories. Every field is final and each with-method
   * builds a new instance, so this one is never altered.
   */
  private static final EventOptions DEFAULT = new EventOptions(0, 0, false, false, false);

  private final int debounceMillis;
  private final int throttleMillis;
  private final boolean pessimistic;
  private final boolean preventDefault;
  private final boolean stopPropagation;

  private EventOptions(final int debounceMillis, final int throttleMillis,
                       final boolean pessimistic, final boolean preventDefault,
                       final boolean stopPropagation) {
    this.debounceMillis = debounceMillis;
    this.throttleMillis = throttleMillis;
    this.pessimistic = pessimistic;
    this.preventDefault = preventDefault;
    this.stopPropagation = stopPropagation;
  }

  /** @return the default options instance */
  public static EventOptions defaults() {
    return DEFAULT;
  }

  /**
   * Creates options with the given debounce interval for a
   * {@link #defaults()} instance.
   *
   * @param millis debounce interval in milliseconds
   * @return the derived options
   */
  public static EventOptions debounce(final int millis) {
    return DEFAULT.withDebounce(millis);
  }

  /**
   * Creates options with the given throttle interval for a
   * {@link #defaults()} instance.
   *
   * @param millis throttle interval in milliseconds
   * @return the derived options
   */
  public static EventOptions throttle(final int millis) {
    return DEFAULT.withThrottle(millis);
  }

  /**
   * Creates options with pessimistic blocking enabled for a
   * {@link #defaults()} instance.
   *
   * @return the derived options
   */
  public static EventOptions pessimistic() {
    return DEFAULT.withPessimistic(true);
  }

  /**
   * Debounces bursts: only the last event within the interval is delivered.
   *
   * @param millis debounce interval
   * @return the derived options
   */
  public EventOptions withDebounce(final int millis) {
    // Zero is allowed and means disabled. Negative values throw before any instance is built.
    requireNonNegative(millis);
    return new EventOptions(millis, throttleMillis, pessimistic,
      preventDefault, stopPropagation);
  }

  /**
   * Throttles bursts: at most one event per interval is delivered.
   *
   * @param millis throttle interval
   * @return the derived options
   */
  public EventOptions withThrottle(final int millis) {
    // Same rule as withDebounce: 0 disables throttling and negatives throw.
    requireNonNegative(millis);
    return new EventOptions(debounceMillis, millis, pessimistic,
      preventDefault, stopPropagation);
  }

  /**
   * Pessimistic events block further client events of the screen until the
   * server response arrived.
   *
   * @param value whether to block
   * @return the derived options
   */
  public EventOptions withPessimistic(final boolean value) {
    // Each with-method copies every other field, so calls chain:
    // debounce(300).withPessimistic(true) keeps debounce at 300.
    return new EventOptions(debounceMillis, throttleMillis, value,
      preventDefault, stopPropagation);
  }

  /**
   * @param value whether the browser default action is prevented
   * @return the derived options
   */
  public EventOptions withPreventDefault(final boolean value) {
    return new EventOptions(debounceMillis, throttleMillis, pessimistic,
      value, stopPropagation);
  }

  /**
   * @param value whether event propagation is stopped
   * @return the derived options
   */
  public EventOptions withStopPropagation(final boolean value) {
    return new EventOptions(debounceMillis, throttleMillis, pessimistic,
      preventDefault, value);
  }

  /** @return the debounce interval in ms (0 = disabled) */
  public int debounceMillis() {
    return debounceMillis;
  }

  /** @return the throttle interval in ms (0 = disabled) */
  public int throttleMillis() {
    return throttleMillis;
  }

  /** @return {@code true} if the event blocks follow-up client events */
  public boolean isPessimistic() {
    return pessimistic;
  }

  /** @return {@code true} if the browser default action is prevented */
  public boolean isPreventDefault() {
    return preventDefault;
  }

  /** @return {@code true} if the event bubbling is stopped */
  public boolean isStopPropagation() {
    return stopPropagation;
  }

  /**
   * Only the lower bound is checked. No upper limit applies to either interval.
   */
  private static void requireNonNegative(final int millis) {
    if (millis < 0) {
      throw new IllegalArgumentException("millis must not be negative: " + millis);
    }
  }

  @Override
  public boolean equals(final Object other) {
    // Value equality over all five fields, so separately built options with the same settings
    // compare equal and can serve as map keys.
    return other instanceof EventOptions o && debounceMillis == o.debounceMillis
      && throttleMillis == o.throttleMillis && pessimistic == o.pessimistic
      && preventDefault == o.preventDefault && stopPropagation == o.stopPropagation;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, keeping the equals/hashCode contract.
    return Objects.hash(debounceMillis, throttleMillis, pessimistic, preventDefault, stopPropagation);
  }

  @Override
  public String toString() {
    // Leaves out the two prevention flags, so instances that differ only in those print the same.
    return "EventOptions[debounce=" + debounceMillis + ", throttle=" + throttleMillis
      + ", pessimistic=" + pessimistic + "]";
  }
}
