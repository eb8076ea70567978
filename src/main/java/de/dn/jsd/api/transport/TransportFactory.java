package de.dn.jsd.api.transport;

/**
 * Loadable through ServiceLoader. name() tells implementations apart.
 */
public interface TransportFactory {

    /** Identifier of this transport. */
    String name();

    /**
     * Creates a transport instance. Implementations must have a public no-args constructor
     * when registered via {@link java.util.ServiceLoader}.
     */
    Transport create();
}
