/*
 * Stand-in for the shop's member (CRM) service: card types and levels, customers and their tags,
 * member cards with stored money, bonus money and points, vouchers, point-exchange events, gift
 * cards and the card transactions, seeded from shopserver/seed.json. Balances change only through
 * the operations sent; a scan-pay top-up stays unpaid until a test settles it.
 */
package com.pelvatix.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.pelvatix.shopserver.ShopServer.Failure;

import static com.pelvatix.shopserver.ShopState.dec;
import static com.pelvatix.shopserver.ShopState.now;
import static com.pelvatix.shopserver.ShopState.num;
import static com.pelvatix.shopserver.ShopState.str;

public class MemberBook {

    static final String NO_CARD = "010401010404";
    static final String WRONG_CARD_PASSWORD = "010401010002";
    static final String NOT_ENOUGH = "010401010003";
    static final String BAD_VOUCHER = "010401020404";

    /** transType of the card transactions */
    static final String OPEN = "10";
    static final String SAVE = "20";
    static final String CONSUME = "30";
    static final String VOUCHER = "40";
    static final String EXCHANGE = "50";
    static final String REVOKE = "90";

    private final ShopState mState;
    private final Map<String, JsonObject> mCardTypes = new LinkedHashMap<>();
    private final Map<String, JsonObject> mCustomers = new LinkedHashMap<>();
    /** cardID → card */
    private final Map<String, JsonObject> mCards = new LinkedHashMap<>();
    /** giftPWD → voucher {giftPWD, voucherID, cardID, used} */
    private final Map<String, JsonObject> mVouchers = new LinkedHashMap<>();
    private final Map<String, JsonObject> mGiftCards = new LinkedHashMap<>();
    private final List<JsonObject> mTrans = new ArrayList<>();
    /** mobile → the last verification code sent to it */
    private final Map<String, String> mCodes = new LinkedHashMap<>();
    /** cardID → the last transaction password sent */
    private final Map<String, String> mTransPwds = new LinkedHashMap<>();
    /** cardID|saasOrderKey → the confirmation code the member got when the card was looked up for the order */
    private final Map<String, String> mAffirmanceCodes = new LinkedHashMap<>();
    private int mSeq;

    MemberBook(ShopState state) {
        mState = state;
        for (JsonElement e : state.list("cardTypes")) {
            mCardTypes.put(str(e.getAsJsonObject(), "cardTypeID"), e.getAsJsonObject());
        }
        for (JsonElement e : state.list("customers")) {
            mCustomers.put(str(e.getAsJsonObject(), "customerID"), e.getAsJsonObject());
        }
        for (JsonElement e : state.list("memberCards")) {
            JsonObject card = e.getAsJsonObject();
            // the seed holds plain passwords; the card keeps the cipher the app sends
            card.addProperty("cardPWD", cipher(str(card, "cardNO"), str(card, "cardPWD")));
            mCards.put(str(card, "cardID"), card);
        }
        for (JsonElement e : state.list("vouchers")) {
            mVouchers.put(str(e.getAsJsonObject(), "giftPWD"), e.getAsJsonObject());
        }
        for (JsonElement e : state.list("giftCards")) {
            mGiftCards.put(str(e.getAsJsonObject(), "cardNO"), e.getAsJsonObject());
        }
    }

    /** The app's card password cipher: lower-case hex MD5 of card number + password. */
    static String cipher(String cardNO, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((cardNO + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonObject card(String cardNO) {
        synchronized (mState) {
            for (JsonObject card : mCards.values()) {
                if (str(card, "cardNO").equals(cardNO)) {
                    return card.deepCopy();
                }
            }
            return null;
        }
    }

    public JsonObject customer(String customerID) {
        synchronized (mState) {
            JsonObject customer = mCustomers.get(customerID);
            return customer == null ? null : customer.deepCopy();
        }
    }

    public JsonObject voucher(String giftPWD) {
        synchronized (mState) {
            JsonObject voucher = mVouchers.get(giftPWD);
            return voucher == null ? null : voucher.deepCopy();
        }
    }

    /** The card's vouchers not used yet. */
    public List<JsonObject> vouchers(String cardID) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : mVouchers.values()) {
            if (str(v, "cardID").equals(cardID) && !v.has("usedTime")) {
                list.add(v.deepCopy());
            }
        }
        return list;
    }

    public List<JsonObject> transactions(String cardID) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : mTrans) {
            if (str(t, "cardID").equals(cardID)) {
                list.add(t.deepCopy());
            }
        }
        return list;
    }

    private JsonObject cardByID(String cardID) {
        JsonObject card = cardID == null ? null : mCards.get(cardID);
        if (card == null) {
            throw new Failure(NO_CARD, "Member card " + cardID + " does not exist");
        }
        return card;
    }

    private JsonObject cardByNO(String cardNO) {
        for (JsonObject card : mCards.values()) {
            if (str(card, "cardNO").equals(cardNO)) {
                return card;
            }
        }
        throw new Failure(NO_CARD, "Member card " + cardNO + " does not exist");
    }

    JsonObject level(JsonObject card) {
        JsonObject type = mCardTypes.get(str(card, "cardTypeID"));
        if (type != null && type.has("cardLevelList")) {
            for (JsonElement e : type.getAsJsonArray("cardLevelList")) {
                if (str(e.getAsJsonObject(), "cardLevelID").equals(str(card, "cardLevelID"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- look-up

    /** /crm/card/get: by card number or mobile, card number, mobile or the physical card's serial number. */
    JsonObject getCards(Map<String, String> form) {
        List<JsonObject> found = new ArrayList<>();
        String key = form.get("cardNoOrMobile");
        for (JsonObject card : mCards.values()) {
            JsonObject customer = mCustomers.get(str(card, "customerID"));
            String mobile = str(customer, "customerMobile");
            boolean match = key != null && !key.isEmpty() ? key.equals(str(card, "cardNO")) || key.equals(mobile)
                    : notEmpty(form.get("cardSerialNumber")) ? form.get("cardSerialNumber").equals(str(card, "cardSerialNumber"))
                    : notEmpty(form.get("cardNO")) ? form.get("cardNO").equals(str(card, "cardNO"))
                    : notEmpty(form.get("customerMobile")) && form.get("customerMobile").equals(mobile);
            if (match) {
                found.add(card);
            }
        }
        if (found.isEmpty()) {
            throw new Failure(NO_CARD, "No member card for " + first(key, form.get("cardSerialNumber"), form.get("cardNO"), form.get("customerMobile")));
        }
        for (JsonObject card : found) {
            // a card type that asks for a confirmation code has one sent to the member for the order
            if ("1".equals(str(crmParams(card), "affirmanceCode")) && notEmpty(form.get("saasOrderKey"))) {
                mAffirmanceCodes.computeIfAbsent(str(card, "cardID") + "|" + form.get("saasOrderKey"),
                        k -> String.format("%06d", Math.abs((k + now()).hashCode()) % 1000000));
            }
        }
        return cardList(found, form);
    }

    private JsonObject cardList(List<JsonObject> cards, Map<String, String> form) {
        JsonArray records = new JsonArray();
        for (JsonObject card : cards) {
            records.add(cardView(card, form));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("orderCount", records.size());
        JsonObject env = ShopServer.ok(data);
        JsonObject customer = mCustomers.get(str(cards.get(0), "customerID"));
        if ("1".equals(form.get("isNeedCustomerTag"))) {
            env.add("customerTagDetail", tagDetail(customer));
        }
        if ("1".equals(form.get("isNeedCustomerConsumeFood"))) {
            env.add("consumeFoodList", consumedFoods(str(customer, "customerID")));
        }
        return env;
    }

    /** A MemberCardDetailRecord: the card, its customer, type and level, balances and what was asked for. */
    JsonObject cardView(JsonObject card, Map<String, String> form) {
        JsonObject type = mCardTypes.getOrDefault(str(card, "cardTypeID"), new JsonObject());
        JsonObject level = level(card);
        JsonObject customer = mCustomers.getOrDefault(str(card, "customerID"), new JsonObject());
        JsonObject r = new JsonObject();
        for (String k : new String[]{"cardID", "cardNO", "cardTypeID", "cardLevelID", "cardPWD", "createShopID", "createStamp", "deposit"}) {
            r.addProperty(k, str(card, k));
        }
        for (String k : new String[]{"customerID", "customerName", "customerMobile", "customerSex", "customerBirthday"}) {
            r.addProperty(k, str(customer, k));
        }
        r.addProperty("groupID", Integer.parseInt(str(mState.shop(), "groupID")));
        r.addProperty("cardTypeName", str(type, "cardTypeName"));
        r.addProperty("cardLevelName", str(level, "cardLevelName"));
        r.addProperty("createShopName", str(mState.shop(), "shopName"));
        r.addProperty("cardStatus", 10);
        r.addProperty("cardIsCanUsing", "1");
        r.addProperty("defaultPassword", str(card, "cardPWD").equals(cipher(str(card, "cardNO"), str(type, "defaultPassword"))) ? "1" : "0");
        BigDecimal money = dec(card, "moneyBalance");
        BigDecimal give = dec(card, "giveBalance");
        r.addProperty("moneyBalance", num(money));
        r.addProperty("giveBalance", num(give));
        r.addProperty("cardBalance", num(money.add(give)));
        r.addProperty("pointBalance", num(dec(card, "pointBalance")));
        if ("1".equals(form.get("needCardDiscountParam"))) {
            JsonObject param = new JsonObject();
            param.addProperty("discountRate", nonEmpty(str(level, "discountRate"), "1"));
            param.addProperty("shopDiscountRate", nonEmpty(str(level, "discountRate"), "1"));
            param.addProperty("discountRange", nonEmpty(str(level, "discountRange"), "0"));
            param.addProperty("isViPPrice", nonEmpty(str(level, "isVipPrice"), "0"));
            param.addProperty("pointRate", nonEmpty(str(level, "pointRate"), "0"));
            param.addProperty("shopPointRate", nonEmpty(str(level, "pointRate"), "0"));
            param.addProperty("cardPointAsMoney", num(pointsAsMoney(card, dec(card, "pointBalance"))));
            param.addProperty("notEnoughLevel", nonEmpty(str(level, "notEnoughLevel"), "0"));
            r.add("cardDiscountParam", param);
        }
        if ("1".equals(form.get("needCardTypeCrmParams"))) {
            JsonObject crm = type.has("crmParams") ? type.getAsJsonObject("crmParams").deepCopy() : new JsonObject();
            crm.addProperty("cardTypeName", str(type, "cardTypeName"));
            crm.addProperty("isActive", "1");
            r.add("cardTypeCrmParam", crm);
        }
        if ("1".equals(form.get("needCustomerDetailInfo"))) {
            JsonObject info = new JsonObject();
            info.addProperty("description", str(customer, "description"));
            r.add("customerDetailInfo", info);
        }
        if ("1".equals(form.get("needSaveMoneySetIDs"))) {
            r.add("saveMoneySets", type.has("saveMoneySetList") ? type.getAsJsonArray("saveMoneySetList").deepCopy() : new JsonArray());
        }
        if ("1".equals(form.get("needVoucherList"))) {
            JsonArray cash = new JsonArray();
            JsonArray exchange = new JsonArray();
            for (JsonObject voucher : mVouchers.values()) {
                if (str(voucher, "cardID").equals(str(card, "cardID")) && !voucher.has("usedTime")) {
                    JsonObject v = voucherView(voucher);
                    (v.get("giftType").getAsInt() == 10 ? cash : exchange).add(v);
                }
            }
            r.add("cashVoucherLst", cash);
            r.add("exchangeVoucherLst", exchange);
        }
        return r;
    }

    private BigDecimal pointsAsMoney(JsonObject card, BigDecimal points) {
        JsonObject type = mCardTypes.getOrDefault(str(card, "cardTypeID"), new JsonObject());
        JsonObject crm = type.has("crmParams") ? type.getAsJsonObject("crmParams") : new JsonObject();
        return points.multiply(dec(crm, "pointExchangeRate")).setScale(2, RoundingMode.DOWN);
    }

    /** One voucher as the card lists it: its type's fields, its code, one piece. */
    private JsonObject voucherView(JsonObject voucher) {
        JsonObject v = voucherType(str(voucher, "voucherID")).deepCopy();
        v.addProperty("giftPWD", str(voucher, "giftPWD"));
        v.addProperty("giftItemID", str(voucher, "giftPWD"));
        v.addProperty("giftCount", 1);
        return v;
    }

    JsonObject voucherType(String voucherID) {
        for (JsonElement e : mState.list("voucherTypes")) {
            if (str(e.getAsJsonObject(), "voucherID").equals(voucherID)) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(BAD_VOUCHER, "Voucher type " + voucherID + " does not exist");
    }

    private JsonObject tagDetail(JsonObject customer) {
        JsonArray entries = new JsonArray();
        JsonArray ids = customer != null && customer.has("tagRuleIDs") ? customer.getAsJsonArray("tagRuleIDs") : new JsonArray();
        for (JsonElement category : mState.list("customerTags")) {
            JsonObject c = category.getAsJsonObject();
            for (JsonElement tag : c.getAsJsonArray("tagRuleResponses")) {
                JsonObject t = tag.getAsJsonObject();
                if (ids.contains(t.get("tagRuleID"))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("tagTypeID", str(c, "tagTypeID"));
                    entry.addProperty("tagRuleID", str(t, "tagRuleID"));
                    entry.addProperty("tagCategoryID", str(c, "tagCategoryID"));
                    entry.addProperty("tagName", str(t, "tagName"));
                    entry.addProperty("tagCategoryName", str(c, "tagCategoryName"));
                    entries.add(entry);
                }
            }
        }
        JsonObject detail = new JsonObject();
        detail.add("tagRuleEntryList", entries);
        detail.add("toCTagRuleEntryList", new JsonArray());
        return detail;
    }

    /** The foods of the customer's paid consumptions, counted per food and unit. */
    private JsonArray consumedFoods(String customerID) {
        Map<String, JsonObject> foods = new LinkedHashMap<>();
        for (JsonObject t : mTrans) {
            if (!CONSUME.equals(str(t, "transType")) || !customerID.equals(str(mCards.get(str(t, "cardID")), "customerID"))
                    || !t.has("foods")) {
                continue;
            }
            for (JsonElement e : t.getAsJsonArray("foods")) {
                JsonObject f = e.getAsJsonObject();
                String key = str(f, "foodName") + "/" + str(f, "unit");
                JsonObject row = foods.get(key);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("customerID", customerID);
                    row.addProperty("groupID", str(mState.shop(), "groupID"));
                    row.addProperty("foodName", str(f, "foodName"));
                    row.addProperty("foodUnit", str(f, "unit"));
                    row.addProperty("foodCount", "0");
                    foods.put(key, row);
                }
                row.addProperty("foodCount", num(dec(row, "foodCount").add(dec(f, "foodNumber"))));
            }
        }
        JsonArray list = new JsonArray();
        foods.values().forEach(list::add);
        return list;
    }

    // ---------------------------------------------------------------- customer

    /** /crm/card/updateCustomer: the sent customer fields replace the kept ones. */
    JsonObject updateCustomer(Map<String, String> form) {
        JsonObject customer = mCustomers.get(form.get("customerID"));
        if (customer == null) {
            throw new Failure(NO_CARD, "Customer " + form.get("customerID") + " does not exist");
        }
        for (String k : new String[]{"customerName", "customerMobile", "customerSex", "customerBirthday", "description"}) {
            if (form.containsKey(k)) {
                customer.addProperty(k, form.get(k));
            }
        }
        JsonObject data = customer.deepCopy();
        data.remove("tagRuleIDs");
        data.addProperty("groupID", Integer.parseInt(str(mState.shop(), "groupID")));
        return data;
    }

    /** /crm/customer/tag: the tag categories and their tags. */
    JsonArray tags() {
        return mState.list("customerTags");
    }

    /** /crm/customer/tag/add: the sent tags become the customer's hand-set (type 3) tags. */
    void addTags(Map<String, String> form) {
        JsonObject customer = mCustomers.get(form.get("customerID"));
        if (customer == null) {
            throw new Failure(NO_CARD, "Customer " + form.get("customerID") + " does not exist");
        }
        JsonArray kept = new JsonArray();
        JsonArray old = customer.has("tagRuleIDs") ? customer.getAsJsonArray("tagRuleIDs") : new JsonArray();
        for (JsonElement category : mState.list("customerTags")) {
            JsonObject c = category.getAsJsonObject();
            for (JsonElement tag : c.getAsJsonArray("tagRuleResponses")) {
                JsonElement id = tag.getAsJsonObject().get("tagRuleID");
                if (!"3".equals(str(c, "tagTypeID")) && old.contains(id)) {
                    kept.add(id);
                }
            }
        }
        String list = form.get("customerLabelList");
        for (JsonElement e : JsonParser.parseString(list == null || list.isEmpty() ? "[]" : list).getAsJsonArray()) {
            kept.add(e.getAsJsonObject().get("tagRuleID"));
        }
        customer.add("tagRuleIDs", kept);
    }

    // ---------------------------------------------------------------- card types and new cards

    /** /crm/card/getCardTypeParams: the active types used in the asked shop. */
    JsonObject cardTypes(Map<String, String> form) {
        JsonArray records = new JsonArray();
        for (JsonObject type : mCardTypes.values()) {
            boolean active = "1".equals(str(type, "isActive"));
            if ((!"1".equals(form.get("isActive")) || active)
                    && (!notEmpty(form.get("cardTypeID")) || form.get("cardTypeID").equals(str(type, "cardTypeID")))) {
                JsonObject copy = type.deepCopy();
                copy.remove("crmParams");
                copy.remove("defaultPassword");
                copy.addProperty("groupID", Integer.parseInt(str(mState.shop(), "groupID")));
                copy.addProperty("groupName", str(mState.shop(), "groupName"));
                if (!"1".equals(form.get("needCardLevel"))) {
                    copy.remove("cardLevelList");
                }
                records.add(copy);
            }
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("orderCount", records.size());
        return data;
    }

    /** /crm/mobile/code: keeps the code the app made and "sends" it to the mobile. */
    JsonObject sendCode(Map<String, String> form) {
        String mobile = form.get("customerMobile");
        if (!notEmpty(mobile)) {
            throw new Failure(ShopState.REFUSED, "customerMobile is required");
        }
        mCodes.put(mobile, form.get("SMSVerCode"));
        JsonObject data = new JsonObject();
        for (String k : new String[]{"SMSVerCode", "cardTypeID", "cardTypeName", "customerMobile"}) {
            data.addProperty(k, form.get(k));
        }
        data.addProperty("shopName", str(mState.shop(), "shopName"));
        return data;
    }

    public String sentCode(String mobile) {
        return mCodes.get(mobile);
    }

    /** /crm/card/create: a new customer (or the one with this mobile) gets a card of the type. */
    JsonObject createCard(Map<String, String> form, JsonObject session) {
        JsonObject type = mCardTypes.get(form.get("cardTypeID"));
        if (type == null || !"1".equals(str(type, "isActive"))) {
            throw new Failure(ShopState.REFUSED, "Card type " + form.get("cardTypeID") + " is not open");
        }
        String mobile = form.getOrDefault("customerMobile", "");
        String cardNO = nonEmpty(form.get("cardNO"), mobile);
        if (!notEmpty(cardNO)) {
            throw new Failure(ShopState.REFUSED, "A card number or a mobile is required");
        }
        for (JsonObject card : mCards.values()) {
            if (str(card, "cardNO").equals(cardNO) && str(card, "cardTypeID").equals(form.get("cardTypeID"))) {
                throw new Failure(ShopState.REFUSED, "Card " + cardNO + " already exists");
            }
        }
        JsonObject customer = null;
        for (JsonObject c : mCustomers.values()) {
            if (notEmpty(mobile) && mobile.equals(str(c, "customerMobile"))) {
                customer = c;
            }
        }
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("customerID", "c" + (mCustomers.size() + 1) + "_" + (++mSeq));
            customer.addProperty("customerMobile", mobile);
            customer.add("tagRuleIDs", new JsonArray());
            mCustomers.put(str(customer, "customerID"), customer);
        }
        for (String k : new String[]{"customerName", "customerSex", "customerBirthday"}) {
            customer.addProperty(k, form.getOrDefault(k, ""));
        }
        JsonObject card = new JsonObject();
        card.addProperty("cardID", "m" + (mCards.size() + 1) + "_" + (++mSeq));
        card.addProperty("cardNO", cardNO);
        card.addProperty("cardSerialNumber", form.getOrDefault("cardSerialNumber", ""));
        card.addProperty("customerID", str(customer, "customerID"));
        card.addProperty("cardTypeID", str(type, "cardTypeID"));
        card.addProperty("cardLevelID", form.getOrDefault("cardLevelID", ""));
        card.addProperty("cardPWD", cipher(cardNO, form.getOrDefault("cardPWD", "")));
        card.addProperty("moneyBalance", "0");
        card.addProperty("giveBalance", "0");
        card.addProperty("pointBalance", "0");
        card.addProperty("deposit", num(dec(form.get("deposit"))));
        card.addProperty("createShopID", mState.shopId());
        card.addProperty("createStamp", now());
        mCards.put(str(card, "cardID"), card);
        JsonObject trans = trans(card, OPEN, "Open card", session, form.get("posOrderNo"));
        trans.addProperty("consumptionAmount", num(dec(form.get("payAmount"))));
        trans.addProperty("subjectName", form.getOrDefault("subjectName", ""));
        trans.addProperty("transRemark", "Card fee " + num(dec(form.get("cardFee"))) + ", deposit " + num(dec(form.get("deposit"))));
        JsonObject data = new JsonObject();
        data.addProperty("cardID", str(card, "cardID"));
        data.addProperty("cardNO", cardNO);
        data.addProperty("cardTypeName", str(type, "cardTypeName"));
        data.addProperty("customerMobile", mobile);
        data.addProperty("customerName", str(customer, "customerName"));
        data.addProperty("createShopID", mState.shopId());
        data.addProperty("createShopName", str(mState.shop(), "shopName"));
        data.addProperty("createStamp", str(card, "createStamp"));
        data.addProperty("transReceiptsTxt", str(trans, "transReceiptsTxt"));
        return data;
    }

    // ---------------------------------------------------------------- stored value

    /** crm/card/saveMoney: money plus bonus money and points; a scan payment waits for its payer. */
    JsonObject saveMoney(Map<String, String> form, JsonObject session) {
        mState.checkTempGrant(form);
        JsonObject card = notEmpty(form.get("cardID")) ? cardByID(form.get("cardID")) : cardByNO(form.get("cardNO"));
        BigDecimal amount = dec(form.get("transAmount"));
        BigDecimal back = dec(form.get("transReturnMoneyAmount"));
        BigDecimal points = dec(form.get("transReturnPointAmount"));
        String setID = form.get("saveMoneySetID");
        if (notEmpty(setID)) {
            JsonObject set = saveMoneySet(card, setID);
            amount = dec(set, "setSaveMoney");
            back = dec(set, "returnMoney");
            points = dec(set, "returnPoint");
        }
        if (amount.signum() < 0 || back.signum() < 0 || points.signum() < 0
                || amount.signum() == 0 && back.signum() == 0 && points.signum() == 0) {
            throw new Failure(ShopState.REFUSED, "Nothing to store");
        }
        JsonObject trans = newTrans(card, SAVE, "Store value", session, form.get("posOrderNo"));
        trans.addProperty("saveMoneyAmount", num(amount));
        trans.addProperty("saveReturnMoneyAmount", num(back));
        trans.addProperty("returnPointAmount", num(points));
        trans.addProperty("save_saveMoneySetID", setID == null ? "" : setID);
        trans.addProperty("subjectName", form.getOrDefault("subjectName", ""));
        trans.addProperty("subjectCode", form.getOrDefault("subjectCode", ""));
        boolean scan = notEmpty(form.get("QRAuthCode"));
        trans.addProperty("payStatus", scan ? "0" : "1");
        if (!scan) {
            settle(card, trans);
        }
        mTrans.add(trans);
        return saveAnswer(card, trans);
    }

    private JsonObject saveMoneySet(JsonObject card, String setID) {
        JsonObject type = mCardTypes.getOrDefault(str(card, "cardTypeID"), new JsonObject());
        if (type.has("saveMoneySetList")) {
            for (JsonElement e : type.getAsJsonArray("saveMoneySetList")) {
                if (str(e.getAsJsonObject(), "saveMoneySetID").equals(setID)) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new Failure(ShopState.NOT_FOUND, "Recharge plan " + setID + " does not exist");
    }

    /** The stored value reaches the card. */
    private void settle(JsonObject card, JsonObject trans) {
        BigDecimal amount = dec(trans, "saveMoneyAmount");
        BigDecimal back = dec(trans, "saveReturnMoneyAmount");
        BigDecimal points = dec(trans, "returnPointAmount");
        change(card, trans, amount, back, points);
        trans.addProperty("payStatus", "1");
        trans.addProperty("transReceiptsTxt", receipt(card, trans));
    }

    /** A test's own call: the customer's scan payment of this top-up went through. */
    public boolean settleScanPay(String posOrderNo) {
        for (JsonObject t : mTrans) {
            if (str(t, "posOrderNo").equals(posOrderNo) && "0".equals(str(t, "payStatus"))) {
                settle(mCards.get(str(t, "cardID")), t);
                return true;
            }
        }
        return false;
    }

    private JsonObject saveAnswer(JsonObject card, JsonObject trans) {
        JsonObject customer = mCustomers.getOrDefault(str(card, "customerID"), new JsonObject());
        JsonObject data = new JsonObject();
        data.addProperty("cardID", str(card, "cardID"));
        data.addProperty("cardNO", str(card, "cardNO"));
        data.addProperty("customerName", str(customer, "customerName"));
        data.addProperty("customerMobile", str(customer, "customerMobile"));
        data.addProperty("operator", str(trans, "operator"));
        data.addProperty("transID", str(trans, "transID"));
        data.addProperty("linkOrderNo", str(trans, "posOrderNo"));
        data.addProperty("payStatus", str(trans, "payStatus"));
        data.addProperty("transShopName", str(mState.shop(), "shopName"));
        data.addProperty("transReceiptsTxt", str(trans, "transReceiptsTxt"));
        data.addProperty("transReceiptsTxt2", str(trans, "transReceiptsTxt"));
        return data;
    }

    /** crm/card/queryCardSaveMoneyPayStatusResult: the top-up of this posOrderNo. */
    JsonObject saveMoneyStatus(Map<String, String> form) {
        for (JsonObject t : mTrans) {
            if (str(t, "posOrderNo").equals(form.get("posOrderNo"))) {
                JsonObject data = saveAnswer(mCards.get(str(t, "cardID")), t);
                data.addProperty("payStatus", Integer.parseInt(str(t, "payStatus")));
                return data;
            }
        }
        throw new Failure(ShopState.NOT_FOUND, "No top-up " + form.get("posOrderNo"));
    }

    /** crm/queryGiftCardByCardNOAndPwd */
    JsonObject queryGiftCard(Map<String, String> form) {
        JsonObject gift = giftCard(form.get("cardNO"), form.get("giftPWD"));
        JsonObject data = new JsonObject();
        data.addProperty("giftStatus", gift.get("giftStatus").getAsInt());
        data.addProperty("giftValue", str(gift, "giftValue"));
        data.addProperty("moneyBalance", str(gift, "giftValue"));
        data.addProperty("giveBalance", "0");
        return data;
    }

    private JsonObject giftCard(String cardNO, String pwd) {
        JsonObject gift = cardNO == null ? null : mGiftCards.get(cardNO);
        if (gift == null || !str(gift, "giftPWD").equals(pwd)) {
            throw new Failure(WRONG_CARD_PASSWORD, "Wrong gift card number or password");
        }
        return gift;
    }

    /** /crm/card/rechargeByGiftCard.ajax: an unused (status 12) gift card's value goes onto the member card. */
    JsonObject rechargeByGiftCard(Map<String, String> form, JsonObject session) {
        JsonObject card = cardByID(form.get("cardID"));
        String giftNO = form.get("giftCardNO");
        JsonObject gift = null;
        for (JsonObject g : mGiftCards.values()) {
            if (str(g, "giftPWD").equals(form.get("giftPWD")) && (giftNO == null || giftNO.equals(str(g, "cardNO")))) {
                gift = g;
            }
        }
        if (gift == null) {
            throw new Failure(WRONG_CARD_PASSWORD, "Wrong gift card password");
        }
        if (gift.get("giftStatus").getAsInt() != 12) {
            throw new Failure(ShopState.REFUSED, "Gift card " + str(gift, "cardNO") + " cannot be used");
        }
        gift.addProperty("giftStatus", 13);
        JsonObject trans = newTrans(card, SAVE, "Gift card recharge", session, "");
        trans.addProperty("saveMoneyAmount", str(gift, "giftValue"));
        settle(card, trans);
        mTrans.add(trans);
        return saveAnswer(card, trans);
    }

    // ---------------------------------------------------------------- consumption

    /** /crm/mobile/sendTransPWD: a dynamic transaction password "sent" to the member's mobile. */
    JsonObject sendTransPwd(Map<String, String> form) {
        JsonObject card = cardByID(form.get("cardID"));
        String code = String.format("%06d", (Math.abs((str(card, "cardNO") + now()).hashCode()) % 1000000));
        mTransPwds.put(str(card, "cardID"), code);
        return new JsonObject();
    }

    public String sentTransPwd(String cardID) {
        return mTransPwds.get(cardID);
    }

    public String sentAffirmanceCode(String cardID, String saasOrderKey) {
        return mAffirmanceCodes.get(cardID + "|" + saasOrderKey);
    }

    /** /crm/card/wshAffirmanceCode: the code the member got for the card and the order. */
    void affirm(Map<String, String> form) {
        String code = mAffirmanceCodes.get(str(cardByID(form.get("cardID")), "cardID") + "|" + form.get("saasOrderKey"));
        if (code == null || !code.equals(form.get("affirmanceCode"))) {
            throw new Failure(WRONG_CARD_PASSWORD, "Wrong confirmation code");
        }
    }

    /**
     * crm/card/deductMoney: pays from the card's money (stored first, then bonus), points (as their
     * money value) and vouchers, after the password or dynamic code when one is sent.
     */
    JsonObject deductMoney(Map<String, String> form, JsonObject session, OrderBook orders) {
        JsonObject card = cardByID(form.get("cardID"));
        if (notEmpty(form.get("cardPWD")) && !form.get("cardPWD").equals(str(card, "cardPWD"))) {
            throw new Failure(WRONG_CARD_PASSWORD, "Wrong card password");
        }
        if (notEmpty(form.get("dynamicPWD")) && !form.get("dynamicPWD").equals(mTransPwds.get(str(card, "cardID")))) {
            throw new Failure(WRONG_CARD_PASSWORD, "Wrong verification code");
        }
        BigDecimal money = dec(form.get("deductMoneyAmount"));
        BigDecimal pointMoney = dec(form.get("deductPointAmount"));
        BigDecimal balance = dec(card, "moneyBalance").add(dec(card, "giveBalance"));
        if (money.compareTo(balance) > 0) {
            throw new Failure(NOT_ENOUGH, "Card balance " + num(balance) + " is less than " + num(money));
        }
        JsonObject crm = crmParams(card);
        BigDecimal rate = dec(crm, "pointExchangeRate");
        BigDecimal points = rate.signum() == 0 ? BigDecimal.ZERO : pointMoney.divide(rate, 2, RoundingMode.UP);
        if (points.compareTo(dec(card, "pointBalance")) > 0) {
            throw new Failure(NOT_ENOUGH, "Not enough points");
        }
        List<JsonObject> used = new ArrayList<>();
        for (String list : new String[]{form.get("EGiftItemIDList"), form.get("exchangeItemIDList")}) {
            for (String id : split(list)) {
                JsonObject voucher = mVouchers.get(id);
                if (voucher == null || !str(voucher, "cardID").equals(str(card, "cardID")) || voucher.has("usedTime")) {
                    throw new Failure(BAD_VOUCHER, "Voucher " + id + " cannot be used");
                }
                used.add(voucher);
            }
        }
        BigDecimal fromMoney = money.min(dec(card, "moneyBalance"));
        JsonObject trans = newTrans(card, CONSUME, "Consume", session, form.get("posOrderNo"));
        trans.addProperty("saasOrderKey", form.getOrDefault("saasOrderKey", ""));
        trans.addProperty("consumptionAmount", num(dec(form.get("consumptionAmount"))));
        trans.addProperty("deductionMoneyAmount", num(money));
        trans.addProperty("deductionPointAmount", num(pointMoney));
        trans.addProperty("deductionGiftAmount", num(dec(form.get("deductGiftAmount"))));
        for (JsonObject voucher : used) {
            voucher.addProperty("usedTime", now());
        }
        // points earned on what the customer paid otherwise, at the level's rate
        BigDecimal earned = dec(form.get("consumptionPointAmount")).multiply(dec(level(card), "pointRate")).setScale(0, RoundingMode.DOWN);
        if (orders != null && "1".equals(form.get("isSaveCardPayIntoOrder")) && notEmpty(form.get("posOrderNo"))) {
            orders.cardPay(form.get("posOrderNo"), new BigDecimal[]{fromMoney, money.subtract(fromMoney), pointMoney, dec(form.get("deductGiftAmount"))},
                    card, str(crm, "crmChannelID"), str(trans, "transID"), session);
        }
        change(card, trans, fromMoney.negate(), money.subtract(fromMoney).negate(), earned.subtract(points));
        if (orders != null && notEmpty(form.get("saasOrderKey"))) {
            JsonObject order = orders.orders().stream().filter(o -> form.get("saasOrderKey").equals(str(o, "saasOrderKey")))
                    .findFirst().orElse(null);
            if (order != null && order.has("foodLst")) {
                trans.add("foods", order.getAsJsonArray("foodLst").deepCopy());
            }
        }
        trans.addProperty("transReceiptsTxt", receipt(card, trans));
        mTrans.add(trans);
        JsonObject customer = mCustomers.getOrDefault(str(card, "customerID"), new JsonObject());
        JsonObject data = new JsonObject();
        data.addProperty("cardID", str(card, "cardID"));
        data.addProperty("cardNO", str(card, "cardNO"));
        data.addProperty("customerName", str(customer, "customerName"));
        data.addProperty("customerMobile", str(customer, "customerMobile"));
        data.addProperty("deductionMoneyAmount", money);
        data.addProperty("giveBalancePay", money.subtract(fromMoney));
        data.addProperty("transAfterMoneyBalance", dec(card, "moneyBalance"));
        data.addProperty("transAfterPointBalance", dec(card, "pointBalance"));
        data.addProperty("transID", str(trans, "transID"));
        data.addProperty("transReceiptsTxt", str(trans, "transReceiptsTxt"));
        data.addProperty("transReceiptsTxt2", str(trans, "transReceiptsTxt"));
        return data;
    }

    /** A refund through a card payment (OrderBook.CARD_SUBJECTS) of the order: its money goes back to the balance it was paid from. */
    void refund(String cardID, String paySubjectKey, BigDecimal amount, String saasOrderKey, JsonObject session) {
        JsonObject card = cardByID(cardID);
        boolean gift = OrderBook.CARD_SUBJECTS[1].equals(paySubjectKey);
        JsonObject trans = newTrans(card, CONSUME, "Consume refund", session, saasOrderKey);
        change(card, trans, gift ? BigDecimal.ZERO : amount, gift ? amount : BigDecimal.ZERO, BigDecimal.ZERO);
        trans.addProperty("transReceiptsTxt", receipt(card, trans));
        mTrans.add(trans);
    }

    /**
     * crm/card/transRevoke: undoes the card's transaction transID: what it moved goes back to the
     * card, and the order's pay lines booked with it are taken off.
     */
    JsonObject transRevoke(Map<String, String> form, JsonObject session, OrderBook orders) {
        JsonObject card = cardByID(form.get("cardID"));
        JsonObject done = null;
        for (JsonObject t : mTrans) {
            if (str(t, "transID").equals(form.get("transID")) && str(t, "cardID").equals(str(card, "cardID"))) {
                done = t;
            }
        }
        if (done == null) {
            throw new Failure(ShopState.NOT_FOUND, "No transaction " + form.get("transID") + " on card " + str(card, "cardNO"));
        }
        if ("1".equals(str(done, "cancelStatus"))) {
            throw new Failure(ShopState.REFUSED, "Transaction " + str(done, "transID") + " is revoked already");
        }
        if (notEmpty(form.get("saasOrderKey"))) {
            orders.cardRevoke(form.get("saasOrderKey"), str(done, "transID"), session);
        }
        JsonObject trans = newTrans(card, REVOKE, "Revoke", session, str(done, "posOrderNo"));
        trans.addProperty("transRemark", "Revokes " + str(done, "transID"));
        change(card, trans, dec(done, "cashMoneyChange").negate(), dec(done, "giveMoneyChange").negate(), dec(done, "pointChange").negate());
        trans.addProperty("transReceiptsTxt", receipt(card, trans));
        mTrans.add(trans);
        done.addProperty("cancelStatus", "1");
        JsonObject data = new JsonObject();
        data.addProperty("transReceiptsTxt", str(trans, "transReceiptsTxt"));
        data.addProperty("transReceiptsTxt2", str(trans, "transReceiptsTxt"));
        return data;
    }

    private JsonObject crmParams(JsonObject card) {
        JsonObject type = mCardTypes.getOrDefault(str(card, "cardTypeID"), new JsonObject());
        return type.has("crmParams") ? type.getAsJsonObject("crmParams") : new JsonObject();
    }

    // ---------------------------------------------------------------- vouchers and events

    /**
     * /crm/voucher/query, /crm/voucher/pay and /pay/voucher: actionTag 0 looks the codes up, 1 uses
     * them (each once).
     */
    JsonObject voucher(Map<String, String> form, JsonObject session) {
        List<JsonObject> found = new ArrayList<>();
        for (String code : split(form.get("voucherPasswords"))) {
            JsonObject voucher = mVouchers.get(code);
            if (voucher == null) {
                throw new Failure(BAD_VOUCHER, "Voucher " + code + " does not exist");
            }
            if (voucher.has("usedTime")) {
                throw new Failure(BAD_VOUCHER, "Voucher " + code + " was used at " + str(voucher, "usedTime"));
            }
            found.add(voucher);
        }
        if (found.isEmpty()) {
            throw new Failure(BAD_VOUCHER, "No voucher code");
        }
        JsonObject voucher = found.get(0);
        JsonObject type = voucherType(str(voucher, "voucherID"));
        JsonObject data = new JsonObject();
        for (String k : new String[]{"voucherID", "voucherName", "voucherPrice", "couponItemIDs"}) {
            data.addProperty(k, str(type, k));
        }
        for (String k : new String[]{"giftType", "crmChannelID", "discountType", "giftShareType", "giveFoodCount"}) {
            data.addProperty(k, type.get(k).getAsInt());
        }
        data.addProperty("stageAmount", str(type, "stageAmount"));
        data.addProperty("giftCount", found.size());
        data.addProperty("voucherFaceValueAmount", str(type, "voucherValue"));
        data.addProperty("voucherPasswords", form.get("voucherPasswords"));
        StringBuilder text = new StringBuilder();
        boolean use = "1".equals(form.get("actionTag"));
        text.append(use ? "Voucher used\n" : "Voucher\n");
        for (JsonObject v : found) {
            text.append(str(v, "giftPWD")).append("  ").append(str(type, "voucherName")).append("  ").append(str(type, "voucherValue")).append('\n');
        }
        if (use) {
            String transID = "T" + (++mSeq);
            for (JsonObject v : found) {
                v.addProperty("usedTime", now());
                v.addProperty("transID", transID);
                if (mCards.containsKey(str(v, "cardID"))) {
                    JsonObject trans = trans(mCards.get(str(v, "cardID")), VOUCHER, "Voucher used", session, "");
                    trans.addProperty("transRemark", str(v, "giftPWD") + " " + str(type, "voucherName"));
                }
            }
            text.append("Operator: ").append(str(session, "empName")).append('\n').append("Time: ").append(now());
            data.addProperty("transID", transID);
        }
        data.addProperty("printText", text.toString());
        return data;
    }

    /** /crm/event/pointExchangeEvent: the events the card's type may take part in. */
    JsonObject pointExchangeEvents(String cardID) {
        JsonObject card = cardByID(cardID);
        JsonArray records = new JsonArray();
        for (JsonElement e : mState.list("crmEvents")) {
            JsonObject event = e.getAsJsonObject();
            if (forCard(event, card)) {
                JsonObject r = new JsonObject();
                r.addProperty("eventID", str(event, "eventID"));
                r.addProperty("eventName", str(event, "eventName"));
                r.addProperty("eventWay", event.get("eventWay").getAsInt());
                r.addProperty("cardTypeIDStr", str(event, "cardTypeIDs"));
                r.addProperty("rewardOnly", "0");
                records.add(r);
            }
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        return data;
    }

    private static boolean forCard(JsonObject event, JsonObject card) {
        String types = str(event, "cardTypeIDs");
        return types.isEmpty() || split(types).contains(str(card, "cardTypeID"));
    }

    private JsonObject event(String eventID, JsonObject card) {
        for (JsonElement e : mState.list("crmEvents")) {
            if (str(e.getAsJsonObject(), "eventID").equals(eventID) && forCard(e.getAsJsonObject(), card)) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(ShopState.NOT_FOUND, "Event " + eventID + " is not open to this card");
    }

    /** /crm/event/eventDetail */
    JsonObject eventDetail(Map<String, String> form) {
        JsonObject card = cardByID(form.get("cardID"));
        JsonObject event = event(form.get("eventID"), card);
        JsonObject data = new JsonObject();
        data.addProperty("cardID", str(card, "cardID"));
        data.addProperty("cardTypeID", str(card, "cardTypeID"));
        for (String k : new String[]{"eventID", "eventName", "eventRemark", "eventCondition", "deductPoints"}) {
            data.addProperty(k, str(event, k));
        }
        data.addProperty("formatEventStartDate", str(event, "startDate"));
        data.addProperty("formatEventEndDate", str(event, "endDate"));
        data.addProperty("eventWay", event.get("eventWay").getAsInt());
        JsonArray gifts = new JsonArray();
        for (JsonElement g : event.getAsJsonArray("giftList")) {
            JsonObject type = voucherType(str(g.getAsJsonObject(), "giftID"));
            JsonObject gift = g.getAsJsonObject().deepCopy();
            gift.addProperty("giftID", str(type, "voucherID"));
            gift.addProperty("giftName", str(type, "voucherName"));
            gifts.add(gift);
        }
        data.add("giftList", gifts);
        return data;
    }

    /** /crm/event/obtainVoucher: the event's points are taken and its vouchers given to the card. */
    JsonObject obtainVoucher(Map<String, String> form, JsonObject session) {
        JsonObject card = cardByID(form.get("cardID"));
        JsonObject event = event(form.get("eventID"), card);
        BigDecimal points = dec(event, "deductPoints");
        if (points.compareTo(dec(card, "pointBalance")) > 0) {
            throw new Failure(NOT_ENOUGH, "Points " + num(dec(card, "pointBalance")) + " are less than " + num(points));
        }
        JsonObject trans = newTrans(card, EXCHANGE, "Point exchange", session, "");
        trans.addProperty("eventID", str(event, "eventID"));
        change(card, trans, BigDecimal.ZERO, BigDecimal.ZERO, points.negate());
        for (JsonElement g : event.getAsJsonArray("giftList")) {
            for (int i = 0; i < g.getAsJsonObject().get("sendCount").getAsInt(); i++) {
                JsonObject voucher = new JsonObject();
                voucher.addProperty("giftPWD", "V" + str(card, "cardNO") + String.format("%04d", ++mSeq));
                voucher.addProperty("voucherID", str(g.getAsJsonObject(), "giftID"));
                voucher.addProperty("cardID", str(card, "cardID"));
                mVouchers.put(str(voucher, "giftPWD"), voucher);
            }
        }
        trans.addProperty("transReceiptsTxt", receipt(card, trans));
        mTrans.add(trans);
        List<JsonObject> cards = new ArrayList<>();
        cards.add(card);
        Map<String, String> view = new LinkedHashMap<>();
        view.put("needVoucherList", "1");
        return cardList(cards, view);
    }

    // ---------------------------------------------------------------- transactions

    /** crm/card/querytransdetail: the card's transactions in the date range, newest first, paged. */
    JsonObject transDetail(Map<String, String> form) {
        String keyword = form.getOrDefault("keyword", "");
        String start = form.getOrDefault("startDate", "");
        String end = form.getOrDefault("endDate", "");
        List<JsonObject> found = new ArrayList<>();
        for (int i = mTrans.size() - 1; i >= 0; i--) {
            JsonObject t = mTrans.get(i);
            String day = str(t, "transTime").substring(0, 8);
            if ((keyword.isEmpty() || keyword.equals(str(t, "cardNO")) || keyword.equals(str(t, "customerMobile")))
                    && (!notEmpty(form.get("cardID")) || form.get("cardID").equals(str(t, "cardID")))
                    && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) {
                found.add(t);
            }
        }
        int size = Math.max(1, ShopState.integer(form.get("pageSize"), 20));
        int page = Math.max(1, ShopState.integer(form.get("pageNo"), 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject r = found.get(i).deepCopy();
            r.remove("foods");
            records.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("orderCount", String.valueOf(found.size()));
        return data;
    }

    private JsonObject newTrans(JsonObject card, String type, String name, JsonObject session, String posOrderNo) {
        JsonObject customer = mCustomers.getOrDefault(str(card, "customerID"), new JsonObject());
        JsonObject t = new JsonObject();
        t.addProperty("transID", "T" + (++mSeq));
        t.addProperty("transIDFormat", "T" + mSeq);
        t.addProperty("cardID", str(card, "cardID"));
        t.addProperty("cardNO", str(card, "cardNO"));
        t.addProperty("customerName", str(customer, "customerName"));
        t.addProperty("customerMobile", str(customer, "customerMobile"));
        t.addProperty("cardLevelID", str(card, "cardLevelID"));
        t.addProperty("cardLevelName", str(level(card), "cardLevelName"));
        t.addProperty("transType", type);
        t.addProperty("transTypeName", name);
        t.addProperty("transShopID", mState.shopId());
        t.addProperty("transShopName", str(mState.shop(), "shopName"));
        t.addProperty("transTime", now());
        String time = now();
        t.addProperty("transTimeFormat", time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8)
                + " " + time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12, 14));
        t.addProperty("createTime", time);
        t.addProperty("operator", str(session, "empName"));
        t.addProperty("posOrderNo", posOrderNo == null ? "" : posOrderNo);
        t.addProperty("cancelStatus", "0");
        change(card, t, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO);
        return t;
    }

    /** A transaction that is done at once: kept with its receipt. */
    private JsonObject trans(JsonObject card, String type, String name, JsonObject session, String posOrderNo) {
        JsonObject t = newTrans(card, type, name, session, posOrderNo);
        t.addProperty("transReceiptsTxt", receipt(card, t));
        mTrans.add(t);
        return t;
    }

    /** Moves the card's balances and writes the change and the balances after into the transaction. */
    private static void change(JsonObject card, JsonObject t, BigDecimal money, BigDecimal give, BigDecimal points) {
        BigDecimal m = dec(card, "moneyBalance").add(money);
        BigDecimal g = dec(card, "giveBalance").add(give);
        BigDecimal p = dec(card, "pointBalance").add(points);
        card.addProperty("moneyBalance", num(m));
        card.addProperty("giveBalance", num(g));
        card.addProperty("pointBalance", num(p));
        t.addProperty("cashMoneyChange", num(money));
        t.addProperty("giveMoneyChange", num(give));
        t.addProperty("moneyChange", num(money.add(give)));
        t.addProperty("absMoneyChange", num(money.add(give).abs()));
        t.addProperty("pointChange", num(points));
        t.addProperty("absPointChange", num(points.abs()));
        t.addProperty("transAfterMoneyBalance", num(m));
        t.addProperty("transAfterGiveBalance", num(g));
        t.addProperty("transAfterPointBalance", num(p));
    }

    private String receipt(JsonObject card, JsonObject t) {
        return str(mState.shop(), "shopName") + "\n"
                + str(t, "transTypeName") + "\n"
                + "Card: " + str(card, "cardNO") + "  " + str(t, "customerName") + "\n"
                + "Money: " + str(t, "cashMoneyChange") + "  Bonus: " + str(t, "giveMoneyChange") + "  Points: " + str(t, "pointChange") + "\n"
                + "Balance: " + str(t, "transAfterMoneyBalance") + " + " + str(t, "transAfterGiveBalance") + "  Points: " + str(t, "transAfterPointBalance") + "\n"
                + "Operator: " + str(t, "operator") + "\n"
                + "Time: " + str(t, "transTimeFormat");
    }

    // ---------------------------------------------------------------- helpers

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private static String nonEmpty(String s, String fallback) {
        return notEmpty(s) ? s : fallback;
    }

    private static String first(String... values) {
        for (String v : values) {
            if (notEmpty(v)) {
                return v;
            }
        }
        return "";
    }

    /** Ids sent as a comma list or a JSON array. */
    private static List<String> split(String list) {
        List<String> ids = new ArrayList<>();
        if (!notEmpty(list)) {
            return ids;
        }
        if (list.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) {
                ids.add(e.isJsonPrimitive() ? e.getAsString() : str(e.getAsJsonObject(), "giftItemID"));
            }
        } else {
            for (String id : list.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }
}
