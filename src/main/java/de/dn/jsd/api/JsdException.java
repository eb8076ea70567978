package de.dn.jsd.api;

/**
 * Unchecked exception thrown for framework-level failures, such as illegal component tree
 * mutations.
 */
public class JsdException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public JsdException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause so its stack trace is preserved.
     */
    public JsdException(String message, Throwable cause) {
        super(message, cause);
    }
}
