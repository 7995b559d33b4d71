package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in backend (see ApiServer): the user's favourites by kind and the search over
 * trainings, shop products and blogs.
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
