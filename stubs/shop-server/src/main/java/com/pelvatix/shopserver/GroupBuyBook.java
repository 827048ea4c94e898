/*
 * Stand-in for the shop's local server: the third-party group-buy codes it checks with the platforms
 * (seed "groupBuyCodes": code, platform meituan or koubei, actionType TUANGOU for a voucher or MAIDAN
 * for a flash-discount bill, title, value, buy price, how many pieces). Prepare answers what a code
 * is worth and how many pieces are left; verify uses pieces up and, for the platform's own voucher
 * pages, books their value onto the order under the platform's pay subject.
 */
package com.pelvatix.shopserver;

import static com.pelvatix.shopserver.ShopState.dec;
import static com.pelvatix.shopserver.ShopState.integer;
import static com.pelvatix.shopserver.ShopState.num;
import static com.pelvatix.shopserver.ShopState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import com.pelvatix.shopserver.ShopServer.Failure;

public class GroupBuyBook {

    static final String BAD_CODE = "010201020404";
    private static final Map<String, String> SUBJECTS = Map.of("meituan", "ps_11310020", "koubei", "ps_51010520");

    private final OrderBook mOrders;
    private final Map<String, JsonObject> mCodes = new LinkedHashMap<>();

    GroupBuyBook(ShopState state, OrderBook orders) {
        mOrders = orders;
        for (JsonElement e : state.list("groupBuyCodes")) {
            mCodes.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        }
    }

    /** The code as held; one of another platform (null: any) or action type, or one used up, is refused. */
    private JsonObject code(String code, String platform, String actionType) {
        JsonObject c = code == null ? null : mCodes.get(code.trim());
        if (c == null || platform != null && !platform.equals(str(c, "platform"))
                || !actionType.equals(c.has("actionType") ? str(c, "actionType") : "TUANGOU")) {
            throw new Failure(BAD_CODE, "Code " + code + " does not exist");
        }
        if (left(c) <= 0) {
            throw new Failure(BAD_CODE, "Code " + code + " is used up");
        }
        return c;
    }

    private static int left(JsonObject c) {
        return integer(str(c, "count"), 1) - integer(str(c, "usedCount"), 0);
    }

    private static void use(JsonObject c, int count) {
        if (count <= 0 || count > left(c)) {
            throw new Failure(BAD_CODE, "Code " + str(c, "code") + " has " + left(c) + " left");
        }
        c.addProperty("usedCount", integer(str(c, "usedCount"), 0) + count);
    }

    /** meituan/prepareConsume, koubei/prepareConsume (couponCode): the voucher's name, value and pieces left. */
    JsonObject prepare(String platform, Map<String, String> form) {
        JsonObject c = code(form.get("couponCode"), platform, "TUANGOU");
        mOrders.byKey(form.get("orderKey"));
        JsonObject data = new JsonObject();
        data.addProperty("couponCode", str(c, "code"));
        data.addProperty("giftName", str(c, "title"));
        data.addProperty("giftValue", str(c, "value"));
        data.addProperty("couponBuyPrice", str(c, "buyPrice"));
        data.addProperty("giftCount", left(c));
        data.addProperty("giftType", 10);
        return data;
    }

    /** meituan/verify.ajax, koubei/verify.ajax (couponCode, couponCount): the pieces used and their value paid. */
    JsonObject verify(String platform, Map<String, String> form, JsonObject session) {
        JsonObject data = prepare(platform, form);
        int count = integer(form.get("couponCount"), 0);
        use(mCodes.get(str(data, "couponCode")), count);
        BigDecimal debit = dec(data, "giftValue").multiply(BigDecimal.valueOf(count));
        pay(form.get("orderKey"), SUBJECTS.get(platform), debit, str(data, "giftName"), str(data, "couponCode"), session);
        data.addProperty("debitAmount", num(debit));
        return data;
    }

    /** meituan/prepareConsume/nofood (a code of any platform) and the order's prepareConsume (serialNumbers): the deal and its pieces left. */
    JsonObject prepareNoFood(Map<String, String> form) {
        JsonObject c = code(OrderBook.nonEmpty(form.get("serialNumbers"), form.get("couponCode")), null, form.getOrDefault("actionType", "TUANGOU"));
        JsonObject data = new JsonObject();
        data.addProperty("couponCode", str(c, "code"));
        data.addProperty("dealid", 1);
        data.addProperty("dealTitle", str(c, "title"));
        data.addProperty("dealValue", str(c, "value"));
        data.addProperty("dealPrice", str(c, "value"));
        data.addProperty("couponBuyPrice", str(c, "buyPrice"));
        data.addProperty("count", left(c));
        data.addProperty("minConsume", 0);
        data.addProperty("result", 0);
        data.addProperty("message", "");
        return data;
    }

    /** meituan/verify/nofood (couponCode, couponCount): the pieces used and their value paid under the code's platform subject. */
    JsonObject verifyNoFood(Map<String, String> form, JsonObject session) {
        mOrders.byKey(form.get("orderKey"));
        JsonObject data = prepareNoFood(form);
        JsonObject c = mCodes.get(str(data, "couponCode"));
        int count = integer(form.get("couponCount"), 0);
        use(c, count);
        BigDecimal debit = dec(data, "dealValue").multiply(BigDecimal.valueOf(count));
        pay(form.get("orderKey"), SUBJECTS.get(str(c, "platform")), debit, str(data, "dealTitle"), str(data, "couponCode"), session);
        return data;
    }

    /**
     * thirdPartyVerify (serialNumbers, actionType; TUANGOU: count, MAIDAN: verifyCount): the pieces
     * used, as one record of their original price. The app books that itself (the flash-discount
     * page by orderPaySet, the coupon dialog by executing its promotion).
     */
    JsonArray thirdPartyVerify(Map<String, String> form) {
        mOrders.byKey(form.get("orderKey"));
        JsonObject c = code(form.get("serialNumbers"), null, form.getOrDefault("actionType", "TUANGOU"));
        int count = integer(OrderBook.nonEmpty(form.get("count"), form.get("verifyCount")), 1);
        use(c, count);
        JsonObject record = new JsonObject();
        record.addProperty("serialNumber", str(c, "code"));
        record.addProperty("originalPrice", num(dec(c, "value").multiply(BigDecimal.valueOf(count))));
        JsonArray records = new JsonArray();
        records.add(record);
        return records;
    }

    /** executeByPromotionV2 of a group-buy promotion (groupVoucherID, groupVoucherCount): its voucher value per verified piece paid. */
    JsonObject executeVoucherGroup(Map<String, String> form, JsonObject session) {
        JsonObject promotion = JsonParser.parseString(form.get("promotionProgramData")).getAsJsonObject().getAsJsonObject("promotion");
        String code = form.get("groupVoucherID");
        JsonObject c = code == null ? null : mCodes.get(code);
        int count = integer(form.get("groupVoucherCount"), 1);
        if (c == null || integer(str(c, "usedCount"), 0) < count) {
            throw new Failure(BAD_CODE, "Code " + code + " was not verified");
        }
        BigDecimal debit = dec(promotion.getAsJsonObject("vouchGroup"), "voucherValue").multiply(BigDecimal.valueOf(count));
        return pay(form.get("orderKey"), SUBJECTS.get(str(c, "platform")), debit, str(promotion, "promotionName"), code, session);
    }

    private JsonObject pay(String orderKey, String subjectKey, BigDecimal debit, String remark, String code, JsonObject session) {
        JsonObject pay = new JsonObject();
        // a line of its own for each use, as a card payment has
        pay.addProperty("itemID", "gb" + code + "-" + str(mCodes.get(code), "usedCount"));
        pay.addProperty("paySubjectKey", subjectKey);
        pay.addProperty("debitAmount", num(debit));
        pay.addProperty("payRemark", remark);
        pay.addProperty("giftItemNoLst", code);
        return mOrders.orderPaySet(Map.of("saasOrderKey", orderKey, "payLst", "[" + pay + "]"), session);
    }
}
