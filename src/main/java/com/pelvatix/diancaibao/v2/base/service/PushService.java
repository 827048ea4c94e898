/*
 * Runs as a foreground service that attaches an EventBusPushListener to the app's MdbService and
 * starts its websocket in onCreate. onDestroy stops the socket and detaches the listener. Each
 * push type is forwarded unchanged to the default EventBus, so subscribers pick the pushes they
 * want by class. Connection events are only logged. A menu update also sets a flag on LiveDataBus.
 */
package com.pelvatix.diancaibao.v2.base.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.dialog.UpdateDataActivity;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.login.ui.activity.LoadingActivity;
import com.pelvatix.diancaibao.v2.misc.LiveDataBus;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.core.websocket.PushListener;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Foreground service that keeps the push websocket open while someone is logged in (HomeActivity
 * starts and stops it). Every push is posted on the EventBus for the screens that subscribe.
 */
public class PushService extends Service {
    private static final String LOG_TAG = PushService.class.getSimpleName();
    private static final String CHANNEL_ID = "push_service";
    /**
     * Android rejects an id of 0 in startForeground, so this must stay non-zero.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Called first, before the socket work; buildNotification also creates the channel the
        // notification needs on API 26 and above.
        startForeground(NOTIFICATION_ID, buildNotification());
        MdbService service = App.getMdbService();
        // With no MdbService the service still runs in the foreground but opens no socket.
        if (service != null) {
            service.setPushListener(new EventBusPushListener());
            service.startWebSocketService();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After the system kills the service it recreates it, which runs onCreate again and
        // reopens the socket; the intent, which can then be null, is not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        MdbService service = App.getMdbService();
        if (service != null) {
            // Mirrors onCreate: the socket is stopped, then the listener attached there is
            // removed.
            service.stopWebSocketService();
            service.setPushListener(null);
        }
        // true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started only; binding is not offered.
        return null;
    }

    private android.app.Notification buildNotification() {
        // NotificationChannel exists only from API 26. Creating a channel that already exists with
        // the same values does nothing, so repeated onCreate calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.caption_push_service_channel), NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        // Tapping the notification brings the app forward; LoadingActivity closes itself when a
        // screen is already open.
        Intent intent = new Intent(this, LoadingActivity.class);
        // Marks this launch as coming from the notification, for LoadingActivity to read.
        intent.putExtra("fromNotification", true);
        // FLAG_IMMUTABLE exists from API 23, and newer platforms require a mutability flag on a
        // PendingIntent.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_common_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.caption_push_service_running))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    /**
     * Static, so it holds no reference to the service it was created in.
     */
    private static final class EventBusPushListener implements PushListener {

        /**
         * Null pushes are dropped, so subscribers never receive null.
         */
        private void post(Object push) {
            if (push != null) {
                EventBus.getDefault().post(push);
            }
        }

        /**
         * The four connection callbacks below only write to the log; no screen learns about
         * connection state through the EventBus.
         */
        @Override
        public void onEstablished() {
            Log.i(LOG_TAG, "onEstablished");
        }

        @Override
        public void onConnection() {
            Log.i(LOG_TAG, "onConnection");
        }

        @Override
        public void onClose(int code, String reason) {
            Log.i(LOG_TAG, "onClose: " + code + " " + reason);
        }

        @Override
        public void heartError() {
            Log.w(LOG_TAG, "heartError");
        }

        @Override
        public void onNewRecvOrder(RecvNewOrderPush push) {
            post(push);
        }

        @Override
        public void onOrderStatusChange(OrderStatusChangePush push) {
            post(push);
        }

        @Override
        public void onOrderPaid(OrderPaidPush push) {
            post(push);
        }

        @Override
        public void onScanPaid(ScanPaidPush push) {
            post(push);
        }

        @Override
        public void onTableStatusChange(TableStatusChangePush push) {
            post(push);
        }

        @Override
        public void onSoldOutChange(SoldOutPush push) {
            post(push);
        }

        @Override
        public void onLicenseWarning(LicenseWaringPush push) {
            post(push);
        }

        @Override
        public void onReserveChange(ReserveOrderPush push) {
            post(push);
        }

        @Override
        public void onFoodSalChange(FoodSalRangeChangePush push) {
            post(push);
        }

        @Override
        public void onMenuUpdateChange(MenuUpdateChangePush push) {
            // The only handler that does more than forward: after posting, it also raises the
            // update-data flag.
            post(push);
            // the shop's base data changed: the screens offer to load it again (UpdateDataActivity, the red dots)
            LiveDataBus.getInstance().with(UpdateDataActivity.UPDATE_DATA_KEY).postValue(true);
        }

        @Override
        public void onKdsPush(KdsStatusPush kdsPush) {
            post(kdsPush);
        }

        @Override
        public void onMemberStore(MemberStorePush memberStorePush) {
            post(memberStorePush);
        }

        @Override
        public void onTasteMakeChange(TasteMakePush push) {
            post(push);
        }

        @Override
        public void onRefundResult(RefundResultPush push) {
            post(push);
        }

        @Override
        public void onCheckLocked(CheckOutLockedPush checkOutLockedPush) {
            post(checkOutLockedPush);
        }

        /**
         * Only forwards the push; nothing here stops the app, so any shutdown is left to EventBus
         * subscribers.
         */
        @Override
        public void shutDownApp(ShutDownPush shutDownPush) {
            post(shutDownPush);
        }

        @Override
        public void onTableCrmInfoPush(TableCrmInfoPush push) {
            post(push);
        }
    }
}
