/*
 * Stand-in for the shop's local server: its orders (OrderRecord JSON as the app reads it), the
 * table operations that open, move, merge, link, split and clear them, and checkout. Totals are
 * computed from the lines; nothing is approved that was not paid through orderPaySet.
 */
package com.pelvatix.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.pelvatix.shopserver.ShopServer.Failure;

import static com.pelvatix.shopserver.ShopState.dec;
import static com.pelvatix.shopserver.ShopState.integer;
import static com.pelvatix.shopserver.ShopState.now;
import static com.pelvatix.shopserver.ShopState.num;
import static com.pelvatix.shopserver.ShopState.str;

public class OrderBook {

    static final int ORDERED = 20;
    static final int SAVED = 10;
    static final int VOIDED = 30;
    static final int PAID = 40;
    static final String UNPAID = "010301010001";
    static final String CLOSED = "010301010002";
    static final String REFUND_TOO_MUCH = "0101020226";
    /** The shop's own deposit item: the app sends its key and knows the line by its code. */
    static final String DEPOSIT_KEY = "FK_DN_CASH_PLEDGE";
    static final String DEPOSIT_CODE = "hll000008";

    private final ShopState mState;
    private final ShopServer mServer;
    private final Map<String, JsonObject> mOrders = new LinkedHashMap<>();
    /** submitBatchNo → saasOrderKey of the submit it was first seen with */
    private final Map<String, String> mBatches = new HashMap<>();
    private int mSeq;

    OrderBook(ShopState state, ShopServer server) {
        mState = state;
        mServer = server;
        // a customer's own order (seed "customerOrders": tableName, person, userName, foodLst) waits on its table, saved, for a waiter to place it
        for (JsonElement e : state.list("customerOrders")) {
            JsonObject seed = e.getAsJsonObject();
            Map<String, String> head = new HashMap<>();
            head.put("person", str(seed, "person"));
            head.put("userName", str(seed, "userName"));
            JsonObject order = newOrder(state.table(str(seed, "tableName")), head, new JsonObject());
            order.addProperty("orderStatus", SAVED);
            for (JsonElement food : seed.getAsJsonArray("foodLst")) {
                putLine(order, food.getAsJsonObject(), SAVED, new JsonObject());
                line(order, str(food.getAsJsonObject(), "itemKey")).addProperty("clientType", "customer");
            }
            recompute(order);
        }
    }

    public List<JsonObject> orders() {
        synchronized (mState) {
            return new ArrayList<>(mOrders.values());
        }
    }

    JsonObject byKey(String key) {
        JsonObject order = key == null ? null : mOrders.get(key);
        if (order == null) {
            throw new Failure(ShopState.NOT_FOUND, "Order " + key + " does not exist");
        }
        return order;
    }

    JsonObject byTable(String tableName) {
        JsonObject row = mState.table(tableName);
        if (row.get("tableStatus").getAsInt() != 1) {
            throw new Failure(ShopState.NOT_FOUND, "Table " + tableName + " has no open order");
        }
        return byKey(str(row, "saasOrderKey"));
    }

    private static JsonObject open(JsonObject order) {
        int status = order.get("orderStatus").getAsInt();
        if (status == PAID || status == VOIDED) {
            throw new Failure(CLOSED, "Order " + str(order, "saasOrderNo") + " is already closed");
        }
        return order;
    }

    /** The order to change: an open one, or a paid one while it is checked out again (FJZFlag FJZ). */
    private static JsonObject open(JsonObject order, Map<String, String> params) {
        if ("FJZ".equals(params.get("FJZFlag")) && order.get("orderStatus").getAsInt() == PAID) {
            return order;
        }
        return open(order);
    }

    /** The order as answered: a copy, with print text when isReturnPrintContent is 1. */
    JsonObject view(JsonObject order, Map<String, String> params) {
        JsonObject copy = order.deepCopy();
        if ("1".equals(params.get("isReturnPrintContent"))) {
            String type = params.getOrDefault("returnPrintContentType", "LTD");
            copy.addProperty("printContent", printText(order, type.isEmpty() ? "LTD" : type, params.get("printerPageSize")));
        }
        return copy;
    }

    // ---------------------------------------------------------------- orders and lines

    private JsonObject newOrder(JsonObject row, Map<String, String> head, JsonObject session) {
        mSeq++;
        JsonObject shop = mState.shop();
        JsonObject order = new JsonObject();
        String key = "SO" + mState.shopId() + now() + String.format("%04d", mSeq);
        order.addProperty("saasOrderKey", key);
        order.addProperty("saasOrderNo", String.valueOf(mSeq));
        order.addProperty("saasDeviceOrderNo", String.valueOf(mSeq));
        order.addProperty("tableName", row == null ? "" : str(row, "tableName"));
        order.addProperty("areaName", row == null ? "" : str(row, "areaName"));
        order.addProperty("orderStatus", ORDERED);
        order.addProperty("orderSubType", integer(head.get("orderSubType"), 0));
        order.addProperty("person", integer(head.get("person"), row == null ? 1 : row.get("defaultPerson").getAsInt()));
        JsonObject channel = mState.list("channels").size() > 0 ? mState.list("channels").get(0).getAsJsonObject() : new JsonObject();
        order.addProperty("channelKey", nonEmpty(head.get("channelKey"), str(channel, "channelKey")));
        order.addProperty("channelName", nonEmpty(head.get("channelName"), str(channel, "channelName")));
        order.addProperty("createTime", now());
        order.addProperty("startTime", now());
        order.addProperty("actionTime", now());
        order.addProperty("reportDate", ShopState.reportDate());
        // "code|name" of the employee picked at the opening, else the user's: the app splits it into the operating user (OrderModel.operateOrderUser)
        String empName = nonEmpty(head.get("empName"), str(session, "empName"));
        order.addProperty("createBy", nonEmpty(head.get("empCode"), str(session, "empCode")) + "|" + empName);
        order.addProperty("deviceKey", str(session, "deviceKey"));
        order.addProperty("deviceName", str(session, "deviceKey"));
        order.addProperty("checkoutBy", "");
        order.addProperty("invoiceTitle", "");
        order.addProperty("invoiceTaxpayerIdentCode", "");
        order.addProperty("checkoutTime", "");
        order.addProperty("discountRate", "1");
        order.addProperty("discountRange", "0");
        order.addProperty("discountWayKey", "");
        order.addProperty("discountWayName", "");
        order.addProperty("isVipPrice", 0);
        order.addProperty("isTestOrder", 0);
        order.addProperty("moneyWipeZeroType", integer(str(shop, "moneyWipeZeroType"), 0));
        order.addProperty("FJZCount", 0);
        order.addProperty("YJZCount", 0);
        order.addProperty("userSex", 1);
        for (String field : new String[]{"userName", "userMobile", "userAddress", "saasOrderRemark", "allFoodRemark", "cardNo", "memberCardID",
                "invoiceTitle", "invoiceTaxpayerIdentCode"}) {
            order.addProperty(field, "");
        }
        order.add("foodLst", new JsonArray());
        order.add("payLst", new JsonArray());
        order.add("printLst", new JsonArray());
        order.add("unionTables", new JsonArray());
        updateHead(order, head);
        mOrders.put(key, order);
        if (row != null) {
            row.addProperty("tableStatus", 1);
            row.addProperty("saasOrderKey", key);
            row.addProperty("orderCreateTime", now());
            row.addProperty("createBy", empName);
            row.addProperty("clearFlag", "0");
        }
        recompute(order);
        return order;
    }

    static String nonEmpty(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** Head fields as sent (only those present). */
    private void updateHead(JsonObject order, Map<String, String> head) {
        for (String field : new String[]{"saasOrderRemark", "allFoodRemark", "userName", "userMobile", "userAddress",
                "channelKey", "channelName", "invoiceTitle", "invoiceTaxRate", "invoicedAmount", "invoiceTaxpayerIdentCode"}) {
            if (head.get(field) != null) {
                order.addProperty(field, head.get(field));
            }
        }
        for (String field : new String[]{"person", "userSex", "orderSubType"}) {
            if (head.get(field) != null && !head.get(field).isEmpty()) {
                order.addProperty(field, integer(head.get(field), 0));
            }
        }
        if (head.get("cardNO") != null) {
            order.addProperty("cardNo", head.get("cardNO"));
        }
        if (head.get("cardID") != null) {
            order.addProperty("memberCardID", head.get("cardID"));
        }
        order.addProperty("actionTime", now());
    }

    static JsonObject line(JsonObject order, String itemKey) {
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            if (str(e.getAsJsonObject(), "itemKey").equals(itemKey)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static final String[] LINE_TEXT = {"itemKey", "parentFoodFromItemKey", "foodKey", "foodName", "unitKey", "unit",
            "foodNumber", "foodProPrice", "foodPayPrice", "foodVipPrice", "foodRemark", "allFoodRemark", "isBatching",
            "unitAdjuvant", "unitAdjuvantNumber", "promotionIDLst", "promotionCode", "foodCategoryName", "foodSubType",
            "splitLine", "seatNo", "westernPrint", "modifyReason"};
    private static final String[] LINE_FLAGS = {"makeStatus", "isSetFood", "isSFDetail", "isTempFood", "isDiscount", "isNeedConfirmFoodNumber"};

    /** Adds the sent line, or updates the line with its itemKey; prices missing are the seed's. */
    private void putLine(JsonObject order, JsonObject food, int lineStatus, JsonObject session) {
        String itemKey = str(food, "itemKey");
        if (itemKey.isEmpty()) {
            itemKey = UUID.randomUUID().toString();
            food.addProperty("itemKey", itemKey);
        }
        JsonObject line = line(order, itemKey);
        if (line == null) {
            mSeq++;
            line = new JsonObject();
            line.addProperty("itemID", String.valueOf(mSeq));
            line.addProperty("foodCancelNumber", "0");
            line.addProperty("foodSendNumber", num(dec(food, "foodSendNumber")));
            line.addProperty("sendReason", str(food, "sendReason"));
            line.addProperty("createTime", now());
            line.addProperty("orderBy", str(session, "empName"));
            line.addProperty("printStatus", 0);
            line.addProperty("makeStatus", 1);
            order.getAsJsonArray("foodLst").add(line);
        }
        for (String field : LINE_TEXT) {
            if (food.has(field) && !food.get(field).isJsonNull()) {
                line.addProperty(field, str(food, field));
            }
        }
        for (String field : LINE_FLAGS) {
            if (food.has(field) && !str(food, field).isEmpty()) {
                line.addProperty(field, integer(str(food, field), 0));
            }
        }
        JsonObject seedFood = mState.food(str(line, "foodKey"));
        JsonObject seedUnit = mState.unit(str(line, "foodKey"), str(line, "unitKey"));
        if (seedUnit != null) {
            if (str(line, "foodProPrice").isEmpty()) {
                line.addProperty("foodProPrice", str(seedUnit, "price"));
            }
            if (str(line, "foodPayPrice").isEmpty()) {
                line.addProperty("foodPayPrice", str(seedUnit, "price"));
            }
            if (str(line, "foodVipPrice").isEmpty()) {
                line.addProperty("foodVipPrice", str(seedUnit, "vipPrice"));
            }
        }
        if (seedFood != null) {
            for (String field : new String[]{"foodCode", "foodCategoryKey", "foodCategoryName", "departmentKeyLst"}) {
                if (str(line, field).isEmpty()) {
                    line.addProperty(field, str(seedFood, field));
                }
            }
            if (!line.has("isDiscount")) {
                line.addProperty("isDiscount", integer(str(seedFood, "isDiscount"), 0));
            }
        }
        if (DEPOSIT_KEY.equals(str(line, "foodKey"))) {
            line.addProperty("foodCode", DEPOSIT_CODE);
        }
        line.addProperty("orderStatus", lineStatus);
        line.addProperty("saasOrderKey", str(order, "saasOrderKey"));
        line.addProperty("saasOrderNo", str(order, "saasOrderNo"));
        line.addProperty("tableName", str(order, "tableName"));
        line.addProperty("areaName", str(order, "areaName"));
        line.addProperty("orderSubType", order.get("orderSubType").getAsInt());
    }

    /** Line and order amounts from the lines; the order's table rows follow. */
    void recompute(JsonObject order) {
        BigDecimal rate = dec(order, "discountRate");
        if (rate.signum() <= 0) {
            rate = BigDecimal.ONE;
        }
        boolean all = "1".equals(str(order, "discountRange"));
        boolean vip = order.get("isVipPrice").getAsInt() == 1;
        BigDecimal amount = BigDecimal.ZERO, count = BigDecimal.ZERO, sent = BigDecimal.ZERO, promotion = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject line = e.getAsJsonObject();
            BigDecimal number = dec(line, "foodNumber");
            BigDecimal send = dec(line, "foodSendNumber");
            BigDecimal qty = number.subtract(dec(line, "foodCancelNumber")).subtract(send);
            BigDecimal pay = dec(line, "foodPayPrice");
            BigDecimal vipPrice = dec(line, "foodVipPrice");
            BigDecimal price = vip && vipPrice.signum() > 0 ? vipPrice : pay;
            boolean discountable = all || (line.has("isDiscount") && line.get("isDiscount").getAsInt() == 1);
            BigDecimal lineRate = discountable ? rate : BigDecimal.ONE;
            BigDecimal realPrice = price.multiply(lineRate).setScale(2, RoundingMode.HALF_UP);
            BigDecimal real = realPrice.multiply(qty).setScale(2, RoundingMode.HALF_UP);
            line.addProperty("foodPriceAmount", num(dec(line, "foodProPrice").multiply(number)));
            line.addProperty("foodPayPriceReal", num(pay.multiply(qty)));
            line.addProperty("foodRealPrice", num(realPrice));
            line.addProperty("foodRealAmount", num(real));
            line.addProperty("foodDiscountRate", num(lineRate));
            if (paidLine(line)) {
                amount = amount.add(real);
                count = count.add(qty);
                sent = sent.add(pay.multiply(send));
                promotion = promotion.add(pay.multiply(qty).subtract(real));
            }
        }
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("payLst")) {
            paid = paid.add(dec(e.getAsJsonObject(), "debitAmount"));
        }
        order.addProperty("foodAmount", num(amount));
        order.addProperty("foodCount", num(count));
        order.addProperty("sendFoodAmount", num(sent));
        order.addProperty("promotionAmount", num(promotion));
        order.addProperty("paidAmount", num(paid));
        JsonObject row = tableOf(order);
        if (row != null) {
            row.addProperty("currPerson", order.get("person").getAsInt());
            row.addProperty("orderTotalAmount", num(amount));
            row.addProperty("unReceivedAmount", num(amount.subtract(paid).max(BigDecimal.ZERO)));
            row.addProperty("userInfo", str(order, "userName"));
            flag(order, row);
            order.add("tableInfo", row.deepCopy());
        }
    }

    /** An ordered line, or a saved one: a checkout in save mode (fast mode too) sends no lines and pays those saved. */
    static boolean paidLine(JsonObject line) {
        int status = line.get("orderStatus").getAsInt();
        return status == ORDERED || status == SAVED;
    }

    /**
     * The table's tags from its order: a held dish (waitCall), every dish served (makingFinish), a deposit (YJ), a count to
     * confirm (QRSL), a customer's order to place (DHD), a pre-bill printed (clearFlag 1), money received on a pay line
     * (realPayFlag 1: a line with a paymentID).
     */
    private static void flag(JsonObject order, JsonObject row) {
        boolean held = false, served = true, dishes = false, deposit = false, confirm = false, customer = false;
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject line = e.getAsJsonObject();
            int status = line.get("orderStatus").getAsInt();
            if (dec(line, "foodNumber").subtract(dec(line, "foodCancelNumber")).signum() <= 0) {
                continue;
            }
            if (status == SAVED) {
                customer |= "customer".equals(str(line, "clientType"));
            } else if (status == ORDERED && DEPOSIT_CODE.equals(str(line, "foodCode"))) {
                deposit = true;
            } else if (status == ORDERED) {
                int make = line.get("makeStatus").getAsInt();
                dishes = true;
                held |= make == 0 || make == 5;
                served &= make == 3;
                confirm |= "1".equals(str(line, "isNeedConfirmFoodNumber")) && !"0".equals(str(line, "isWaitConfirmNumber"));
            }
        }
        List<String> other = new ArrayList<>();
        if (deposit) {
            other.add("YJ");
        }
        if (confirm) {
            other.add("QRSL");
        }
        if (customer) {
            other.add("DHD");
        }
        row.addProperty("waitCall", held ? "1" : "0");
        row.addProperty("makingFinish", dishes && served ? "1" : "0");
        row.addProperty("otherFlag", String.join(",", other));
        row.addProperty("clearFlag", order.get("YJZCount").getAsInt() > 0 ? "1" : "0");
        boolean received = false;
        for (JsonElement e : order.getAsJsonArray("payLst")) {
            received |= !str(e.getAsJsonObject(), "paymentID").isEmpty();
        }
        row.addProperty("realPayFlag", received ? "1" : "0");
    }

    /** Pushes the row of the order's table, if it has one, to the devices. */
    private void pushTable(JsonObject order) {
        JsonObject row = tableOf(order);
        if (row != null) {
            JsonArray changed = new JsonArray();
            changed.add(row.deepCopy());
            mServer.pushTables(changed);
        }
    }

    /** The table row whose open order this is, or null. */
    private JsonObject tableOf(JsonObject order) {
        String tableName = str(order, "tableName");
        if (!mState.hasTable(tableName)) {
            return null;
        }
        JsonObject row = mState.table(tableName);
        return str(row, "saasOrderKey").equals(str(order, "saasOrderKey")) ? row : null;
    }

    static BigDecimal unpaid(JsonObject order) {
        return dec(order, "foodAmount").subtract(dec(order, "paidAmount"));
    }

    private static boolean hasLiveLines(JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("orderStatus").getAsInt() == ORDERED && dec(line, "foodNumber")
                    .subtract(dec(line, "foodCancelNumber")).signum() > 0) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- submitOrder

    JsonObject submitOrder(Map<String, String> form, JsonObject session) {
        mState.checkTempGrant(form);
        String action = form.getOrDefault("actionType", "");
        JsonObject json = JsonParser.parseString(nonEmpty(form.get("orderJson"), "{}")).getAsJsonObject();
        Map<String, String> head = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : json.entrySet()) {
            if (field.getValue().isJsonPrimitive()) {
                head.put(field.getKey(), field.getValue().getAsString());
            }
        }
        String batch = form.get("submitBatchNo");
        if (batch != null && mBatches.containsKey(batch)) {
            // a retry of a submit already done: answer it again, do nothing twice
            return view(byKey(mBatches.get(batch)), head);
        }
        String key = json.has("saasOrderKey") ? str(json, "saasOrderKey") : "";
        JsonObject order;
        boolean created = false;
        if (action.equals("ZF")) {
            order = open(byKey(key));
            if (head.get("saasOrderRemark") != null) {
                order.addProperty("saasOrderRemark", head.get("saasOrderRemark"));
            }
            close(order, VOIDED, session);
            return view(order, head);
        }
        if (!key.isEmpty()) {
            order = open(byKey(key), head);
            updateHead(order, head);
        } else if (mState.hasTable(head.get("tableName")) && mState.table(head.get("tableName")).get("tableStatus").getAsInt() == 1) {
            order = open(byTable(head.get("tableName")));
            updateHead(order, head);
        } else {
            JsonObject row = mState.hasTable(head.get("tableName")) ? mState.table(head.get("tableName")) : null;
            order = newOrder(row, head, session);
            created = true;
        }
        int lineStatus = action.equals("BC") ? SAVED : ORDERED;
        List<String> sent = new ArrayList<>();
        if (json.has("foodLst") && json.get("foodLst").isJsonArray()) {
            for (JsonElement food : json.getAsJsonArray("foodLst")) {
                putLine(order, food.getAsJsonObject(), lineStatus, session);
                sent.add(str(food.getAsJsonObject(), "itemKey"));
            }
        }
        if (lineStatus == SAVED) {
            // a save sends every saved line the order keeps (the app sends its saved lines with its new ones): one left out is dropped
            JsonArray lines = order.getAsJsonArray("foodLst");
            for (int i = lines.size() - 1; i >= 0; i--) {
                JsonObject line = lines.get(i).getAsJsonObject();
                if (line.get("orderStatus").getAsInt() == SAVED && !sent.contains(str(line, "itemKey"))) {
                    lines.remove(i);
                }
            }
        }
        if (lineStatus == ORDERED && order.get("orderStatus").getAsInt() == SAVED) {
            // a customer's order placed
            order.addProperty("orderStatus", ORDERED);
        }
        recompute(order);
        JsonArray changed = new JsonArray();
        if (tableOf(order) != null) {
            changed.add(tableOf(order).deepCopy());
        }
        if (action.equals("JZ") || action.equals("KSJZ") || action.equals("HBJZ")) {
            List<JsonObject> group = new ArrayList<>();
            group.add(order);
            if (action.equals("HBJZ")) {
                for (JsonElement union : order.getAsJsonArray("unionTables")) {
                    String other = str(union.getAsJsonObject(), "orderKey");
                    if (!other.equals(str(order, "saasOrderKey")) && mOrders.containsKey(other)) {
                        group.add(open(mOrders.get(other)));
                    }
                }
            }
            if (action.equals("KSJZ") && unpaid(order).signum() > 0) {
                // quick checkout: what is still due is taken in the standard cash subject
                payRest(order, session);
            }
            BigDecimal due = BigDecimal.ZERO;
            for (JsonObject o : group) {
                due = due.add(unpaid(o));
            }
            if (due.signum() > 0) {
                if (created) {
                    // an order made by this refused checkout is not kept
                    if (tableOf(order) != null) {
                        ShopState.freeTable(tableOf(order));
                    }
                    mOrders.remove(str(order, "saasOrderKey"));
                }
                throw new Failure(UNPAID, "An unpaid amount of " + num(due) + " remains");
            }
            changed = new JsonArray();
            for (JsonObject o : group) {
                changed.addAll(close(o, PAID, session));
            }
        } else {
            mServer.pushTables(changed);
        }
        if (batch != null && !batch.isEmpty()) {
            mBatches.put(batch, str(order, "saasOrderKey"));
        }
        return view(order, head);
    }

    /** Closes the order as paid or voided and frees its table; pushes both. */
    private JsonArray close(JsonObject order, int status, JsonObject session) {
        JsonObject row = tableOf(order);
        if (order.get("orderStatus").getAsInt() == PAID && status == PAID) {
            // checked out again
            order.addProperty("FJZCount", order.get("FJZCount").getAsInt() + 1);
        }
        order.addProperty("orderStatus", status);
        order.addProperty("checkoutTime", now());
        order.addProperty("checkoutBy", str(session, "empName"));
        for (JsonElement pay : order.getAsJsonArray("payLst")) {
            pay.getAsJsonObject().addProperty("orderStatus", status);
        }
        List<JsonObject> linked = new ArrayList<>();
        for (JsonElement union : order.getAsJsonArray("unionTables")) {
            String other = str(union.getAsJsonObject(), "orderKey");
            if (!other.equals(str(order, "saasOrderKey")) && mOrders.containsKey(other)) {
                linked.add(mOrders.get(other));
            }
        }
        order.add("unionTables", new JsonArray());
        link(linked);
        JsonArray changed = new JsonArray();
        if (row != null) {
            ShopState.freeTable(row);
            if (status == PAID && "1".equals(str(mState.shop(), "clearTableAfterCheckout"))) {
                row.addProperty("clearFlag", "2");
            }
            changed.add(row.deepCopy());
        }
        mServer.pushTables(changed);
        if (status == PAID) {
            mServer.pushOrderPaid(str(order, "saasOrderKey"), PAID);
        }
        return changed;
    }

    // ---------------------------------------------------------------- tableOperation

    JsonObject tableOperation(Map<String, String> form, JsonObject session) {
        mState.checkTempGrant(form);
        String action = form.getOrDefault("actionType", "");
        String from = form.get("fromTableName");
        String to = form.get("toTableName");
        List<JsonObject> changed = new ArrayList<>();
        switch (action) {
            case "KT": {
                JsonObject row = mState.table(from);
                if (row.get("tableStatus").getAsInt() != 0) {
                    throw new Failure(ShopState.REFUSED, "Table " + from + " is not free");
                }
                newOrder(row, form, session);
                changed.add(row);
                break;
            }
            case "HT": {
                JsonObject source = mState.table(from);
                JsonObject target = mState.table(to);
                JsonObject order = open(byTable(from));
                if (target.get("tableStatus").getAsInt() != 0) {
                    throw new Failure(ShopState.REFUSED, "Table " + to + " is not free");
                }
                moveOrder(order, source, target);
                changed.add(source);
                changed.add(target);
                break;
            }
            case "CPHT": {
                JsonObject source = open(byTable(from));
                JsonObject target = mState.table(to).get("tableStatus").getAsInt() == 1
                        ? open(byTable(to)) : newOrder(mState.table(to), new HashMap<>(), session);
                JsonObject keys = JsonParser.parseString(nonEmpty(form.get("foodItemKeyLst"), "{}")).getAsJsonObject();
                JsonArray itemKeys = keys.has("itemKey") ? keys.getAsJsonArray("itemKey") : new JsonArray();
                for (JsonElement itemKey : itemKeys) {
                    moveLine(source, target, itemKey.getAsString());
                }
                recompute(source);
                recompute(target);
                changed.add(mState.table(from));
                changed.add(mState.table(to));
                break;
            }
            case "BT": {
                JsonObject source = mState.table(from);
                JsonObject target = mState.table(to);
                JsonObject order = open(byTable(from));
                if (target.get("tableStatus").getAsInt() == 0) {
                    moveOrder(order, source, target);
                } else {
                    JsonObject into = open(byTable(to));
                    int guests = order.get("person").getAsInt();
                    for (JsonElement line : order.getAsJsonArray("foodLst").deepCopy()) {
                        moveLine(order, into, str(line.getAsJsonObject(), "itemKey"));
                    }
                    into.getAsJsonArray("payLst").addAll(order.getAsJsonArray("payLst"));
                    order.add("payLst", new JsonArray());
                    recompute(order);
                    close(order, VOIDED, session);
                    into.addProperty("person", into.get("person").getAsInt() + guests);
                    recompute(into);
                }
                changed.add(source);
                changed.add(target);
                break;
            }
            case "LT": {
                JsonObject main = open(byTable(from));
                List<JsonObject> group = new ArrayList<>();
                group.add(main);
                for (String name : to == null ? new String[0] : to.split(",")) {
                    if (!name.isEmpty() && !name.equals(from)) {
                        JsonObject row = mState.table(name);
                        group.add(row.get("tableStatus").getAsInt() == 1 ? open(byTable(name)) : newOrder(row, new HashMap<>(), session));
                    }
                }
                // the tables of the old link left out of the new one stand alone again
                for (JsonElement union : main.getAsJsonArray("unionTables")) {
                    JsonObject other = mOrders.get(str(union.getAsJsonObject(), "orderKey"));
                    if (other != null && !group.contains(other)) {
                        link(List.of(other));
                        changed.add(mState.table(str(other, "tableName")));
                    }
                }
                link(group);
                for (JsonObject o : group) {
                    changed.add(mState.table(str(o, "tableName")));
                }
                break;
            }
            case "SFLT": {
                JsonObject order = open(byTable(from));
                List<JsonObject> rest = new ArrayList<>();
                for (JsonElement union : order.getAsJsonArray("unionTables")) {
                    String other = str(union.getAsJsonObject(), "orderKey");
                    if (!other.equals(str(order, "saasOrderKey")) && mOrders.containsKey(other)) {
                        rest.add(mOrders.get(other));
                    }
                }
                link(List.of(order));
                link(rest);
                for (JsonObject o : rest) {
                    changed.add(mState.table(str(o, "tableName")));
                }
                changed.add(mState.table(from));
                break;
            }
            case "CD": {
                JsonObject row = mState.table(from);
                JsonObject order = open(byTable(from));
                if (hasLiveLines(order)) {
                    throw new Failure(ShopState.REFUSED, "Table " + from + " has ordered dishes; its opening cannot be cancelled");
                }
                close(order, VOIDED, session);
                changed.add(row);
                break;
            }
            case "CFXT": {
                JsonObject parent = mState.table(from);
                int index = 1;
                while (mState.hasTable(from + "-" + index)) {
                    index++;
                }
                JsonObject child = parent.deepCopy();
                child.addProperty("tableName", from + "-" + index);
                child.addProperty("tableCode", str(parent, "tableCode") + "-" + index);
                child.addProperty("tableID", str(parent, "tableID") + "-" + index);
                child.addProperty("itemID", str(parent, "tableID") + "-" + index);
                child.addProperty("isTemporary", 1);
                child.addProperty("childTableIndex", String.valueOf(index));
                mState.newTableRow(child);
                mState.addTable(child);
                changed.add(child);
                break;
            }
            case "SCCFXT": {
                JsonObject row = mState.table(from);
                if (row.get("isTemporary").getAsInt() != 1 || row.get("tableStatus").getAsInt() != 0) {
                    throw new Failure(ShopState.REFUSED, "Table " + from + " is not a free split-off table");
                }
                mState.removeTable(from);
                row.addProperty("tableStatus", 4);
                changed.add(row);
                break;
            }
            case "QT": {
                JsonObject row = mState.table(from);
                if (row.get("tableStatus").getAsInt() == 1) {
                    JsonObject order = byTable(from);
                    if (hasLiveLines(order) && unpaid(order).signum() > 0) {
                        throw new Failure(UNPAID, "Table " + from + " has an unpaid order");
                    }
                    close(order, hasLiveLines(order) ? PAID : VOIDED, session);
                }
                ShopState.freeTable(row);
                row.addProperty("clearFlag", "0");
                changed.add(row);
                break;
            }
            default:
                throw new Failure(ShopState.REFUSED, "Unknown table operation " + action);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : changed) {
            rows.add(row.deepCopy());
        }
        mServer.pushTables(rows);
        JsonObject data = new JsonObject();
        data.add("records", rows);
        data.add("printLst", new JsonArray());
        return data;
    }

    /** Clears a table after its bill was checked out: free and no longer waiting to be cleared. A table with an open bill is refused. */
    void cleanCheckoutTable(String tableName) {
        JsonObject row = mState.table(tableName);
        if (row.get("tableStatus").getAsInt() == 1) {
            throw new Failure(UNPAID, "Table " + tableName + " has an order that is not checked out");
        }
        ShopState.freeTable(row);
        row.addProperty("clearFlag", "0");
        JsonArray changed = new JsonArray();
        changed.add(row.deepCopy());
        mServer.pushTables(changed);
    }

    private void moveOrder(JsonObject order, JsonObject source, JsonObject target) {
        for (String field : new String[]{"tableStatus", "saasOrderKey", "currPerson", "orderCreateTime", "createBy",
                "orderTotalAmount", "unReceivedAmount", "unionTableGroupName", "userInfo"}) {
            target.add(field, source.get(field));
        }
        ShopState.freeTable(source);
        order.addProperty("tableName", str(target, "tableName"));
        order.addProperty("areaName", str(target, "areaName"));
        for (JsonElement line : order.getAsJsonArray("foodLst")) {
            line.getAsJsonObject().addProperty("tableName", str(target, "tableName"));
            line.getAsJsonObject().addProperty("areaName", str(target, "areaName"));
        }
        recompute(order);
    }

    private static void moveLine(JsonObject from, JsonObject to, String itemKey) {
        JsonArray lines = from.getAsJsonArray("foodLst");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            if (str(line, "itemKey").equals(itemKey)) {
                lines.remove(i);
                line.addProperty("saasOrderKey", str(to, "saasOrderKey"));
                line.addProperty("saasOrderNo", str(to, "saasOrderNo"));
                line.addProperty("tableName", str(to, "tableName"));
                line.addProperty("areaName", str(to, "areaName"));
                to.getAsJsonArray("foodLst").add(line);
                return;
            }
        }
        throw new Failure(ShopState.NOT_FOUND, "Order line " + itemKey + " does not exist");
    }

    /** Links the orders (first one hosts) through unionTables and the tables' group names; one alone is unlinked. */
    private void link(List<JsonObject> group) {
        if (group.isEmpty()) {
            return;
        }
        JsonArray union = new JsonArray();
        if (group.size() > 1) {
            for (JsonObject o : group) {
                JsonObject entry = new JsonObject();
                entry.addProperty("tableName", str(o, "tableName"));
                entry.addProperty("orderKey", str(o, "saasOrderKey"));
                entry.addProperty("isHostTable", o == group.get(0) ? "1" : "0");
                entry.addProperty("tableStatus", "1");
                union.add(entry);
            }
        }
        String host = str(group.get(0), "tableName");
        for (JsonObject o : group) {
            o.add("unionTables", union.deepCopy());
            JsonObject row = tableOf(o);
            if (row != null) {
                // the host's group name carries 主 (main): the app lets only the others unlink
                row.addProperty("unionTableGroupName", group.size() < 2 ? "" : o == group.get(0) ? host + "(主)" : host);
            }
            recompute(o);
        }
    }

    // ---------------------------------------------------------------- foodOperation and head

    JsonObject foodOperation(Map<String, String> form, JsonObject session) {
        mState.checkTempGrant(form);
        JsonObject order = open(byKey(form.get("saasOrderKey")), form);
        String action = form.getOrDefault("actionType", "");
        JsonObject param = JsonParser.parseString(nonEmpty(form.get("foodLst"), "{}")).getAsJsonObject();
        JsonArray items = param.has("foodLst") ? param.getAsJsonArray("foodLst") : new JsonArray();
        String emp = str(session, "empName");
        if (action.equals("CJD")) {
            for (JsonElement e : order.getAsJsonArray("foodLst")) {
                JsonObject line = e.getAsJsonObject();
                if (line.get("orderStatus").getAsInt() == ORDERED && line.get("makeStatus").getAsInt() != 3) {
                    hurry(line);
                }
            }
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = line(order, str(item, "itemKey"));
            if (line == null) {
                throw new Failure(ShopState.NOT_FOUND, "Order line " + str(item, "itemKey") + " does not exist");
            }
            BigDecimal n = dec(item, "foodNumber");
            BigDecimal number = dec(line, "foodNumber");
            BigDecimal cancel = dec(line, "foodCancelNumber");
            BigDecimal send = dec(line, "foodSendNumber");
            String remark = str(item, "remark");
            switch (action) {
                case "TC":
                    if (n.signum() <= 0 || n.compareTo(number.subtract(cancel)) > 0) {
                        throw new Failure(ShopState.REFUSED, "Cannot return " + num(n) + " of " + str(line, "foodName"));
                    }
                    line.addProperty("foodCancelNumber", num(cancel.add(n)));
                    line.addProperty("foodSendNumber", num(send.min(number.subtract(cancel).subtract(n))));
                    line.addProperty("cancelReason", remark);
                    line.addProperty("cancelBy", emp);
                    line.addProperty("cancelTime", now());
                    break;
                case "ZC":
                    line.addProperty("foodSendNumber", num(send.add(n).min(number.subtract(cancel))));
                    line.addProperty("sendReason", str(line, "sendReason").isEmpty() ? remark : str(line, "sendReason") + "，" + remark);
                    line.addProperty("sendBy", emp);
                    line.addProperty("sendTime", now());
                    break;
                case "CXZC":
                    line.addProperty("foodSendNumber", "0");
                    line.addProperty("sendReason", "");
                    break;
                case "GJ":
                    line.addProperty("foodPayPrice", num(dec(item, "modifyFoodPrice")));
                    line.addProperty("modifyReason", remark);
                    line.addProperty("modifyBy", emp);
                    line.addProperty("modifyTime", now());
                    break;
                case "QRSL":
                    if (n.compareTo(cancel.add(send)) < 0) {
                        throw new Failure(ShopState.REFUSED, "Quantity below what was returned or given");
                    }
                    line.addProperty("foodNumber", num(n));
                    line.addProperty("unitAdjuvantNumber", str(item, "unitAdjuvantNumber"));
                    line.addProperty("isWaitConfirmNumber", 0);
                    break;
                case "CJC":
                    hurry(line);
                    break;
                case "JQ":
                    line.addProperty("makeStatus", 4);
                    line.addProperty("callUpTime", now());
                    break;
                case "HC":
                    line.addProperty("makeStatus", 3);
                    line.addProperty("makeEndTime", now());
                    line.addProperty("makeEndNumber", num(number.subtract(cancel)));
                    break;
                case "LDDJ":
                    line.addProperty("makeStatus", 0);
                    break;
                case "FCDCB":
                    split(order, line, n);
                    break;
                case "CPHT":
                    moveLine(order, open(byTable(form.get("toTableName"))), str(line, "itemKey"));
                    break;
                case "BDZZD":
                    line.addProperty("printStatus", 1);
                    break;
                default:
                    throw new Failure(ShopState.REFUSED, "Unknown food operation " + action);
            }
        }
        recompute(order);
        if (action.equals("CPHT")) {
            recompute(byTable(form.get("toTableName")));
            JsonArray changed = new JsonArray();
            changed.add(mState.table(str(order, "tableName")).deepCopy());
            changed.add(mState.table(form.get("toTableName")).deepCopy());
            mServer.pushTables(changed);
        } else {
            pushTable(order);
        }
        return view(order, form);
    }

    private static void hurry(JsonObject line) {
        line.addProperty("makeStatus", 2);
        line.addProperty("makeCallCount", num(dec(line, "makeCallCount").add(BigDecimal.ONE)));
        line.addProperty("callUpTime", now());
    }

    /** Splits n off the line into a new line of its own. */
    private void split(JsonObject order, JsonObject line, BigDecimal n) {
        BigDecimal live = dec(line, "foodNumber").subtract(dec(line, "foodCancelNumber")).subtract(dec(line, "foodSendNumber"));
        if (n.signum() <= 0 || n.compareTo(live) >= 0) {
            throw new Failure(ShopState.REFUSED, "Cannot split " + num(n) + " off " + num(live));
        }
        mSeq++;
        JsonObject part = line.deepCopy();
        part.addProperty("itemKey", UUID.randomUUID().toString());
        part.addProperty("itemID", String.valueOf(mSeq));
        part.addProperty("foodNumber", num(n));
        part.addProperty("foodCancelNumber", "0");
        part.addProperty("foodSendNumber", "0");
        line.addProperty("foodNumber", num(dec(line, "foodNumber").subtract(n)));
        order.getAsJsonArray("foodLst").add(part);
    }

    JsonObject updateOrderHead(Map<String, String> form, JsonObject session) {
        mState.checkTempGrant(form);
        JsonObject order = open(byKey(form.get("saasOrderKey")), form);
        updateHead(order, form);
        recompute(order);
        pushTable(order);
        return view(order, form);
    }

    // ---------------------------------------------------------------- payments, rounding, discount

    JsonObject orderPaySet(Map<String, String> form, JsonObject session) {
        JsonObject order = open(byKey(form.get("saasOrderKey")), form);
        boolean delete = "DEL".equals(form.get("actionType"));
        JsonArray sent = JsonParser.parseString(nonEmpty(form.get("payLst"), "[]")).getAsJsonArray();
        JsonArray pays = order.getAsJsonArray("payLst");
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject();
            JsonObject pay = null;
            for (JsonElement p : pays) {
                JsonObject old = p.getAsJsonObject();
                // a line sent with an itemID is that line; one without is one more payment
                if (!str(item, "itemID").isEmpty() && str(item, "itemID").equals(str(old, "itemID"))) {
                    pay = old;
                }
            }
            if (delete) {
                if (pay == null) {
                    throw new Failure(ShopState.NOT_FOUND, "No such payment on the order");
                }
                pays.remove(pay);
                continue;
            }
            // what is due before this line: the unpaid amount plus what the line replaced
            BigDecimal due = unpaid(order).add(pay == null ? BigDecimal.ZERO : dec(pay, "debitAmount"));
            if (pay == null) {
                mSeq++;
                pay = new JsonObject();
                pay.addProperty("itemID", String.valueOf(mSeq));
                pays.add(pay);
            }
            JsonObject subject = paySubject(str(item, "paySubjectKey"));
            for (String field : new String[]{"paySubjectKey", "paySubjectCode", "paySubjectName", "paySubjectGroupName",
                    "payRemark", "payTransNo", "giftItemNoLst"}) {
                pay.addProperty(field, str(item, field));
            }
            if (str(pay, "paySubjectName").isEmpty()) {
                pay.addProperty("paySubjectName", str(subject, "subjectName"));
            }
            if (str(pay, "paySubjectGroupName").isEmpty()) {
                pay.addProperty("paySubjectGroupName", str(subject, "subjectGroupName"));
            }
            BigDecimal debit = dec(item, "debitAmount");
            if (!item.has("debitAmount") && item.has("receiveAmount")) {
                // a foreign currency line carries only what was received: at the subject's rate, up to what is due
                BigDecimal rate = subject == null ? BigDecimal.ONE : dec(subject, "exchangeRate");
                debit = dec(item, "receiveAmount").multiply(rate).setScale(2, RoundingMode.HALF_UP).min(due.max(BigDecimal.ZERO));
            }
            pay.addProperty("debitAmount", num(debit));
            pay.addProperty("debitAmountGiftTotal", num(dec(item, "debitAmountGiftTotal")));
            pay.addProperty("paySubjectRealAmount", num(item.has("paySubjectRealAmount") ? dec(item, "paySubjectRealAmount") : debit));
            pay.addProperty("paySubjectReceivedAmount", num(item.has("receiveAmount") ? dec(item, "receiveAmount") : debit));
            pay.addProperty("isJoinReceived", subject == null ? 1 : integer(str(subject, "isJoinReceived"), 0));
            // money taken in is a payment the shop can give back; reductions, vouchers and rounding are not
            pay.addProperty("paymentID", pay.get("isJoinReceived").getAsInt() == 1 ? "PM" + str(pay, "itemID") : "");
            pay.addProperty("isPromotion", 0);
            pay.addProperty("programType", 0);
            pay.addProperty("orderStatus", ORDERED);
            pay.addProperty("checkoutBy", str(session, "empName"));
        }
        recompute(order);
        return view(order, form);
    }

    /** The member subjects a card's consumption is booked under, as the app knows them: stored value, gift value, points, vouchers. */
    static final String[] CARD_SUBJECTS = {"ps_51010609", "ps_51010611", "ps_51010613", "ps_51010615"};

    /** A member card payment saved into the order (crm deductMoney with isSaveCardPayIntoOrder 1): a line of each part spent, in CARD_SUBJECTS' order. */
    void cardPay(String saasOrderKey, BigDecimal[] parts, JsonObject card, String crmChannelID, String transID, JsonObject session) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].signum() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("itemID", "card" + transID);
                item.addProperty("paySubjectKey", CARD_SUBJECTS[i]);
                item.addProperty("paySubjectCode", CARD_SUBJECTS[i].substring(3));
                item.addProperty("payTransNo", transID);
                item.addProperty("debitAmount", num(parts[i]));
                items.add(item);
            }
        }
        orderPaySet(Map.of("saasOrderKey", saasOrderKey, "payLst", items.toString()), session);
        for (JsonElement p : byKey(saasOrderKey).getAsJsonArray("payLst")) {
            if (transID.equals(str(p.getAsJsonObject(), "payTransNo"))) {
                p.getAsJsonObject().addProperty("memberCardID", str(card, "cardID"));
                p.getAsJsonObject().addProperty("memberCardNO", str(card, "cardNO"));
                p.getAsJsonObject().addProperty("crmChannelID", crmChannelID);
            }
        }
    }

    /** A member card transaction revoked (crm transRevoke): the order's pay lines booked with it (payTransNo) are deleted. */
    void cardRevoke(String saasOrderKey, String transID, JsonObject session) {
        JsonArray items = new JsonArray();
        for (JsonElement p : byKey(saasOrderKey).getAsJsonArray("payLst")) {
            if (transID.equals(str(p.getAsJsonObject(), "payTransNo"))) {
                JsonObject item = new JsonObject();
                item.addProperty("itemID", str(p.getAsJsonObject(), "itemID"));
                items.add(item);
            }
        }
        orderPaySet(Map.of("saasOrderKey", saasOrderKey, "actionType", "DEL", "payLst", items.toString()), session);
    }

    /** A line of the shop's standard cash subject for what the order still owes. */
    private void payRest(JsonObject order, JsonObject session) {
        JsonObject cash = null;
        for (JsonElement e : mState.list("paySubjects")) {
            JsonObject subject = e.getAsJsonObject();
            if ("cash".equals(str(subject, "subjectCategoryKey")) && "1".equals(str(subject, "isStandard"))) {
                cash = subject;
            }
        }
        if (cash == null) {
            throw new Failure(ShopState.REFUSED, "The shop has no standard cash subject");
        }
        BigDecimal due = unpaid(order);
        mSeq++;
        JsonObject pay = new JsonObject();
        pay.addProperty("itemID", String.valueOf(mSeq));
        pay.addProperty("paymentID", "PM" + mSeq);
        pay.addProperty("paySubjectKey", str(cash, "subjectKey"));
        pay.addProperty("paySubjectCode", str(cash, "subjectCode"));
        pay.addProperty("paySubjectName", str(cash, "subjectName"));
        pay.addProperty("paySubjectGroupName", str(cash, "subjectGroupName"));
        pay.addProperty("debitAmount", num(due));
        pay.addProperty("paySubjectRealAmount", num(due));
        pay.addProperty("paySubjectReceivedAmount", num(due));
        pay.addProperty("isJoinReceived", integer(str(cash, "isJoinReceived"), 0));
        pay.addProperty("isPromotion", 0);
        pay.addProperty("programType", 0);
        pay.addProperty("orderStatus", ORDERED);
        pay.addProperty("checkoutBy", str(session, "empName"));
        order.getAsJsonArray("payLst").add(pay);
        recompute(order);
    }

    private JsonObject paySubject(String key) {
        for (JsonElement e : mState.list("paySubjects")) {
            if (str(e.getAsJsonObject(), "subjectKey").equals(key)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static final String ROUNDING_KEY = "ps_moling";

    /** Adds a rounding line for what the shop's moneyWipeZeroType drops (1: below 0.1, 2: below 1, 3: to the nearest 1). */
    JsonObject roundPaySet(Map<String, String> form) {
        JsonObject order = open(byKey(nonEmpty(form.get("saasOrderKey"), form.get("orderKey"))));
        JsonArray pays = order.getAsJsonArray("payLst");
        for (int i = pays.size() - 1; i >= 0; i--) {
            if (ROUNDING_KEY.equals(str(pays.get(i).getAsJsonObject(), "paySubjectKey"))) {
                pays.remove(i);
            }
        }
        recompute(order);
        BigDecimal due = unpaid(order);
        BigDecimal kept;
        switch (order.get("moneyWipeZeroType").getAsInt()) {
            case 1: kept = due.setScale(1, RoundingMode.DOWN); break;
            case 2: kept = due.setScale(0, RoundingMode.DOWN); break;
            case 3: kept = due.setScale(0, RoundingMode.HALF_UP); break;
            default: kept = due;
        }
        BigDecimal wipe = due.subtract(kept);
        if (due.signum() > 0 && wipe.signum() > 0) {
            mSeq++;
            JsonObject pay = new JsonObject();
            pay.addProperty("itemID", String.valueOf(mSeq));
            pay.addProperty("paySubjectKey", ROUNDING_KEY);
            pay.addProperty("paySubjectCode", "moling");
            pay.addProperty("paySubjectName", "Rounding");
            pay.addProperty("paySubjectGroupName", "Rounding");
            pay.addProperty("debitAmount", num(wipe));
            pay.addProperty("paySubjectRealAmount", num(wipe));
            pay.addProperty("paySubjectReceivedAmount", num(wipe));
            pay.addProperty("isJoinReceived", 0);
            pay.addProperty("isPromotion", 0);
            pay.addProperty("programType", 0);
            pay.addProperty("orderStatus", ORDERED);
            pays.add(pay);
        }
        recompute(order);
        return view(order, form);
    }

    JsonObject orderDiscountSet(Map<String, String> form, JsonObject session) {
        mState.checkTempGrant(form);
        JsonObject order = open(byKey(form.get("saasOrderKey")));
        BigDecimal rate = form.containsKey("discountRate") ? dec(form.get("discountRate")) : BigDecimal.ONE;
        if (rate.signum() <= 0 || rate.compareTo(BigDecimal.ONE) > 0) {
            throw new Failure(ShopState.REFUSED, "Discount rate " + form.get("discountRate") + " is not between 0 and 1");
        }
        order.addProperty("discountRate", num(rate));
        order.addProperty("discountRange", form.getOrDefault("discountRange", "0"));
        order.addProperty("discountWayKey", form.getOrDefault("discountWayKey", ""));
        order.addProperty("discountWayName", form.getOrDefault("discountWayName", ""));
        order.addProperty("isVipPrice", integer(form.get("isVipPrice"), 0));
        recompute(order);
        pushTable(order);
        return view(order, form);
    }

    // ---------------------------------------------------------------- print, lists

    private static final Map<String, String> PRINT_TITLES = Map.of("LTD", "Order list", "ZZD", "Kitchen ticket",
            "CCD", "Serving list", "JZQD", "Checkout bill", "TZD", "Pre-bill", "YJZD", "Pre-checkout bill", "XFQD", "Consumption list", "TDD", "Refund bill");

    /** Print text in the printers' tagged-line form ({@code <HLLFONT-w-h-align>} before each line). */
    String printText(JsonObject order, String type, String paperSize) {
        int width = "58".equals(paperSize) ? 32 : 48;
        String small = "<HLLFONT-1-1-0>";
        StringBuilder text = new StringBuilder();
        text.append("<HLLFONT-2-2-1>").append(str(mState.shop(), "shopName")).append('\n');
        text.append("<HLLFONT-1-1-1>").append(PRINT_TITLES.getOrDefault(type, type)).append('\n');
        text.append(small).append("Table: ").append(str(order, "tableName")).append("  Guests: ").append(str(order, "person")).append('\n');
        text.append(small).append("Order: ").append(str(order, "saasOrderNo")).append("  ").append(str(order, "createTime")).append('\n');
        text.append(small).append("-".repeat(width)).append('\n');
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject line = e.getAsJsonObject();
            BigDecimal qty = dec(line, "foodNumber").subtract(dec(line, "foodCancelNumber"));
            if (line.get("orderStatus").getAsInt() != ORDERED || qty.signum() <= 0) {
                continue;
            }
            String left = str(line, "foodName") + " x" + num(qty) + str(line, "unit");
            String right = type.equals("ZZD") || type.equals("CCD") ? "" : str(line, "foodRealAmount");
            text.append(small).append(left).append(" ".repeat(Math.max(1, width - left.length() - right.length()))).append(right).append('\n');
        }
        if (!type.equals("ZZD") && !type.equals("CCD")) {
            text.append(small).append("-".repeat(width)).append('\n');
            text.append(small).append("Total: ").append(str(order, "foodAmount")).append('\n');
            for (JsonElement e : order.getAsJsonArray("payLst")) {
                JsonObject pay = e.getAsJsonObject();
                text.append(small).append(str(pay, "paySubjectName")).append(": ").append(str(pay, "debitAmount")).append('\n');
            }
            text.append(small).append("Unpaid: ").append(num(unpaid(order).max(BigDecimal.ZERO))).append('\n');
        }
        return text.toString();
    }

    JsonObject printContent(Map<String, String> form) {
        JsonObject order = byKey(form.get("orderKey"));
        JsonArray texts = new JsonArray();
        for (String type : form.getOrDefault("type", "LTD").split(",")) {
            texts.add(printText(order, type.trim(), form.get("paperSize")));
            if (type.trim().equals("YJZD") && tableOf(order) != null) {
                // a pre-bill printed: counted, and the table shows it
                order.addProperty("YJZCount", order.get("YJZCount").getAsInt() + 1);
                recompute(order);
                pushTable(order);
            }
        }
        JsonObject data = new JsonObject();
        data.add("printContent", texts);
        data.add("separatePrints", new JsonArray());
        return data;
    }

    /** Charges back a checked-out order as a whole: it is voided with the reason (chargeBackFlag 1). */
    JsonObject chargeBack(Map<String, String> form, JsonObject session) {
        mState.checkTempGrant(form);
        JsonObject order = byKey(form.get("saasOrderKey"));
        if (order.get("orderStatus").getAsInt() != PAID) {
            throw new Failure(ShopState.REFUSED, "Order " + str(order, "saasOrderNo") + " is not checked out");
        }
        order.addProperty("chargeBackFlag", 1);
        order.addProperty("cancelReason", form.getOrDefault("cancelReason", ""));
        order.addProperty("orderStatus", VOIDED);
        order.addProperty("actionTime", now());
        for (JsonElement pay : order.getAsJsonArray("payLst")) {
            pay.getAsJsonObject().addProperty("orderStatus", VOIDED);
        }
        JsonObject data = new JsonObject();
        data.addProperty("refundPrintContent", "1".equals(form.get("needPrintTxt"))
                ? printText(order, "TDD", form.get("printerPageSize")) : "");
        data.addProperty("tips", 0);
        data.add("printLst", new JsonArray());
        return data;
    }

    /** Deletes an open order nothing was paid on (a fast-food order left before checkout); its table is freed. */
    JsonObject deleteOrder(String saasOrderKey) {
        JsonObject order = open(byKey(saasOrderKey));
        if (order.getAsJsonArray("payLst").size() > 0) {
            throw new Failure(ShopState.REFUSED, "Order " + str(order, "saasOrderNo") + " has payments; it cannot be deleted");
        }
        JsonObject row = tableOf(order);
        mOrders.remove(saasOrderKey);
        if (row != null) {
            ShopState.freeTable(row);
            JsonArray changed = new JsonArray();
            changed.add(row.deepCopy());
            mServer.pushTables(changed);
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- refunds

    /**
     * Gives back refundAmount of the order's deposit (at most what its deposit lines still hold): those
     * lines are returned by that much, and a negative pay line books the money going out in cash
     * (refundChannel 1) or back through the order's largest payment (0) or largest member card payment (2).
     */
    void cashPledgeRefund(Map<String, String> form, JsonObject session) {
        JsonObject order = byKey(form.get("orderKey"));
        BigDecimal amount = dec(form.get("refundAmount"));
        List<JsonObject> deposits = new ArrayList<>();
        BigDecimal held = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject line = e.getAsJsonObject();
            if (DEPOSIT_CODE.equals(str(line, "foodCode")) && dec(line, "foodCancelNumber").signum() == 0) {
                deposits.add(line);
                held = held.add(dec(line, "foodPayPrice").multiply(dec(line, "foodNumber")));
            }
        }
        if (amount.signum() <= 0 || amount.compareTo(held) > 0) {
            throw new Failure(REFUND_TOO_MUCH, "At most " + num(held) + " of the deposit can be refunded");
        }
        JsonObject from = refundSource(order, form.get("refundChannel"));
        BigDecimal rest = amount;
        for (JsonObject line : deposits) {
            BigDecimal price = dec(line, "foodPayPrice");
            BigDecimal take = rest.min(price.multiply(dec(line, "foodNumber")));
            if (price.signum() > 0 && take.signum() > 0) {
                line.addProperty("foodCancelNumber", num(take.divide(price, 4, RoundingMode.HALF_UP)));
                line.addProperty("cancelReason", "Deposit refunded");
                line.addProperty("cancelBy", str(session, "empName"));
                line.addProperty("cancelTime", now());
                rest = rest.subtract(take);
            }
        }
        refund(order, from, amount, session);
    }

    /** Where refunded money goes out: the standard cash subject (channel 1), the order's largest payment (0) or card payment (2). */
    private JsonObject refundSource(JsonObject order, String channel) {
        JsonObject from = new JsonObject();
        if ("1".equals(channel)) {
            for (JsonElement e : mState.list("paySubjects")) {
                JsonObject subject = e.getAsJsonObject();
                if ("cash".equals(str(subject, "subjectCategoryKey")) && "1".equals(str(subject, "isStandard"))) {
                    for (String field : new String[]{"Key", "Code", "Name", "GroupName"}) {
                        from.addProperty("paySubject" + field, str(subject, "subject" + field));
                    }
                    return from;
                }
            }
        } else if ("0".equals(channel) || "2".equals(channel)) {
            for (JsonElement e : order.getAsJsonArray("payLst")) {
                JsonObject pay = e.getAsJsonObject();
                if (!str(pay, "paymentID").isEmpty() && ("0".equals(channel) || !str(pay, "memberCardID").isEmpty())
                        && dec(pay, "debitAmount").compareTo(dec(from, "debitAmount")) > 0) {
                    from = pay;
                }
            }
            if (from.has("paymentID")) {
                return from;
            }
        }
        throw new Failure(ShopState.REFUSED, "The order has nothing to refund through channel " + channel);
    }

    /** A payment of the order by its itemID or paymentID. */
    private static JsonObject payment(JsonObject order, String id) {
        for (JsonElement e : order.getAsJsonArray("payLst")) {
            JsonObject pay = e.getAsJsonObject();
            if (!str(pay, "paymentID").isEmpty() && (str(pay, "itemID").equals(id) || str(pay, "paymentID").equals(id))) {
                return pay;
            }
        }
        throw new Failure(ShopState.NOT_FOUND, "No payment " + id + " on the order");
    }

    /** What is left of the payment after the refunds booked against it. */
    private static BigDecimal refundable(JsonObject order, JsonObject pay) {
        BigDecimal left = dec(pay, "debitAmount");
        for (JsonElement e : order.getAsJsonArray("payLst")) {
            if (str(pay, "paymentID").equals(str(e.getAsJsonObject(), "refundBy"))) {
                left = left.add(dec(e.getAsJsonObject(), "debitAmount"));
            }
        }
        return left;
    }

    /** Books the refund: a negative line of the source's subject, tied to its payment by refundBy; a card payment's money goes back to the card. */
    private void refund(JsonObject order, JsonObject from, BigDecimal amount, JsonObject session) {
        if (!str(from, "memberCardID").isEmpty()) {
            mServer.getMembers().refund(str(from, "memberCardID"), str(from, "paySubjectKey"), amount, str(order, "saasOrderKey"), session);
        }
        mSeq++;
        JsonObject pay = new JsonObject();
        pay.addProperty("itemID", String.valueOf(mSeq));
        for (String field : new String[]{"paySubjectKey", "paySubjectCode", "paySubjectName", "paySubjectGroupName", "memberCardID", "memberCardNO", "crmChannelID"}) {
            pay.addProperty(field, str(from, field));
        }
        pay.addProperty("debitAmount", num(amount.negate()));
        pay.addProperty("paySubjectRealAmount", num(amount.negate()));
        pay.addProperty("paySubjectReceivedAmount", num(amount.negate()));
        pay.addProperty("isJoinReceived", 1);
        pay.addProperty("isPromotion", 0);
        pay.addProperty("programType", 0);
        pay.addProperty("orderStatus", order.get("orderStatus").getAsInt());
        pay.addProperty("checkoutBy", str(session, "empName"));
        pay.addProperty("refundBy", str(from, "paymentID"));
        order.getAsJsonArray("payLst").add(pay);
        recompute(order);
    }

    /** What one payment (payItemID: its itemID) can give back: what is left of it, at most what the order was overpaid. */
    JsonObject partRefundInfo(Map<String, String> form) {
        JsonObject order = byKey(form.get("orderKey"));
        JsonObject pay = payment(order, form.get("payItemID"));
        BigDecimal left = refundable(order, pay);
        JsonObject data = new JsonObject();
        data.addProperty("cancelPrice", num(left));
        data.addProperty("realCancelPrice", num(left.min(unpaid(order).negate()).max(BigDecimal.ZERO)));
        data.addProperty("paySubjectName", str(pay, "paySubjectName"));
        data.addProperty("promotionAmount", "0");
        data.add("partRefundPromotionDataList", new JsonArray());
        return data;
    }

    /** Refunds refundAmount of one payment (realPayItemID, else payItemID) of an overpaid order; answers the order. */
    JsonObject partRefund(Map<String, String> form, JsonObject session) {
        mState.checkTempGrant(form);
        JsonObject order = open(byKey(form.get("orderKey")), form);
        JsonObject pay = payment(order, nonEmpty(form.get("realPayItemID"), form.get("payItemID")));
        BigDecimal amount = dec(form.get("refundAmount"));
        BigDecimal max = refundable(order, pay).min(unpaid(order).negate());
        if (amount.signum() <= 0 || amount.compareTo(max) > 0) {
            throw new Failure(REFUND_TOO_MUCH, "At most " + num(max.max(BigDecimal.ZERO)) + " of this payment can be refunded");
        }
        refund(order, pay, amount, session);
        return view(order, form);
    }

    /** A refund's outcome: the order, once the payment (realPayItemID, else payItemID) has a refund booked. */
    JsonObject partRefundResult(Map<String, String> form) {
        JsonObject order = byKey(form.get("orderKey"));
        JsonObject pay = payment(order, nonEmpty(form.get("realPayItemID"), form.get("payItemID")));
        if (refundable(order, pay).compareTo(dec(pay, "debitAmount")) >= 0) {
            throw new Failure(ShopState.NOT_FOUND, "No refund of payment " + str(pay, "paymentID") + " was made");
        }
        return view(order, form);
    }

    /** The bill list: orders filtered by status, report date, order type and keyword, one page of them. */
    JsonObject localOrderList(Map<String, String> form) {
        String status = form.getOrDefault("orderStatus", "");
        String date = form.getOrDefault("reportDate", "");
        String subType = form.getOrDefault("orderSubType", "");
        String keyword = form.getOrDefault("keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : mOrders.values()) {
            if ((status.isEmpty() || status.equals(str(order, "orderStatus")))
                    && (date.isEmpty() || date.equals(str(order, "reportDate")))
                    && (subType.isEmpty() || subType.equals(str(order, "orderSubType")))
                    && (keyword.isEmpty() || str(order, "saasOrderNo").contains(keyword)
                        || str(order, "saasOrderKey").contains(keyword) || str(order, "tableName").contains(keyword))) {
                found.add(order);
            }
        }
        int pageSize = Math.max(1, integer(form.get("pageSize"), 10));
        int pageNo = Math.max(1, integer(form.get("pageNo"), 1));
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(found.size(), pageNo * pageSize); i++) {
            JsonObject record = found.get(i).deepCopy();
            for (String nested : new String[]{"foodLst", "payLst", "printLst", "unionTables", "tableInfo"}) {
                record.remove(nested);
            }
            record.addProperty("yJZCount", str(record, "YJZCount"));
            record.addProperty("shopID", mState.shopId());
            record.addProperty("groupID", str(mState.shop(), "groupID"));
            records.add(record);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalSize", found.size());
        page.addProperty("pageCount", (found.size() + pageSize - 1) / pageSize);
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.add("page", page);
        return data;
    }

    /** The members on each table: one record per card its open order holds (the card given to it, each card that paid a line), with its level, type, holder and balances. */
    JsonArray tableCrmInfo(MemberBook members) {
        JsonArray list = new JsonArray();
        for (JsonObject row : mState.tables()) {
            if (row.get("tableStatus").getAsInt() != 1 || !mOrders.containsKey(str(row, "saasOrderKey"))) {
                continue;
            }
            JsonObject order = mOrders.get(str(row, "saasOrderKey"));
            Set<String> held = new LinkedHashSet<>();
            held.add(str(order, "cardNo"));
            for (JsonElement e : order.getAsJsonArray("payLst")) {
                held.add(str(e.getAsJsonObject(), "memberCardNO"));
            }
            held.remove("");
            for (String cardNo : held) {
                JsonObject info = new JsonObject();
                info.addProperty("tableName", str(row, "tableName"));
                info.addProperty("tableID", str(row, "tableID"));
                info.addProperty("areaID", str(row, "areaID"));
                info.addProperty("areaName", str(row, "areaName"));
                info.addProperty("cardNO", cardNo);
                JsonObject card = members.card(cardNo);
                JsonObject view = card == null ? new JsonObject() : members.cardView(card, Map.of());
                for (String key : new String[]{"cardLevelID", "cardLevelName", "cardTypeID", "cardTypeName", "customerName",
                        "moneyBalance", "giveBalance", "cardBalance", "pointBalance"}) {
                    info.addProperty(key, str(view, key));
                }
                info.addProperty("shopID", mState.shopId());
                info.addProperty("groupID", str(mState.shop(), "groupID"));
                info.addProperty("createTime", str(order, "createTime"));
                list.add(info);
            }
        }
        return list;
    }
}
