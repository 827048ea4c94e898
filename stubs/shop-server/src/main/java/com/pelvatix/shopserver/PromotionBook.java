/*
 * Stand-in for the shop's local server: its promotions (seed "promotions"). executeV2 lists those
 * that apply to an order as ExecuteV2Record JSON; the amounts are worked out from the order's lines.
 * A dish promotion (promotionType FOOD_..., asked as P_FOOD) takes discountRate off its foods
 * (foodKeys); a member card (cardNO) adds its level's member discount and member price (vipInfo).
 * Executing one books its amount as a pay line of its own (dish promotion ps_51010506, member
 * discount ps_51010555, member price ps_51010502) that cancelPromotionV2 and cancel/save/food take
 * off again and resetPromotion works out anew; /saas/promotion/list gives the promotions to the
 * menu, whose picks come back as a list of records (promotionProgramDataLst), each one more
 * portion of the dish its foods name (sequenceID): a line of its own at the pay total sent. A
 * voucher code (seed "vouchers", "voucherTypes") asked with giftPWDs is listed as a voucher record;
 * executing it pays the order by the voucher's value (under the Douyin subject ps_51010530 for a
 * Douyin call) and marks the voucher used. Asked with a card's customerVoucherLst, the card's unused
 * vouchers that the order can take are listed as well (programType 30), executed the same way.
 */
package com.pelvatix.shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pelvatix.shopserver.ShopServer.Failure;

import static com.pelvatix.shopserver.ShopState.dec;
import static com.pelvatix.shopserver.ShopState.num;
import static com.pelvatix.shopserver.ShopState.str;

public class PromotionBook {

    private static final String DISH_SUBJECT = "ps_51010506";
    private static final String VIP_DISCOUNT = "VIP_DISCOUNT_";
    private static final String VIP_PRICE = "VIP_PRICE_";
    /** Const.Promotion.ProgramType.VOUCHER: a member card's voucher, as the member pay page lists it. */
    private static final int CARD_VOUCHER = 30;

    private final ShopState mState;
    private final OrderBook mOrders;
    private final MemberBook mMembers;

    PromotionBook(ShopState state, OrderBook orders, MemberBook members) {
        mState = state;
        mOrders = orders;
        mMembers = members;
    }

    /**
     * The promotions of the asked type (ALL: every type; BILL: also the group-buy ones) that the order
     * can take and has not taken yet, for the line currItemKey when it is sent; with a cardNO, also the
     * card's member benefits.
     */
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
        JsonArray current = new JsonArray();
        current.add(form.get("currItemKey"));
        for (JsonElement e : mState.list("promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            String kind = str(promotion, "promotionType");
            if (type.equals("BILL") && kind.equals("VOUCHER_GROUP")) {
                // a group-buy promotion: what it takes off comes from the codes verified with it
                records.add(record(order, promotion, BigDecimal.ZERO));
                continue;
            }
            BigDecimal amount = amount(order, promotion, form.containsKey("currItemKey") ? current : null);
            if ((type.equals("ALL") || type.equals(kind) || kind.startsWith(type.replace("P_", "") + "_"))
                    && amount.signum() > 0 && !booked(order, str(promotion, "promotionID"))) {
                records.add(record(order, promotion, amount));
            }
        }
        JsonObject card = form.containsKey("cardNO") ? mMembers.card(form.get("cardNO")) : null;
        for (String vipType : card == null ? new String[0] : new String[]{"1", "0"}) {
            BigDecimal amount = vipAmount(order, card, vipType);
            if (amount.signum() > 0 && !booked(order, vipID(card, vipType))) {
                records.add(vipRecord(order, card, vipType, amount));
            }
        }
        if (card != null && form.containsKey("customerVoucherLst")) {
            for (JsonObject voucher : mMembers.vouchers(str(card, "cardID"))) {
                if (usable(order, mMembers.voucherType(str(voucher, "voucherID")))) {
                    JsonObject record = voucherRecord(order, voucher);
                    // the card lists the voucher's code as its item ID, the one that executing it uses up
                    record.getAsJsonObject("voucher").add("itemID", record.getAsJsonObject("voucher").get("pwds").deepCopy());
                    record.addProperty("programType", CARD_VOUCHER);
                    records.add(record);
                }
            }
        }
        return records;
    }

    /**
     * Pays the order by the executed voucher record's value under the voucher subject (the Douyin
     * subject for a Douyin call), the voucher used up; or books the executed promotion or member
     * benefit for what it takes off the order now; the menu's picks (promotionProgramDataLst) add
     * their portions.
     */
    JsonObject executeByPromotionV2(Map<String, String> form, JsonObject session) {
        if (form.containsKey("promotionProgramDataLst")) {
            // each picked promotion's portion: one more line of the dish its foods name (sequenceID), at the count and
            // the pay total sent, tied to the dish and marked as the promotion's; nothing comes off the bought lines
            JsonObject order = mOrders.byKey(form.get("orderKey"));
            for (JsonElement e : JsonParser.parseString(form.get("promotionProgramDataLst")).getAsJsonArray()) {
                JsonObject promotion = e.getAsJsonObject().getAsJsonObject("promotion");
                for (JsonElement f : e.getAsJsonObject().getAsJsonArray("foodLst")) {
                    JsonObject food = f.getAsJsonObject();
                    JsonObject dish = OrderBook.line(order, str(food, "sequenceID"));
                    JsonObject line = new JsonObject();
                    for (String field : new String[]{"foodKey", "foodName", "unitKey", "unit"}) {
                        line.addProperty(field, str(dish, field));
                    }
                    BigDecimal count = dec(food, "count");
                    line.addProperty("foodNumber", num(count));
                    line.addProperty("foodPayPrice", num(dec(food, "payTotal").divide(count, 2, RoundingMode.HALF_UP)));
                    line.addProperty("parentFoodFromItemKey", str(dish, "itemKey"));
                    line.addProperty("isSFDetail", "1");
                    line.addProperty("promotionIDLst", str(promotion, "promotionID"));
                    line.addProperty("promotionCode", str(promotion, "promotionCode"));
                    JsonObject json = new JsonObject();
                    json.addProperty("saasOrderKey", str(order, "saasOrderKey"));
                    json.addProperty("FJZFlag", form.get("FJZFlag"));
                    json.add("foodLst", new JsonArray());
                    boolean saved = dish.get("orderStatus").getAsInt() == OrderBook.SAVED;
                    for (JsonElement l : order.getAsJsonArray("foodLst")) {
                        if (saved && l.getAsJsonObject().get("orderStatus").getAsInt() == OrderBook.SAVED) {
                            // a save sends the saved lines it keeps
                            json.getAsJsonArray("foodLst").add(l.deepCopy());
                        }
                    }
                    json.getAsJsonArray("foodLst").add(line);
                    Map<String, String> submit = new HashMap<>();
                    // in the dish line's state: saved with it, or ordered
                    submit.put("actionType", saved ? "BC" : "LD");
                    submit.put("orderJson", json.toString());
                    mOrders.submitOrder(submit, session);
                }
            }
            return mOrders.view(order, form);
        }
        JsonObject record = JsonParser.parseString(form.get("promotionProgramData")).getAsJsonObject();
        JsonObject order = mOrders.byKey(form.get("orderKey"));
        JsonObject pay = new JsonObject();
        String id = "";
        String cardNO = "";
        if (record.has("voucher")) {
            JsonObject v = record.getAsJsonObject("voucher");
            // a typed code, or a card's voucher by the item IDs used
            String code = form.containsKey("giftPWDs") || !v.has("itemID") ? form.getOrDefault("giftPWDs", "")
                    : String.join(",", new Gson().fromJson(v.get("itemID"), String[].class));
            Map<String, String> use = new HashMap<>();
            use.put("voucherPasswords", code);
            use.put("actionTag", "1");
            mMembers.voucher(use, session);
            BigDecimal count = new BigDecimal(record.has("usedCount") ? str(record, "usedCount") : "1");
            pay.addProperty("paySubjectKey", form.getOrDefault("thirdChannelName", "").startsWith("DOUYIN") ? "ps_51010530"
                    : "20".equals(form.get("crmChannelID")) ? "ps_11310090" : "ps_51010507");
            pay.addProperty("debitAmount", new BigDecimal(str(v, "giftValue")).multiply(count).toPlainString());
            pay.addProperty("payRemark", str(v, "giftName"));
            pay.addProperty("giftItemNoLst", code);
        } else {
            JsonObject vip = record.get("vipInfo") instanceof JsonObject ? record.getAsJsonObject("vipInfo") : null;
            JsonObject named = vip != null ? vip : record.getAsJsonObject("promotion");
            id = str(named, "promotionID");
            cardNO = str(vip, "cardNO");
            BigDecimal amount = amount(order, id, cardNO, record.getAsJsonArray("foodOrderKeys"));
            if (amount.signum() <= 0) {
                throw new Failure(ShopState.REFUSED, "The order cannot take promotion " + id);
            }
            String subject = id.startsWith(VIP_DISCOUNT) ? "ps_51010555" : id.startsWith(VIP_PRICE) ? "ps_51010502" : DISH_SUBJECT;
            pay.addProperty("paySubjectKey", subject);
            pay.addProperty("paySubjectCode", subject.substring(3));
            pay.addProperty("paySubjectName", str(named, "promotionName"));
            pay.addProperty("debitAmount", num(amount));
        }
        JsonArray payLst = new JsonArray();
        payLst.add(pay);
        Map<String, String> paySet = new HashMap<>(form);
        paySet.put("saasOrderKey", form.get("orderKey"));
        paySet.put("payLst", payLst.toString());
        JsonObject answer = mOrders.orderPaySet(paySet, session);
        if (id.isEmpty()) {
            return answer;
        }
        // the line sent without an itemID was booked as a new line, the order's last
        JsonArray pays = order.getAsJsonArray("payLst");
        JsonObject booked = pays.get(pays.size() - 1).getAsJsonObject();
        booked.addProperty("promotionID", id);
        booked.addProperty("programType", record.has("programType") ? record.get("programType").getAsInt() : 10);
        booked.addProperty("isPromotion", 1);
        booked.addProperty("memberCardNO", cardNO);
        return mOrders.view(order, form);
    }

    /** /saas/promotion/cancel/save/food: the order's promotion and member benefit lines come off. */
    JsonObject cancelAll(Map<String, String> form) {
        JsonObject order = mOrders.byKey(form.get("orderKey"));
        JsonArray pays = order.getAsJsonArray("payLst");
        for (int i = pays.size() - 1; i >= 0; i--) {
            if (str(pays.get(i).getAsJsonObject(), "isPromotion").equals("1")) {
                pays.remove(i);
            }
        }
        mOrders.recompute(order);
        return mOrders.view(order, form);
    }

    /** /saas/promotion/cancelPromotionV2: the lines of that promotion (only the line payItemID, if sent) come off. */
    JsonObject cancel(Map<String, String> form) {
        JsonObject order = mOrders.byKey(form.get("orderKey"));
        String itemID = form.getOrDefault("payItemID", "");
        JsonArray pays = order.getAsJsonArray("payLst");
        for (int i = pays.size() - 1; i >= 0; i--) {
            JsonObject pay = pays.get(i).getAsJsonObject();
            if (str(pay, "promotionID").equals(form.get("promotionID")) && (itemID.isEmpty() || itemID.equals(str(pay, "itemID")))) {
                pays.remove(i);
            }
        }
        // a portion picked on the menu (currFoodItemKey) is a line of its own
        JsonArray lines = order.getAsJsonArray("foodLst");
        for (int i = lines.size() - 1; i >= 0; i--) {
            JsonObject line = lines.get(i).getAsJsonObject();
            if (str(line, "itemKey").equals(form.get("currFoodItemKey")) && str(line, "promotionIDLst").equals(form.get("promotionID"))) {
                lines.remove(i);
            }
        }
        mOrders.recompute(order);
        return mOrders.view(order, form);
    }

    /** saas/promotion/resetPromotion: each promotion line is worked out again; one that no longer applies comes off. */
    JsonObject reset(Map<String, String> form) {
        JsonObject order = mOrders.byKey(form.get("orderKey"));
        JsonArray pays = order.getAsJsonArray("payLst");
        for (int i = pays.size() - 1; i >= 0; i--) {
            JsonObject pay = pays.get(i).getAsJsonObject();
            if (str(pay, "isPromotion").equals("1")) {
                BigDecimal amount = amount(order, str(pay, "promotionID"), str(pay, "memberCardNO"), null);
                if (amount.signum() <= 0) {
                    pays.remove(i);
                    continue;
                }
                for (String field : new String[]{"debitAmount", "paySubjectRealAmount", "paySubjectReceivedAmount"}) {
                    pay.addProperty(field, num(amount));
                }
            }
        }
        mOrders.recompute(order);
        return mOrders.view(order, form);
    }

    /**
     * /saas/promotion/list: the promotions of the asked types ("NAME(code)" in channelLst) as list
     * records, each type under its code, its foods' units as SKU scopes.
     */
    JsonArray list(Map<String, String> form) {
        Map<String, String> codes = new HashMap<>();
        for (String entry : form.getOrDefault("channelLst", "").split(",")) {
            if (entry.contains("(") && entry.endsWith(")")) {
                codes.put(entry.substring(0, entry.indexOf('(')), entry.substring(entry.indexOf('(') + 1, entry.length() - 1));
            }
        }
        JsonArray records = new JsonArray();
        for (JsonElement e : mState.list("promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            String type = str(promotion, "promotionType");
            if (!codes.isEmpty() && !codes.containsKey(type)) {
                continue;
            }
            JsonObject master = new JsonObject();
            for (String field : new String[]{"promotionID", "promotionCode", "promotionName", "categoryName"}) {
                master.addProperty(field, str(promotion, field));
            }
            master.addProperty("promotionShowName", str(promotion, "promotionName"));
            master.addProperty("promotionType", codes.getOrDefault(type, type));
            master.addProperty("isActive", "1");
            if (promotion.has("discountRate")) {
                // one bought, one more at the rate, given in tenths (5: half price; 0: given free)
                master.addProperty("ruleJson", "{\"stage\":[{\"stageAmount\":1,\"giveFoodCount\":1,\"discountRate\":"
                        + num(dec(promotion, "discountRate").movePointRight(1)) + "}]}");
            }
            JsonArray scopes = new JsonArray();
            for (JsonElement key : foodKeys(promotion)) {
                JsonObject food = mState.food(key.getAsString());
                for (JsonElement u : food == null ? new JsonArray() : food.getAsJsonArray("units")) {
                    JsonObject scope = new JsonObject();
                    scope.addProperty("promotionID", str(promotion, "promotionID"));
                    scope.addProperty("scopeType", "2");
                    scope.addProperty("targetCode", key.getAsString());
                    scope.addProperty("targetID", str(u.getAsJsonObject(), "unitKey"));
                    scope.addProperty("targetName", str(food, "foodName"));
                    scope.addProperty("targetUnitName", str(u.getAsJsonObject(), "unit"));
                    scopes.add(scope);
                }
            }
            JsonObject record = new JsonObject();
            record.add("master", master);
            record.add("priceLst", new JsonArray());
            record.add("scopeLst", scopes);
            records.add(record);
        }
        return records;
    }

    /** A voucher as a promotion record: its type's name and value, one piece, its code. */
    private JsonObject voucherRecord(JsonObject order, JsonObject voucher) {
        JsonObject type = mMembers.voucherType(str(voucher, "voucherID"));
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
        record.addProperty("promotionAmount", str(type, "voucherValue"));
        record.addProperty("receivableAmount", str(order, "foodAmount"));
        return record;
    }

    /** Whether the order can take a voucher of the type: one for certain foods (couponItemIDs) needs a live line of one of them. */
    private static boolean usable(JsonObject order, JsonObject type) {
        if (str(type, "couponItemIDs").isEmpty()) {
            return true;
        }
        List<String> foods = Arrays.asList(str(type, "couponItemIDs").split(","));
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject line = e.getAsJsonObject();
            if (OrderBook.paidLine(line) && foods.contains(str(line, "foodKey"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject record(JsonObject order, JsonObject promotion, BigDecimal amount) {
        JsonObject record = new JsonObject();
        record.addProperty("programType", 10);
        record.addProperty("printCode", 0);
        record.add("promotion", promotion.deepCopy());
        record.addProperty("promotionAmount", num(amount));
        record.addProperty("receivableAmount", str(order, "foodAmount"));
        return record;
    }

    /** The card level's member discount (vipType 1) or member price (vipType 0) as a record. */
    private static JsonObject vipRecord(JsonObject order, JsonObject card, String vipType, BigDecimal amount) {
        JsonObject vip = new JsonObject();
        vip.addProperty("promotionID", vipID(card, vipType));
        vip.addProperty("promotionName", "1".equals(vipType) ? "Member discount" : "Member price");
        vip.addProperty("pID", "");
        vip.addProperty("cardNO", str(card, "cardNO"));
        vip.addProperty("promotionAmount", num(amount));
        vip.addProperty("discountRange", "0");
        vip.addProperty("vipType", vipType);
        JsonObject record = new JsonObject();
        record.addProperty("programType", 20);
        record.addProperty("printCode", 0);
        record.add("vipInfo", vip);
        record.addProperty("promotionAmount", num(amount));
        record.addProperty("receivableAmount", str(order, "foodAmount"));
        return record;
    }

    private static String vipID(JsonObject card, String vipType) {
        return ("1".equals(vipType) ? VIP_DISCOUNT : VIP_PRICE) + str(card, "cardLevelID");
    }

    /** Whether the order holds a pay line of the promotion. */
    private static boolean booked(JsonObject order, String promotionID) {
        for (JsonElement p : order.getAsJsonArray("payLst")) {
            if (str(p.getAsJsonObject(), "promotionID").equals(promotionID)) {
                return true;
            }
        }
        return false;
    }

    /** What the promotion or member benefit of that ID takes off the order (a dish promotion: the lines itemKeys names) as it stands. */
    private BigDecimal amount(JsonObject order, String promotionID, String cardNO, JsonArray itemKeys) {
        if (promotionID.startsWith(VIP_DISCOUNT) || promotionID.startsWith(VIP_PRICE)) {
            JsonObject card = mMembers.card(cardNO);
            return card == null ? BigDecimal.ZERO : vipAmount(order, card, promotionID.startsWith(VIP_DISCOUNT) ? "1" : "0");
        }
        for (JsonElement e : mState.list("promotions")) {
            if (str(e.getAsJsonObject(), "promotionID").equals(promotionID)) {
                return amount(order, e.getAsJsonObject(), itemKeys);
            }
        }
        throw new Failure(ShopState.NOT_FOUND, "Promotion " + promotionID + " does not exist");
    }

    /** The dish promotion's discount on its foods' live lines, or on those of the lines itemKeys names as they stand. */
    private static BigDecimal amount(JsonObject order, JsonObject promotion, JsonArray itemKeys) {
        BigDecimal off = BigDecimal.ONE.subtract(promotion.has("discountRate") ? dec(promotion, "discountRate") : BigDecimal.ONE);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject line = e.getAsJsonObject();
            if (foodKeys(promotion).contains(line.get("foodKey")) && (itemKeys == null
                    ? OrderBook.paidLine(line) : itemKeys.contains(line.get("itemKey")))) {
                sum = sum.add(dec(line, "foodRealAmount").multiply(off));
            }
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonArray foodKeys(JsonObject promotion) {
        return promotion.has("foodKeys") ? promotion.getAsJsonArray("foodKeys") : new JsonArray();
    }

    /** The level's discount off the discountable lines (vipType 1), or its members' prices below the lines' prices (vipType 0). */
    private BigDecimal vipAmount(JsonObject order, JsonObject card, String vipType) {
        JsonObject level = mMembers.level(card);
        BigDecimal rate = dec(level, "discountRate");
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("orderStatus").getAsInt() != OrderBook.ORDERED) {
                continue;
            }
            BigDecimal qty = dec(line, "foodNumber").subtract(dec(line, "foodCancelNumber")).subtract(dec(line, "foodSendNumber"));
            BigDecimal pay = dec(line, "foodPayPrice");
            BigDecimal vipPrice = dec(line, "foodVipPrice");
            if ("1".equals(vipType) && rate.signum() > 0 && rate.compareTo(BigDecimal.ONE) < 0 && "1".equals(str(line, "isDiscount"))) {
                sum = sum.add(dec(line, "foodRealAmount").multiply(BigDecimal.ONE.subtract(rate)));
            } else if ("0".equals(vipType) && "1".equals(str(level, "isVipPrice")) && vipPrice.signum() > 0 && vipPrice.compareTo(pay) < 0) {
                sum = sum.add(pay.subtract(vipPrice).multiply(qty));
            }
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }
}
