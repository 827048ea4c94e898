/*
 * Stand-in for the shop server's reservations (seed "reservations": orderID, tableNames comma
 * separated, customerName, gender, telephone, people, mealTime yyyyMMddHHmm, favor): the tables of
 * a reservation not yet arrived show hasReserveOrder "1"; when the guests arrive their tables are
 * opened for them and the reservation keeps the tables it arrived at.
 */
package com.pelvatix.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.pelvatix.shopserver.ShopServer.Failure;

import static com.pelvatix.shopserver.ShopState.str;

public class ReserveBook {

    private final ShopState mState;
    private final OrderBook mOrders;
    /** orderID → the reservation (a ReserveOrderByTableRecord) */
    private final Map<String, JsonObject> mReserves = new LinkedHashMap<>();

    ReserveBook(ShopState state, OrderBook orders) {
        mState = state;
        mOrders = orders;
        for (JsonElement e : state.list("reservations")) {
            JsonObject reserve = e.getAsJsonObject();
            reserve.addProperty("arrivedTableNames", "");
            reserve.addProperty("saasOrderKey", "");
            mReserves.put(str(reserve, "orderID"), reserve);
            for (String table : tables(reserve)) {
                mState.table(table).addProperty("hasReserveOrder", "1");
            }
        }
    }

    private static List<String> tables(JsonObject reserve) {
        return Arrays.asList(str(reserve, "tableNames").split(","));
    }

    /** The reservations of the table whose guests have not arrived yet. */
    JsonArray byTable(String tableName) {
        JsonArray records = new JsonArray();
        for (JsonObject reserve : mReserves.values()) {
            if (str(reserve, "arrivedTableNames").isEmpty() && tables(reserve).contains(tableName)) {
                records.add(reserve.deepCopy());
            }
        }
        return records;
    }

    /** orderID, tableName (comma separated), person: the tables are opened for the reservation's guests. */
    JsonObject arrive(Map<String, String> form, JsonObject session) {
        mState.checkTempGrant(form);
        JsonObject reserve = mReserves.get(form.get("orderID"));
        if (reserve == null || !str(reserve, "arrivedTableNames").isEmpty()) {
            throw new Failure(ShopState.NOT_FOUND, "Reservation " + form.get("orderID") + " is not waiting for its guests");
        }
        String[] arrived = form.getOrDefault("tableName", "").split(",");
        for (String table : arrived) {
            if (mState.table(table).get("tableStatus").getAsInt() != 0) {
                throw new Failure(ShopState.REFUSED, "Table " + table + " is not free");
            }
        }
        for (String table : tables(reserve)) {
            mState.table(table).addProperty("hasReserveOrder", "0");
        }
        JsonArray records = new JsonArray();
        for (String table : arrived) {
            Map<String, String> open = new HashMap<>();
            open.put("actionType", "KT");
            open.put("fromTableName", table);
            open.put("person", form.get("person"));
            open.put("userName", str(reserve, "customerName"));
            open.put("userMobile", str(reserve, "telephone"));
            records.addAll(mOrders.tableOperation(open, session).getAsJsonArray("records"));
        }
        reserve.addProperty("arrivedTableNames", String.join(",", arrived));
        reserve.addProperty("saasOrderKey", str(records.get(0).getAsJsonObject(), "saasOrderKey"));
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.add("printLst", new JsonArray());
        data.addProperty("printDCContent", "");
        return data;
    }
}
