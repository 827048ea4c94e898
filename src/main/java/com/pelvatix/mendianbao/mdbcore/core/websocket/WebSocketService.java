/*
 * Keeps one OkHttp WebSocket open to the push server, keeps it alive and turns server notices into
 * PushListener calls. start() reads the address and device credentials from MdbConfig, builds the
 * handshake and heartbeat JSON once and opens the socket. onOpen sends the handshake, and the
 * handshake reply starts a heartbeat loop driven by a Handler. Each notice is acknowledged first,
 * then filtered by shop id, recent message id and the client flag, and its inner data is parsed
 * into a typed push by message type. An orderly close, a failure or a silent heartbeat each lead
 * to disconnect() and a delayed reconnect message; the socket reference and the silence counter
 * are shared across threads under the class lock.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.websocket.misc.LongLog;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.PushRequest;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.CheckOutLockedPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.FoodSalRangeChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.KdsStatusPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.LicenseWaringPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MemberStorePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MenuUpdateChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RefundResultPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.ScanPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.ShutDownPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.SoldOutPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.StringPushData;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableCrmInfoPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TasteMakePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.MdPushResponse;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.PushResponse;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.dingdd.ReserveOrderPush;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketService {

    private static final String LOG_TAG = "WebSocketService";
    /**
     * Message codes handled by WebSocketConnectionHandler.
     */
    private static final int EVENT_SEND_HEART_BEAT = 1;
    private static final int EVENT_RECONNECT = 2;
    private static final int EVENT_RESET_TABLE_STATUS_PROCESS_STATE = 3;
    /**
     * 9000 * 2 + 1000 = 19000 ms between heartbeat ticks.
     */
    private static final long HEARTBEAT_INTERVAL = 9000 * 2 + 1000;
    /**
     * Used as-is after an orderly close; after failures it is added to reconnectDaily each time.
     */
    private static final long RECONNECT_INTERVAL = 5000;
    /**
     * Delay between replays of a queued table status push by the handler.
     */
    private static final long TABLE_STATUS_INTERVAL = 10000;
    /**
     * Cap for both dedup lists: the 31st distinct entry pushes out the oldest one.
     */
    private static final int FILTER_QUEUE_SIZE = 30;

    private static final Gson sGson = new Gson();
    private final MdbConfig mMdbConfig;

    private String mAddress;
    private String mDeviceKey;
    private String mShopId;
    private int mDeviceType;
    private String mDeviceToken;
    private String mHeartBeatJson;
    private String mHandShakeJson;
    private WebSocket mWebSocketConnection;
    private final WebSocketConnectionHandler mHandler;
    private PushListener mListener;
    private boolean mStarted = false;

    /**
     * Ids of recently accepted notices, newest first, capped at FILTER_QUEUE_SIZE.
     */
    private final LinkedList<Long> mHistoryIds = new LinkedList<>();

    /**
     * Order keys of recent paid pushes with order status 40, newest first, same cap.
     */
    private final LinkedList<String> mPaidSaasOrderKeys = new LinkedList<>();

    /**
     * Read and cleared by the handler's EVENT_RESET_TABLE_STATUS_PROCESS_STATE branch, which also
     * replays mQueuedTableChangedPush.
     */
    private boolean mProcessingTableChangedEvent = false;
    private TableStatusChangePush mQueuedTableChangedPush = null;

    private final OkhttpWebSocketListener listener = new OkhttpWebSocketListener();

    /**
     * Heartbeat ticks since the last sign of life. It is guarded by the class lock and reset by
     * open, any text message, close and failure.
     */
    private int heartBeatNoResponseTimes = 0;
    /**
     * 40 s timeouts; the dispatcher runs its async calls, including the socket's connect, on one
     * thread.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .connectTimeout(40, TimeUnit.SECONDS)
            .dispatcher(new Dispatcher(Executors.newSingleThreadExecutor()))
            .build();
    /**
     * Delay for the next reconnect after a failure or a heartbeat timeout. It grows by 5000 per
     * failure (5000, 10000, 15000 ms) and drops to 0 on a successful open. It is volatile because
     * OkHttp callbacks write it and the handler thread reads it.
     */
    private volatile long reconnectDaily = 0L;

    /**
     * Handler() binds to the Looper of the calling thread, so every delayed heartbeat, reconnect
     * and table event runs there; that thread must have a Looper.
     */
    public WebSocketService(MdbConfig mdbConfig) {
        mHandler = new WebSocketConnectionHandler(this);
        mMdbConfig = mdbConfig;

    }

    public void setPushListener(PushListener listener) {
        mListener = listener;
    }

    /**
     * Only the first call after construction or stop() takes effect; config is re-read each time,
     * so a stop/start cycle picks up changed credentials or address.
     */
    public void start() {
        if (!mStarted) {
            mStarted = true;
            updateParameters();
            connect();
        } else {
            Log.i(LOG_TAG, "WebSocketService is already started");
        }
    }

    /**
     * mStarted is cleared before disconnecting, so callbacks for this socket see it false and
     * schedule no reconnect.
     */
    public void stop() {
        mStarted = false;
        disconnect();
    }

    public void shutDownApp() {
        if (mListener != null) {
            mListener.shutDownApp(new ShutDownPush());
        }
    }


    /**
     * newWebSocket returns at once and the outcome arrives through the listener; an exception
     * while building the request is only logged, and no retry is scheduled here.
     */
    private void connect() {

        Log.v(LOG_TAG, "[CONN] Connecting " + mAddress);

        try {
            Request request = new Request.Builder()
                    .url(mAddress)
                    .build();
            // Storing under the lock lets the send methods and onFailure compare against the
            // current socket.
            synchronized (WebSocketService.class) {
                mWebSocketConnection = okHttpClient.newWebSocket(request, listener);
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "[CONN] Connect failed " + e.getMessage());
            Log.e(LOG_TAG, "connect()", e);
        }

    }

    /**
     * The reference is detached under the lock before cancelling, so concurrent sends return early
     * and a late failure of this socket is ignored. mStarted is left as is, so callers decide
     * whether reconnection continues.
     */
    private void disconnect() {
        stopHeartBeat();
        WebSocket webSocket;
        synchronized (WebSocketService.class) {
            webSocket = mWebSocketConnection;
            mWebSocketConnection = null;
        }
        if (webSocket != null) {
            webSocket.cancel();
            webSocket.close(1000, "request web socket close");
        }
        Log.v(LOG_TAG, "[CONN] Manual disconnect");
    }

    private void updateParameters() {
        if (mMdbConfig.getUser().getWebSocketPort() != 0) {
            mAddress = "ws://"
                    + mMdbConfig.getServerIp()
                    + ":"
                    + mMdbConfig.getUser().getWebSocketPort();
        } else {
            mAddress = mMdbConfig.getWebSocketAddress();
        }
        mDeviceKey = mMdbConfig.getDeviceKey();
        mShopId = mMdbConfig.getShopInfo().getShopId();
        mDeviceType = mMdbConfig.getDeviceType();
        mDeviceToken = mMdbConfig.getDeviceToken();

        // Both payloads are serialized once per start() and reused for every handshake and
        // heartbeat.
        PushRequest handshake = PushRequest.forHandShake(
                mDeviceKey,
                mShopId,
                mDeviceType,
                mDeviceToken);
        mHandShakeJson = sGson.toJson(handshake);
        PushRequest heartBeat = PushRequest.forHeartBeat(
                mDeviceKey,
                mShopId,
                mDeviceType,
                mDeviceToken);
        mHeartBeatJson = sGson.toJson(heartBeat);

    }

    /**
     * The first tick fires one interval after the handshake reply; later ticks are re-queued by
     * the handler.
     */
    private void startHeartBeat() {
        mHandler.sendEmptyMessageDelayed(EVENT_SEND_HEART_BEAT, HEARTBEAT_INTERVAL);
    }

    private void stopHeartBeat() {
        mHandler.removeMessages(EVENT_SEND_HEART_BEAT);
    }


    private void sendHeartBeat() {
        // The payload carries the device token, so it is not logged
        Log.v(LOG_TAG, "[BEAT] ->");
        // After too many heartbeats without any incoming message, reconnect
        boolean noResponse;
        // Trace: an incoming message sets the counter to 0, and the next four ticks raise it to 1,
        // 2, 3 and 4. The fifth tick sees 4, resets it and takes the timeout branch, so about 95 s
        // of silence forces a reconnect.
        synchronized (WebSocketService.class) {
            noResponse = heartBeatNoResponseTimes >= 4;
            if (noResponse) {
                heartBeatNoResponseTimes = 0;
            } else {
                heartBeatNoResponseTimes++;
            }
        }
        if (noResponse) {
            if (mListener != null) {
                mListener.heartError();
            }
            // Removes the tick that handleMessage queued just before calling this method.
            stopHeartBeat();
            disconnect();
            // reconnectDaily is 0 after a successful open, so this reconnect normally fires
            // immediately.
            mHandler.sendEmptyMessageDelayed(EVENT_RECONNECT, reconnectDaily);
            return;
        }
        synchronized (WebSocketService.class) {
            // Null after disconnect(): the beat is skipped, but the counter was still advanced.
            if (mWebSocketConnection == null) {
                return;
            }
            mWebSocketConnection.send(mHeartBeatJson);
        }
    }

    private void sendHandShake() {
        Log.v(LOG_TAG, "[HAND] ->");
        synchronized (WebSocketService.class) {
            if (mWebSocketConnection == null) {
                return;
            }
            // Sent on every open; the heartbeat waits for the reply to this message.
            mWebSocketConnection.send(mHandShakeJson);
        }
    }

    /**
     * Uses the notice's own id and the same credentials as the handshake.
     */
    private void sendAck(long id) {
        PushRequest ackReq = PushRequest.forAck(
                id,
                mDeviceKey,
                mShopId,
                mDeviceType,
                mDeviceToken);
        String ackJson = sGson.toJson(ackReq);

        Log.v(LOG_TAG, "[ ACK] -> " + id);
        synchronized (WebSocketService.class) {
            if (mWebSocketConnection == null) {
                return;
            }
            mWebSocketConnection.send(ackJson);
        }
    }

    // 只要这个id曾经出现在FILTER_QUEUE_SIZE条消息之内就不重复处理
    private boolean isDuplicated(PushResponse response) {
        // A repeated id is not moved back to the front, so it ages out 30 distinct ids after it
        // was first seen, however often it repeats.
        long id = response.getID();

        if (!mHistoryIds.contains(id)) {
            mHistoryIds.offerFirst(id);
            while (mHistoryIds.size() > FILTER_QUEUE_SIZE) {
                mHistoryIds.pollLast();
            }
            return false;
        }

        Log.w(LOG_TAG, "[WARN] X- Duplicate push message ID = " + id + ", history = " + mHistoryIds);
        return true;
    }

    /**
     * Only pushes with order status 40 are filtered; null data or any other status passes and is
     * not recorded.
     */
    private boolean isDuplicatedOrderPaidPush(OrderPaidPush push) {
        if (push.getMsgData() == null) {
            return false;
        }
        if (push.getMsgData().getOrderStatus() != 40) {
            return false;
        }
        String orderKey = push.getMsgData().getOrderKey();
        // After 30 newer distinct paid keys, the same key is treated as new again.
        if (!mPaidSaasOrderKeys.contains(orderKey)) {
            mPaidSaasOrderKeys.offerFirst(orderKey);
            while (mPaidSaasOrderKeys.size() > FILTER_QUEUE_SIZE) {
                mPaidSaasOrderKeys.pollLast();
            }
            return false;
        }
        Log.w(LOG_TAG, "[WARN] X- Duplicate order paid push message, saasOrderKey = " + orderKey + ", history = " + mPaidSaasOrderKeys);
        return true;
    }

    /**
     * Nothing is parsed when no listener is set. An unrecognized type is ignored, and each
     * recognized type is parsed into its own class before its callback.
     */
    private void processNoticeForClient(String msgJson, String type) {
        Log.i(LOG_TAG, "msgType: " + type);
        if (mListener == null) {
            return;
        }
        switch (type) {
            case "HLL_SAAS_MSG_ORDER_REFRESH_LIST":
            // Both message types are delivered as a new order.
            case "HLL_SAAS_MSG_REV_NEW_ORDER": {
                RecvNewOrderPush push = sGson.fromJson(msgJson, RecvNewOrderPush.class);
                mListener.onNewRecvOrder(push);
                break;
            }
            case "HLL_SAAS_MSG_ORDER_STATUS_CHANGE": {
                OrderStatusChangePush push = sGson.fromJson(msgJson, OrderStatusChangePush.class);
                mListener.onOrderStatusChange(push);
                break;
            }
            case "HLL_SAAS_MSG_SELF_ORDER_PAID": {
                OrderPaidPush push = sGson.fromJson(msgJson, OrderPaidPush.class);
                // A repeat paid push for the same order key is dropped without a callback.
                if (isDuplicatedOrderPaidPush(push)) {
                    return;
                }
                mListener.onOrderPaid(push);
                break;
            }
            case "HLL_SAAS_MSG_PAY_ADD": {
                ScanPaidPush push = sGson.fromJson(msgJson, ScanPaidPush.class);
                mListener.onScanPaid(push);
                break;
            }
            case "HLL_SAAS_MSG_TABLE_STATUS": {
                Log.v(LOG_TAG, "processNoticeForClient(): MSG_TYPE_TABLE_STATUS_CHANGE: " + mProcessingTableChangedEvent);
                // The same JSON is parsed into two push classes, and both callbacks fire, table
                // status first.
                TableStatusChangePush push = sGson.fromJson(msgJson, TableStatusChangePush.class);
                mListener.onTableStatusChange(push);

                KdsStatusPush kdsPush = sGson.fromJson(msgJson, KdsStatusPush.class);
                Log.i(LOG_TAG, "KDS processNoticeForClient: " + msgJson);
                mListener.onKdsPush(kdsPush);

                break;
            }
            case "HLL_SASS_MSG_SOLDOUT": {
                SoldOutPush push = sGson.fromJson(msgJson, SoldOutPush.class);
                mListener.onSoldOutChange(push);
                break;
            }

            case "HLL_SAAS_MSG_LICENSE_WARNING": {
                LicenseWaringPush push = sGson.fromJson(msgJson, LicenseWaringPush.class);
                mListener.onLicenseWarning(push);
                break;
            }

            case "HLL_SAAS_DINGDD_RESERVE_ORDER": {
                ReserveOrderPush reserveOrderPush = sGson.fromJson(msgJson, ReserveOrderPush.class);
                mListener.onReserveChange(reserveOrderPush);
                break;
            }
            case "MSG_TYPE_FOOD_SAL_RANGE_CHANAGE_MESSAGE": {
                FoodSalRangeChangePush pushData = sGson.fromJson(msgJson, FoodSalRangeChangePush.class);
                mListener.onFoodSalChange(pushData);
                break;
            }
            case "HLL_SAAS_MSG_BASE_UPDATE": {
                MenuUpdateChangePush pushData = sGson.fromJson(msgJson, MenuUpdateChangePush.class);
                mListener.onMenuUpdateChange(pushData);
                break;
            }
            case "HLL_SAAS_MSG_KDS_JC":
            // Both KDS message types share one push class and one callback.
            case "HLL_SAAS_MSG_KDS_CALL_NUMBER": {
                KdsStatusPush kdsPush = sGson.fromJson(msgJson, KdsStatusPush.class);
                Log.i(LOG_TAG, "MSG_TYPE_MEMBER_KDS_CALL_NUMBER_MESSAGE: " + msgJson);
                mListener.onKdsPush(kdsPush);
                break;
            }
            case "MSG_TYPE_TABLE_CRM_INFO_CHANGE": {
                TableCrmInfoPush tableCrmInfoPush = sGson.fromJson(msgJson, TableCrmInfoPush.class);
                Log.i(LOG_TAG, "MSG_TYPE_TABLE_CRM_INFO_CHANGE: " + msgJson);
                mListener.onTableCrmInfoPush(tableCrmInfoPush);
                break;

            }
            case "HLL_SAAS_MSG_HUIYUAN_SAVEMONEY": {
                MemberStorePush pushData = sGson.fromJson(msgJson, MemberStorePush.class);
                mListener.onMemberStore(pushData);

                break;
            }
            case "MSG_TYPE_TASTE_MAKE_CHANGED": {
                TasteMakePush push = sGson.fromJson(msgJson, TasteMakePush.class);
                mListener.onTasteMakeChange(push);
                break;
            }
            case "MSG_TYPE_REFUND_RESULT": {
                RefundResultPush resultPush = sGson.fromJson(msgJson, RefundResultPush.class);
                mListener.onRefundResult(resultPush);
                break;
            }
            case "HLL_POS_MSG_TABLE_CHECKOUT_LOCKED": {
                CheckOutLockedPush mlockedPush = sGson.fromJson(msgJson, CheckOutLockedPush.class);
                mListener.onCheckLocked(mlockedPush);
                break;
            }
            default:
                break;

        }
    }

    /**
     * Holds the service weakly, so pending delayed messages do not keep it alive; messages that
     * arrive after collection are dropped.
     */
    private static class WebSocketConnectionHandler extends Handler {

        /**
         * One element per reconnect attempt, cleared by any heartbeat tick; only its size is used.
         */
        private final LinkedList<Integer> reconnectionTimes = new LinkedList<>();
        private final WeakReference<WebSocketService> mRef;

        WebSocketConnectionHandler(WebSocketService service) {
            mRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            WebSocketService service = mRef.get();

            if (service == null) {
                return;
            }

            switch (msg.what) {
                case EVENT_SEND_HEART_BEAT:
                    // Re-queued before sending, so that on a timeout sendHeartBeat's stopHeartBeat
                    // can remove this very message.
                    sendEmptyMessageDelayed(EVENT_SEND_HEART_BEAT, HEARTBEAT_INTERVAL);
                    service.sendHeartBeat();
                    // A tick only happens after a handshake reply, so it ends a run of reconnect
                    // attempts.
                    if (!reconnectionTimes.isEmpty()) {
                        reconnectionTimes.clear();
                    }
                    break;

                case EVENT_RECONNECT:
                    Log.v(LOG_TAG, "[CONN] Reconnecting...");
                    reconnectionTimes.add(1);
                    Log.v(LOG_TAG, "[CONN] Reconnecting..." + reconnectionTimes.size());
                    // Exact equality makes this fire once per run, at the 20th attempt; connect()
                    // still runs afterwards.
                    if (reconnectionTimes.size() == 20) {
                        service.shutDownApp();
                    }
                    service.connect();
                    break;

                case EVENT_RESET_TABLE_STATUS_PROCESS_STATE:
                    Log.v(LOG_TAG, "handleMessage(): mQueuedTableChangedPush = " + service.mQueuedTableChangedPush);
                    // A queued push is delivered and checked again after 10 s; when nothing is
                    // queued, the processing flag is cleared.
                    if (service.mQueuedTableChangedPush != null) {
                        if (service.mListener != null) {
                            service.mListener.onTableStatusChange(service.mQueuedTableChangedPush);
                        }
                        service.mQueuedTableChangedPush = null;
                        sendEmptyMessageDelayed(EVENT_RESET_TABLE_STATUS_PROCESS_STATE, TABLE_STATUS_INTERVAL);
                    } else {
                        Log.v(LOG_TAG, "handleMessage(): Reset mProcessingTableChangedEvent");
                        service.mProcessingTableChangedEvent = false;
                    }
                    break;

                default:
                    break;

            }
        }
    }

    private class OkhttpWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, okhttp3.Response response) {
            super.onOpen(webSocket, response);
            if (mListener != null) {
                mListener.onConnection();
            }
            Log.v(LOG_TAG, "[CONN] Connected!");
            // The heartbeat is not started here; it starts when the handshake reply arrives in
            // onMessage.
            sendHandShake();
            synchronized (WebSocketService.class) {
                heartBeatNoResponseTimes = 0;
            }
            // A successful open ends the failure backoff.
            if (reconnectDaily > 0) {
                reconnectDaily = 0;
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String msgJson) {
            super.onMessage(webSocket, msgJson);
            synchronized (WebSocketService.class) {
                // Any text message counts as a sign of life, not only heartbeat replies.
                heartBeatNoResponseTimes = 0;
            }
            LongLog.v(LOG_TAG, "[RECV] <- " + msgJson);
            try {
                PushResponse response = sGson.fromJson(msgJson, PushResponse.class);
                switch (response.getMsgType()) {
                    case PushResponse.MSG_TYPE_HANDSHAKE:
                        // Handshake reply: start the heartbeat
                        startHeartBeat();
                        if (mListener != null) {
                            mListener.onEstablished();
                        }
                        break;
                    case PushResponse.MSG_TYPE_NOTICE:
                        // Send ack
                        sendAck(response.getID());
                        // Notices with no shop id or another shop's id are dropped before dedup
                        // and never enter the id history.
                        if (TextUtils.isEmpty(response.getShopID())) {
                            break;
                        }
                        if (!response.getShopID().equals(mShopId)) {

                            break;
                        }
                        if (isDuplicated(response)) {
                            // Send Ack but discard the data
                            break;
                        }
                        // Checked after dedup, so notices for other clients still take a slot in
                        // the history.
                        if (!response.isForClient()) {
                            // Send Ack but discard the data if it's not for current client
                            break;
                        }
                        // The envelope's data field holds a JSON string, which is parsed once to
                        // read its message type and again into the concrete push class.
                        MdPushResponse mdData = sGson.fromJson(msgJson, MdPushResponse.class);
                        LongLog.v(LOG_TAG, "[RECV DATA] <- " + mdData.getData());
                        StringPushData stringPushData = sGson.fromJson(mdData.getData(), StringPushData.class);
                        processNoticeForClient(mdData.getData(), stringPushData.getMsgType());
                        break;
                    default:
                        break;
                }
            } catch (JsonSyntaxException jse) {
                // Malformed JSON is logged and the message is dropped; for a notice the ack may
                // already have been sent.
                Log.e(LOG_TAG, "onTextMessage(): ", jse);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            synchronized (WebSocketService.class) {
                heartBeatNoResponseTimes = 0;
            }
            Log.v(LOG_TAG, "[CONN] onClosed: reason = " + reason);
            // Unlike onFailure, this does not check which socket closed; it always detaches the
            // current one.
            disconnect();
            if (mStarted) {
                // An orderly close retries after a fixed 5 s, regardless of reconnectDaily.
                mHandler.sendEmptyMessageDelayed(EVENT_RECONNECT, RECONNECT_INTERVAL);
            }
            if (mListener != null) {
                mListener.onClose(code, reason);
            }

        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
            super.onFailure(webSocket, t, response);
            synchronized (WebSocketService.class) {
                // Failures from a socket that is no longer current, such as one disconnect()
                // already detached and cancelled, are ignored here.
                if (webSocket != mWebSocketConnection) {
                    return;
                }
                heartBeatNoResponseTimes = 0;
            }
            disconnect();
            if (mStarted) {
                // Each failure in a row lengthens the wait: 5 s, then 10 s, then 15 s, until
                // onOpen resets it.
                reconnectDaily += RECONNECT_INTERVAL;
                mHandler.sendEmptyMessageDelayed(EVENT_RECONNECT, reconnectDaily);
                Log.v(LOG_TAG, "[CONN] onFailure: reason = " + t.getMessage() + ", reconnecting in " + reconnectDaily);
            } else {
                Log.v(LOG_TAG, "[CONN] onFailure: reason = " + t.getMessage() + ", stopping");
            }

        }
    }

}
