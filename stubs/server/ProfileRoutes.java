package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in backend (see ApiServer): the profile area's calls, with the province and
 * city lists the profile and the shop's address form pick from.
 */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void install(ApiServer s) {
        s.on("getProvinces", r -> ApiServer.ok(ApiServer.obj("data", s.store.get("provinces"))));
        s.on("getCities", r -> {
            if (s.find("provinces", "id", r.s("province_id")) == null) return ApiServer.reply(404, false, "no such province");
            JsonArray cities = new JsonArray();
            for (JsonObject c : s.items("cities")) if (c.get("province_id").getAsString().equals(r.s("province_id"))) cities.add(c);
            return ApiServer.ok(ApiServer.obj("data", cities));
        });
    }
}
