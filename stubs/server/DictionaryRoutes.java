package server;

import static server.ApiServer.array;
import static server.ApiServer.items;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stands in for the dictionary module's server (reached at the dictionary base URL setting): words
 * by page and category, search in English (the word) and Persian (the meaning), categories, the word
 * of the day and each dictionary app's favourites, from store.dictionary. Every call names its
 * dictionary app ("app_uuid"); without one it answers 400.
 */
final class DictionaryRoutes {
    private DictionaryRoutes() {
    }

    static void install(ApiServer s) {
        JsonObject dictionary = s.store.getAsJsonObject("dictionary");
        JsonArray words = dictionary.getAsJsonArray("words");
        JsonObject favorites = dictionary.getAsJsonObject("favorites");
        on(s, "dictionary_words", r -> ok(s.page(r, items(words), "category_id")));
        on(s, "dictionary_categories", r -> ok(obj("data", dictionary.get("categories"))));
        // one word a day, by the day's number since 1970
        on(s, "dictionary_word_of_day", r -> ok(obj("data", words.get((int) (s.clock.millis() / 86_400_000L % words.size())))));
        on(s, "dictionary_search", r -> {
            String query = r.s("q").trim().toLowerCase();
            String field = r.s("lang").equals("fa") ? "meaning" : "word";
            JsonArray found = new JsonArray();
            for (JsonObject w : items(words)) {
                if (!query.isEmpty() && w.get(field).getAsString().toLowerCase().contains(query)) found.add(w);
            }
            return ok(obj("data", found));
        });
        on(s, "dictionary_favorites", r -> favoritesOf(words, array(favorites, r.s("app_uuid"))));
        on(s, "dictionary_favorite_add", r -> {
            JsonPrimitive id = new JsonPrimitive(r.s("word_id"));
            if (word(words, id) == null) return reply(404, false, "no such word");
            JsonArray ids = array(favorites, r.s("app_uuid"));
            if (!ids.contains(id)) ids.add(id);
            return favoritesOf(words, ids);
        });
        on(s, "dictionary_favorite_remove", r -> {
            JsonArray ids = array(favorites, r.s("app_uuid"));
            ids.remove(new JsonPrimitive(r.s("word_id")));
            return favoritesOf(words, ids);
        });
    }

    private static void on(ApiServer s, String path, ApiServer.Route route) {
        s.on(path, r -> r.s("app_uuid").isEmpty() ? reply(400, false, "app_uuid is required") : route.answer(r));
    }

    private static JsonObject word(JsonArray words, JsonPrimitive id) {
        for (JsonObject w : items(words)) if (w.get("id").equals(id)) return w;
        return null;
    }

    /** The favourite words, in the order they were added. */
    private static ApiServer.Reply favoritesOf(JsonArray words, JsonArray ids) {
        JsonArray list = new JsonArray();
        ids.forEach(id -> list.add(word(words, id.getAsJsonPrimitive())));
        return ok(obj("data", list));
    }
}
