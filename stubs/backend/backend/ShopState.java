/*
 * Stands in for the shop's backend: the in-memory state behind /api/app/... (users and SMS codes,
 * catalogue, cart, addresses, favourites, orders, comments, payments, chat) and the rule of each
 * call. Seeded from seed.json; served by ShopBackend, which holds its lock around every call.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class ShopState {

    /** A refused request, answered with this code and message. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User { int uid; String phone, nikeName, token; }
    static final class Attr { int id; String suk, price; int stock; }
    static final class Product {
        int id, cid, sales; String storeName, image, content; List<String> sliderImages; boolean hot, best;
        List<Attr> attrValues;
    }
    static final class Category { int id; String name, url; }
    static final class Comment {
        int id, productId, score; String nickname, avatar, comment, createTime; List<String> pics = new ArrayList<>();
    }
    static final class CartRow { int id, uid, productId, attrId, cartNum; }
    static final class Address {
        int id; transient int uid; String realName, phone, province, city, cityId, district, detail; boolean isDefault;
    }
    static final class OrderItem { int productId, attrId, payNum; String storeName, image, price, suk; }
    static final class Track { String time, status; Track(String t, String s) { time = t; status = s; } }
    static final class Express { List<Track> list = new ArrayList<>(); }
    static final class Order {
        int id, status, refundStatus, totalNum; boolean paid; transient int uid; transient boolean cancelled;
        String orderId, payPrice, proTotalPrice, freightPrice, realName, userPhone, userAddress, createTime, payTime,
                deliverTime, deliveryName, deliveryId, courierPhone, payTransactionNumber, payType, refundReason;
        List<OrderItem> orderInfoList = new ArrayList<>();
        Express express = new Express();
    }
    static final class Message { int id, type, status; String sendId, recvId, content, sendTime; }
    static final class Seed {
        String serviceId, freight, freeFreightFrom; Map<String, String> express; List<Category> categories;
        JsonArray banners, regions; List<Product> products; List<Comment> comments;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private final SecureRandom random = new SecureRandom();
    private final String secret = Long.toHexString(random.nextLong());
    private final Seed seed;
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> openCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<CartRow> cart = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private int nextUid = 10001, nextId = 1, uploads;

    ShopState() {
        try (InputStreamReader in = new InputStreamReader(
                ShopState.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json of the backend stand-in can't be read", e);
        }
        int id = 1;
        for (Comment c : seed.comments) c.id = id++;
        nextId = id;
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int toInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page of a list: pages count from 1, and page 0 (sent by some lists) is the first page too. */
    static Map<String, Object> page(List<?> all, String page, String limit, int defaultLimit) {
        int size = Math.max(1, toInt(limit, defaultLimit));
        int number = Math.max(1, toInt(page, 1));
        int from = Math.min(all.size(), (number - 1) * size);
        int to = Math.min(all.size(), from + size);
        return map("list", new ArrayList<>(all.subList(from, to)), "total", all.size(),
                "totalPage", (all.size() + size - 1) / size, "page", number, "limit", size);
    }

    private static void phoneCheck(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Refused(400, "请输入正确的手机号");
    }

    // ---------------------------------------------------------------- users

    User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    String sendCode(String phone) {
        phoneCheck(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        openCodes.put(phone, code);
        lastCodes.put(phone, code);
        // The code is only printed to the console here, and no SMS is sent. A client therefore
        // reads it from that output or from lastCode, whereas a real SMS service delivers it to
        // the phone.
        System.out.println("[shop-backend] SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    Map<String, Object> login(JsonObject body) {
        String phone = str(body, "phone");
        String captcha = str(body, "captcha");
        phoneCheck(phone);
        if (empty(captcha) || !captcha.equals(openCodes.get(phone))) throw new Refused(400, "验证码错误");
        openCodes.remove(phone);
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User();
            u.uid = nextUid++;
            u.phone = phone;
            u.nikeName = "用户" + phone.substring(7);
            usersByPhone.put(phone, u);
        }
        if (u.token != null) usersByToken.remove(u.token);
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        usersByToken.put(u.token, u);
        return map("uid", String.valueOf(u.uid), "token", u.token, "phone", u.phone, "nikeName", u.nikeName,
                "type", "0");
    }

    String logout(User u) {
        usersByToken.remove(u.token);
        u.token = null;
        return "已退出登录";
    }

    /** Account cancellation: the user and everything it owns are gone; the phone may sign up anew. */
    String writeOff(User u) {
        logout(u);
        usersByPhone.remove(u.phone);
        cart.removeIf(r -> r.uid == u.uid);
        addresses.removeIf(a -> a.uid == u.uid);
        favourites.remove(u.uid);
        orders.removeIf(o -> o.uid == u.uid);
        String uid = String.valueOf(u.uid);
        messages.removeIf(m -> uid.equals(m.sendId) || uid.equals(m.recvId));
        return "账号已注销";
    }

    // ---------------------------------------------------------------- catalogue

    private Product product(int id) {
        for (Product p : seed.products) if (p.id == id) return p;
        throw new Refused(404, "商品不存在");
    }

    private static Attr attr(Product p, int attrId) {
        for (Attr a : p.attrValues) if (a.id == attrId) return a;
        throw new Refused(400, "商品规格不存在");
    }

    private static Map<String, Object> card(Product p) {
        return map("id", p.id, "storeName", p.storeName, "price", p.attrValues.get(0).price,
                "flatPattern", p.image, "sales", p.sales);
    }

    private Map<String, Object> products(Predicate<Product> filter, Comparator<Product> order, String page,
                                         String limit) {
        List<Map<String, Object>> cards = seed.products.stream().filter(filter).sorted(order)
                .map(ShopState::card).collect(Collectors.toList());
        return page(cards, page, limit, 10);
    }

    Map<String, Object> homeData() {
        return map("banner", seed.banners, "menuCategoryList", seed.categories);
    }

    Map<String, Object> categories() {
        return map("list", seed.categories);
    }

    Map<String, Object> premium(String page, String limit) {
        return products(p -> p.best, Comparator.comparingInt(p -> p.id), page, limit);
    }

    Map<String, Object> ranking(String page, String limit) {
        return products(p -> true, Comparator.comparingInt((Product p) -> -p.sales), page, limit);
    }

    Map<String, Object> hot(String page, String limit) {
        return products(p -> p.hot, Comparator.comparingInt(p -> p.id), page, limit);
    }

    Map<String, Object> search(String cid, String keyword, String page, String limit) {
        int category = toInt(cid, -1);
        return products(p -> (empty(cid) || p.cid == category)
                        && (empty(keyword) || p.storeName.contains(keyword.trim())),
                Comparator.comparingInt(p -> p.id), page, limit);
    }

    Map<String, Object> productDetail(String id, User u) {
        Product p = product(toInt(id, -1));
        int stock = p.attrValues.stream().mapToInt(a -> a.stock).sum();
        Map<String, Object> info = map("id", p.id, "storeName", p.storeName, "price", p.attrValues.get(0).price,
                "image", p.image, "sliderImageList", p.sliderImages, "content", p.content, "sales", p.sales,
                "stock", stock, "cid", p.cid);
        boolean collected = u != null && favourites.getOrDefault(u.uid, Set.of()).contains(p.id);
        return map("productInfo", info, "productValueList", p.attrValues, "userCollect", collected);
    }

    Map<String, Object> replies(String productId, String page, String limit) {
        Product p = product(toInt(productId, -1));
        List<Comment> list = seed.comments.stream().filter(c -> c.productId == p.id)
                .sorted(Comparator.comparing((Comment c) -> c.createTime).thenComparingInt(c -> c.id).reversed())
                .collect(Collectors.toList());
        return page(list, page, limit, 10);
    }

    JsonArray regions() {
        return seed.regions;
    }

    // ---------------------------------------------------------------- favourites

    String collect(User u, JsonObject body) {
        Product p = product(toInt(str(body, "id"), -1));
        favourites.computeIfAbsent(u.uid, k -> new HashSet<>()).add(p.id);
        return "收藏成功";
    }

    String uncollect(User u, JsonObject body) {
        Product p = product(toInt(str(body, "productId"), -1));
        favourites.getOrDefault(u.uid, new HashSet<>()).remove(p.id);
        return "已取消收藏";
    }

    // ---------------------------------------------------------------- cart

    private CartRow cartRow(User u, String id) {
        int rowId = toInt(id, -1);
        for (CartRow r : cart) if (r.uid == u.uid && r.id == rowId) return r;
        throw new Refused(404, "购物车商品不存在");
    }

    private static void checkNum(Product p, Attr a, int num) {
        if (num < 1) throw new Refused(400, "购买数量不正确");
        if (num > a.stock) throw new Refused(400, p.storeName + " 库存不足");
    }

    Map<String, Object> cartSave(User u, JsonObject body) {
        Product p = product(toInt(str(body, "productId"), -1));
        Attr a = attr(p, toInt(str(body, "productAttrUnique"), -1));
        int num = toInt(str(body, "cartNum"), 0);
        CartRow row = cart.stream().filter(r -> r.uid == u.uid && r.attrId == a.id).findFirst().orElse(null);
        checkNum(p, a, num + (row == null ? 0 : row.cartNum));
        if (row == null) {
            row = new CartRow();
            row.id = nextId++;
            row.uid = u.uid;
            row.productId = p.id;
            row.attrId = a.id;
            cart.add(0, row);
        }
        row.cartNum += num;
        return map("cartId", row.id, "cartNum", row.cartNum);
    }

    /** numType true counts the pieces, otherwise the rows. */
    Map<String, Object> cartCount(User u, String numType) {
        boolean pieces = "true".equals(numType);
        int count = u == null ? 0 : cart.stream().filter(r -> r.uid == u.uid).mapToInt(r -> pieces ? r.cartNum : 1).sum();
        return map("count", count);
    }

    String cartNum(User u, String id, String number) {
        CartRow row = cartRow(u, id);
        Product p = product(row.productId);
        int num = toInt(number, 0);
        checkNum(p, attr(p, row.attrId), num);
        row.cartNum = num;
        return String.valueOf(num);
    }

    String cartDelete(User u, JsonObject body) {
        Set<Integer> ids = new HashSet<>();
        JsonArray array = body == null || !body.has("ids") ? new JsonArray() : body.getAsJsonArray("ids");
        for (JsonElement e : array) ids.add(toInt(e.getAsString(), -1));
        if (!cart.removeIf(r -> r.uid == u.uid && ids.contains(r.id))) throw new Refused(404, "购物车商品不存在");
        return "删除成功";
    }

    Map<String, Object> cartList(User u, String page, String limit) {
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        int pieces = 0;
        for (CartRow r : cart) {
            if (r.uid != u.uid) continue;
            Product p = product(r.productId);
            Attr a = attr(p, r.attrId);
            rows.add(map("id", r.id, "productId", String.valueOf(p.id), "attrId", String.valueOf(a.id),
                    "cartNum", r.cartNum, "price", a.price, "suk", a.suk, "image", p.image,
                    "storeName", p.storeName, "stock", a.stock));
            sum = sum.add(new BigDecimal(a.price).multiply(BigDecimal.valueOf(r.cartNum)));
            pieces += r.cartNum;
        }
        Map<String, Object> out = page(rows, page, limit, 10);
        out.put("totalNum", pieces);
        out.put("totalPrice", money(sum));
        return out;
    }

    // ---------------------------------------------------------------- addresses

    private Address address(User u, String id) {
        int addressId = toInt(id, -1);
        for (Address a : addresses) if (a.uid == u.uid && a.id == addressId) return a;
        throw new Refused(404, "收货地址不存在");
    }

    private List<Address> addressesOf(User u) {
        return addresses.stream().filter(a -> a.uid == u.uid)
                .sorted(Comparator.comparing((Address a) -> !a.isDefault)).collect(Collectors.toList());
    }

    Map<String, Object> addressList(User u, String page, String limit) {
        return page(addressesOf(u), page, limit, 10);
    }

    Address addressDetail(User u, String id) {
        return address(u, id);
    }

    /** The default address, or none (null data) for a visitor or a user without addresses. */
    Address addressDefault(User u) {
        if (u == null) return null;
        return addressesOf(u).stream().filter(a -> a.isDefault).findFirst().orElse(null);
    }

    /** Adds or (with an id) edits an address; a user who has addresses always has one default. */
    Address addressEdit(User u, JsonObject body) {
        JsonObject area = body.has("address") && body.get("address").isJsonObject() ? body.getAsJsonObject("address") : null;
        if (empty(str(body, "realName"))) throw new Refused(400, "请输入收货人姓名");
        phoneCheck(str(body, "phone"));
        if (empty(str(area, "province")) || empty(str(area, "city"))) throw new Refused(400, "请选择所在地区");
        if (empty(str(body, "detail"))) throw new Refused(400, "请输入详细地址");
        Address a;
        if (empty(str(body, "id"))) {
            a = new Address();
            a.id = nextId++;
            a.uid = u.uid;
            addresses.add(a);
        } else {
            a = address(u, str(body, "id"));
        }
        a.realName = str(body, "realName").trim();
        a.phone = str(body, "phone");
        a.province = str(area, "province");
        a.city = str(area, "city");
        a.district = str(area, "district");
        a.cityId = str(area, "cityId");
        a.detail = str(body, "detail").trim();
        a.isDefault = "true".equals(str(body, "isDefault"));
        if (a.isDefault) {
            for (Address other : addresses) if (other.uid == u.uid && other != a) other.isDefault = false;
        } else if (addressDefault(u) == null) {
            a.isDefault = true;
        }
        return a;
    }

    String addressDelete(User u, JsonObject body) {
        Address a = address(u, str(body, "id"));
        addresses.remove(a);
        if (a.isDefault) addressesOf(u).stream().findFirst().ifPresent(first -> first.isDefault = true);
        return "删除成功";
    }

    // ---------------------------------------------------------------- orders

    private static final class Line { Product product; Attr attr; int num; CartRow row; }

    /** The lines of a pre-order: from the user's cart rows ("shoppingCart") or from product and spec ("buyNow"). */
    private List<Line> lines(User u, JsonObject request) {
        String type = str(request, "preOrderType");
        if (!"buyNow".equals(type) && !"shoppingCart".equals(type)) throw new Refused(400, "预下单类型错误");
        JsonArray details = request.has("orderDetails") ? request.getAsJsonArray("orderDetails") : new JsonArray();
        if (details.size() == 0) throw new Refused(400, "请选择商品");
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            Line line = new Line();
            if ("shoppingCart".equals(type)) {
                line.row = cartRow(u, str(d, "shoppingCartId"));
                line.product = product(line.row.productId);
                line.attr = attr(line.product, line.row.attrId);
                line.num = line.row.cartNum;
            } else {
                line.product = product(toInt(str(d, "productId"), -1));
                line.attr = attr(line.product, toInt(str(d, "attrValueId"), -1));
                line.num = 1;
            }
            line.num = toInt(str(d, "productNum"), line.num);
            checkNum(line.product, line.attr, line.num);
            lines.add(line);
        }
        return lines;
    }

    private BigDecimal total(List<Line> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : lines) sum = sum.add(new BigDecimal(l.attr.price).multiply(BigDecimal.valueOf(l.num)));
        return sum;
    }

    private BigDecimal freight(BigDecimal total) {
        return total.compareTo(new BigDecimal(seed.freeFreightFrom)) >= 0 ? BigDecimal.ZERO : new BigDecimal(seed.freight);
    }

    Map<String, Object> loadOrder(User u, JsonObject body) {
        List<Line> lines = lines(u, body);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Line l : lines) {
            list.add(map("productId", l.product.id, "attrValueId", l.attr.id, "productName", l.product.storeName,
                    "image", l.product.image, "price", l.attr.price, "payNum", l.num, "sku", l.attr.suk,
                    "shoppingCartId", l.row == null ? null : l.row.id));
        }
        BigDecimal total = total(lines), freight = freight(total);
        return map("orderInfoVo", map("orderDetailList", list, "proTotalFee", money(total),
                "freightFee", money(freight), "payFee", money(total.add(freight)),
                "preOrderType", str(body, "preOrderType")));
    }

    private static String addressLine(Address a) {
        return a.province + (a.province.equals(a.city) ? "" : a.city) + (a.district == null ? "" : a.district) + a.detail;
    }

    private static void shipTo(Order o, Address a) {
        o.realName = a.realName;
        o.userPhone = a.phone;
        o.userAddress = addressLine(a);
    }

    Map<String, Object> createOrder(User u, JsonObject body) {
        JsonObject request = body.has("preOrderRequest") ? body.getAsJsonObject("preOrderRequest") : new JsonObject();
        List<Line> lines = lines(u, request);
        if (empty(str(body, "addressId"))) throw new Refused(400, "请选择收货地址");
        Address a = address(u, str(body, "addressId"));
        Order o = new Order();
        o.id = nextId++;
        o.uid = u.uid;
        o.orderId = "SO" + LocalDateTime.now().format(STAMP) + String.format("%04d", o.id % 10000);
        o.createTime = now();
        o.payType = str(body, "payType");
        shipTo(o, a);
        for (Line l : lines) {
            OrderItem item = new OrderItem();
            item.productId = l.product.id;
            item.attrId = l.attr.id;
            item.payNum = l.num;
            item.storeName = l.product.storeName;
            item.image = l.product.image;
            item.price = l.attr.price;
            item.suk = l.attr.suk;
            o.orderInfoList.add(item);
            o.totalNum += l.num;
            l.attr.stock -= l.num;
            if (l.row != null) cart.remove(l.row);
        }
        BigDecimal total = total(lines), freight = freight(total);
        o.proTotalPrice = money(total);
        o.freightPrice = money(freight);
        o.payPrice = money(total.add(freight));
        orders.add(o);
        return map("orderNo", o.orderId);
    }

    /** The order-list tab of an order: 0 to pay, 1 to send, 2 to receive, 3 to comment, 4 finished, -3 refund. */
    private static int tab(Order o) {
        if (o.refundStatus > 0) return -3;
        return o.paid ? o.status + 1 : 0;
    }

    Map<String, Object> orderList(User u, String type, String keywords, String page, String limit) {
        int wanted = toInt(type, Integer.MIN_VALUE);
        if (wanted != -3 && (wanted < 0 || wanted > 4)) throw new Refused(400, "订单类型错误");
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.uid != u.uid || o.cancelled || tab(o) != wanted) continue;
            if (!empty(keywords) && !o.orderId.contains(keywords.trim())
                    && o.orderInfoList.stream().noneMatch(it -> it.storeName.contains(keywords.trim()))) continue;
            list.add(o);
        }
        return page(list, page, limit, 10);
    }

    private Order order(User u, Predicate<Order> match) {
        for (Order o : orders) if (!o.cancelled && (u == null || o.uid == u.uid) && match.test(o)) return o;
        throw new Refused(404, "订单不存在");
    }

    private Order byNo(User u, String orderNo) {
        return order(u, o -> o.orderId.equals(orderNo));
    }

    private Order byId(User u, String id) {
        int orderId = toInt(id, -1);
        return order(u, o -> o.id == orderId);
    }

    Order orderDetail(User u, String orderNo) {
        return byNo(u, orderNo);
    }

    boolean cancel(User u, String id) {
        Order o = byId(u, id);
        if (o.paid) throw new Refused(400, "订单已支付，不能取消");
        o.cancelled = true;
        for (OrderItem it : o.orderInfoList) attr(product(it.productId), it.attrId).stock += it.payNum;
        return true;
    }

    boolean refund(User u, JsonObject body) {
        Order o = byId(u, str(body, "id"));
        if (!empty(str(body, "uni")) && !o.orderId.equals(str(body, "uni"))) throw new Refused(404, "订单不存在");
        if (!o.paid) throw new Refused(400, "订单未支付");
        if (o.refundStatus != 0) throw new Refused(400, "已申请退款");
        o.refundStatus = 1;
        o.refundReason = str(body, "text");
        return true;
    }

    boolean take(User u, String id) {
        Order o = byId(u, id);
        if (!o.paid || o.status != 1 || o.refundStatus != 0) throw new Refused(400, "订单当前不能确认收货");
        o.status = 2;
        o.express.list.add(0, new Track(now(), "已签收，签收人：" + o.realName));
        return true;
    }

    String comment(User u, JsonObject body) {
        Order o = byNo(u, str(body, "orderNo"));
        if (o.status == 3) throw new Refused(400, "订单已评价");
        if (!o.paid || o.status != 2) throw new Refused(400, "订单当前不能评价");
        int productId = toInt(str(body, "productId"), -1);
        if (o.orderInfoList.stream().noneMatch(it -> it.productId == productId)) throw new Refused(400, "订单中没有该商品");
        if (empty(str(body, "comment"))) throw new Refused(400, "请输入内容");
        int score = toInt(str(body, "productScore"), 0);
        if (score < 1 || score > 5) throw new Refused(400, "评分应为1到5");
        Comment c = new Comment();
        c.id = nextId++;
        c.productId = productId;
        c.score = score;
        c.comment = str(body, "comment").trim();
        c.nickname = u.nikeName;
        c.avatar = "";
        c.createTime = now();
        if (!empty(str(body, "pics"))) c.pics.add(str(body, "pics"));
        seed.comments.add(c);
        o.status = 3;
        return "评价成功";
    }

    boolean updateOrderAddress(User u, JsonObject body) {
        Order o = byNo(u, str(body, "orderId"));
        if (o.paid) throw new Refused(400, "订单已支付，不能修改地址");
        shipTo(o, address(u, str(body, "addressId")));
        return true;
    }

    Map<String, Object> upload(User u, String fileName, int size) {
        if (size <= 0) throw new Refused(400, "请选择图片");
        String name = fileName == null ? "image" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        return map("url", "/uploads/" + u.uid + "/" + (++uploads) + "-" + name);
    }

    /** The request string the payment SDK takes; paying it is the SDK's business, not this call's. */
    Map<String, Object> payment(User u, JsonObject body) {
        if (empty(str(body, "orderNo"))) throw new Refused(400, "缺少订单号");
        Order o = byNo(u, str(body, "orderNo"));
        if (o.paid) throw new Refused(400, "订单已支付");
        String payType = str(body, "payType");
        if ("yue".equals(payType)) throw new Refused(400, "余额不足");
        if (!"alipay".equals(payType)) throw new Refused(400, "不支持的支付方式");
        String subject = o.orderInfoList.stream().map(it -> it.storeName).collect(Collectors.joining(","));
        String fields = "out_trade_no=" + o.orderId + "&total_amount=" + o.payPrice
                + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8)
                + "&timestamp=" + URLEncoder.encode(now(), StandardCharsets.UTF_8);
        return map("alipayRequest", fields + "&sign=" + sign(fields), "orderNo", o.orderId);
    }

    private String sign(String text) {
        try {
            // The sign is the SHA-256 hex digest of a random per-instance secret joined to the
            // fields. An Alipay request instead carries an RSA signature made with the merchant's
            // private key.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((secret + text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------- the payment platform's and the warehouse's callbacks

    Order markPaid(String orderNo) {
        Order o = byNo(null, orderNo);
        if (o.paid) throw new Refused(400, "订单已支付");
        o.paid = true;
        o.payTime = now();
        o.payTransactionNumber = LocalDateTime.now().format(STAMP) + String.format("%08d", o.id);
        for (OrderItem it : o.orderInfoList) product(it.productId).sales += it.payNum;
        return o;
    }

    Order markShipped(String orderNo) {
        Order o = byNo(null, orderNo);
        if (!o.paid || o.status != 0 || o.refundStatus != 0) throw new Refused(400, "订单当前不能发货");
        o.status = 1;
        o.deliverTime = now();
        o.deliveryName = seed.express.get("name");
        o.courierPhone = seed.express.get("phone");
        o.deliveryId = "SF" + String.format("%010d", Math.abs(random.nextLong()) % 10_000_000_000L);
        o.express.list.add(0, new Track(o.deliverTime, "商家已发货，" + o.deliveryName + "已揽收，运单号 " + o.deliveryId));
        o.express.list.add(0, new Track(o.deliverTime, "快件运输中，发往 " + o.userAddress));
        return o;
    }

    String lastOrderNo(String phone) {
        User u = usersByPhone.get(phone);
        for (int i = orders.size() - 1; i >= 0 && u != null; i--) if (orders.get(i).uid == u.uid) return orders.get(i).orderId;
        return null;
    }

    // ---------------------------------------------------------------- chat

    private Message message(String from, String to, String content) {
        Message m = new Message();
        m.id = nextId++;
        m.sendId = from;
        m.recvId = to;
        m.content = content;
        m.sendTime = now();
        messages.add(m);
        return m;
    }

    private void checkFriend(String friendId) {
        if (!seed.serviceId.equals(friendId)) throw new Refused(404, "联系人不存在");
    }

    /** Stores the user's message and the service's reply to it; returns both (the reply is pushed over the socket). */
    Message[] chatSend(User u, JsonObject body) {
        checkFriend(str(body, "recvId"));
        if (toInt(str(body, "type"), -1) != 0) throw new Refused(400, "不支持的消息类型");
        String content = str(body, "content");
        if (empty(content)) throw new Refused(400, "请输入要发送的内容");
        Message mine = message(String.valueOf(u.uid), seed.serviceId, content);
        Message reply = message(seed.serviceId, String.valueOf(u.uid), "您好，客服已收到您的消息：" + content.trim());
        return new Message[]{mine, reply};
    }

    /** The conversation with the friend, newest first. */
    List<?> chatHistory(User u, String friendId, String page, String size) {
        checkFriend(friendId);
        String uid = String.valueOf(u.uid);
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if ((uid.equals(m.sendId) && friendId.equals(m.recvId)) || (friendId.equals(m.sendId) && uid.equals(m.recvId))) list.add(m);
        }
        return (List<?>) page(list, page, size, 20).get("list");
    }

    String chatRead(User u, String friendId) {
        checkFriend(friendId);
        String uid = String.valueOf(u.uid);
        int read = 0;
        for (Message m : messages) {
            if (friendId.equals(m.sendId) && uid.equals(m.recvId) && m.status == 0) {
                m.status = 1;
                read++;
            }
        }
        return String.valueOf(read);
    }
}
