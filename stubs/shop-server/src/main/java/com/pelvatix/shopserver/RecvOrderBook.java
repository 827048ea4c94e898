/*
 * Stand-in for the shop's online-order service: orders placed online (self-ordering, take-out,
 * pick-up, reservations; seed "recvOrders") and what the shop does with them: accept, submit to
 * the POS as a normal order, reject, refund, answer a refund request, confirm the take-out.
 * An order a customer places while the server runs (place) is pushed to the terminals.
 * The transform status follows the app's codes: 8 not accepted, 0 accepted, 1 submitted, 7 done,
 * 2 rejected, 6 refunded, 10 refund requested. A submitted take-out can be handed to a delivery
 * platform of the shop and called back (deliverStatus 1 waiting for a rider, 5 cancelled).
 */
package com.pelvatix.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.pelvatix.shopserver.ShopServer.Failure;

import static com.pelvatix.shopserver.ShopState.dec;
import static com.pelvatix.shopserver.ShopState.integer;
import static com.pelvatix.shopserver.ShopState.now;
import static com.pelvatix.shopserver.ShopState.num;
import static com.pelvatix.shopserver.ShopState.str;

public class RecvOrderBook {

    static final int NOT_ACCEPTED = 8;
    static final int ACCEPTED = 0;
    static final int SUBMITTED = 1;
    static final int DONE = 7;
    static final int REJECTED = 2;
    static final int REFUNDED = 6;
    static final int REFUND_ASKED = 10;

    private final ShopState mState;
    private final OrderBook mOrders;
    private final ShopServer mServer;
    private final Map<String, JsonObject> mRecvOrders = new LinkedHashMap<>();

    RecvOrderBook(ShopState state, OrderBook orders, ShopServer server) {
        mState = state;
        mOrders = orders;
        mServer = server;
        for (JsonElement e : state.list("recvOrders")) {
            add(e.getAsJsonObject());
        }
    }

    private JsonObject add(JsonObject order) {
        // placed now, due the given minutes later, on the day's list: no later than 23:59
        order.addProperty("createTime", now());
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime due = now.plusMinutes(integer(str(order, "dueInMinutes"), 0));
        order.addProperty("orderTime", (due.toLocalDate().isAfter(now.toLocalDate()) ? now.with(LocalTime.of(23, 59)) : due)
                .format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")));
        order.remove("dueInMinutes");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement f : order.getAsJsonArray("foodLst")) {
            total = total.add(dec(f.getAsJsonObject(), "price").multiply(dec(f.getAsJsonObject(), "number")));
        }
        order.addProperty("orderTotal", num(total));
        order.addProperty("sumOrderTotalAmount", num(total));
        mRecvOrders.put(str(order, "orderKey"), order);
        return order;
    }

    /** A customer places an order online (written like a seed order): kept, and pushed to the terminals. */
    public void place(JsonObject order) {
        JsonObject o = add(order.deepCopy());
        JsonObject msgData = new JsonObject();
        msgData.addProperty("orderKey", str(o, "orderKey"));
        msgData.addProperty("channelKey", str(o, "channelKey"));
        msgData.addProperty("orderSubType", o.get("orderSubtype").getAsInt());
        msgData.addProperty("orderTransformStatus", status(o));
        msgData.addProperty("payStatus", o.get("payStatus").getAsInt());
        msgData.add("orderDetail", detail(str(o, "orderKey")));
        mServer.push("HLL_SAAS_MSG_REV_NEW_ORDER", msgData);
    }

    public JsonObject order(String orderKey) {
        // copied under the lock the requests hold: a test reads while the app's calls change it
        synchronized (mState) {
            JsonObject order = mRecvOrders.get(orderKey);
            return order == null ? null : order.deepCopy();
        }
    }

    private JsonObject byKey(String orderKey) {
        JsonObject order = orderKey == null ? null : mRecvOrders.get(orderKey);
        if (order == null) {
            throw new Failure(ShopState.NOT_FOUND, "Online order " + orderKey + " does not exist");
        }
        return order;
    }

    private static int status(JsonObject order) {
        return order.get("orderTransformStatus").getAsInt();
    }

    private static void expect(JsonObject order, String what, int... statuses) {
        for (int s : statuses) {
            if (status(order) == s) {
                return;
            }
        }
        throw new Failure(ShopState.REFUSED, "Online order " + str(order, "orderNo") + " cannot be " + what + " now");
    }

    // ---------------------------------------------------------------- lists

    /** saas/order/getCloudOrderLst: filtered by channel, type, status code, pay status, days and keyword. */
    JsonObject list(Map<String, String> form) {
        String channel = form.getOrDefault("channelKey", "");
        int subType = integer(form.get("orderSubType"), 0);
        int status = integer(form.get("orderStatus"), 4);
        int pay = integer(form.get("payStatus"), 3);
        String from = form.getOrDefault("startOrderDate", "");
        String to = form.getOrDefault("endOrderDate", "");
        String keyword = form.getOrDefault("keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : mRecvOrders.values()) {
            String day = str(o, "orderTime").substring(0, 8);
            if ((channel.isEmpty() || str(o, "channelKey").equals(channel))
                    && (subType == 0 || o.get("orderSubtype").getAsInt() == subType)
                    && inStatus(status(o), status)
                    && (pay == 3 || o.get("payStatus").getAsInt() == pay)
                    && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)
                    && (keyword.isEmpty() || str(o, "orderNo").contains(keyword) || str(o, "orderID").contains(keyword)
                        || str(o, "userMobile").contains(keyword) || str(o, "userName").contains(keyword))) {
                found.add(o);
            }
        }
        int size = Math.max(1, integer(form.get("pageSize"), 20));
        int page = Math.max(1, integer(form.get("pageNo"), 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject r = found.get(i).deepCopy();
            r.remove("foodLst");
            r.remove("payLst");
            records.add(r);
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("pageNo", page);
        pager.addProperty("pageSize", size);
        pager.addProperty("totalSize", found.size());
        JsonObject data = new JsonObject();
        data.add("orderLst", records);
        data.addProperty("orderCount", String.valueOf(found.size()));
        data.add("page", pager);
        return data;
    }

    /** The status filter's codes: 4 all, 8/0/1 as they are, 7 done, 2 rejected or refunded, 3 abnormal. */
    private static boolean inStatus(int status, int filter) {
        switch (filter) {
            case 4: return true;
            case 7: return status == 4 || status == 5 || status == DONE || status == 13;
            case 2: return status == REJECTED || status == REFUNDED || status == 9;
            case 3: return status == REFUND_ASKED || status == 11;
            default: return status == filter;
        }
    }

    /** saas/order/getUntreated: per channel, the orders waiting for the shop. */
    JsonArray untreated() {
        Map<String, JsonObject> byChannel = new LinkedHashMap<>();
        for (JsonObject o : mRecvOrders.values()) {
            JsonObject row = byChannel.computeIfAbsent(str(o, "channelKey"), k -> {
                JsonObject r = new JsonObject();
                r.addProperty("channelKey", k);
                r.addProperty("exceptionNumber", 0);
                r.addProperty("unAcceptOrderNumber", 0);
                r.addProperty("unSubmitOrderNumber", 0);
                return r;
            });
            String field = status(o) == REFUND_ASKED || status(o) == 11 ? "exceptionNumber"
                    : status(o) == NOT_ACCEPTED ? "unAcceptOrderNumber" : status(o) == ACCEPTED ? "unSubmitOrderNumber" : null;
            if (field != null) {
                row.addProperty(field, row.get(field).getAsInt() + 1);
            }
        }
        JsonArray records = new JsonArray();
        byChannel.values().forEach(records::add);
        return records;
    }

    /** saas/order/getCloudOrderDetail */
    JsonObject detail(String orderKey) {
        JsonObject o = byKey(orderKey).deepCopy();
        o.addProperty("shopID", mState.shopId());
        o.addProperty("shopName", str(mState.shop(), "shopName"));
        o.addProperty("groupID", str(mState.shop(), "groupID"));
        o.addProperty("orderTotalAmount", str(o, "orderTotal"));
        o.addProperty("foodAmount", str(o, "orderTotal"));
        o.addProperty("paidAmount", o.get("payStatus").getAsInt() == 1 ? str(o, "orderTotal") : "0");
        for (JsonElement f : o.getAsJsonArray("foodLst")) {
            JsonObject food = f.getAsJsonObject();
            food.addProperty("payPrice", str(food, "price"));
        }
        if (!o.has("payLst")) {
            o.add("payLst", new JsonArray());
        }
        return o;
    }

    // ---------------------------------------------------------------- what the shop does

    /** saas/order/accept */
    JsonObject accept(String orderKey) {
        JsonObject o = byKey(orderKey);
        expect(o, "accepted", NOT_ACCEPTED);
        o.addProperty("orderTransformStatus", ACCEPTED);
        o.addProperty("acceptTime", now());
        return answer(o, "");
    }

    /** saas/order/submit: the online order becomes an order of the shop, on its table if it has one. */
    JsonObject submit(Map<String, String> form, JsonObject session) {
        JsonObject o = byKey(form.get("orderKey"));
        expect(o, "submitted", NOT_ACCEPTED, ACCEPTED);
        int subType = o.get("orderSubtype").getAsInt();
        String tableName = form.getOrDefault("tableName", str(o, "tableName"));
        if (subType != 20 && subType != 21 && !mState.hasTable(tableName)) {
            throw new Failure(ShopState.NOT_FOUND, "Table " + tableName + " does not exist");
        }
        JsonObject json = new JsonObject();
        json.addProperty("tableName", subType == 20 || subType == 21 ? "" : tableName);
        json.addProperty("person", o.get("person").getAsInt());
        json.addProperty("channelKey", str(o, "channelKey"));
        json.addProperty("channelName", str(o, "channelName"));
        json.addProperty("orderSubType", subType);
        JsonArray foods = new JsonArray();
        for (JsonElement f : o.getAsJsonArray("foodLst")) {
            JsonObject online = f.getAsJsonObject();
            JsonObject line = new JsonObject();
            for (String k : new String[]{"foodKey", "unitKey", "foodName", "unit"}) {
                line.addProperty(k, str(online, k));
            }
            line.addProperty("foodNumber", str(online, "number"));
            line.addProperty("foodProPrice", str(online, "price"));
            line.addProperty("foodPayPrice", str(online, "price"));
            foods.add(line);
        }
        json.add("foodLst", foods);
        Map<String, String> submit = new LinkedHashMap<>();
        submit.put("actionType", "XD");
        submit.put("orderJson", json.toString());
        JsonObject order = mOrders.submitOrder(submit, session);
        o.addProperty("orderTransformStatus", SUBMITTED);
        o.addProperty("tableName", str(order, "tableName"));
        o.addProperty("shopOrderKey", str(order, "saasOrderKey"));
        o.addProperty("orderSubmitTime", now());
        if (!o.has("acceptTime")) {
            o.addProperty("acceptTime", now());
        }
        JsonObject data = answer(o, "");
        data.addProperty("saasOrderKey", str(order, "saasOrderKey"));
        data.addProperty("saasOrderNo", str(order, "saasOrderNo"));
        return data;
    }

    /** saas/order/reject: an order not taken yet is turned down; what was paid goes back. */
    JsonObject reject(Map<String, String> form) {
        JsonObject o = byKey(form.get("orderKey"));
        expect(o, "rejected", NOT_ACCEPTED, ACCEPTED);
        // paid back first: the new status is what a waiting reader takes as done
        refundPayment(o);
        o.addProperty("cancelOrderCause", form.getOrDefault("rejectOrderCause", ""));
        o.addProperty("cancelOrderTime", now());
        o.addProperty("orderTransformStatus", REJECTED);
        return answer(o, "Order rejected: " + str(o, "cancelOrderCause"));
    }

    /** saas/order/refund: the shop refunds a paid order (also a customer's refund request). */
    JsonObject refund(Map<String, String> form) {
        JsonObject o = byKey(form.get("orderKey"));
        if (o.get("payStatus").getAsInt() != 1) {
            throw new Failure(ShopState.REFUSED, "Online order " + str(o, "orderNo") + " is not paid");
        }
        expect(o, "refunded", ACCEPTED, SUBMITTED, DONE, REFUND_ASKED, 11);
        // paid back first: the new status is what a waiting reader takes as done
        refundPayment(o);
        o.addProperty("cancelOrderCause", form.getOrDefault("refundCause", ""));
        o.addProperty("cancelOrderTime", now());
        o.addProperty("orderTransformStatus", REFUNDED);
        return answer(o, "Order refunded: " + str(o, "cancelOrderCause"));
    }

    private static void refundPayment(JsonObject o) {
        if (o.get("payStatus").getAsInt() == 1) {
            o.addProperty("payStatus", 2);
            o.addProperty("shopRefundAmount", str(o, "orderTotal"));
        }
    }

    /** saas/order/rejectRefund: the customer's refund request is turned down; the order goes on. */
    JsonObject rejectRefund(Map<String, String> form) {
        JsonObject o = byKey(form.get("orderKey"));
        expect(o, "kept", REFUND_ASKED, 11);
        o.addProperty("orderTransformStatus", integer(str(o, "statusBeforeRefund"), SUBMITTED));
        o.addProperty("checkRemark", form.getOrDefault("rejectCause", ""));
        return new JsonObject();
    }

    /** saas/order/confirmTakeout: a submitted take-out is delivered or a pick-up is picked up. */
    JsonObject confirmTakeout(Map<String, String> form) {
        JsonObject o = byKey(form.get("orderKey"));
        int subType = o.get("orderSubtype").getAsInt();
        if (subType != 20 && subType != 21) {
            throw new Failure(ShopState.REFUSED, "Online order " + str(o, "orderNo") + " is not a take-out");
        }
        expect(o, "confirmed", SUBMITTED);
        o.addProperty("orderTransformStatus", DONE);
        o.addProperty("takeoutConfirmTime", now());
        o.addProperty("takeoutConfirmRemark", form.getOrDefault("takeoutRemark", ""));
        return answer(o, "");
    }

    /** deliver/saas/shop/auth/query: the delivery platforms the shop has signed up with. */
    JsonObject deliveryPlatforms() {
        JsonObject data = new JsonObject();
        data.add("platforms", mState.list("deliveryPlatforms"));
        return data;
    }

    /** deliver/saas/order/add: a submitted take-out is handed to one of the shop's delivery platforms. */
    JsonObject addDelivery(Map<String, String> form) {
        JsonObject o = byKey(form.get("orderKey"));
        int platform = integer(form.get("shipPlatformCode"), 0);
        boolean signedUp = false;
        for (JsonElement p : mState.list("deliveryPlatforms")) {
            signedUp |= p.getAsJsonObject().get("platformID").getAsInt() == platform;
        }
        if (!signedUp || o.get("orderSubtype").getAsInt() != 20) {
            throw new Failure(ShopState.REFUSED, "Online order " + str(o, "orderNo") + " cannot go to delivery platform " + platform);
        }
        expect(o, "sent for delivery", SUBMITTED);
        o.addProperty("deliverSource", platform);
        o.addProperty("deliverStatus", 1);
        o.addProperty("deliverTips", form.getOrDefault("tips", ""));
        return new JsonObject();
    }

    /** deliver/saas/order/cancel: the delivery asked of the order's platform is called off. */
    JsonObject cancelDelivery(Map<String, String> form) {
        JsonObject o = byKey(form.get("orderKey"));
        int status = o.get("deliverStatus").getAsInt();
        if (status < 1 || status > 3 || !str(o, "deliverSource").equals(form.get("shipplatformCode"))) {
            throw new Failure(ShopState.REFUSED, "Online order " + str(o, "orderNo") + " has no delivery to cancel");
        }
        o.addProperty("deliverStatus", 5);
        o.addProperty("deliverCancelReason", form.getOrDefault("cancelReason", ""));
        return answer(o, "");
    }

    /** saas/order/printer/content for an online order: its ticket in the printers' tagged-line form. */
    JsonObject printContent(Map<String, String> form) {
        JsonObject o = byKey(form.get("orderKey"));
        String small = "<HLLFONT-1-1-0>";
        StringBuilder text = new StringBuilder();
        text.append("<HLLFONT-2-2-1>").append(str(mState.shop(), "shopName")).append('\n');
        text.append("<HLLFONT-1-1-1>").append(str(o, "channelName")).append(" #").append(str(o, "orderNo")).append('\n');
        text.append(small).append(str(o, "userName")).append("  ").append(str(o, "userMobile")).append("  ").append(str(o, "takeoutAddress")).append('\n');
        for (JsonElement e : o.getAsJsonArray("foodLst")) {
            JsonObject f = e.getAsJsonObject();
            text.append(small).append(str(f, "foodName")).append(" x").append(str(f, "number")).append(str(f, "unit")).append("  ").append(str(f, "price")).append('\n');
        }
        text.append(small).append("Total: ").append(str(o, "orderTotal")).append('\n');
        JsonArray texts = new JsonArray();
        texts.add(text.toString());
        JsonObject data = new JsonObject();
        data.add("printContent", texts);
        data.add("separatePrints", new JsonArray());
        return data;
    }

    private static JsonObject answer(JsonObject o, String printText) {
        JsonObject data = new JsonObject();
        data.addProperty("orderKey", str(o, "orderKey"));
        data.addProperty("saasOrderKey", str(o, "shopOrderKey"));
        data.addProperty("orderStatus", str(o, "orderStatus"));
        data.addProperty("payStatus", str(o, "payStatus"));
        data.addProperty("takeoutConfirmTime", str(o, "takeoutConfirmTime"));
        data.addProperty("printText", printText);
        data.add("printLst", new JsonArray());
        return data;
    }
}
