/*
 * Stand-in for the Autobahn|Android WebSocket library, package de.tavendo.autobahn (not served
 * here): the called members only, written from the app's callers, handing on to OkHttp's WebSocket.
 */
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * One WebSocket connection over OkHttp. The listener's callbacks are posted to the main looper, and
 * the connected state changes there, just before they run. After a close the same object can
 * connect again.
 */
public class WebSocketConnection {

    private static final int CLOSE_NORMAL = 1000;
    private static final int CLOSE_ABNORMAL = 1006;

    private static OkHttpClient sClient;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile Attempt mAttempt;
    private volatile boolean mConnected;

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        }
        return sClient;
    }

    /**
     * Starts connecting to a ws:// or wss:// URL and returns at once; the listener hears onOpen, or
     * onClose if the connection cannot be made. A connection still open or opening is dropped
     * without a callback.
     */
    public void connect(String wsUri, WebSocketHandler listener) throws WebSocketException {
        if (wsUri == null || listener == null) {
            throw new WebSocketException("no url or listener");
        }
        String httpUri = wsUri.replaceFirst("(?i)^ws:", "http:").replaceFirst("(?i)^wss:", "https:");
        HttpUrl url = wsUri.equals(httpUri) ? null : HttpUrl.parse(httpUri);
        if (url == null) {
            throw new WebSocketException("not a ws:// or wss:// url: " + wsUri);
        }
        Attempt old = mAttempt;
        if (old != null) {
            old.drop();
        }
        mConnected = false;
        Attempt attempt = new Attempt(listener);
        mAttempt = attempt;
        attempt.socket = client().newWebSocket(new Request.Builder().url(url).build(), attempt);
    }

    /** True between onOpen and the close. */
    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Queues a text frame. Throws IllegalStateException when not connected.
     */
    public void sendTextMessage(String payload) {
        Attempt attempt = mAttempt;
        if (!mConnected || attempt == null || attempt.socket == null) {
            throw new IllegalStateException("not connected");
        }
        attempt.socket.send(payload);
    }

    /**
     * Closes the connection; the listener hears onClose(1000, ...).
     */
    public void disconnect() {
        Attempt attempt = mAttempt;
        mConnected = false;
        if (attempt != null) {
            if (attempt.socket != null) {
                attempt.socket.close(CLOSE_NORMAL, null);
            }
            attempt.closed(CLOSE_NORMAL, "disconnect");
        }
    }

    /**
     * One connect call: forwards OkHttp's callbacks to the listener on the main thread, with a single
     * close at most.
     */
    private final class Attempt extends okhttp3.WebSocketListener {
        final WebSocketHandler listener;
        volatile WebSocket socket;
        private boolean mFinished;   // guarded by this
        private boolean mDropped;    // guarded by this

        Attempt(WebSocketHandler listener) {
            this.listener = listener;
        }

        synchronized void drop() {
            mDropped = true;
            mFinished = true;
            if (socket != null) {
                socket.cancel();
            }
        }

        private synchronized boolean live() {
            return !mDropped && !mFinished;
        }

        private synchronized boolean finish() {
            if (mFinished) {
                return false;
            }
            mFinished = true;
            return true;
        }

        void closed(final int code, final String reason) {
            if (!finish()) {
                return;
            }
            mMainHandler.post(() -> {
                if (mAttempt == Attempt.this) {
                    mConnected = false;
                    mAttempt = null;
                }
                listener.onClose(code, reason == null ? "" : reason);
            });
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            mMainHandler.post(() -> {
                if (live() && mAttempt == Attempt.this) {
                    mConnected = true;
                    listener.onOpen();
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            mMainHandler.post(() -> {
                if (live()) {
                    listener.onTextMessage(text);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, null);
            closed(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            closed(code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            closed(CLOSE_ABNORMAL, String.valueOf(t.getMessage()));
        }
    }
}
