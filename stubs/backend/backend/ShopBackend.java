/*
 * Stands in for the shop's backend: an HTTP + WebSocket server on the loopback address (OkHttp's
 * MockWebServer) answering the app's /api/app/... calls in the envelope {"code","message","data"}
 * from the state in ShopState, and the customer-service chat socket /im.
 *
 * Alone:  mvn -B -q test-compile exec:java [-Dbackend.port=8080]
 * Tests:  ShopBackend backend = ShopBackend.start(0); Constant.BASE_URL = backend.baseUrl(); ... backend.stop();
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ServerSocketFactory;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ShopBackend {

    /** PUBLIC: no login needed; VISITOR: answers a visitor, but an unknown token is 401; USER: login needed. */
    private enum Access { PUBLIC, VISITOR, USER }

    private interface Handler { Object handle(Call call); }

    private static final class Route {
        final Access access;
        final Handler handler;

        Route(Access access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    private static final class Call {
        HttpUrl url;
        String param, contentType;
        byte[] raw;
        JsonObject body;
        ShopState.User user;

        String q(String name) {
            return url.queryParameter(name);
        }
    }

    private final ShopState state = new ShopState();
    private final Map<String, Route> routes = new HashMap<>();
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Open chat sockets and the uid each is tied to (0 before its login frame). */
    private final Map<WebSocket, Integer> sockets = new ConcurrentHashMap<>();
    /** Every accepted connection, so that dropSockets can cut them. */
    private final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService pushes = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "shop-backend-push");
        t.setDaemon(true);
        return t;
    });

    private ShopBackend() {
        routes();
        server.setServerSocketFactory(new TrackingServerSocketFactory());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return ShopBackend.this.dispatch(request);
            }
        });
    }

    // ---------------------------------------------------------------- public API for tests

    /** Starts on the loopback address; port 0 takes any free port. */
    public static ShopBackend start(int port) throws IOException {
        ShopBackend backend = new ShopBackend();
        backend.server.start(InetAddress.getLoopbackAddress(), port);
        return backend;
    }

    public int port() {
        return server.getPort();
    }

    /** For Constant.BASE_URL, e.g. http://127.0.0.1:PORT */
    public String baseUrl() {
        return url("http").toString().replaceAll("/$", "");
    }

    /** For Constant.BASE_SOCKET_URL, e.g. ws://127.0.0.1:PORT/im */
    public String socketUrl() {
        return "ws" + url("http").toString().substring(4) + "im";
    }

    private HttpUrl url(String scheme) {
        return new HttpUrl.Builder().scheme(scheme).host(InetAddress.getLoopbackAddress().getHostAddress())
                .port(port()).build();
    }

    public void stop() throws IOException {
        dropSockets();
        pushes.shutdownNow();
        server.shutdown();
    }

    /** The SMS code last issued to this phone (also printed to the log), or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCode(phone);
        }
    }

    /** The number of the newest order of the user with this phone, or null. */
    public String lastOrderNo(String phone) {
        synchronized (state) {
            return state.lastOrderNo(phone);
        }
    }

    /** The payment platform's callback: the order is paid and moves to "to send". */
    public void markPaid(String orderNo) {
        synchronized (state) {
            state.markPaid(orderNo);
        }
    }

    /** The warehouse's callback: a paid order ships (express company, number, tracking) and moves to "to receive". */
    public void markShipped(String orderNo) {
        synchronized (state) {
            state.markShipped(orderNo);
        }
    }

    /** Cuts every open connection, the chat sockets among them; returns how many chat sockets were open. */
    public int dropSockets() {
        int open = sockets.size();
        for (Socket socket : connections) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already gone
            }
        }
        connections.clear();
        sockets.clear();
        return open;
    }

    public static void main(String[] args) throws Exception {
        ShopBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[shop-backend] listening on " + backend.baseUrl() + " , chat socket " + backend.socketUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routes

    private void on(String key, Access access, Handler handler) {
        routes.put(key, new Route(access, handler));
    }

    private void routes() {
        ShopState s = state;
        Access pub = Access.PUBLIC, user = Access.USER, visitor = Access.VISITOR;
        on("GET /api/app/index/data", pub, c -> s.homeData());
        on("GET /api/app/index/premiumList", pub, c -> s.premium(c.q("page"), c.q("limit")));
        on("GET /api/app/index/ranking", pub, c -> s.ranking(c.q("page"), c.q("limit")));
        on("GET /api/app/product/hot", pub, c -> s.hot(c.q("page"), c.q("limit")));
        on("GET /api/app/products", pub, c -> s.search(c.q("cid"), c.q("keyword"), c.q("page"), c.q("limit")));
        on("GET /api/app/category/list", pub, c -> s.categories());
        on("GET /api/app/product/detail/*", pub, c -> s.productDetail(c.param, c.user));
        on("GET /api/app/reply/list/*", pub, c -> s.replies(c.param, c.q("page"), c.q("limit")));
        on("GET /api/app/address/list/tree", pub, c -> s.regions());

        on("POST /api/app/user/sendCode", pub, c -> s.sendCode(c.q("phone")));
        on("POST /api/app/user/login/mobile", pub, c -> s.login(c.body));
        on("GET /api/app/user/logout", user, c -> {
            unbindSockets(c.user.uid);
            return s.logout(c.user);
        });
        on("GET /api/app/user/writeOff", user, c -> {
            unbindSockets(c.user.uid);
            return s.writeOff(c.user);
        });
        on("POST /api/app/user/upload/image", user, this::upload);

        on("POST /api/app/collect/add", user, c -> s.collect(c.user, c.body));
        on("POST /api/app/collect/delete", user, c -> s.uncollect(c.user, c.body));

        on("POST /api/app/cart/save", user, c -> s.cartSave(c.user, c.body));
        on("GET /api/app/cart/count", visitor, c -> s.cartCount(c.user, c.q("numType")));
        on("POST /api/app/cart/num", user, c -> s.cartNum(c.user, c.q("id"), c.q("number")));
        on("POST /api/app/cart/delete", user, c -> s.cartDelete(c.user, c.body));
        on("GET /api/app/cart/list", user, c -> s.cartList(c.user, c.q("page"), c.q("limit")));

        on("GET /api/app/address/list", user, c -> s.addressList(c.user, c.q("page"), c.q("limit")));
        on("GET /api/app/address/detail/*", user, c -> s.addressDetail(c.user, c.param));
        on("GET /api/app/address/default", visitor, c -> s.addressDefault(c.user));
        on("POST /api/app/address/edit", user, c -> s.addressEdit(c.user, c.body));
        on("POST /api/app/address/del", user, c -> s.addressDelete(c.user, c.body));

        on("POST /api/app/order/v2/load-order", user, c -> s.loadOrder(c.user, c.body));
        on("POST /api/app/order/create", user, c -> s.createOrder(c.user, c.body));
        on("GET /api/app/order/list", user,
                c -> s.orderList(c.user, c.q("type"), c.q("keywords"), c.q("page"), c.q("limit")));
        on("GET /api/app/order/detail/*", user, c -> s.orderDetail(c.user, c.param));
        on("POST /api/app/order/cancel", user, c -> s.cancel(c.user, c.q("id")));
        on("POST /api/app/order/refund", user, c -> s.refund(c.user, c.body));
        on("POST /api/app/order/take", user, c -> s.take(c.user, c.q("id")));
        on("POST /api/app/order/comment", user, c -> s.comment(c.user, c.body));
        on("POST /api/app/order/updateAddress", user, c -> s.updateOrderAddress(c.user, c.body));
        on("POST /api/app/pay/payment", user, c -> s.payment(c.user, c.body));

        on("POST /api/app/im/message/send", user, c -> {
            ShopState.Message[] sent = s.chatSend(c.user, c.body);
            pushLater(c.user.uid, sent[1]);
            return sent[0];
        });
        on("GET /api/app/im/message/history", user, c -> s.chatHistory(c.user, c.q("friendId"), c.q("page"), c.q("size")));
        on("GET /api/app/im/message/readed", user, c -> s.chatRead(c.user, c.q("friendId")));

        // The payment platform's and the warehouse's callbacks, for hand runs (tests call markPaid/markShipped).
        on("POST /test/order/paid", pub, c -> s.markPaid(c.q("orderNo")));
        on("POST /test/order/shipped", pub, c -> s.markShipped(c.q("orderNo")));
    }

    // ---------------------------------------------------------------- HTTP

    private static String token(String header) {
        if (header == null || header.trim().isEmpty()) return null;
        return header.trim().replaceFirst("^Bearer\\s+", "");
    }

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if ("/im".equals(path)) return new MockResponse().withWebSocketUpgrade(chat);
        Call call = new Call();
        call.url = url;
        Route route = routes.get(request.getMethod() + " " + path);
        if (route == null && url.pathSize() > 1) {
            call.param = url.pathSegments().get(url.pathSize() - 1);
            route = routes.get(request.getMethod() + " " + path.substring(0, path.lastIndexOf('/')) + "/*");
        }
        if (route == null) return answer(404, 404, "接口不存在", null);
        String token = token(request.getHeader("Authorization"));
        try {
            call.contentType = request.getHeader("Content-Type");
            call.raw = request.getBody().readByteArray();
            if (call.contentType != null && call.contentType.startsWith("application/json") && call.raw.length > 0) {
                call.body = JsonParser.parseString(new String(call.raw, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            synchronized (state) {
                call.user = state.userByToken(token);
                if (call.user == null && (route.access == Access.USER || (route.access == Access.VISITOR && token != null))) {
                    return answer(200, 401, "请先登录", null);
                }
                return answer(200, 200, "success", route.handler.handle(call));
            }
        } catch (ShopState.Refused e) {
            return answer(200, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            System.err.println("[shop-backend] " + request.getRequestLine() + ": " + e);
            return answer(200, 400, "请求格式错误", null);
        }
    }

    private MockResponse answer(int http, int code, String message, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        // Plain HTTP connections are not kept open, so the only lasting ones are chat sockets.
        return new MockResponse().setResponseCode(http).setHeader("Connection", "close")
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(envelope));
    }

    /** The multipart part "file" of an image upload. */
    private Object upload(Call c) {
        String type = c.contentType == null ? "" : c.contentType;
        int at = type.indexOf("boundary=");
        if (type.startsWith("multipart/") && at >= 0) {
            String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
            for (String part : new String(c.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0 || !part.substring(0, headEnd).contains("name=\"file\"")) continue;
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headEnd));
                String content = part.substring(headEnd + 4);
                int size = content.endsWith("\r\n") ? content.length() - 2 : content.length();
                return state.upload(c.user, name.find() ? name.group(1) : null, size);
            }
        }
        throw new ShopState.Refused(400, "请选择图片");
    }

    // ---------------------------------------------------------------- chat socket

    private void unbindSockets(int uid) {
        sockets.replaceAll((socket, owner) -> owner == uid ? 0 : owner);
    }

    /** Pushes a message of the service to the user's sockets, just after the HTTP answer that caused it. */
    private void pushLater(int uid, ShopState.Message message) {
        String frame = gson.toJson(ShopState.map("cmd", 3, "data", message));
        pushes.schedule(() -> sockets.forEach((socket, owner) -> {
            if (owner == uid) socket.send(frame);
        }), 100, TimeUnit.MILLISECONDS);
    }

    private final WebSocketListener chat = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            sockets.put(socket, 0);
            bind(socket, token(response.request().header("Authorization")));
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject frame;
            try {
                frame = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            String cmd = ShopState.str(frame, "cmd");
            if ("0".equals(cmd)) {
                JsonElement data = frame.get("data");
                if (data != null && data.isJsonPrimitive()) data = JsonParser.parseString(data.getAsString());
                bind(socket, data != null && data.isJsonObject() ? ShopState.str(data.getAsJsonObject(), "accessToken") : null);
            } else if ("1".equals(cmd)) {
                socket.send("{\"cmd\":1}");
            }
        }

        private void bind(WebSocket socket, String token) {
            synchronized (state) {
                ShopState.User user = state.userByToken(token);
                if (user != null && sockets.containsKey(socket)) sockets.put(socket, user.uid);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            sockets.remove(socket);
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            sockets.remove(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            sockets.remove(socket);
        }
    };

    /** Server sockets that remember each accepted connection. */
    private final class TrackingServerSocketFactory extends ServerSocketFactory {
        @Override
        public ServerSocket createServerSocket() throws IOException {
            return new ServerSocket() {
                @Override
                public Socket accept() throws IOException {
                    Socket socket = super.accept();
                    connections.removeIf(Socket::isClosed);
                    connections.add(socket);
                    return socket;
                }
            };
        }

        @Override
        public ServerSocket createServerSocket(int port) throws IOException {
            return createServerSocket(port, 50, null);
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog) throws IOException {
            return createServerSocket(port, backlog, null);
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
            ServerSocket socket = createServerSocket();
            socket.bind(new InetSocketAddress(address, port), backlog);
            return socket;
        }
    }
}
