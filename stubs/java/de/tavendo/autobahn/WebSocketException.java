/*
 * Stand-in for the Autobahn|Android WebSocket library, package de.tavendo.autobahn (not served
 * here): the exception its connect throws. Written from the app's callers.
 */
package de.tavendo.autobahn;

/**
 * Thrown by {@link WebSocketConnection#connect} when a connection cannot be started (no or bad URL).
 */
public class WebSocketException extends Exception {

    public WebSocketException(String message) {
        super(message);
    }
}
