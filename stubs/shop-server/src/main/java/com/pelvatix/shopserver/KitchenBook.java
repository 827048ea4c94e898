/*
 * Stand-in for the shop server's kitchen pass (the calling screen's lists): the sent lines of the
 * orders in the OrderBook, waiting at the pass (CHUANCAI) or handed out (YIWANCHENG), with how
 * often each order was called.
 */
package com.pelvatix.shopserver;

import static com.pelvatix.shopserver.ShopState.dec;
import static com.pelvatix.shopserver.ShopState.now;
import static com.pelvatix.shopserver.ShopState.num;
import static com.pelvatix.shopserver.ShopState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KitchenBook {

    private final OrderBook mOrders;

    KitchenBook(OrderBook orders) {
        mOrders = orders;
    }

    /** dataType CHUANCAI: what still waits at the pass; YIWANCHENG: what was handed out. */
    JsonObject foodList(Map<String, String> form) {
        boolean done = "YIWANCHENG".equals(form.get("dataType"));
        String subType = form.getOrDefault("orderSubType", "ALL");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : mOrders.orders()) {
            if (order.get("orderStatus").getAsInt() != OrderBook.VOIDED && subTypeMatches(subType, order.get("orderSubType").getAsInt())) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> str(a, "createTime").compareTo(str(b, "createTime")));
        if ("DESC".equals(form.get("sequence"))) {
            java.util.Collections.reverse(orders);
        }
        JsonArray records = new JsonArray();
        for (JsonObject order : orders) {
            for (JsonObject line : sentLines(order)) {
                BigDecimal n = done ? handedOut(line) : waiting(line);
                if (n.signum() > 0) {
                    records.add(record(order, line, n));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        return data;
    }

    /** updateMap {"itemID":"n"}: n hands n out, -n takes n back to the pass. */
    JsonObject updateStage(Map<String, String> form) {
        JsonObject order = mOrders.byKey(form.get("saasOrderKey"));
        JsonObject map = JsonParser.parseString(form.getOrDefault("updateMap", "{}")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> item : map.entrySet()) {
            JsonObject line = line(order, item.getKey());
            if (line == null) {
                throw new ShopServer.Failure(ShopState.NOT_FOUND, "Kitchen item " + item.getKey() + " does not exist");
            }
            BigDecimal n = dec(item.getValue().getAsString());
            BigDecimal moved = n.signum() >= 0 ? n.min(waiting(line)) : n.max(handedOut(line).negate());
            line.addProperty("makeEndNumber", num(handedOut(line).add(moved)));
            line.addProperty("makeEndTime", now());
            line.addProperty("makeStatus", waiting(line).signum() > 0 ? 1 : 3);
        }
        return new JsonObject();
    }

    /**
     * actionType CCJH with saasOrderKey calls the order and answers its call number. A scanCode
     * (the order key, number or deliver number on the customer's ticket) calls an order not yet
     * called; an order already called is picked up: all of it is handed out and the answer is the
     * scanned code itself.
     */
    JsonObject operation(Map<String, String> form) {
        JsonObject order;
        String scan = form.get("scanCode");
        JsonObject data = new JsonObject();
        if (scan != null && !scan.isEmpty()) {
            order = byCode(scan);
            if (calls(order) > 0) {
                for (JsonObject line : sentLines(order)) {
                    line.addProperty("makeEndNumber", num(handedOut(line).add(waiting(line))));
                    line.addProperty("makeEndTime", now());
                    line.addProperty("makeStatus", 3);
                }
                data.addProperty("deliverNo", scan);
                return data;
            }
        } else {
            if (!"CCJH".equals(form.get("actionType"))) {
                throw new ShopServer.Failure(ShopState.REFUSED, "Unknown kitchen operation " + form.get("actionType"));
            }
            order = mOrders.byKey(form.get("saasOrderKey"));
        }
        for (JsonObject line : sentLines(order)) {
            line.addProperty("makeCallCount", num(dec(line, "makeCallCount").add(BigDecimal.ONE)));
            line.addProperty("callUpTime", now());
        }
        data.addProperty("deliverNo", callNumber(order));
        return data;
    }

    /** How often the order was called. */
    public int calls(JsonObject order) {
        List<JsonObject> lines = sentLines(order);
        return lines.isEmpty() ? 0 : dec(lines.get(0), "makeCallCount").intValue();
    }

    private JsonObject byCode(String code) {
        for (JsonObject order : mOrders.orders()) {
            if (code.equals(str(order, "saasOrderKey")) || code.equals(str(order, "saasOrderNo")) || code.equals(str(order, "deliverNo"))) {
                return order;
            }
        }
        throw new ShopServer.Failure(ShopState.NOT_FOUND, "No order for code " + code);
    }

    private static String callNumber(JsonObject order) {
        return str(order, "deliverNo").isEmpty() ? str(order, "saasOrderNo") : str(order, "deliverNo");
    }

    private static boolean subTypeMatches(String subType, int orderSubType) {
        switch (subType) {
            case "TS": return orderSubType != 20 && orderSubType != 21;
            case "WM": return orderSubType == 20;
            case "ZT": return orderSubType == 21;
            default: return true;
        }
    }

    private static List<JsonObject> sentLines(JsonObject order) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            if (e.getAsJsonObject().get("orderStatus").getAsInt() == OrderBook.ORDERED) {
                lines.add(e.getAsJsonObject());
            }
        }
        return lines;
    }

    private static JsonObject line(JsonObject order, String itemID) {
        for (JsonObject line : sentLines(order)) {
            if (str(line, "itemID").equals(itemID)) {
                return line;
            }
        }
        return null;
    }

    private static BigDecimal handedOut(JsonObject line) {
        return dec(line, "makeEndNumber");
    }

    private static BigDecimal waiting(JsonObject line) {
        return dec(line, "foodNumber").subtract(dec(line, "foodCancelNumber")).subtract(handedOut(line)).max(BigDecimal.ZERO);
    }

    private static JsonObject record(JsonObject order, JsonObject line, BigDecimal n) {
        JsonObject r = new JsonObject();
        r.addProperty("itemID", str(line, "itemID"));
        r.addProperty("foodName", str(line, "foodName"));
        r.addProperty("unit", str(line, "unit"));
        r.addProperty("foodNumber", num(n));
        r.addProperty("foodCancelNumber", "0");
        r.addProperty("foodSubType", str(line, "foodSubType"));
        for (String field : new String[]{"saasOrderKey", "saasOrderNo", "createTime", "orderSubType", "deliverNo",
                "tableName", "areaName", "channelKey", "channelName"}) {
            r.addProperty(field, str(order, field));
        }
        r.addProperty("dcbKdsFoodPriority", "0");
        r.addProperty("makeCallCount", str(line, "makeCallCount").isEmpty() ? "0" : str(line, "makeCallCount"));
        return r;
    }
}
