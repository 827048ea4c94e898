/*
 * Stand-in for the shop's local server: its promotions (seed "promotions"). executeV2 lists those
 * that apply to an order as ExecuteV2Record JSON; the amounts are worked out from the order's lines.
 */
package com.pelvatix.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.pelvatix.shopserver.ShopState.str;

public class PromotionBook {

    private final ShopState mState;
    private final OrderBook mOrders;

    PromotionBook(ShopState state, OrderBook orders) {
        mState = state;
        mOrders = orders;
    }

    /** The promotions of the asked type (ALL: every type) that the order can take. */
    JsonArray executeV2(Map<String, String> form) {
        JsonObject order = mOrders.byKey(form.get("orderKey"));
        String type = form.getOrDefault("promotionType", "ALL");
        JsonArray records = new JsonArray();
        for (JsonElement e : mState.list("promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            if (type.equals("ALL") || type.equals(str(promotion, "promotionType"))) {
                records.add(record(order, promotion));
            }
        }
        return records;
    }

    private static JsonObject record(JsonObject order, JsonObject promotion) {
        JsonObject record = new JsonObject();
        record.addProperty("programType", 1);
        record.add("promotion", promotion.deepCopy());
        record.addProperty("receivableAmount", str(order, "foodAmount"));
        return record;
    }
}
