/*
 * Stand-in for the shop server's table QR codes: which code address is bound to which table (seed
 * "tableQrCodes"), binding and unbinding a scanned code to a table (binding type 2), and the table a
 * scanned code address belongs to.
 */
package com.pelvatix.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import com.pelvatix.shopserver.ShopServer.Failure;

import static com.pelvatix.shopserver.ShopState.now;
import static com.pelvatix.shopserver.ShopState.str;

public class QrCodeBook {

    private final ShopState mState;
    /** qrCodeUrl → {tableID, qrCodeName, qrCodeUrl, createBy, createTime, updateBy, updateTime} */
    private final Map<String, JsonObject> mCodes = new LinkedHashMap<>();

    QrCodeBook(ShopState state) {
        mState = state;
        for (JsonElement e : state.list("tableQrCodes")) {
            JsonObject code = e.getAsJsonObject();
            mCodes.put(str(code, "qrCodeUrl"), code);
        }
    }

    private JsonObject table(String tableID) {
        for (JsonObject row : mState.tables()) {
            if (str(row, "tableID").equals(tableID)) {
                return row;
            }
        }
        throw new Failure(ShopState.NOT_FOUND, "Table " + tableID + " does not exist");
    }

    /** The ID of the table the code address is bound to, or null. */
    public String tableOf(String url) {
        JsonObject code = url == null ? null : mCodes.get(url);
        return code == null ? null : str(code, "tableID");
    }

    /** The table the code address is bound to, as one record. */
    JsonArray tableByUrl(String url) {
        if (tableOf(url) == null) {
            throw new Failure(ShopState.NOT_FOUND, "No table is bound to the QR code " + url);
        }
        JsonObject row = table(tableOf(url));
        JsonObject record = new JsonObject();
        for (String key : new String[]{"tableCode", "itemID", "isRoom", "areaName", "tableName", "areaKey"}) {
            record.addProperty(key, str(row, key));
        }
        record.addProperty("person", str(row, "defaultPerson"));
        JsonArray records = new JsonArray();
        records.add(record);
        return records;
    }

    /** The table with the codes bound to it, as one record. */
    JsonArray codesOf(String tableID) {
        JsonObject row = table(tableID);
        JsonObject record = new JsonObject();
        record.addProperty("tableId", tableID);
        record.addProperty("tableType", "2");
        for (String key : new String[]{"tableName", "groupID", "shopID", "tableCode", "areaKey", "areaID", "areaName"}) {
            record.addProperty(key, str(row, key));
        }
        JsonArray codes = new JsonArray();
        for (JsonObject code : mCodes.values()) {
            if (str(code, "tableID").equals(tableID)) {
                codes.add(code.deepCopy());
            }
        }
        record.add("qrCodeList", codes);
        JsonArray records = new JsonArray();
        records.add(record);
        return records;
    }

    /** bindingID (a table), qrCodeUrl: the code is bound to that table, away from any other. */
    JsonArray bind(Map<String, String> form, JsonObject session) {
        String tableID = form.get("bindingID");
        String url = form.get("qrCodeUrl");
        JsonObject row = table(tableID);
        if (url == null || url.isEmpty()) {
            throw new Failure(ShopState.REFUSED, "qrCodeUrl is required");
        }
        JsonObject code = new JsonObject();
        code.addProperty("tableID", tableID);
        code.addProperty("qrCodeName", str(row, "tableName"));
        code.addProperty("qrCodeUrl", url);
        code.addProperty("createBy", str(session, "empName"));
        code.addProperty("createTime", now());
        code.addProperty("updateBy", str(session, "empName"));
        code.addProperty("updateTime", now());
        mCodes.put(url, code);
        return codesOf(tableID);
    }

    /** bindingID (a table), qrCodeUrl: the code bound to that table is let go. */
    JsonArray unbind(Map<String, String> form) {
        String tableID = form.get("bindingID");
        JsonObject code = mCodes.get(form.get("qrCodeUrl"));
        if (code == null || !str(code, "tableID").equals(tableID)) {
            throw new Failure(ShopState.NOT_FOUND, "The QR code is not bound to table " + str(table(tableID), "tableName"));
        }
        mCodes.remove(form.get("qrCodeUrl"));
        return codesOf(tableID);
    }
}
