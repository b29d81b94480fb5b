/*
 * Stand-in for the WebSocket client library the chat imports under the package name g4 (not served
 * here): the exception its connect throws. Written from the app's callers.
 */
package g4;

/**
 * Thrown by {@link WebSocketConnection#connect} when a connection cannot be started (no or bad URL).
 */
public class WebSocketException extends Exception {

    public WebSocketException(String message) {
        super(message);
    }
}
