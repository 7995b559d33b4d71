package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stands in for the backend's order calls: the user's shop orders (Get_Orders, newest first) and
 * one of them (get_orderSingle, "order_uuid"), each with its lines ({uuid, count} in the user's
 * "shop_orders") as the products they name, at their price and discount; and the trainings the
 * user bought (Get_MyTrains), "tab" 1 those in progress, 2 those completed, as enrolled.
 */
final class OrderRoutes {
    private OrderRoutes() {
    }

    static void install(ApiServer s) {
        s.signedIn("Get_Orders", (r, u) -> {
            JsonArray data = new JsonArray();
            for (JsonObject order : ApiServer.items(ApiServer.array(u, "shop_orders"))) data.add(order(s, order));
            JsonArray newestFirst = new JsonArray();
            for (int i = data.size() - 1; i >= 0; i--) newestFirst.add(data.get(i));
            return ApiServer.ok(ApiServer.obj("data", newestFirst));
        });
        s.signedIn("Get_MyTrains", (r, u) -> {
            JsonArray data = new JsonArray();
            for (JsonObject t : s.items("trainings")) {
                boolean completed = t.get("progress_percent").getAsInt() >= 100;
                if (!ApiServer.array(u, "bought").contains(t.get("uuid")) || completed != (r.i("tab") == 2)) continue;
                JsonObject enrolled = t.deepCopy();
                enrolled.addProperty("price", "-2");
                data.add(enrolled);
            }
            return ApiServer.ok(ApiServer.obj("data", data));
        });
        s.signedIn("get_orderSingle", (r, u) -> {
            for (JsonObject order : ApiServer.items(ApiServer.array(u, "shop_orders"))) {
                if (order.get("uuid").getAsString().equals(r.s("order_uuid"))) return ApiServer.ok(order(s, order));
            }
            return ApiServer.reply(404, false, "no such order");
        });
    }

    private static JsonObject order(ApiServer s, JsonObject stored) {
        JsonObject order = stored.deepCopy();
        JsonArray items = new JsonArray();
        for (JsonObject line : ApiServer.items(stored.getAsJsonArray("items"))) items.add(ShopRoutes.item(s, line));
        order.add("items", items);
        return order;
    }
}
