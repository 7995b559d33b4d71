package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static server.ApiServer.array;
import static server.ApiServer.items;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.reply;

/**
 * Stands in for the quiz module's backend (com.garvidor.barexamlibrary): categories and their quizzes from
 * store["quiz_categories"], discount codes from store["discount_codes"], payment from the user's wallet, and the
 * user's answers and result. A quiz that costs something opens only once the user has paid for it here.
 */
final class QuizRoutes {
    private QuizRoutes() {
    }

    static void install(ApiServer s) {
        s.signedIn("quiz_categories", (r, u) -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : s.items("quiz_categories")) {
                JsonArray quizzes = new JsonArray();
                for (JsonObject q : items(c.getAsJsonArray("quizzes"))) quizzes.add(summary(q, u));
                JsonObject category = obj("uuid", c.get("uuid"));
                category.add("title", c.get("title"));
                category.add("quizzes", quizzes);
                data.add(category);
            }
            return ok(obj("data", data));
        });
        s.signedIn("quiz_details", (r, u) -> {
            JsonObject q = quiz(s, r.s("quiz_uuid"));
            return q == null ? reply(404, false, "no such quiz") : ok(obj("data", details(q, u, q.get("price").getAsLong(), "")));
        });
        s.signedIn("quiz_discount", (r, u) -> {
            JsonObject q = quiz(s, r.s("quiz_uuid"));
            if (q == null) return reply(404, false, "no such quiz");
            long price = price(s, q, r.s("code"));
            if (price < 0) return reply(404, false, "invalid discount code");
            return ok(obj("data", details(q, u, price, r.s("code"))));
        });
        s.signedIn("quiz_pay", (r, u) -> {
            JsonObject q = quiz(s, r.s("quiz_uuid"));
            if (q == null) return reply(404, false, "no such quiz");
            if (paid(q, u)) return ok(obj("data", details(q, u, 0, "")));
            long price = price(s, q, r.s("code"));
            if (price < 0) return reply(404, false, "invalid discount code");
            if (r.s("type_payment").equals("GATEWAY")) {
                return reply(402, false, "continue at the payment gateway")
                        .put("link", new JsonPrimitive("http://127.0.0.1:" + s.port() + "/quiz_gateway?quiz_uuid=" + q.get("uuid").getAsString()));
            }
            long wallet = Long.parseLong(u.get("wallet").getAsString());
            if (wallet < price) return reply(402, false, "your wallet is too low for this quiz");
            u.addProperty("wallet", String.valueOf(wallet - price));
            array(u, "quizzes_paid").add(q.get("uuid"));
            return ok(obj("data", details(q, u, 0, r.s("code"))));
        });
        // the payment gateway itself is not rebuilt: it takes no payment
        s.on("quiz_gateway", r -> reply(402, false, "the payment gateway is not available here"));
        s.signedIn("quiz_questions", (r, u) -> {
            JsonObject q = quiz(s, r.s("quiz_uuid"));
            if (q == null) return reply(404, false, "no such quiz");
            if (!paid(q, u)) return reply(403, false, "pay for this quiz first");
            JsonArray data = new JsonArray();
            for (JsonObject question : items(q.getAsJsonArray("questions"))) {
                JsonObject shown = question.deepCopy();
                shown.remove("answer");
                data.add(shown);
            }
            return ok(obj("data", data)).put("answers", answers(u, q).deepCopy());
        });
        s.signedIn("quiz_answer", (r, u) -> {
            JsonObject q = quiz(s, r.s("quiz_uuid"));
            if (q == null) return reply(404, false, "no such quiz");
            if (!paid(q, u)) return reply(403, false, "pay for this quiz first");
            JsonObject question = question(q, r.s("question_uuid"));
            if (question == null || r.i("option_id") < 1 || r.i("option_id") > question.getAsJsonArray("options").size()) {
                return reply(404, false, "no such question or option");
            }
            answers(u, q).addProperty(r.s("question_uuid"), r.i("option_id"));
            JsonObject data = obj("question_uuid", question.get("uuid"));
            data.addProperty("option_id", r.i("option_id"));
            return ok(obj("data", data));
        });
        s.signedIn("quiz_result", (r, u) -> {
            JsonObject q = quiz(s, r.s("quiz_uuid"));
            if (q == null) return reply(404, false, "no such quiz");
            if (!paid(q, u)) return reply(403, false, "pay for this quiz first");
            JsonObject given = answers(u, q);
            int total = q.getAsJsonArray("questions").size(), correct = 0;
            for (JsonObject question : items(q.getAsJsonArray("questions"))) {
                String uuid = question.get("uuid").getAsString();
                if (given.has(uuid) && given.get(uuid).getAsInt() == question.get("answer").getAsInt()) correct++;
            }
            JsonObject data = obj("total", new JsonPrimitive(total));
            data.addProperty("answered", given.size());
            data.addProperty("correct", correct);
            data.addProperty("wrong", given.size() - correct);
            data.addProperty("percent", total == 0 ? 0 : correct * 100 / total);
            return ok(obj("data", data));
        });
    }

    static JsonObject quiz(ApiServer s, String uuid) {
        for (JsonObject c : s.items("quiz_categories")) {
            for (JsonObject q : items(c.getAsJsonArray("quizzes"))) if (q.get("uuid").getAsString().equals(uuid)) return q;
        }
        return null;
    }

    private static JsonObject question(JsonObject quiz, String uuid) {
        for (JsonObject q : items(quiz.getAsJsonArray("questions"))) if (q.get("uuid").getAsString().equals(uuid)) return q;
        return null;
    }

    private static boolean paid(JsonObject quiz, JsonObject user) {
        return quiz.get("price").getAsLong() == 0 || array(user, "quizzes_paid").contains(quiz.get("uuid"));
    }

    /** The user's answers to this quiz: question uuid to option id. */
    private static JsonObject answers(JsonObject user, JsonObject quiz) {
        if (!user.has("quiz_answers")) user.add("quiz_answers", new JsonObject());
        JsonObject all = user.getAsJsonObject("quiz_answers");
        String uuid = quiz.get("uuid").getAsString();
        if (!all.has(uuid)) all.add(uuid, new JsonObject());
        return all.getAsJsonObject(uuid);
    }

    /** The quiz's price after the discount code ("" for none), or -1 when the code is not an active one. */
    private static long price(ApiServer s, JsonObject quiz, String code) {
        long price = quiz.get("price").getAsLong();
        if (code.trim().isEmpty()) return price;
        JsonObject d = s.find("discount_codes", "code", code.trim());
        if (d == null || !d.get("active").getAsBoolean()) return -1;
        if (d.get("type_discount").getAsInt() == 1) return price * (100 - d.get("percent").getAsLong()) / 100;
        return Math.max(0, price - d.get("amount").getAsLong());
    }

    private static JsonObject summary(JsonObject quiz, JsonObject user) {
        JsonObject o = obj("uuid", quiz.get("uuid"));
        o.add("title", quiz.get("title"));
        o.add("price", quiz.get("price"));
        o.addProperty("question_count", quiz.getAsJsonArray("questions").size());
        o.addProperty("paid", paid(quiz, user));
        return o;
    }

    private static JsonObject details(JsonObject quiz, JsonObject user, long finalPrice, String code) {
        JsonObject o = summary(quiz, user);
        o.add("description", quiz.get("description"));
        o.add("duration", quiz.get("duration"));
        o.addProperty("final_price", paid(quiz, user) ? 0 : finalPrice);
        o.addProperty("code", code);
        o.add("wallet", user.get("wallet"));
        return o;
    }
}
