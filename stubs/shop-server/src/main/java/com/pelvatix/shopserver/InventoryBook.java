/*
 * Stand-in for the shop server's skewer stock (the pass-dishes screen): the seed's skewers, each
 * a food unit with its default batch, how many stand on the shelf and how many were re-ordered
 * and wait for the waiter's confirmation.
 */
package com.pelvatix.shopserver;

import static com.pelvatix.shopserver.ShopState.dec;
import static com.pelvatix.shopserver.ShopState.num;
import static com.pelvatix.shopserver.ShopState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.Map;

public class InventoryBook {

    private final ShopState mState;
    private final JsonArray mSkewers;

    InventoryBook(ShopState state) {
        mState = state;
        mSkewers = state.list("skewers");
    }

    /** action 0: skewers not on the shelf yet; 1 (re-order) and 2 (stock-take): those on it. */
    JsonObject foodList(Map<String, String> form) {
        boolean onShelf = !"0".equals(form.get("action"));
        JsonArray records = new JsonArray();
        for (JsonElement e : mSkewers) {
            JsonObject skewer = e.getAsJsonObject();
            if ((dec(skewer, "stock").signum() > 0) == onShelf) {
                records.add(record(skewer));
            }
        }
        return records(records);
    }

    /** The re-ordered skewers waiting for confirmation. */
    JsonObject catchFoodList() {
        JsonArray records = new JsonArray();
        for (JsonElement e : mSkewers) {
            JsonObject skewer = e.getAsJsonObject();
            if (dec(skewer, "pending").signum() > 0) {
                JsonObject record = record(skewer);
                record.addProperty("isNeedConfirmSubNum", "1");
                record.addProperty("foodSubNum", str(skewer, "pending"));
                records.add(record);
            }
        }
        return records(records);
    }

    /** action 0 shelves foodNumber, 1 re-orders foodSubNum, 3 confirms it onto the shelf, 2 counts foodCheckNum. */
    void operation(Map<String, String> form) {
        String action = form.get("action");
        for (JsonElement e : JsonParser.parseString(form.getOrDefault("foodLst", "[]")).getAsJsonArray()) {
            JsonObject food = e.getAsJsonObject();
            JsonObject skewer = skewer(str(food, "foodKey"), str(food, "unitKey"));
            if (skewer == null) {
                throw new ShopServer.Failure(ShopState.NOT_FOUND, "Skewer " + str(food, "foodName") + " does not exist");
            }
            BigDecimal stock = dec(skewer, "stock");
            switch (action) {
                case "0": stock = stock.add(dec(food, "foodNumber")); break;
                case "1": skewer.addProperty("pending", num(dec(skewer, "pending").add(dec(food, "foodSubNum")))); break;
                case "3": stock = stock.add(dec(food, "foodSubNum")); skewer.addProperty("pending", "0"); break;
                case "2": stock = dec(food, "foodCheckNum"); break;
                default: throw new ShopServer.Failure(ShopState.REFUSED, "Unknown action " + action);
            }
            skewer.addProperty("stock", num(stock));
        }
    }

    /** The end of the stock-take: the shelf as a slip to print. */
    JsonObject checkFinish() {
        StringBuilder slip = new StringBuilder("Stock-take\n");
        for (JsonElement e : mSkewers) {
            JsonObject skewer = e.getAsJsonObject();
            slip.append(str(record(skewer), "foodName")).append(' ').append(num(dec(skewer, "stock"))).append('\n');
        }
        JsonObject data = new JsonObject();
        data.addProperty("printContent", slip.toString());
        return data;
    }

    /** How many of the unit stand on the shelf. */
    public BigDecimal stock(String foodKey, String unitKey) {
        synchronized (mState) {
            return dec(skewer(foodKey, unitKey), "stock");
        }
    }

    private JsonObject skewer(String foodKey, String unitKey) {
        for (JsonElement e : mSkewers) {
            JsonObject skewer = e.getAsJsonObject();
            if (str(skewer, "foodKey").equals(foodKey) && str(skewer, "unitKey").equals(unitKey)) {
                return skewer;
            }
        }
        return null;
    }

    private JsonObject record(JsonObject skewer) {
        JsonObject food = mState.food(str(skewer, "foodKey"));
        JsonObject record = new JsonObject();
        for (String key : new String[]{"foodKey", "foodCode", "foodName", "foodMnemonicCode", "foodCategoryName"}) {
            record.addProperty(key, str(food, key));
        }
        for (JsonElement u : food.getAsJsonArray("units")) {
            if (str(u.getAsJsonObject(), "unitKey").equals(str(skewer, "unitKey"))) {
                record.addProperty("unit", str(u.getAsJsonObject(), "unit"));
                record.addProperty("foodUnit", str(u.getAsJsonObject(), "unit"));
            }
        }
        record.addProperty("unitKey", str(skewer, "unitKey"));
        record.addProperty("defaultNumber", str(skewer, "defaultNumber"));
        record.addProperty("qianNumber", num(dec(skewer, "stock")));
        record.addProperty("foodSubNum", "0");
        record.addProperty("foodCheckNum", num(dec(skewer, "stock")));
        return record;
    }

    private static JsonObject records(JsonArray records) {
        JsonObject data = new JsonObject();
        data.add("records", records);
        return data;
    }
}
