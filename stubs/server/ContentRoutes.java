package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in backend's content calls: single teachers and blog posts by uuid, forum categories,
 * forum and course-discussion topics with their answers, the user's inbox, channels and their posts,
 * and the home screen's counts of new channel posts and unread messages.
 */
final class ContentRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ContentRoutes() {
    }

    static void install(ApiServer s) {
        single(s, "Get_Teacher", "teachers", "teacher_uuid");
        single(s, "Get_Blog", "blogs", "blog_uuid");
        single(s, "Get_Topic", "topics", "message_uuid");
        s.list("Get_Forum_Categories", "forum_categories");
        s.list("Get_Topics", "topics", "parent_uuid");
        s.signedIn("Send_Answer", (r, u) -> {
            JsonObject topic = s.find("topics", "uuid", r.s("message_uuid"));
            if (topic == null) return ApiServer.reply(404, false, "no such topic");
            if (r.s("text").trim().isEmpty()) return ApiServer.reply(406, false, "empty answer");
            JsonObject answer = ApiServer.obj("uuid", new JsonPrimitive("a" + System.nanoTime()));
            answer.addProperty("text", r.s("text").trim());
            answer.addProperty("sender", u.get("firstName").getAsString() + " " + u.get("lastName").getAsString());
            answer.addProperty("created_at", LocalDateTime.now(s.clock).format(TIME));
            ApiServer.array(topic, "answers").add(answer);
            return ApiServer.ok(ApiServer.obj("data", one(topic)));
        });
        s.signedIn("Get_Messages", (r, u) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : s.items("messages")) if (m.get("user_uuid").equals(u.get("uuid"))) mine.add(m);
            JsonObject page = s.page(r, mine);
            for (JsonElement m : page.getAsJsonArray("data")) m.getAsJsonObject().addProperty("read", true);
            return ApiServer.ok(page);
        });
        s.on("Get_Channels", r -> {
            List<JsonObject> channels = new ArrayList<>();
            for (JsonObject c : s.items("channels")) {
                JsonObject shown = c.deepCopy();
                shown.remove("posts");
                shown.addProperty("created_at", lastPost(c));
                channels.add(shown);
            }
            return ApiServer.ok(s.page(r, channels));
        });
        s.on("Get_Channel_Posts", r -> {
            JsonObject channel = s.find("channels", "uuid", r.s("channel_uuid"));
            if (channel == null) return ApiServer.reply(404, false, "no such channel");
            return ApiServer.ok(s.page(r, ApiServer.items(channel.getAsJsonArray("posts"))));
        });
    }

    /** Answers the item of store[key] whose uuid the field names as a list of one; 404 when there is none. */
    private static void single(ApiServer s, String path, String key, String field) {
        s.on(path, r -> {
            JsonObject item = s.find(key, "uuid", r.s(field));
            return item == null ? ApiServer.reply(404, false, "not found") : ApiServer.ok(ApiServer.obj("data", one(item)));
        });
    }

    private static JsonArray one(JsonObject item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return a;
    }

    private static String lastPost(JsonObject channel) {
        String last = "";
        for (JsonObject p : ApiServer.items(channel.getAsJsonArray("posts"))) {
            String t = p.get("created_at").getAsString();
            if (t.compareTo(last) > 0) last = t;
        }
        return last;
    }

    /**
     * Channels with a post newer than the stamp the app sent for them in last_update (a JSON list of
     * {channel_uuid, updated_at}); a channel it sent no stamp for counts when it has posts.
     */
    static int newChannels(ApiServer s, ApiServer.Req r) {
        JsonArray sent = r.s("last_update").isEmpty() ? new JsonArray() : new Gson().fromJson(r.s("last_update"), JsonArray.class);
        int count = 0;
        for (JsonObject c : s.items("channels")) {
            String seen = "";
            for (JsonElement e : sent) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("channel_uuid").equals(c.get("uuid")) && o.has("updated_at")) seen = o.get("updated_at").getAsString();
            }
            if (lastPost(c).compareTo(seen) > 0) count++;
        }
        return count;
    }

    /** The signed-in user's unread messages. */
    static int unread(ApiServer s, JsonObject user) {
        int count = 0;
        if (user != null) {
            for (JsonObject m : s.items("messages")) {
                if (m.get("user_uuid").equals(user.get("uuid")) && !m.get("read").getAsBoolean()) count++;
            }
        }
        return count;
    }
}
