/*
 * Bundles one captured failure, with its correlation id, phase, throwable, session, screen and
 * free-text detail, into an immutable value; the constructor stores each argument as given,
 * without null checks, and the accessors return them unchanged.
 */
package de.dn.jsd.api.error;

import de.dn.jsd.api.session.Screen;
import de.dn.jsd.api.session.Session;

/** The context an error handler receives for a captured failure. */
public final class ErrorContext {

    /**
     * Names where a failure was captured, with one constant for each case ErrorHandler describes.
     */
    public enum Phase {
        EVENT_DISPATCH,
        SESSION_TASK,
        CLIENT_REPORTED,
        TRANSPORT
    }

    private final String correlationId;
    private final Phase phase;
    private final Throwable error;
    private final Session session;
    private final Screen screen;
    private final String detail;

    public ErrorContext(String correlationId, Phase phase, Throwable error, Session session, Screen screen, String detail) {
        this.correlationId = correlationId;
        this.phase = phase;
        this.error = error;
        this.session = session;
        this.screen = screen;
        this.detail = detail;
    }

    public String correlationId() { return correlationId; }
    public Phase phase() { return phase; }
    public Throwable error() { return error; }
    public Session session() { return session; }
    public Screen screen() { return screen; }
    public String detail() { return detail; }
}
