/*
 * Stand-in for the shop's local server (the LAN back end the waiter app registers with by IP and
 * port): its HTTP API (form POSTs answered in the {"code","msg","traceID","data"} envelope), its
 * push websocket on the same port and its LAN discovery reply. State lives in memory, seeded from
 * shopserver/seed.json. It holds no licence and grants none.
 */
package com.pelvatix.shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Start with {@link #start(int)} (0 picks a free port), stop with {@link #close()}. {@code main}
 * runs it alone: {@code [port] [seed file] [discovery port]}.
 */
public class ShopServer implements AutoCloseable {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String OK = "000";

    private final MockWebServer mServer = new MockWebServer();
    private final ShopState mState;
    private final OrderBook mOrders;
    private final PromotionBook mPromotions;
    private final MemberBook mMembers;
    private final RecvOrderBook mRecvOrders;
    private final KitchenBook mKitchen;
    private final Languages mLanguages;
    private final InventoryBook mInventory;
    private final QrCodeBook mQrCodes;
    private final ReserveBook mReserves;
    private final FlipMenuBook mFlipMenus;
    private final GroupBuyBook mGroupBuy;
    private final QrPayBook mQrPays;
    private final List<WebSocket> mSockets = new CopyOnWriteArrayList<>();
    // push IDs stay unique across restarts, as the app drops an ID it has seen before
    private final AtomicLong mPushId = new AtomicLong(System.currentTimeMillis());
    private LanDiscovery mDiscovery;

    public ShopServer(JsonObject seed) {
        mState = new ShopState(seed);
        mOrders = new OrderBook(mState, this);
        mMembers = new MemberBook(mState);
        mPromotions = new PromotionBook(mState, mOrders, mMembers);
        mRecvOrders = new RecvOrderBook(mState, mOrders, this);
        mKitchen = new KitchenBook(mOrders);
        mLanguages = new Languages(mState);
        mInventory = new InventoryBook(mState);
        mQrCodes = new QrCodeBook(mState);
        mReserves = new ReserveBook(mState, mOrders);
        mFlipMenus = new FlipMenuBook(mState);
        mGroupBuy = new GroupBuyBook(mState, mOrders);
        mQrPays = new QrPayBook(mState, mOrders, this);
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // MockWebServer keeps every request for takeRequest(); drop it, nobody reads it
                try {
                    mServer.takeRequest(0, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
                return ShopServer.this.dispatch(request);
            }
        });
    }

    /** A server seeded from the seed file on the class path. */
    public ShopServer() {
        this(readSeed(null));
    }

    public static JsonObject readSeed(String file) {
        try (Reader reader = file != null
                ? Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)
                : new InputStreamReader(ShopServer.class.getResourceAsStream("/shopserver/seed.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + file, e);
        }
    }

    public ShopServer start(int port) throws IOException {
        mServer.start(InetAddress.getByName("127.0.0.1"), port);
        mState.setPort(mServer.getPort());
        return this;
    }

    /** Answers the radar scan's UDP broadcasts on 127.0.0.1 (the app scans from port 11060 up). */
    public ShopServer startDiscovery(int udpPort) throws IOException {
        mDiscovery = new LanDiscovery(mState, udpPort);
        mDiscovery.start();
        return this;
    }

    public int getPort() {
        return mServer.getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public ShopState getState() {
        return mState;
    }

    public OrderBook getOrders() {
        return mOrders;
    }

    public MemberBook getMembers() {
        return mMembers;
    }

    public RecvOrderBook getRecvOrders() {
        return mRecvOrders;
    }

    /** Whether a device holds the push websocket open. */
    public boolean hasPushClients() {
        return !mSockets.isEmpty();
    }

    public KitchenBook getKitchen() {
        return mKitchen;
    }

    public Languages getLanguages() {
        return mLanguages;
    }

    public InventoryBook getInventory() {
        return mInventory;
    }

    public QrCodeBook getQrCodes() {
        return mQrCodes;
    }

    public QrPayBook getQrPays() {
        return mQrPays;
    }

    /** The back office changes a food unit's price; the connected devices hear of the base data change. */
    public void setUnitPrice(String foodKey, String unitKey, String price) {
        JsonObject change;
        synchronized (mState) {
            change = mState.setUnitPrice(foodKey, unitKey, price);
        }
        push("HLL_SAAS_MSG_BASE_UPDATE", change);
    }

    @Override
    public void close() throws IOException {
        for (WebSocket socket : mSockets) {
            socket.close(1000, "server stopped");
        }
        if (mDiscovery != null) {
            mDiscovery.close();
        }
        mServer.shutdown();
    }

    // ---------------------------------------------------------------- HTTP

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new PushSocket());
        }
        String body = request.getBody().readUtf8();
        Map<String, String> form = new HashMap<>();
        // the version check and the calling display send JSON; everything else is a form
        if (body.startsWith("{") || body.startsWith("[")) {
            form.put("json", body);
        } else {
            parseForm(body, form);
        }
        String query = request.getRequestUrl().encodedQuery();
        if (query != null) {
            parseForm(query, form);
        }
        Call call = new Call(path, form, request);
        Object answer;
        try {
            synchronized (mState) {
                answer = route(call);
            }
        } catch (Failure f) {
            answer = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = envelope("999999", "server error: " + e, null);
        }
        if (answer == null) {
            return json(404, envelope("990", "not served: " + path, null));
        }
        return json(200, answer);
    }

    private Object route(Call c) {
        switch (c.path) {
            // device and login
            case "/saas/base/deviceReg.ajax": return ok(mState.deviceReg(c.form));
            case "/saas/base/getDeviceParams.ajax": return records(mState.deviceParams(c.form));
            case "/saas/base/getLocalServerInfo.ajax": return ok(mState.localServerInfo());
            case "/saas/base/setOrderCheckCode": return ok(mState.newOrderCheckCode());
            case "/saas/base/getShopLanguageSettings": return mLanguages.settings();
            case "/saas/base/getShopLanguageTerminals": return mLanguages.terminals();
            case "/saas/common/changeLanguage": return mLanguages.change(c.form);
            case "/saas/emp/Login": return ok(mState.login(c.form));
            case "/saas/emp/ModifyPWD": mState.modifyPassword(c.form); return ok(null);
            case "/saas/checkRight.ajax": mState.checkRight(c.form); return ok(null);
            case "/saas/common/getProductInfo": return ok(mState.product());
            // base data
            case "/saas/base/getBaseDataVersionLst": return records(mState.baseDataVersions());
            case "/saas/base/getShopInfo": return ok(mState.shopInfo());
            case "/saas/base/getShopParams": return ok(mState.shopParams());
            case "/saas/base/getFoodLst": return ok(mState.foodList());
            case "/saas/base/getOrderNotesLst": return records(mState.list("orderNotes"));
            case "/saas/base/getEmpLst.ajax": return records(mState.employees());
            case "/saas/base/getChannelLst": return records(mState.list("channels"));
            case "/saas/base/getPaySubjectLst": {
                JsonObject env = records(mState.list("paySubjects"));
                env.addProperty("openStandard", "0");
                return env;
            }
            case "/saas/base/getPayTypeLst": return records(mState.list("payTypes"));
            case "/saas/base/getSoldOutFoodLst": return records(mState.soldOutList());
            case "/saas/base/setSoldOutFoodLst": {
                JsonArray list = mState.setSoldOut(c.form.get("soldOutFoodLst"));
                push("HLL_SASS_MSG_SOLDOUT", "soldOutFoods", list);
                JsonObject env = ok(list);
                env.add("soldOutFoodLst", list);
                return env;
            }
            case "/saas/base/getTasteMakeSettingLst": {
                JsonObject data = new JsonObject();
                data.add("tasteMakeSettings", mState.tasteMake());
                return ok(data);
            }
            case "/saas/base/setTasteMake":
                push("MSG_TYPE_TASTE_MAKE_CHANGED", "tasteMakeSettings", mState.setTasteMake(c.form.get("tasteMakeJson")));
                return ok(new JsonObject());
            case "/saas/base/clearTasteMakeSetting":
                push("MSG_TYPE_TASTE_MAKE_CHANGED", "tasteMakeSettings", mState.clearTasteMake(c.form.get("noteType")));
                return ok(new JsonObject());
            // tables
            case "/saas/order/getTableStatusLst": {
                JsonObject data = new JsonObject();
                data.add("records", mState.tableRows(c.form.get("tableName"), c.form.get("areaName")));
                data.add("areaList", mState.areaNames());
                return ok(data);
            }
            case "/saas/table/crm/info": return ok(mOrders.tableCrmInfo(mMembers));
            case "/saas/order/tablelocked": mState.lockTable(c.form.get("tableName"), caller(c)); return ok(null);
            case "/saas/order/querytablelocked": mState.queryLock(c.form.get("tableName"), caller(c)); return ok(null);
            case "/saas/order/cancelTableLocked": mState.unlockTable(c.form.get("tableName"), caller(c)); return ok(null);
            case "/saas/order/tableOperation": return ok(mOrders.tableOperation(c.form, caller(c)));
            case "/saas/order/cleanCheckoutTable": mOrders.cleanCheckoutTable(c.form.get("tableName")); return ok(null);
            case "/saas/order/getTableInfoByUrl": return records(mQrCodes.tableByUrl(c.form.get("url")));
            case "/saas/order/queryQRCodesBindedByTable": return records(mQrCodes.codesOf(c.form.get("tableID")));
            case "/saas/order/bindQRCode": return records(mQrCodes.bind(c.form, caller(c)));
            case "/saas/order/unbindQRCode": return records(mQrCodes.unbind(c.form));
            // reservations
            case "/saas/dingdd/getReserveOrderByTable": return records(mReserves.byTable(c.form.get("tableName")));
            case "/saas/dingdd/reserveOrderArrive": return ok(mReserves.arrive(c.form, caller(c)));
            // orders
            case "/saas/order/getOrderByOrderKey":
                return ok(mOrders.view(mOrders.byKey(c.form.get("saasOrderKey")), c.form));
            case "/saas/order/getOrderByTableName":
                return ok(mOrders.view(mOrders.byTable(c.form.get("tableName")), c.form));
            case "/saas/order/submitOrder": return ok(mOrders.submitOrder(c.form, caller(c)));
            case "/saas/order/foodOperation": return ok(mOrders.foodOperation(c.form, caller(c)));
            case "/saas/order/updateOrderHead": return ok(mOrders.updateOrderHead(c.form, caller(c)));
            case "/saas/order/orderPaySet": return ok(mOrders.orderPaySet(c.form, caller(c)));
            case "/saas/order/roundPaySet": return ok(mOrders.roundPaySet(c.form));
            case "/saas/order/orderDiscountSet": return ok(mOrders.orderDiscountSet(c.form, caller(c)));
            case "/saas/order/printer/content":
                return ok(mRecvOrders.order(c.form.get("orderKey")) != null ? mRecvOrders.printContent(c.form) : mOrders.printContent(c.form));
            case "/saas/order/getLocalOrderLst": return ok(mOrders.localOrderList(c.form));
            case "/saas/order/allOrderChargeBack": return ok(mOrders.chargeBack(c.form, caller(c)));
            case "/saas/order/deleteOrder": return ok(mOrders.deleteOrder(c.form.get("saasOrderKey")));
            case "/saas/getFlipMenuOrder": return ok(mFlipMenus.order(c.form.get("orderKey")));
            // QR pay
            case "/saas/order/getOrderCheckoutQRCode": return ok(mQrPays.checkoutQrCode(c.form, caller(c)));
            case "/saas/order/queryOrderPayStatusResult": return ok(mQrPays.payStatus(c.form));
            case "/saas/order/cashPledgeRefund": mOrders.cashPledgeRefund(c.form, caller(c)); return ok(null);
            case "/saas/order/getPartRefundInfo": return ok(mOrders.partRefundInfo(c.form));
            case "/saas/order/partRefund": return ok(mOrders.partRefund(c.form, caller(c)));
            case "/saas/order/queryPartRefundResult": return ok(mOrders.partRefundResult(c.form));
            // promotions
            case "/saas/promotion/executeV2": return records(mPromotions.executeV2(c.form));
            case "/saas/promotion/executeByPromotionV2":
                // a group-buy promotion pays for the codes verified with it
                if (c.form.containsKey("groupVoucherID")) {
                    return ok(mGroupBuy.executeVoucherGroup(c.form, caller(c)));
                }
                return ok(mPromotions.executeByPromotionV2(c.form, caller(c)));
            case "/saas/promotion/cancel/save/food": return ok(mPromotions.cancelAll(c.form));
            case "/saas/promotion/cancelPromotionV2": return ok(mPromotions.cancel(c.form));
            case "/saas/promotion/resetPromotion": return ok(mPromotions.reset(c.form));
            case "/saas/promotion/list": return records(mPromotions.list(c.form));
            // group-buy codes and flash-discount bills of the third-party platforms
            case "/saas/order/meituan/prepareConsume": return ok(mGroupBuy.prepare("meituan", c.form));
            case "/saas/order/meituan/verify.ajax": return ok(mGroupBuy.verify("meituan", c.form, caller(c)));
            case "/saas/order/koubei/prepareConsume": return ok(mGroupBuy.prepare("koubei", c.form));
            case "/saas/order/koubei/verify.ajax": return ok(mGroupBuy.verify("koubei", c.form, caller(c)));
            case "/saas/order/meituan/prepareConsume/nofood": return ok(mGroupBuy.prepareNoFood(c.form));
            case "/saas/order/meituan/verify/nofood": return ok(mGroupBuy.verifyNoFood(c.form, caller(c)));
            case "/saas/order/prepareConsume": return ok(mGroupBuy.prepareNoFood(c.form));
            case "/saas/order/thirdPartyVerify": return records(mGroupBuy.thirdPartyVerify(c.form));
            // members
            case "/crm/card/get": return mMembers.getCards(c.form);
            case "/crm/card/updateCustomer": return ok(mMembers.updateCustomer(c.form));
            case "/crm/customer/tag": return ok(mMembers.tags());
            case "/crm/customer/tag/add": mMembers.addTags(c.form); return ok(null);
            case "/crm/card/getCardTypeParams": return ok(mMembers.cardTypes(c.form));
            case "/crm/mobile/code": return ok(mMembers.sendCode(c.form));
            case "/crm/card/create": return ok(mMembers.createCard(c.form, caller(c)));
            case "/crm/card/saveMoney": return ok(mMembers.saveMoney(c.form, caller(c)));
            case "/crm/card/queryCardSaveMoneyPayStatusResult": return ok(mMembers.saveMoneyStatus(c.form));
            case "/crm/queryGiftCardByCardNOAndPwd": return ok(mMembers.queryGiftCard(c.form));
            case "/crm/card/rechargeByGiftCard.ajax": return ok(mMembers.rechargeByGiftCard(c.form, caller(c)));
            case "/crm/card/querytransdetail": return ok(mMembers.transDetail(c.form));
            case "/crm/mobile/sendTransPWD": return ok(mMembers.sendTransPwd(c.form));
            case "/crm/card/deductMoney": return ok(mMembers.deductMoney(c.form, caller(c), mOrders));
            case "/crm/card/transRevoke": return ok(mMembers.transRevoke(c.form, caller(c), mOrders));
            case "/crm/card/wshAffirmanceCode": mMembers.affirm(c.form); return ok(null);
            case "/crm/voucher/query":
            case "/crm/voucher/pay":
            case "/pay/voucher":
                return ok(mMembers.voucher(c.form, caller(c)));
            case "/crm/event/pointExchangeEvent": return ok(mMembers.pointExchangeEvents(c.form.get("cardID")));
            case "/crm/event/eventDetail": return ok(mMembers.eventDetail(c.form));
            case "/crm/event/obtainVoucher": return mMembers.obtainVoucher(c.form, caller(c));
            // online orders
            case "/saas/order/getCloudOrderLst": return ok(mRecvOrders.list(c.form));
            case "/saas/order/getUntreated": return records(mRecvOrders.untreated());
            case "/saas/order/getCloudOrderDetail": return ok(mRecvOrders.detail(c.form.get("orderKey")));
            case "/saas/order/accept": return ok(mRecvOrders.accept(c.form.get("orderKey")));
            case "/saas/order/submit": return ok(mRecvOrders.submit(c.form, caller(c)));
            case "/saas/order/reject": return ok(mRecvOrders.reject(c.form));
            case "/saas/order/refund": return ok(mRecvOrders.refund(c.form));
            case "/saas/order/rejectRefund": return ok(mRecvOrders.rejectRefund(c.form));
            case "/saas/order/confirmTakeout": return ok(mRecvOrders.confirmTakeout(c.form));
            case "/deliver/saas/shop/auth/query": return ok(mRecvOrders.deliveryPlatforms());
            case "/deliver/saas/order/add": return ok(mRecvOrders.addDelivery(c.form));
            case "/deliver/saas/order/cancel": return ok(mRecvOrders.cancelDelivery(c.form));
            // kitchen pass and calling
            case "/saas/order/getKitchenMaFoodLst": return ok(mKitchen.foodList(c.form));
            case "/saas/order/foodmakestatusoperation": return ok(mKitchen.operation(c.form));
            case "/saas/order/updatefoodprostagenumber": return ok(mKitchen.updateStage(c.form));
            // skewer stock (pass dishes)
            case "/saas/inventory/getFoodLst": return ok(mInventory.foodList(c.form));
            case "/saas/inventory/getCatchFoodLst": return ok(mInventory.catchFoodList());
            case "/saas/inventory/foodOperation": mInventory.operation(c.form); return ok(null);
            case "/saas/inventory/checkFinish": return ok(mInventory.checkFinish());
            // other hosts of the app, once a setting points them here
            case "/sskf/client/checkVersionUpdate": return mState.checkVersion(c.form.get("json"));
            case "/scs/kds": return mState.kdsCall(c.form.get("json"));
            case "/dianCaiBao/getQuestionnaire": return ok(mState.questionnaire());
            default: return null;
        }
    }

    /** Who is calling: the session of the sent token, else of the sent device, else the last login. */
    private JsonObject caller(Call c) {
        String token = first(c.request.getHeader("accessToken"), c.request.getHeader("token"), c.form.get("accessToken"));
        String device = first(c.request.getHeader("deviceKey"), c.form.get("deviceKey"));
        return mState.session(token, device);
    }

    private static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.addProperty("traceID", UUID.randomUUID().toString());
        env.add("data", data);
        return env;
    }

    static JsonObject ok(JsonElement data) {
        return envelope(OK, "OK", data);
    }

    static JsonObject records(JsonElement records) {
        JsonObject data = new JsonObject();
        data.add("records", records);
        return ok(data);
    }

    private static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    /** A refusal answered as a non-000 code with a message. */
    static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Call {
        final String path;
        final Map<String, String> form;
        final RecordedRequest request;

        Call(String path, Map<String, String> form, RecordedRequest request) {
            this.path = path;
            this.form = form;
            this.request = request;
        }
    }

    // ---------------------------------------------------------------- websocket

    /** Sends a notice (msgType 2) to every connected client: data is {"msgType","msgEvent","msgData"}. */
    void push(String type, JsonObject msgData) {
        JsonObject data = new JsonObject();
        data.addProperty("msgType", type);
        data.addProperty("msgEvent", type);
        data.add("msgData", msgData);
        JsonObject frame = frame(2);
        frame.addProperty("ID", mPushId.incrementAndGet());
        frame.addProperty("data", GSON.toJson(data));
        String text = GSON.toJson(frame);
        for (WebSocket socket : mSockets) {
            socket.send(text);
        }
    }

    void push(String type, String field, JsonElement value) {
        JsonObject msgData = new JsonObject();
        msgData.add(field, value);
        push(type, msgData);
    }

    void pushTables(JsonArray changedRows) {
        if (changedRows.size() > 0) {
            push("HLL_SAAS_MSG_TABLE_STATUS", "change", changedRows);
        }
    }

    void pushOrderPaid(String orderKey, int orderStatus) {
        JsonObject msgData = new JsonObject();
        msgData.addProperty("orderKey", orderKey);
        msgData.addProperty("orderStatus", orderStatus);
        push("HLL_SAAS_MSG_SELF_ORDER_PAID", msgData);
    }

    private JsonObject frame(int msgType) {
        JsonObject frame = new JsonObject();
        frame.addProperty("msgType", msgType);
        frame.addProperty("ID", 0);
        frame.addProperty("shopID", mState.shopId());
        frame.addProperty("businessType", "0");
        frame.addProperty("deviceType", 3);
        frame.addProperty("expire", 0);
        frame.addProperty("wsVersion", 3);
        return frame;
    }

    private final class PushSocket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            mSockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            int msgType;
            try {
                msgType = JsonParser.parseString(text).getAsJsonObject().get("msgType").getAsInt();
            } catch (RuntimeException e) {
                return;
            }
            // 0 handshake and 1 heartbeat get a frame of the same type; 3 (ack) needs no answer
            if (msgType == 0 || msgType == 1) {
                webSocket.send(GSON.toJson(frame(msgType)));
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            mSockets.remove(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            mSockets.remove(webSocket);
        }
    }

    // ---------------------------------------------------------------- main

    public static void main(String[] args) throws Exception {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 && !args[1].isEmpty() ? args[1] : null;
        int udpPort = args.length > 2 ? Integer.parseInt(args[2]) : LanDiscovery.DEFAULT_PORT;
        ShopServer server = new ShopServer(readSeed(seed)).start(port);
        server.startDiscovery(udpPort);
        System.out.println("Shop server stand-in on " + server.getBaseUrl() + " (websocket ws://127.0.0.1:"
                + server.getPort() + "/, discovery udp 127.0.0.1:" + udpPort + "); Ctrl-C stops it");
        Thread.currentThread().join();
    }
}
