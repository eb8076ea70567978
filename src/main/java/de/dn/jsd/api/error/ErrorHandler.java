package de.dn.jsd.api.error;

/**
 * Receives captured errors (event-handler exception, session-task failure, client-reported
 * error, transport failure) together with their {@link ErrorContext}.
 */
@FunctionalInterface
public interface ErrorHandler {

    /**
     * Called with the failure and the phase in which it was captured.
     */
    void onError(ErrorContext context);
}
