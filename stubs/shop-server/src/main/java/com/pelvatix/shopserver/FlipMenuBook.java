/*
 * Stand-in for the shop server's flip-menu orders: dishes guests picked on their own (seed
 * "flipMenuOrders": orderKey of 19 digits, person, foodLst of foodKey, unitKey, number), which a
 * waiter scans on the menu to take over. Answered with the lines as the app reads them
 * (WeChatStdReplyItem), names and prices from the foods.
 */
package com.pelvatix.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.pelvatix.shopserver.ShopServer.Failure;

import static com.pelvatix.shopserver.ShopState.str;

public class FlipMenuBook {

    private final ShopState mState;

    FlipMenuBook(ShopState state) {
        mState = state;
    }

    JsonObject order(String orderKey) {
        for (JsonElement e : mState.list("flipMenuOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (str(order, "orderKey").equals(orderKey)) {
                return answer(order);
            }
        }
        throw new Failure(ShopState.NOT_FOUND, "Flip-menu order " + orderKey + " does not exist");
    }

    private JsonObject answer(JsonObject order) {
        JsonArray items = new JsonArray();
        JsonArray lines = order.getAsJsonArray("foodLst");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            JsonObject food = mState.food(str(line, "foodKey"));
            JsonObject unit = mState.unit(str(line, "foodKey"), str(line, "unitKey"));
            if (food == null || unit == null) {
                throw new Failure(ShopState.NOT_FOUND, "Food unit " + str(line, "foodKey") + "/" + str(line, "unitKey") + " does not exist");
            }
            JsonObject item = new JsonObject();
            item.addProperty("itemID", str(order, "orderKey") + "-" + (i + 1));
            item.addProperty("sfmunitCode", str(order, "orderKey") + "-" + (i + 1));
            item.addProperty("action", "1");
            item.addProperty("foodID", str(food, "foodID"));
            item.addProperty("foodCode", str(food, "foodCode"));
            item.addProperty("foodName", str(food, "foodName"));
            item.addProperty("foodCategoryID", str(food, "foodCategoryID"));
            item.addProperty("foodCategoryName", str(food, "foodCategoryName"));
            item.addProperty("foodUnitID", str(unit, "unitKey"));
            item.addProperty("foodUnit", str(unit, "unit"));
            item.addProperty("foodCount", str(line, "number"));
            item.addProperty("duePrice", str(unit, "price"));
            item.addProperty("foodOrigPrice", str(unit, "originalPrice"));
            item.addProperty("foodRemark", "");
            item.addProperty("isBatching", "0");
            item.addProperty("isSetFood", "0");
            item.addProperty("isSFDetail", "0");
            item.addProperty("isGift", "0");
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderKey", str(order, "orderKey"));
        data.addProperty("person", str(order, "person"));
        data.addProperty("shopID", mState.shopId());
        data.add("weChatStdReplyItem", items);
        return data;
    }
}
