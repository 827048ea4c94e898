/*
 * Stand-in for the shop's local server: its in-memory state (shop, employees, devices, sessions,
 * tables and their locks, base data, sold-out and taste settings), seeded from shopserver/seed.json.
 */
package com.pelvatix.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.pelvatix.shopserver.ShopServer.Failure;

public class ShopState {

    static final String WRONG_PASSWORD = "010103020102";
    static final String NO_EMPLOYEE = "010103020101";
    static final String NO_RIGHT = "010103020103";
    static final String NOT_FOUND = "010201010404";
    static final String REFUSED = "010201010001";

    private final JsonObject mSeed;
    private final long mStartTime = System.currentTimeMillis();
    /** msgType of a base data part → when the back office last changed it */
    private final Map<String, Long> mChanged = new HashMap<>();
    private int mPort;
    /** tableName → the live table row (a TableStatusRecord) */
    private final Map<String, JsonObject> mTables = new LinkedHashMap<>();
    private final Map<String, JsonObject> mDevices = new LinkedHashMap<>();
    private final Map<String, JsonObject> mSessions = new LinkedHashMap<>();
    private JsonObject mLastSession;
    /** tableName → owner (device key or employee code) */
    private final Map<String, String> mLocks = new LinkedHashMap<>();
    /** unitKey → SoldOutFoodRecord */
    private final Map<String, JsonObject> mSoldOut = new LinkedHashMap<>();
    private final JsonArray mTasteMake = new JsonArray();
    private final JsonArray mKdsCalls = new JsonArray();

    ShopState(JsonObject seed) {
        mSeed = seed;
        for (JsonElement e : seed.getAsJsonArray("tables")) {
            JsonObject row = newTableRow(e.getAsJsonObject().deepCopy());
            mTables.put(str(row, "tableName"), row);
        }
        for (JsonElement e : list("devices")) {
            JsonObject device = e.getAsJsonObject();
            mDevices.put(str(device, "deviceKey"), device);
        }
    }

    void setPort(int port) {
        mPort = port;
    }

    int getPort() {
        return mPort;
    }

    public JsonObject shop() {
        return mSeed.getAsJsonObject("shop");
    }

    String shopId() {
        return str(shop(), "shopID");
    }

    JsonArray list(String name) {
        JsonArray array = mSeed.getAsJsonArray(name);
        return array != null ? array.deepCopy() : new JsonArray();
    }

    // ---------------------------------------------------------------- device, login, rights

    JsonObject deviceReg(Map<String, String> form) {
        String key = form.get("deviceKey");
        if (key == null || key.isEmpty()) {
            throw new Failure(REFUSED, "deviceKey is required");
        }
        JsonObject device = mDevices.containsKey(key) ? mDevices.get(key) : mSeed.getAsJsonObject("deviceDefaults").deepCopy();
        for (Map.Entry<String, String> field : form.entrySet()) {
            device.addProperty(field.getKey(), field.getValue());
        }
        device.addProperty("shopID", shopId());
        device.addProperty("groupID", str(shop(), "groupID"));
        device.addProperty("itemID", key);
        if (!device.has("firstRunTime")) {
            device.addProperty("firstRunTime", now());
        }
        device.addProperty("lastRequestTime", now());
        mDevices.put(key, device);
        return new JsonObject();
    }

    /** The registered device of that key as the server keeps it, or null. */
    public JsonObject device(String deviceKey) {
        JsonObject device = mDevices.get(deviceKey);
        return device == null ? null : device.deepCopy();
    }

    JsonArray deviceParams(Map<String, String> form) {
        JsonObject device = mDevices.get(form.get("deviceKey"));
        if (device == null) {
            throw new Failure(NOT_FOUND, "Device " + form.get("deviceKey") + " is not registered");
        }
        JsonArray records = new JsonArray();
        records.add(device.deepCopy());
        return records;
    }

    JsonObject localServerInfo() {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"shopID", "groupID", "shopName", "groupName", "tel", "address",
                "shopBizMode", "submitOrderCheckCode", "commitSafeLevel"}) {
            info.addProperty(key, str(shop(), key));
        }
        info.addProperty("shopCityName", str(shop(), "cityName"));
        info.addProperty("moneyWipeZeroType", str(shop(), "moneyWipeZeroType"));
        info.addProperty("appVersionNo", str(mSeed.getAsJsonObject("appVersion"), "versionNo"));
        info.addProperty("productCode", str(product(), "serverProductCode"));
        info.addProperty("IsShopReged", "1");
        info.addProperty("HttpServerComputerName", "shop-server");
        info.addProperty("HttpServerSysDateTimeFormatStr", now());
        return info;
    }

    /** The questionnaire offer of the support host (questionSwitch "2" = on). */
    JsonObject questionnaire() {
        return mSeed.getAsJsonObject("questionnaire").deepCopy();
    }

    /** A new four-digit check code for self-ordering, other than the current one. */
    JsonObject newOrderCheckCode() {
        String old = str(shop(), "submitOrderCheckCode");
        String code;
        do {
            code = String.format("%04d", java.util.concurrent.ThreadLocalRandom.current().nextInt(10000));
        } while (code.equals(old));
        shop().addProperty("submitOrderCheckCode", code);
        return localServerInfo();
    }

    JsonObject product() {
        return mSeed.getAsJsonObject("product").deepCopy();
    }

    JsonObject employee(String empCode) {
        for (JsonElement e : mSeed.getAsJsonArray("employees")) {
            if (str(e.getAsJsonObject(), "empCode").equals(empCode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The employee whose code and password these are, else a Failure. */
    JsonObject checkPassword(String empCode, String password) {
        JsonObject employee = employee(empCode);
        if (employee == null) {
            throw new Failure(NO_EMPLOYEE, "Employee " + empCode + " does not exist");
        }
        if (!str(employee, "password").equals(password == null ? "" : password)) {
            throw new Failure(WRONG_PASSWORD, "Wrong password");
        }
        return employee;
    }

    /** empKey's password becomes empNewPWD when empOldPWD is the current one. */
    void modifyPassword(Map<String, String> form) {
        for (JsonElement e : mSeed.getAsJsonArray("employees")) {
            JsonObject employee = e.getAsJsonObject();
            if (str(employee, "empKey").equals(form.get("empKey"))) {
                checkPassword(str(employee, "empCode"), form.get("empOldPWD"));
                employee.addProperty("password", form.getOrDefault("empNewPWD", ""));
                return;
            }
        }
        throw new Failure(NO_EMPLOYEE, "Employee " + form.get("empKey") + " does not exist");
    }

    /** Issues a token; the answer carries no licence info. */
    JsonObject login(Map<String, String> form) {
        JsonObject employee = checkPassword(form.get("empCode"), form.get("empPWD"));
        JsonObject record = employee.deepCopy();
        record.remove("password");
        record.addProperty("shopID", shopId());
        record.addProperty("groupID", str(shop(), "groupID"));
        record.addProperty("checkoutBy", str(employee, "empName"));
        record.addProperty("deviceKey", form.get("deviceKey"));
        record.addProperty("deviceName", form.get("deviceName"));
        record.addProperty("webSocketPort", "0");
        record.addProperty("currReportDate", reportDate());
        record.addProperty("loginTime", now());
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("accessToken", token);
        session.addProperty("empKey", str(employee, "empKey"));
        session.addProperty("empCode", str(employee, "empCode"));
        session.addProperty("empName", str(employee, "empName"));
        session.addProperty("deviceKey", form.get("deviceKey"));
        mSessions.put(token, session);
        mLastSession = session;
        JsonObject data = new JsonObject();
        data.add("records", record);
        data.addProperty("accessToken", token);
        data.add("saasIniInfo", JsonNull.INSTANCE);
        data.add("licenseInfo", JsonNull.INSTANCE);
        return data;
    }

    /** The caller's session: by token, else by device, else the last login; an empty one if none. */
    JsonObject session(String token, String deviceKey) {
        if (token != null && mSessions.containsKey(token)) {
            return mSessions.get(token);
        }
        if (deviceKey != null) {
            JsonObject found = null;
            for (JsonObject s : mSessions.values()) {
                if (deviceKey.equals(str(s, "deviceKey"))) {
                    found = s;
                }
            }
            if (found != null) {
                return found;
            }
        } else if (mLastSession != null) {
            return mLastSession;
        }
        JsonObject none = new JsonObject();
        none.addProperty("deviceKey", deviceKey == null ? "" : deviceKey);
        return none;
    }

    static boolean hasRight(JsonObject employee, String rightID) {
        String rights = str(employee, "rightIDLst");
        if (rights.equals("ALL")) {
            return true;
        }
        for (String id : rights.split(",")) {
            if (!id.isEmpty() && id.trim().equals(rightID)) {
                return true;
            }
        }
        return false;
    }

    /** A temporary grant: another employee's password and, when asked for, their right. */
    void checkRight(Map<String, String> form) {
        JsonObject employee = checkPassword(form.get("tempAllowEmpCode"), form.get("tempAllowEmpPWD"));
        String rightID = form.get("rightID");
        if (rightID != null && !rightID.isEmpty() && !hasRight(employee, rightID)) {
            throw new Failure(NO_RIGHT, str(employee, "empName") + " has no right " + rightID);
        }
    }

    /** Operations that carry tempAllowEmpCode/PWD are done under that grant, so check it. */
    void checkTempGrant(Map<String, String> form) {
        if (form.containsKey("tempAllowEmpCode") && !form.get("tempAllowEmpCode").isEmpty()) {
            checkPassword(form.get("tempAllowEmpCode"), form.get("tempAllowEmpPWD"));
        }
    }

    /** The shop's employees as the employee list gives them: no passwords. */
    JsonArray employees() {
        JsonArray list = list("employees");
        for (JsonElement e : list) {
            e.getAsJsonObject().remove("password");
        }
        return list;
    }

    // ---------------------------------------------------------------- base data

    JsonArray baseDataVersions() {
        JsonArray records = list("baseDataVersions");
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            record.addProperty("lastUpdateTime", String.valueOf(mChanged.getOrDefault(str(record, "msgType"), mStartTime)));
        }
        return records;
    }

    JsonObject shopInfo() {
        JsonObject info = shop().deepCopy();
        info.remove("clearTableAfterCheckout");
        info.addProperty("webSocketServerPort", String.valueOf(mPort));
        return info;
    }

    JsonObject shopParams() {
        return mSeed.getAsJsonObject("shopParams").deepCopy();
    }

    JsonObject foodList() {
        JsonObject data = new JsonObject();
        data.add("records", list("foods"));
        data.add("foodTagList", list("foodTags"));
        data.add("foodSal", new JsonObject());
        return data;
    }

    JsonObject food(String foodKey) {
        for (JsonElement e : mSeed.getAsJsonArray("foods")) {
            if (str(e.getAsJsonObject(), "foodKey").equals(foodKey)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The back office gives a food unit a new price: the foods' version moves on. Answers the change. */
    JsonObject setUnitPrice(String foodKey, String unitKey, String price) {
        JsonObject unit = unit(foodKey, unitKey);
        if (unit == null) {
            throw new Failure(NOT_FOUND, "Food unit " + foodKey + "/" + unitKey + " does not exist");
        }
        unit.addProperty("price", price);
        unit.addProperty("onlineTsPrice", price);
        mChanged.put("410", Math.max(System.currentTimeMillis(), mChanged.getOrDefault("410", mStartTime) + 1));
        JsonObject change = new JsonObject();
        for (String key : new String[]{"foodKey", "foodName", "unitKey", "unit", "price", "vipPrice"}) {
            change.addProperty(key, str(unit, key));
        }
        return change;
    }

    JsonObject unit(String foodKey, String unitKey) {
        JsonObject food = food(foodKey);
        if (food != null && food.has("units")) {
            for (JsonElement u : food.getAsJsonArray("units")) {
                if (str(u.getAsJsonObject(), "unitKey").equals(unitKey)) {
                    return u.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- sold out and taste settings

    public synchronized JsonArray soldOutList() {
        // read by tests while a request changes it, so under the lock the requests hold
        JsonArray list = new JsonArray();
        for (JsonObject record : mSoldOut.values()) {
            list.add(record.deepCopy());
        }
        return list;
    }

    /** soldOutFoodLst = {"actionType", "soldOutFoodLst":[…]}: SET entries are kept, DEL ones removed, none clears all. */
    JsonArray setSoldOut(String json) {
        JsonObject param = JsonParser.parseString(json == null || json.isEmpty() ? "{}" : json).getAsJsonObject();
        JsonArray foods = param.has("soldOutFoodLst") && param.get("soldOutFoodLst").isJsonArray()
                ? param.getAsJsonArray("soldOutFoodLst") : new JsonArray();
        String action = str(param, "actionType");
        if (foods.size() == 0 && !action.equals("DEL")) {
            mSoldOut.clear();
        }
        for (JsonElement e : foods) {
            JsonObject food = e.getAsJsonObject();
            String key = str(food, "unitKey").isEmpty() ? str(food, "foodKey") : str(food, "unitKey");
            String itemAction = str(food, "actionType").isEmpty() ? action : str(food, "actionType");
            if (itemAction.equals("DEL")) {
                mSoldOut.remove(key);
                continue;
            }
            JsonObject record = new JsonObject();
            record.addProperty("actionType", itemAction);
            for (String field : new String[]{"foodKey", "foodName", "unit", "unitKey", "unitAdjuvant", "soldoutNegative"}) {
                record.addProperty(field, str(food, field));
            }
            for (String field : new String[]{"qty", "defaultQty", "unitAdjuvantQty"}) {
                record.addProperty(field, num(dec(food, field)));
            }
            // the food's code, as the sold-out push carries it (the app keeps only entries with one)
            JsonObject menuFood = food(str(food, "foodKey"));
            record.addProperty("foodCode", menuFood == null ? "" : str(menuFood, "foodCode"));
            mSoldOut.put(key, record);
        }
        return soldOutList();
    }

    public synchronized JsonArray tasteMake() {
        return mTasteMake.deepCopy();
    }

    /** tasteMakeJson = [{itemID, noteType, noteName, isEnable}]: kept by noteType and noteName. */
    JsonArray setTasteMake(String json) {
        JsonArray sent = JsonParser.parseString(json == null || json.isEmpty() ? "[]" : json).getAsJsonArray();
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject();
            JsonObject kept = null;
            for (JsonElement k : mTasteMake) {
                JsonObject old = k.getAsJsonObject();
                if (str(old, "noteType").equals(str(item, "noteType")) && str(old, "noteName").equals(str(item, "noteName"))) {
                    kept = old;
                }
            }
            if (kept == null) {
                kept = new JsonObject();
                kept.addProperty("itemID", String.valueOf(mTasteMake.size() + 1));
                kept.addProperty("noteType", str(item, "noteType"));
                kept.addProperty("noteName", str(item, "noteName"));
                mTasteMake.add(kept);
            }
            kept.addProperty("isEnable", str(item, "isEnable"));
        }
        return tasteMake();
    }

    JsonArray clearTasteMake(String noteType) {
        for (int i = mTasteMake.size() - 1; i >= 0; i--) {
            if (str(mTasteMake.get(i).getAsJsonObject(), "noteType").equals(noteType)) {
                mTasteMake.remove(i);
            }
        }
        return tasteMake();
    }

    // ---------------------------------------------------------------- tables

    JsonObject newTableRow(JsonObject row) {
        row.addProperty("shopID", shopId());
        row.addProperty("groupID", str(shop(), "groupID"));
        for (String key : new String[]{"defaultPerson", "sortIndexX", "isRoom"}) {
            row.addProperty(key, (int) dec(row, key).longValue());
        }
        freeTable(row);
        row.addProperty("isTemporary", row.has("isTemporary") ? row.get("isTemporary").getAsInt() : 0);
        row.addProperty("isSelfOrder", 0);
        row.addProperty("clearFlag", "0");
        row.addProperty("lockedBy", "");
        return row;
    }

    static void freeTable(JsonObject row) {
        row.addProperty("tableStatus", 0);
        row.addProperty("saasOrderKey", "");
        row.addProperty("currPerson", 0);
        row.addProperty("orderCreateTime", "");
        row.addProperty("orderTotalAmount", "0");
        row.addProperty("unReceivedAmount", "0");
        row.addProperty("unionTableGroupName", "");
        row.addProperty("realPayFlag", "0");
        row.addProperty("waitCall", "0");
        row.addProperty("makingFinish", "0");
        row.addProperty("otherFlag", "");
        row.addProperty("clearFlag", "0");
        row.addProperty("userInfo", "");
        row.addProperty("createBy", "");
    }

    JsonObject table(String tableName) {
        JsonObject row = tableName == null ? null : mTables.get(tableName);
        if (row == null) {
            throw new Failure(NOT_FOUND, "Table " + tableName + " does not exist");
        }
        return row;
    }

    boolean hasTable(String tableName) {
        return tableName != null && mTables.containsKey(tableName);
    }

    List<JsonObject> tables() {
        return new ArrayList<>(mTables.values());
    }

    void addTable(JsonObject row) {
        mTables.put(str(row, "tableName"), row);
    }

    void removeTable(String tableName) {
        mTables.remove(tableName);
        mLocks.remove(tableName);
    }

    JsonArray tableRows(String tableName, String areaName) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : mTables.values()) {
            if ((tableName == null || tableName.isEmpty() || tableName.equals(str(row, "tableName")))
                    && (areaName == null || areaName.isEmpty() || areaName.equals(str(row, "areaName")))) {
                rows.add(row.deepCopy());
            }
        }
        return rows;
    }

    JsonArray areaNames() {
        JsonArray names = new JsonArray();
        for (JsonElement area : mSeed.getAsJsonArray("areas")) {
            names.add(str(area.getAsJsonObject(), "areaName"));
        }
        return names;
    }

    private static String owner(JsonObject session) {
        String device = str(session, "deviceKey");
        return device.isEmpty() ? str(session, "empCode") : device;
    }

    /** A lock another device holds stays theirs: the caller was warned (queryLock) and chose to enter. */
    void lockTable(String tableName, JsonObject session) {
        JsonObject row = table(tableName);
        if (mLocks.putIfAbsent(tableName, owner(session)) == null) {
            row.addProperty("lockedBy", str(session, "empName"));
        }
    }

    /** 000 when the table is free of locks or locked by the caller. */
    void queryLock(String tableName, JsonObject session) {
        table(tableName);
        String holder = mLocks.get(tableName);
        if (holder != null && !holder.equals(owner(session))) {
            throw new Failure(REFUSED, "Table " + tableName + " is being worked on by " + str(table(tableName), "lockedBy"));
        }
    }

    /** The caller's own lock goes; another device's stays. */
    void unlockTable(String tableName, JsonObject session) {
        JsonObject row = table(tableName);
        if (mLocks.remove(tableName, owner(session))) {
            row.addProperty("lockedBy", "");
        }
    }

    // ---------------------------------------------------------------- other hosts

    /** The shop API's version check: one record comparing the sent version with the seed's. */
    JsonObject checkVersion(String json) {
        JsonObject sent = JsonParser.parseString(json == null || json.isEmpty() ? "{}" : json).getAsJsonObject();
        JsonObject latest = mSeed.getAsJsonObject("appVersion");
        boolean newer = compareVersions(str(latest, "versionNo"), str(sent, "versionNo")) > 0;
        JsonObject record = new JsonObject();
        record.addProperty("isExistsNewUpdate", newer ? "1" : "0");
        record.addProperty("isMustUpdate", "0");
        record.addProperty("isSilentlyUpdate", "0");
        record.addProperty("versionNo", str(latest, "versionNo"));
        record.addProperty("downloadUrl", str(latest, "downloadUrl"));
        record.addProperty("updateRemark", str(latest, "updateRemark"));
        JsonArray records = new JsonArray();
        records.add(record);
        JsonObject data = new JsonObject();
        data.add("records", records);
        JsonObject env = new JsonObject();
        env.addProperty("resultcode", ShopServer.OK);
        env.addProperty("resultmsg", "");
        env.addProperty("processTime", now());
        env.add("data", data);
        return env;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && x[i].matches("\\d+") ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && y[i].matches("\\d+") ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    /** The calling display (scs/kds): keeps the calls it is sent. */
    JsonObject kdsCall(String json) {
        JsonObject sent = JsonParser.parseString(json == null || json.isEmpty() ? "{}" : json).getAsJsonObject();
        if (sent.has("calldata") && sent.get("calldata").isJsonArray()) {
            mKdsCalls.addAll(sent.getAsJsonArray("calldata"));
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", "200");
        env.addProperty("isSuccess", true);
        env.addProperty("data", mKdsCalls.size());
        return env;
    }

    public synchronized JsonArray kdsCalls() {
        // copied under the lock the requests hold (ShopServer synchronises on the state)
        return mKdsCalls.deepCopy();
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static BigDecimal dec(JsonObject o, String key) {
        return dec(str(o, key));
    }

    static BigDecimal dec(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static int integer(String s, int fallback) {
        try {
            return s == null || s.trim().isEmpty() ? fallback : new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String num(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    static String reportDate() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
