/*
 * Defines the callbacks through which WebSocketService reports connection lifecycle events and
 * decoded server notices. Each notice method gets one parsed push object, built from the notice's
 * inner data JSON and chosen by its message type.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket;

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
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableCrmInfoPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TasteMakePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.dingdd.ReserveOrderPush;

public interface PushListener {
    /**
     * Called when the server answers the handshake, right after the heartbeat loop is scheduled.
     */
    void onEstablished();

    /**
     * Called as soon as the socket opens, before the handshake is sent.
     */
    void onConnection();

    /**
     * Called only for an orderly close, after a reconnect has been scheduled while the service is
     * started; socket failures do not reach this method.
     */
    void onClose(int code, String reason);

    /**
     * Called on the heartbeat tick that finds the counter already at four ticks with no incoming
     * message, before the socket is dropped and a reconnect is queued.
     */
    void heartError();

    void onNewRecvOrder(RecvNewOrderPush push);

    void onOrderStatusChange(OrderStatusChangePush push);

    void onOrderPaid(OrderPaidPush push);

    void onScanPaid(ScanPaidPush push);

    /**
     * Can also receive a queued push that the service's handler replays later.
     */
    void onTableStatusChange(TableStatusChangePush push);

    void onSoldOutChange(SoldOutPush push);

    void onLicenseWarning(LicenseWaringPush push);

    void onReserveChange(ReserveOrderPush push);

    void onFoodSalChange(FoodSalRangeChangePush push);

    void onMenuUpdateChange(MenuUpdateChangePush push);

    /**
     * Also receives every table status notice, parsed a second time from the same JSON.
     */
    void onKdsPush(KdsStatusPush kdsPush);

    void onMemberStore(MemberStorePush memberStorePush);

    void onTasteMakeChange(TasteMakePush push);

    void onRefundResult(RefundResultPush push);

    void onCheckLocked(CheckOutLockedPush checkOutLockedPush);

    /**
     * Called with an empty push on the 20th reconnect attempt since the last heartbeat tick, or
     * through WebSocketService.shutDownApp().
     */
    void shutDownApp(ShutDownPush shutDownPush);

    void onTableCrmInfoPush(TableCrmInfoPush push);

}
