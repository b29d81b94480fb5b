/*
 * Stand-in for the Autobahn|Android WebSocket library, package de.tavendo.autobahn (not served
 * here): the handler the app subclasses. Written from the app's callers.
 */
package de.tavendo.autobahn;

/**
 * Callbacks of one connection, all delivered on the Android main thread. Override what you need.
 */
public class WebSocketHandler {

    /** The connection is open; {@link WebSocketConnection#isConnected()} is now true. */
    public void onOpen() {
    }

    /**
     * The connection is closed, was dropped, or could not be made (code 1006 then), or
     * {@link WebSocketConnection#disconnect()} was called. Called once per connect.
     */
    public void onClose(int code, String reason) {
    }

    /** A text frame from the server. */
    public void onTextMessage(String payload) {
    }
}
