/*
 * Stand-in for the shop's local server: its promotions (seed "promotions"). executeV2 lists those
 * that apply to an order as ExecuteV2Record JSON; the amounts are worked out from the order's lines.
 * A voucher code (seed "vouchers", "voucherTypes") asked with giftPWDs is listed as a voucher
 * record; executing it pays the order by the voucher's value and marks the voucher used.
 */
package com.pelvatix.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import com.pelvatix.shopserver.ShopServer.Failure;

import static com.pelvatix.shopserver.ShopState.str;

public class PromotionBook {

    private final ShopState mState;
    private final OrderBook mOrders;
    private final MemberBook mMembers;

    PromotionBook(ShopState state, OrderBook orders, MemberBook members) {
        mState = state;
        mOrders = orders;
        mMembers = members;
    }

    /** The promotions of the asked type (ALL: every type; BILL: also the group-buy ones) that the order can take. */
    JsonArray executeV2(Map<String, String> form) {
        JsonObject order = mOrders.byKey(form.get("orderKey"));
        String type = form.getOrDefault("promotionType", "ALL");
        JsonArray records = new JsonArray();
        if (form.containsKey("giftPWDs")) {
            for (String code : form.get("giftPWDs").split(",")) {
                JsonObject voucher = mMembers.voucher(code);
                if (voucher != null && !voucher.has("usedTime")) {
                    records.add(voucherRecord(order, voucher));
                }
            }
            return records;
        }
        for (JsonElement e : mState.list("promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            if (type.equals("ALL") || type.equals(str(promotion, "promotionType"))
                    || type.equals("BILL") && str(promotion, "promotionType").equals("VOUCHER_GROUP")) {
                records.add(record(order, promotion));
            }
        }
        return records;
    }

    /** Pays the order by the executed voucher record's value under the voucher subject; the voucher is used up. */
    JsonObject executeByPromotionV2(Map<String, String> form, JsonObject session) {
        JsonObject record = JsonParser.parseString(form.get("promotionProgramData")).getAsJsonObject();
        JsonObject pay = new JsonObject();
        if (record.has("voucher")) {
            JsonObject v = record.getAsJsonObject("voucher");
            String code = form.getOrDefault("giftPWDs", "");
            Map<String, String> use = new HashMap<>();
            use.put("voucherPasswords", code);
            use.put("actionTag", "1");
            mMembers.voucher(use, session);
            BigDecimal count = new BigDecimal(record.has("usedCount") ? str(record, "usedCount") : "1");
            pay.addProperty("paySubjectKey", "20".equals(form.get("crmChannelID")) ? "ps_11310090" : "ps_51010507");
            pay.addProperty("debitAmount", new BigDecimal(str(v, "giftValue")).multiply(count).toPlainString());
            pay.addProperty("payRemark", str(v, "giftName"));
            pay.addProperty("giftItemNoLst", code);
        }
        JsonArray payLst = new JsonArray();
        payLst.add(pay);
        Map<String, String> paySet = new HashMap<>(form);
        paySet.put("saasOrderKey", form.get("orderKey"));
        paySet.put("payLst", payLst.toString());
        return mOrders.orderPaySet(paySet, session);
    }

    /** A voucher as a promotion record: its type's name and value, one piece, its code. */
    private JsonObject voucherRecord(JsonObject order, JsonObject voucher) {
        JsonObject type = null;
        for (JsonElement e : mState.list("voucherTypes")) {
            if (str(e.getAsJsonObject(), "voucherID").equals(str(voucher, "voucherID"))) {
                type = e.getAsJsonObject();
            }
        }
        if (type == null) {
            throw new Failure(MemberBook.BAD_VOUCHER, "Voucher type " + str(voucher, "voucherID") + " does not exist");
        }
        JsonObject v = new JsonObject();
        v.addProperty("giftID", str(type, "voucherID"));
        v.addProperty("giftName", str(type, "voucherName"));
        v.addProperty("giftType", type.get("giftType").getAsInt());
        v.addProperty("giftValue", str(type, "voucherValue"));
        v.addProperty("voucherPrice", str(type, "voucherPrice"));
        v.addProperty("voucherValidDate", str(type, "voucherValidDate"));
        v.addProperty("giftCount", "1");
        JsonArray pwds = new JsonArray();
        pwds.add(str(voucher, "giftPWD"));
        v.add("pwds", pwds);
        JsonObject record = new JsonObject();
        record.addProperty("programType", 1);
        record.addProperty("printCode", 0);
        record.add("voucher", v);
        record.addProperty("receivableAmount", str(order, "foodAmount"));
        return record;
    }

    private static JsonObject record(JsonObject order, JsonObject promotion) {
        JsonObject record = new JsonObject();
        record.addProperty("programType", 1);
        record.addProperty("printCode", 0);
        record.add("promotion", promotion.deepCopy());
        record.addProperty("receivableAmount", str(order, "foodAmount"));
        return record;
    }
}
