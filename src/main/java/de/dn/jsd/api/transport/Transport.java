/*
 * Server lifecycle: start with settings and a handler, later stop; boundPort reports the port.
 */
package de.dn.jsd.api.transport;

public interface Transport {

    void start(TransportSettings settings, TransportHandler handler) throws Exception;

    void stop();

    int boundPort();
}
