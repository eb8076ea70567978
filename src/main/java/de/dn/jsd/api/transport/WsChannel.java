/*
 * One WebSocket connection: an id, text sending, closing, and an attached user object.
 */
package de.dn.jsd.api.transport;

public interface WsChannel {

    String id();

    void send(String text);

    void close();

    boolean isOpen();

    /** Remote peer address string. */
    String socketAddress();

    void setUserData(Object data);

    Object userData();
}
