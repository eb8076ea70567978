/*
 * Server callbacks: handleHttp answers plain requests, acceptWebSocket decides on socket requests,
 * and the on-methods receive channel events.
 */
package de.dn.jsd.api.transport;

public interface TransportHandler {

    HttpResult handleHttp(HttpRequest request);

    boolean acceptWebSocket(HttpRequest request);

    void onOpen(WsChannel channel, HttpRequest request);

    void onMessage(WsChannel channel, String message);

    void onClose(WsChannel channel, int code, String reason);

    void onError(WsChannel channel, Throwable error);
}
