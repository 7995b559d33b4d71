package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Stands in for the backend's payment calls: a discount code's check (applyDiscountCode), a
 * payment from the user's wallet (submit_payment_wallet), and a webinar's page (get_webinar). What is paid for is the user's basket
 * ("order_uuid", as basketTrainCheckProductBasketItems names it) or a shop order (ShopRoutes), a webinar ("webinar_uuid") or a
 * training ("uuid_value", at one of its "prices" when "price_uuid" names one). The price less the
 * code's discount (discount_codes: a percent or an amount) is taken from the wallet; a payment
 * that the wallet can't cover is refused, with a link to pay the rest when payment.gateway_url
 * names a gateway. Bought products are refused again.
 */
final class PaymentRoutes {
    private PaymentRoutes() {
    }

    /** What a request pays for: the products' uuids and their price, or a refusal. */
    private static final class Purchase {
        final JsonArray uuids = new JsonArray();
        long price;
        ApiServer.Reply refusal;
        JsonObject shopOrder;
    }

    static void install(ApiServer s) {
        s.on("get_webinar", r -> {
            JsonObject w = s.find("webinars", "uuid", r.s("webinar_uuid"));
            if (w == null) return ApiServer.reply(404, false, "no such webinar");
            JsonObject data = w.deepCopy();
            data.addProperty("bought", r.user != null && ApiServer.array(r.user, "bought").contains(w.get("uuid")));
            return ApiServer.ok(ApiServer.obj("data", data));
        });
        s.signedIn("applyDiscountCode", (r, u) -> {
            Purchase p = purchase(s, r, u);
            if (p.refusal != null) return p.refusal;
            JsonObject code = code(s, r.s("discount_code"));
            if (code == null) return ApiServer.reply(200, false, "invalid discount code");
            boolean percent = code.get("type_discount").getAsInt() == 1;
            return ApiServer.reply(200, true, percent ? code.get("percent").getAsString() + "%" : "-" + code.get("amount").getAsString())
                    .put("price_new", new JsonPrimitive(String.valueOf(p.price - discount(code, p.price))));
        });
        s.signedIn("submit_payment_wallet", (r, u) -> {
            Purchase p = purchase(s, r, u);
            if (p.refusal != null) return p.refusal;
            long charge = p.price;
            if (!r.s("discount_code").isEmpty()) {
                JsonObject code = code(s, r.s("discount_code"));
                if (code == null) return ApiServer.reply(200, false, "invalid discount code");
                charge -= discount(code, charge);
            }
            long wallet = Long.parseLong(u.get("wallet").getAsString());
            if (wallet < charge) {
                String gateway = s.store.getAsJsonObject("payment").get("gateway_url").getAsString();
                return ApiServer.reply(200, false, "the wallet's balance is too low")
                        .put("wallet", new JsonPrimitive(String.valueOf(wallet)))
                        .put("link", new JsonPrimitive(gateway.isEmpty() ? "" : gateway + "?amount=" + (charge - wallet)));
            }
            u.addProperty("wallet", String.valueOf(wallet - charge));
            ApiServer.array(u, "bought").addAll(p.uuids);
            if (p.shopOrder != null) ShopRoutes.paid(u, p.shopOrder);
            else if (!r.s("order_uuid").isEmpty()) u.add("basket", new JsonArray());
            return ApiServer.reply(200, true, "paid").put("wallet", u.get("wallet"));
        });
    }

    private static Purchase purchase(ApiServer s, ApiServer.Req r, JsonObject user) {
        Purchase p = new Purchase();
        JsonArray bought = ApiServer.array(user, "bought");
        p.shopOrder = ShopRoutes.unpaidOrder(user, r.s("order_uuid"));
        if (p.shopOrder != null) {
            p.price = p.shopOrder.get("total").getAsLong();
            return p;
        }
        if (!r.s("order_uuid").isEmpty()) {
            if (!r.s("order_uuid").equals("basket-" + user.get("uuid").getAsString())) {
                p.refusal = ApiServer.reply(404, false, "no such order");
                return p;
            }
            for (JsonElement uuid : ApiServer.array(user, "basket")) {
                JsonObject t = s.find("trainings", "uuid", uuid.getAsString());
                if (t == null || bought.contains(uuid)) continue;
                p.uuids.add(uuid);
                p.price += Long.parseLong(t.get("price").getAsString());
            }
            if (p.uuids.size() == 0) p.refusal = ApiServer.reply(200, false, "the basket is empty");
            return p;
        }
        boolean webinar = !r.s("webinar_uuid").isEmpty();
        String uuid = webinar ? r.s("webinar_uuid") : r.s("uuid_value");
        JsonObject product = s.find(webinar ? "webinars" : "trainings", "uuid", uuid);
        if (product != null && !webinar && !r.s("price_uuid").isEmpty()) {
            JsonObject plan = null;
            for (JsonObject pr : ApiServer.items(ApiServer.array(product, "prices"))) {
                if (pr.get("uuid").getAsString().equals(r.s("price_uuid"))) plan = pr;
            }
            product = plan;
        }
        if (product == null) {
            p.refusal = ApiServer.reply(404, false, "no such product");
        } else if (bought.contains(new JsonPrimitive(uuid))) {
            p.refusal = ApiServer.reply(200, false, "already bought");
        } else {
            p.uuids.add(uuid);
            p.price = Long.parseLong(product.get("price").getAsString());
        }
        return p;
    }

    /** The active discount code of this text, or null. */
    private static JsonObject code(ApiServer s, String text) {
        JsonObject code = s.find("discount_codes", "code", text);
        return code != null && code.get("active").getAsBoolean() ? code : null;
    }

    private static long discount(JsonObject code, long price) {
        if (code.get("type_discount").getAsInt() == 1) return price * code.get("percent").getAsLong() / 100;
        return Math.min(price, code.get("amount").getAsLong());
    }
}
