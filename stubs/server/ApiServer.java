package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend API (the service behind Network.RetrofitApiInterface, reached at the
 * API-URL setting) and for its SMS sender. It answers each call from an in-memory store, loaded from
 * data.json beside this file, and from the request: form and query fields by the names the interface
 * sends. Codes it "sends" are printed and kept in {@link #outbox}.
 */
public class ApiServer {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One call: the request's fields in, a status and JSON body out. */
    interface Route {
        Reply answer(Req r);
    }

    /** A call that needs a signed-in user: without a known session it answers 401. */
    interface UserRoute {
        Reply answer(Req r, JsonObject user);
    }

    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        Reply put(String name, JsonElement value) {
            body.getAsJsonObject().add(name, value);
            return this;
        }
    }

    /** The request's form and query fields; absent ones read "" (0 as numbers). Files of a multipart request by field name. */
    static final class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;

        String s(String name) {
            return fields.getOrDefault(name, "");
        }

        int i(String name) {
            try {
                return Integer.parseInt(s(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** A code sent to a phone: when, how many wrong tries so far. */
    private static final class Code {
        final String code;
        final long sentAt;
        int wrongTries;

        Code(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    final JsonObject store;
    final JsonObject auth;
    final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String[]> aliases = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, List<Long>> sends = new HashMap<>();
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    /** The time codes are sent and checked by; tests may set it ahead. */
    public volatile Clock clock = Clock.systemUTC();

    public ApiServer(int port) throws IOException {
        this(port, Paths.get("stubs", "server", "data.json"));
    }

    public ApiServer(int port, Path data) throws IOException {
        try (Reader in = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            store = GSON.fromJson(in, JsonObject.class);
        }
        auth = store.getAsJsonObject("auth");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        routes();
    }

    public ApiServer start() {
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void routes() {
        on("store_number", this::storeNumber);
        on("check_code", this::checkCode);
        signedIn("show", (r, u) -> ok(obj("data", profile(u, r.s("api_token")))));
        signedIn("logout", (r, u) -> {
            sessions.remove(r.s("api_token"));
            array(u, "devices").remove(new JsonPrimitive(r.s("device_id")));
            return reply(201, true, "signed out");
        });
        on("get_configs", r -> ok(pick("settings", "sort_config", "dashboard_buttons", "static_uuids", "configs")));
        on("getDataHome", r -> ok(pick("popup", "settings"))
                .put("wallet", r.user == null ? new JsonPrimitive("0") : r.user.get("wallet"))
                .put("current_time", new JsonPrimitive(clock.millis() / 1000))
                .put("channel_count", new JsonPrimitive(ContentRoutes.newChannels(this, r)))
                .put("message_count", new JsonPrimitive(ContentRoutes.unread(this, r.user))));
        list("Get_Slider", "sliders");
        list("Get_Banner", "banners");
        list("Get_Special_Offer", "special_offers");
        list("Get_Ad", "ads");
        list("Get_Trains", "trainings");
        list("Get_ShopProducts", "shop_products");
        list("Get_Free_Files", "free_files");
        list("Get_Categories", "categories");
        list("Get_HashTags", "hashtags");
        list("Get_Teachers", "teachers");
        list("Get_Blogs", "blogs");
        list("Get_Stories", "stories");
        signedIn("basketTrainCheckProductBasketItems", this::basket);
        signedIn("Send_PushToken", (r, u) -> {
            u.addProperty("push_token", r.s("push_token"));
            return reply(200, true, "saved");
        });
        list("Get_Category_List", "categories");
        on("Get_Train_List", r -> {
            JsonObject page = page(r, items("trainings"), "category_uuid");
            page.add("list", page.remove("data"));
            return ok(obj("data", page));
        });
        alias("get_files", "tok", "api_token", "id", "uuid", "lang", "product_uuid", "types", "type");
        on("get_files", this::course);
        alias("favorite_store", "tok", "api_token", "id", "uuid", "lang", "product_uuid");
        signedIn("favorite_store", (r, u) -> {
            JsonPrimitive uuid = new JsonPrimitive(r.s("file_uuid").isEmpty() ? r.s("product_uuid") : r.s("file_uuid"));
            if (!ShopRoutes.favourable(this, uuid.getAsString())) return reply(404, false, "no such training");
            array(u, "favorites").remove(uuid);
            if (r.i("fav") == 1) array(u, "favorites").add(uuid);
            return reply(200, true, r.i("fav") == 1 ? "added to favourites" : "removed from favourites");
        });
        alias("freeFile", "authorization", "uuid", "token", "api_token", "user_id", "file_uuid");
        on("freeFile", this::freeFile);
        DictionaryRoutes.install(this);
        QuizRoutes.install(this);
        DownloadRoutes.install(this);
        ProfileRoutes.install(this);
        ContentRoutes.install(this);
        ShopRoutes.install(this);
        PaymentRoutes.install(this);
        OrderRoutes.install(this);
    }

    /** Renames fields this call sends under other names (pairs: name sent, name read), as its callers fill them. */
    void alias(String path, String... pairs) {
        aliases.put(path, pairs);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    void signedIn(String path, UserRoute route) {
        on(path, r -> r.user == null ? reply(401, false, "unauthorized") : route.answer(r, r.user));
    }

    /**
     * Adds a list call answering store[key], paged and ordered by the request (see {@link #page}); "type"
     * and each named filter field, when sent and not "" or "0", keep only the items whose field of that
     * name equals it.
     */
    void list(String path, String key, String... filters) {
        on(path, r -> ok(page(r, items(key), filters)));
    }

    /**
     * Pages a list by "offset" (items to skip) or "page" (1-based) with "per_page" (default
     * auth.per_page), in the order "order" asks: "" or "0" as stored, "1" newest (last stored) first,
     * otherwise the name of an item field, ascending, or descending with a leading "-".
     */
    JsonObject page(Req r, List<JsonObject> items, String... filters) {
        List<JsonObject> out = new ArrayList<>();
        List<String> fields = new ArrayList<>(Arrays.asList(filters));
        fields.add("type");
        for (JsonObject item : items) {
            boolean keep = true;
            for (String f : fields) {
                String want = r.s(f);
                if (!want.isEmpty() && !want.equals("0")) keep &= item.has(f) && item.get(f).getAsString().equals(want);
            }
            if (keep) out.add(item);
        }
        String order = r.s("order");
        if (order.equals("1")) Collections.reverse(out);
        else if (!order.isEmpty() && !order.equals("0")) {
            String field = order.replaceFirst("^-", "");
            Comparator<JsonObject> by = (a, b) -> compare(a.has(field) ? a.get(field).getAsString() : "",
                    b.has(field) ? b.get(field).getAsString() : "");
            out.sort(order.startsWith("-") ? by.reversed() : by);
        }
        int perPage = r.i("per_page") > 0 ? r.i("per_page") : auth.get("per_page").getAsInt();
        int offset = r.fields.containsKey("offset") ? Math.max(0, r.i("offset")) : Math.max(0, r.i("page") - 1) * perPage;
        JsonArray data = new JsonArray();
        out.stream().skip(offset).limit(perPage).forEach(data::add);
        JsonObject meta = obj("per_page", new JsonPrimitive(perPage));
        meta.addProperty("current_page", offset / perPage + 1);
        meta.addProperty("total", out.size());
        meta.addProperty("last_page", Math.max(1, (out.size() + perPage - 1) / perPage));
        JsonObject page = obj("data", data);
        page.add("meta", meta);
        return page;
    }

    /**
     * A training with its files ("list", paged and filtered by type), its config and, for the user,
     * whether it is a favourite and bought; a package of trainings lists its trainings' cards.
     */
    private Reply course(Req r) {
        JsonObject t = find("trainings", "uuid", r.s("product_uuid"));
        if (t == null) t = find("packages", "uuid", r.s("product_uuid"));
        if (t == null) return reply(404, false, "no such training");
        JsonPrimitive uuid = new JsonPrimitive(r.s("product_uuid"));
        JsonObject info = obj("image", t.get("image_path"));
        for (String k : new String[]{"uuid", "title", "description", "price", "ex_price", "progress_percent", "continuous"}) info.add(k, t.get(k));
        info.addProperty("bookmark", r.user != null && array(r.user, "favorites").contains(uuid) ? 1 : 0);
        info.addProperty("userAccessCount", r.user != null && array(r.user, "bought").contains(uuid) ? 1 : 0);
        JsonObject files = page(r, items(t.getAsJsonArray("files")));
        JsonObject data = obj("information", info);
        data.add("config", t.get("config"));
        data.add("meta", files.get("meta"));
        data.add("list", files.get("data"));
        return ok(obj("data", data)).put("max_size", new JsonPrimitive(t.getAsJsonArray("files").size()));
    }

    /** Opens a file of a training ("file_uuid") when it is free or the user bought the training: 200 with its path, else 403. */
    private Reply freeFile(Req r) {
        for (JsonObject t : items("trainings")) {
            for (JsonObject f : items(t.getAsJsonArray("files"))) {
                if (!f.get("uuid").getAsString().equals(r.s("file_uuid"))) continue;
                boolean bought = r.user != null && array(r.user, "bought").contains(t.get("uuid"));
                if (f.get("free").getAsInt() != 1 && !bought) return reply(403, false, "buy the training to open this file");
                return reply(200, true, "ok").put("path", f.get("path"));
            }
        }
        return reply(404, false, "no such file");
    }

    /**
     * Takes the app's basket (a JSON list of training uuids) as the user's, less unknown and bought
     * trainings, and answers it as basket items with its order totals.
     */
    private Reply basket(Req r, JsonObject user) {
        JsonArray basket = new JsonArray();
        JsonArray items = new JsonArray();
        long total = 0;
        for (JsonElement uuid : GSON.fromJson(r.s("basket_items").isEmpty() ? "[]" : r.s("basket_items"), JsonArray.class)) {
            JsonObject t = find("trainings", "uuid", uuid.getAsString());
            if (t == null || array(user, "bought").contains(uuid) || basket.contains(uuid)) continue;
            basket.add(uuid);
            JsonObject item = obj("image", t.get("image_path"));
            for (String k : new String[]{"uuid", "title", "category_title", "type", "price", "ex_price"}) item.add(k, t.get(k));
            items.add(item);
            total += Long.parseLong(t.get("price").getAsString());
        }
        user.add("basket", basket);
        JsonObject order = obj("uuid", new JsonPrimitive("basket-" + user.get("uuid").getAsString()));
        order.addProperty("status", 0);
        order.addProperty("total", String.valueOf(total));
        order.addProperty("total_with_discount", String.valueOf(total));
        return ok(obj("basket_items", items)).put("order", order);
    }

    /**
     * Login by phone: makes a code, sends it by the stand-in SMS sender, answers 201 with its expiry.
     * A first call ("check_country_code") from a country without SMS asks the app to let the user pick
     * a way instead. 406 for a malformed phone, 401 for a blocked user, 409 for a user at the device
     * limit on a new device, 413 after auth.max_sends codes within auth.send_window_seconds.
     */
    private Reply storeNumber(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("\\d{5,15}")) return reply(406, false, "incorrect phone number");
        JsonObject u = find("users", "mobile", phone);
        if (blocked(u)) return reply(401, false, "blocked user");
        if (u != null && atDeviceLimit(u, r.s("device_id"))) return reply(409, false, "too many devices");
        if (r.s("device_type").equals("check_country_code")
                && !auth.getAsJsonArray("sms_country_codes").contains(new JsonPrimitive(r.s("country_code")))) {
            return reply(201, true, "choose a way to get the code")
                    .put("show_type_send_dialog", new JsonPrimitive(true)).put("login_methods", auth.get("login_methods"));
        }
        long now = clock.millis();
        List<Long> sent = sends.computeIfAbsent(phone, k -> new ArrayList<>());
        sent.removeIf(t -> now - t > auth.get("send_window_seconds").getAsLong() * 1000);
        if (sent.size() >= auth.get("max_sends").getAsInt()) return reply(413, false, "too many requests, try later");
        sent.add(now);
        String code = String.format("%04d", RANDOM.nextInt(10000));
        codes.put(phone, new Code(code, now));
        String message = "code for +" + r.s("country_code") + " " + phone + " by " + r.s("device_type") + ": " + code;
        outbox.add(message);
        System.out.println("[sms] " + message);
        return reply(201, true, "code sent")
                .put("expire_time", auth.get("expire_time")).put("active_duration", auth.get("active_duration"));
    }

    /**
     * Checks the code sent to "mobile": 406 when none was sent, 401 for a blocked user, 408 once it has
     * expired (the code is kept, as OkHttp sends a request again once on 408), 400 when wrong (413 and
     * the code dropped after auth.max_wrong_tries), 409 when the user is at the device limit; else signs
     * the user in (creating a new user with an empty wallet) and answers 200 with api_token and uuid.
     */
    private Reply checkCode(Req r) {
        String phone = r.s("mobile");
        Code sent = codes.get(phone);
        if (sent == null) return reply(406, false, "no code was sent to this number");
        JsonObject u = find("users", "mobile", phone);
        if (blocked(u)) return reply(401, false, "blocked user");
        if (clock.millis() - sent.sentAt > auth.get("expire_time").getAsLong() * 1000) return reply(408, false, "code expired");
        if (!sent.code.equals(r.s("code"))) {
            if (++sent.wrongTries < auth.get("max_wrong_tries").getAsInt()) return reply(400, false, "incorrect code");
            codes.remove(phone);
            return reply(413, false, "too many wrong codes");
        }
        if (u != null && atDeviceLimit(u, r.s("device_id"))) return reply(409, false, "too many devices");
        if (u == null) {
            u = new JsonObject();
            u.addProperty("uuid", UUID.randomUUID().toString());
            u.addProperty("mobile", phone);
            u.addProperty("email", r.s("email"));
            u.addProperty("wallet", "0");
            store.getAsJsonArray("users").add(u);
        }
        codes.remove(phone);
        if (!array(u, "devices").contains(new JsonPrimitive(r.s("device_id")))) array(u, "devices").add(r.s("device_id"));
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.get("uuid").getAsString());
        return reply(200, true, "signed in").put("api_token", new JsonPrimitive(token)).put("uuid", u.get("uuid"));
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    static boolean blocked(JsonObject user) {
        return user != null && user.has("blocked") && user.get("blocked").getAsBoolean();
    }

    private boolean atDeviceLimit(JsonObject user, String device) {
        JsonArray known = array(user, "devices");
        return !known.contains(new JsonPrimitive(device)) && known.size() >= auth.get("max_devices").getAsInt();
    }

    static JsonArray array(JsonObject item, String name) {
        if (!item.has(name)) item.add(name, new JsonArray());
        return item.getAsJsonArray(name);
    }

    /** A new object with the store's top-level entries of these names. */
    JsonObject pick(String... names) {
        JsonObject o = new JsonObject();
        for (String name : names) o.add(name, store.get(name));
        return o;
    }

    /** The user as the app's Obj_User reads it, without the store's own fields, with the session's token. */
    private static JsonObject profile(JsonObject user, String token) {
        JsonObject p = user.deepCopy();
        for (String own : new String[]{"devices", "blocked", "basket", "favorites", "bought", "push_token"}) p.remove(own);
        p.addProperty("api_token", token);
        return p;
    }

    List<JsonObject> items(String key) {
        return items(store.getAsJsonArray(key));
    }

    static List<JsonObject> items(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    JsonObject find(String key, String field, String value) {
        for (JsonObject item : items(key)) if (item.has(field) && item.get(field).getAsString().equals(value)) return item;
        return null;
    }

    static JsonObject obj(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    static Reply reply(int status, boolean success, String message) {
        JsonObject body = obj("status", new JsonPrimitive(success));
        body.addProperty("message", message);
        return new Reply(status, body);
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        parse(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) parts(body, type.substring(type.indexOf("boundary=") + 9), r);
        else parse(new String(body, StandardCharsets.UTF_8), r);
        String[] renamed = aliases.getOrDefault(name, new String[0]);
        for (int i = 0; i < renamed.length; i += 2) r.fields.put(renamed[i + 1], r.s(renamed[i]));
        Reply out;
        synchronized (this) {
            try {
                String token = r.s("api_token");
                String uuid = token.isEmpty() ? null : sessions.get(token);
                if (uuid != null && (r.s("uuid").isEmpty() || r.s("uuid").equals(uuid))) r.user = find("users", "uuid", uuid);
                Route route = routes.get(name);
                if (route == null) out = reply(404, false, "no call " + name);
                else if (!token.isEmpty() && r.user == null) out = reply(401, false, "unauthorized");
                else out = route.answer(r);
            } catch (RuntimeException e) {
                out = reply(500, false, String.valueOf(e));
            }
        }
        System.out.println("[api] " + ex.getRequestMethod() + " " + path + " -> " + out.status);
        byte[] bytes = GSON.toJson(out.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(out.status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(String form, Req r) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            r.fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Reads a multipart body: text parts as fields, parts with a file name as files. */
    private static void parts(byte[] body, String boundary, Req r) {
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find() || !part.endsWith("\r\n")) continue;
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) r.files.put(name.group(1), value);
            else r.fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
        }
    }

    /** Runs the server alone: args = port [data file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = args.length > 1 ? new ApiServer(port, Paths.get(args[1])) : new ApiServer(port);
        server.start();
        System.out.println("API stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
