/*
 * Stand-in for the shop's local server: QR pay at checkout. getOrderCheckoutQRCode gives the order
 * a pay code for the amount asked (what it still owes); queryOrderPayStatusResult tells where the
 * order and its code stand. Nobody pays on a code unless a test's own call plays the customer
 * (customerPays): the payment is booked under the shop's scan-pay subject, the order is checked out
 * once nothing is owed, and HLL_SAAS_MSG_PAY_ADD is pushed.
 */
package com.pelvatix.shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.pelvatix.shopserver.ShopServer.Failure;

import static com.pelvatix.shopserver.ShopState.dec;
import static com.pelvatix.shopserver.ShopState.now;
import static com.pelvatix.shopserver.ShopState.num;
import static com.pelvatix.shopserver.ShopState.str;

public class QrPayBook {

    private final ShopState mState;
    private final OrderBook mOrders;
    private final ShopServer mServer;
    /** saasOrderKey → the order's latest pay code (payOrderKey, payAmount, QRCodeType, payStatus, the session asking) */
    private final Map<String, JsonObject> mCodes = new LinkedHashMap<>();
    private int mSeq;

    QrPayBook(ShopState state, OrderBook orders, ShopServer server) {
        mState = state;
        mOrders = orders;
        mServer = server;
    }

    /** saas/order/getOrderCheckoutQRCode: a new pay code for the order, for payAmount or else what it owes. */
    JsonObject checkoutQrCode(Map<String, String> form, JsonObject session) {
        JsonObject order = mOrders.byKey(form.get("saasOrderKey"));
        BigDecimal owed = OrderBook.unpaid(order);
        BigDecimal amount = form.containsKey("payAmount") ? dec(form.get("payAmount")) : owed;
        if ((order.get("orderStatus").getAsInt() == OrderBook.PAID && !"FJZ".equals(form.get("FJZFlag"))) || amount.signum() <= 0) {
            throw new Failure(ShopState.REFUSED, "Order " + str(order, "saasOrderNo") + " owes nothing");
        }
        mSeq++;
        JsonObject code = new JsonObject();
        code.addProperty("payOrderKey", "QR" + str(order, "saasOrderKey") + "-" + mSeq);
        code.addProperty("payAmount", num(amount));
        code.addProperty("QRCodeType", form.getOrDefault("QRCodeType", ""));
        code.addProperty("payStatus", 0);
        code.addProperty("FJZFlag", form.getOrDefault("FJZFlag", ""));
        code.add("session", session);
        mCodes.put(str(order, "saasOrderKey"), code);
        JsonObject data = new JsonObject();
        data.addProperty("saasOrderKey", str(order, "saasOrderKey"));
        data.addProperty("groupID", str(mState.shop(), "groupID"));
        data.addProperty("shopID", mState.shopId());
        data.addProperty("title", str(mState.shop(), "shopName"));
        data.addProperty("remark", "");
        data.addProperty("payableAmount", str(order, "foodAmount"));
        data.addProperty("paidAmount", str(order, "paidAmount"));
        data.addProperty("promotionAmount", str(order, "promotionAmount"));
        data.addProperty("payAmount", num(amount));
        data.addProperty("QRCodeTxt", "http://127.0.0.1:" + mState.getPort() + "/qrpay/" + str(code, "payOrderKey"));
        data.addProperty("QRExpireTime", "");
        data.addProperty("QRCodeType", str(code, "QRCodeType"));
        data.addProperty("payOrderKey", str(code, "payOrderKey"));
        return data;
    }

    /** saas/order/queryOrderPayStatusResult: the order's status and its latest code's pay status (40 paid). */
    JsonObject payStatus(Map<String, String> form) {
        JsonObject order = mOrders.byKey(form.get("saasOrderKey"));
        JsonObject code = mCodes.get(str(order, "saasOrderKey"));
        JsonObject data = new JsonObject();
        data.addProperty("orderStatus", order.get("orderStatus").getAsInt());
        data.addProperty("payStatus", code == null ? 0 : code.get("payStatus").getAsInt());
        data.addProperty("shopOrderKey", str(order, "saasOrderKey"));
        return data;
    }

    /**
     * A test's own call: the customer scans the order's latest code and pays what it asks. False
     * when the order has no code waiting.
     */
    public boolean customerPays(String saasOrderKey) {
        synchronized (mState) {
            JsonObject code = mCodes.get(saasOrderKey);
            if (code == null || code.get("payStatus").getAsInt() == OrderBook.PAID) {
                return false;
            }
            JsonObject subject = null;
            for (JsonElement e : mState.list("paySubjects")) {
                if (subject == null && "扫码支付".equals(str(e.getAsJsonObject(), "subjectGroupName"))) {
                    subject = e.getAsJsonObject();
                }
            }
            if (subject == null) {
                throw new Failure(ShopState.REFUSED, "The shop has no scan pay subject");
            }
            JsonObject session = code.getAsJsonObject("session");
            JsonObject item = new JsonObject();
            item.addProperty("itemID", str(code, "payOrderKey"));
            item.addProperty("paySubjectKey", str(subject, "subjectKey"));
            item.addProperty("paySubjectCode", str(subject, "subjectCode"));
            item.addProperty("payTransNo", str(code, "payOrderKey"));
            item.addProperty("debitAmount", str(code, "payAmount"));
            JsonArray payLst = new JsonArray();
            payLst.add(item);
            Map<String, String> form = new HashMap<>();
            form.put("saasOrderKey", saasOrderKey);
            form.put("FJZFlag", str(code, "FJZFlag"));
            form.put("payLst", payLst.toString());
            mOrders.orderPaySet(form, session);
            code.addProperty("payStatus", OrderBook.PAID);
            code.addProperty("payTime", now());
            JsonObject order = mOrders.byKey(saasOrderKey);
            if (OrderBook.unpaid(order).signum() <= 0) {
                JsonObject json = new JsonObject();
                json.addProperty("saasOrderKey", saasOrderKey);
                json.addProperty("FJZFlag", str(code, "FJZFlag"));
                form.put("actionType", "JZ");
                form.put("orderJson", json.toString());
                mOrders.submitOrder(form, session);
            }
            JsonObject msgData = new JsonObject();
            msgData.addProperty("orderKey", saasOrderKey);
            msgData.addProperty("orderStatus", order.get("orderStatus").getAsInt());
            msgData.addProperty("payStatus", OrderBook.PAID);
            mServer.push("HLL_SAAS_MSG_PAY_ADD", msgData);
            return true;
        }
    }
}
