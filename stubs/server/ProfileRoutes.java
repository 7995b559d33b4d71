package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in backend (see ApiServer): the profile area's calls (saving the profile, the
 * photo kept in memory and served back under /photos/, the wallet history), with the province and
 * city lists the profile and the shop's address form pick from.
 */
final class ProfileRoutes {
    private final ApiServer s;
    private final Map<String, byte[]> photos = new HashMap<>();

    private ProfileRoutes(ApiServer s) {
        this.s = s;
    }

    static void install(ApiServer s) {
        ProfileRoutes p = new ProfileRoutes(s);
        s.on("getProvinces", r -> ApiServer.ok(ApiServer.obj("data", s.store.get("provinces"))));
        s.on("getCities", r -> {
            if (s.find("provinces", "id", r.s("province_id")) == null) return ApiServer.reply(404, false, "no such province");
            JsonArray cities = new JsonArray();
            for (JsonObject c : s.items("cities")) if (c.get("province_id").getAsString().equals(r.s("province_id"))) cities.add(c);
            return ApiServer.ok(ApiServer.obj("data", cities));
        });
        s.signedIn("edit", (r, u) -> p.save(r, u, false));
        s.signedIn("update", (r, u) -> p.save(r, u, true));
        s.signedIn("upload_Image", p::upload);
        s.signedIn("Delete_Image", (r, u) -> {
            if (image(u).isEmpty()) return ApiServer.reply(404, false, "no photo");
            p.photos.remove(image(u).replaceFirst("^photos/", ""));
            u.addProperty("image", "");
            return ApiServer.reply(200, true, "photo deleted");
        });
        s.signedIn("wallet_history", (r, u) -> ApiServer.ok(ApiServer.array(u, "wallet_history")));
        s.http.createContext("/photos/", ex -> p.photo(ex.getRequestURI().getPath().replaceFirst("^/photos/", ""), ex));
    }

    private static String image(JsonObject u) {
        return u.has("image") ? u.get("image").getAsString() : "";
    }

    /**
     * Saves the profile: a name is required, and a province, when given, must hold the city. The
     * birth date ("update") is taken only while the user has none.
     */
    private ApiServer.Reply save(ApiServer.Req r, JsonObject u, boolean withBirthDate) {
        if (r.s("name").trim().isEmpty()) return ApiServer.reply(203, false, "name is required");
        String province = r.s("province_id");
        JsonObject city = s.find("cities", "id", r.s("city_id"));
        if (!province.isEmpty() && (city == null || !city.get("province_id").getAsString().equals(province))) {
            return ApiServer.reply(203, false, "the city is not in this province");
        }
        u.addProperty("firstName", r.s("name").trim());
        u.addProperty("lastName", r.s("family"));
        u.addProperty("email", r.s("email"));
        u.addProperty("gender", r.i("gender"));
        u.addProperty("province_id", province);
        u.addProperty("city_id", province.isEmpty() ? "" : r.s("city_id"));
        u.addProperty("address", r.s("address"));
        if (withBirthDate && (!u.has("date_of_birth") || u.get("date_of_birth").getAsString().isEmpty())) u.addProperty("date_of_birth", r.s("date_of_birth"));
        return ApiServer.reply(200, true, "profile saved");
    }

    /**
     * Keeps the uploaded "file" as the user's photo, in place of the one before, and answers its
     * path under the file host (the settings' file_url), as the app loads it.
     */
    private ApiServer.Reply upload(ApiServer.Req r, JsonObject u) {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) return ApiServer.reply(422, false, "no image");
        photos.remove(image(u).replaceFirst("^photos/", ""));
        String name = u.get("uuid").getAsString() + "-" + System.nanoTime() + ".jpg";
        photos.put(name, file);
        String path = "photos/" + name;
        u.addProperty("image", path);
        return ApiServer.ok(ApiServer.obj("image", new JsonPrimitive(path)));
    }

    private void photo(String name, HttpExchange ex) throws IOException {
        byte[] bytes;
        synchronized (s) {
            bytes = photos.get(name);
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
