package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in backend (see ApiServer): the user's favourites by kind, the search over
 * trainings, shop products and blogs, and the shop basket ("shop_basket": product uuid and count)
 * with its order: the address (a province and one of its cities), a send type, and the total of
 * the products at their price and the send type's price, kept unpaid in the user's "shop_orders".
 */
final class ShopRoutes {
    /** The store's list of each kind that favourites and search cover. */
    private static final String[][] KINDS = {{"training", "trainings"}, {"product", "shop_products"}, {"blog", "blogs"}};

    private ShopRoutes() {
    }

    static void install(ApiServer s) {
        s.signedIn("Get_Favorites", (r, u) -> {
            JsonArray favorites = ApiServer.array(u, "favorites");
            List<JsonObject> out = new ArrayList<>();
            if (r.s("kind").equals("file")) {
                for (JsonObject t : s.items("trainings")) {
                    for (JsonObject f : ApiServer.items(t.getAsJsonArray("files"))) {
                        if (!favorites.contains(f.get("uuid"))) continue;
                        JsonObject item = ApiServer.obj("uuid", t.get("uuid"));
                        item.add("title", f.get("title"));
                        item.add("image_path", f.get("cover"));
                        out.add(item);
                    }
                }
            } else {
                String key = key(r.s("kind"));
                if (key == null) return ApiServer.reply(422, false, "unknown kind");
                for (JsonObject item : s.items(key)) if (favorites.contains(item.get("uuid"))) out.add(item);
            }
            return ApiServer.ok(s.page(r, out));
        });
        s.on("Search", r -> {
            String query = r.s("query").trim().toLowerCase(Locale.ROOT);
            String key = key(r.s("kind"));
            if (query.isEmpty()) return ApiServer.reply(422, false, "empty query");
            if (key == null) return ApiServer.reply(422, false, "unknown kind");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject item : s.items(key)) {
                if (item.get("title").getAsString().toLowerCase(Locale.ROOT).contains(query)) out.add(item);
            }
            return ApiServer.ok(s.page(r, out));
        });
        installBasket(s);
    }

    private static void installBasket(ApiServer s) {
        s.signedIn("Add_ShopBasket", (r, u) -> {
            if (s.find("shop_products", "uuid", r.s("product_uuid")) == null) return ApiServer.reply(404, false, "no such product");
            JsonObject line = line(u, r.s("product_uuid"));
            if (line == null) {
                line = ApiServer.obj("uuid", new JsonPrimitive(r.s("product_uuid")));
                line.addProperty("count", 0);
                ApiServer.array(u, "shop_basket").add(line);
            }
            line.addProperty("count", line.get("count").getAsInt() + Math.max(1, r.i("count")));
            return ApiServer.reply(200, true, "added to the basket");
        });
        s.signedIn("Delete_ShopBasket", (r, u) -> {
            JsonObject line = line(u, r.s("product_uuid"));
            if (line == null) return ApiServer.reply(404, false, "not in the basket");
            ApiServer.array(u, "shop_basket").remove(line);
            return ApiServer.reply(200, true, "removed from the basket");
        });
        s.signedIn("Get_ShopBasket", (r, u) -> {
            JsonArray data = new JsonArray();
            long total = 0;
            for (JsonObject line : ApiServer.items(ApiServer.array(u, "shop_basket"))) {
                JsonObject item = item(s, line);
                data.add(item);
                total += item.getAsJsonObject("shop_product").get("discount_price").getAsLong() * line.get("count").getAsInt();
            }
            return ApiServer.ok(ApiServer.obj("data", data)).put("send_types", s.store.get("send_types"))
                    .put("total", new JsonPrimitive(String.valueOf(total)));
        });
        s.signedIn("Submit_ShopOrder", (r, u) -> {
            JsonArray basket = ApiServer.array(u, "shop_basket");
            JsonObject send = s.find("send_types", "id", r.s("send_type"));
            JsonObject city = s.find("cities", "id", r.s("city_id"));
            if (basket.size() == 0) return ApiServer.reply(422, false, "the basket is empty");
            if (send == null) return ApiServer.reply(422, false, "choose a send type");
            if (city == null || !city.get("province_id").getAsString().equals(r.s("province_id"))) return ApiServer.reply(422, false, "choose a province and city");
            if (r.s("address").trim().isEmpty()) return ApiServer.reply(422, false, "enter the address");
            long total = send.get("price").getAsLong();
            for (JsonElement line : basket) {
                JsonObject p = s.find("shop_products", "uuid", line.getAsJsonObject().get("uuid").getAsString());
                total += p.get("price").getAsLong() * line.getAsJsonObject().get("count").getAsInt();
            }
            JsonArray orders = ApiServer.array(u, "shop_orders");
            JsonObject order = ApiServer.obj("uuid", new JsonPrimitive("so-" + u.get("uuid").getAsString() + "-" + (orders.size() + 1)));
            order.add("items", basket.deepCopy());
            order.add("send_type", send);
            order.add("city", city);
            order.addProperty("address", r.s("address"));
            order.addProperty("total", String.valueOf(total));
            order.addProperty("status", 0);
            orders.add(order);
            return ApiServer.reply(200, true, "order placed").put("order_uuid", order.get("uuid")).put("total", order.get("total"));
        });
    }

    /** A basket or order line ("uuid", "count") with its product as the app reads it: price, discounted price and percent. */
    static JsonObject item(ApiServer s, JsonObject line) {
        JsonObject p = s.find("shop_products", "uuid", line.get("uuid").getAsString());
        long price = p.get("price").getAsLong(), ex = p.get("ex_price").getAsLong();
        JsonObject product = ApiServer.obj("uuid", p.get("uuid"));
        product.add("title", p.get("title"));
        product.addProperty("price", String.valueOf(Math.max(price, ex)));
        product.addProperty("discount_price", String.valueOf(price));
        product.addProperty("discount_percent", ex > price ? (int) ((ex - price) * 100 / ex) : 0);
        JsonObject item = line.deepCopy();
        item.add("shop_product", product);
        return item;
    }

    /** The user's shop order of this uuid while it is unpaid, else null. */
    static JsonObject unpaidOrder(JsonObject user, String uuid) {
        for (JsonObject order : ApiServer.items(ApiServer.array(user, "shop_orders"))) {
            if (order.get("uuid").getAsString().equals(uuid) && order.get("status").getAsInt() == 0) return order;
        }
        return null;
    }

    /** Marks a shop order paid and empties the shop basket it was placed from. */
    static void paid(JsonObject user, JsonObject order) {
        order.addProperty("status", 1);
        user.add("shop_basket", new JsonArray());
    }

    private static JsonObject line(JsonObject user, String uuid) {
        for (JsonObject line : ApiServer.items(ApiServer.array(user, "shop_basket"))) if (line.get("uuid").getAsString().equals(uuid)) return line;
        return null;
    }

    private static String key(String kind) {
        for (String[] k : KINDS) if (k[0].equals(kind)) return k[1];
        return null;
    }

    /** Whether a favourite may be set on this uuid: a training, shop product, blog or training file. */
    static boolean favourable(ApiServer s, String uuid) {
        for (String[] k : KINDS) if (s.find(k[1], "uuid", uuid) != null) return true;
        for (JsonObject t : s.items("trainings")) {
            for (JsonObject f : ApiServer.items(t.getAsJsonArray("files"))) if (f.get("uuid").getAsString().equals(uuid)) return true;
        }
        return false;
    }
}
