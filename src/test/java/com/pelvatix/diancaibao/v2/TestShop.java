package com.pelvatix.diancaibao.v2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.LoginUtil;
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base.DeviceRegUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegParams;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.shopserver.ShopServer;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The shop-server stand-in on 127.0.0.1 and the app's own state as the start screens leave it: the
 * device registered with the typed ip and port (as SaasPresenter.confirm builds the config), an
 * employee logged in (as UserLoginPresenter does, config saved). Tests of every area share it.
 * <p>
 * Robolectric gives each test a new App, but the app's singletons (TableCenter, ShopCartManager,
 * OrderStoreV2...) live on in the JVM holding the MdbService they first met, as they do in a device
 * process. So, like one device that logs out and in again, every test uses the same server port and
 * the same MdbService; {@link #close()} logs out as the app does.
 */
public final class TestShop implements AutoCloseable {

    private static int sPort;
    private static MdbService sService;

    public final ShopServer server;

    private TestShop(ShopServer server) {
        this.server = server;
    }

    /** The seed on the class path, for tests that change it before {@link #start(JsonObject)}. */
    public static JsonObject seed() {
        return ShopServer.readSeed(null);
    }

    public static TestShop start() throws Exception {
        return start(seed());
    }

    public static TestShop start(JsonObject seed) throws Exception {
        // the double-tap guard keeps the last tap time across tests, while each test's clock
        // starts again from zero
        Field last = OnClickUtils.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        if (sPort == 0) {
            // a port picked here, not by the server: a server started on port 0 doesn't let its
            // closed connections' port be taken again at once
            try (ServerSocket free = new ServerSocket(0)) {
                sPort = free.getLocalPort();
            }
        }
        return new TestShop(new ShopServer(seed).start(sPort));
    }

    /** Registers this device with the server, then logs the employee in. */
    public UserModel login(String empCode, String password) throws Exception {
        String ip = "127.0.0.1";
        int port = server.getPort();
        DeviceHeader header = App.getDeviceHeader();
        MdbConfig config = new MdbConfig.Builder()
                .appKey("YOUR_APP_KEY").server("http://" + ip).serverIp(ip).port(port)
                .serviceType(1).deviceType(3)
                .deviceKey("AndroidDCB_" + header.getUid()).deviceName("Terminal 1")
                .webSocketAddress("ws://" + ip + ":" + port)
                .deviceHeader(header)
                .build();
        if (sService == null) {
            App.initMdbService(config);
            sService = App.getMdbService();
        } else {
            Field service = App.class.getDeclaredField("sMdbService");
            service.setAccessible(true);
            service.set(null, sService);
        }
        config = service().getConfig();
        DeviceRegParams params = new DeviceRegParams.Builder()
                .deviceType("3").deviceName(config.getDeviceKey()).deviceKey(config.getDeviceKey())
                .shellCurrVersionNo("2.6.8").runtimeEnvScreenSize(config.getDeviceHeader().getScreen())
                .runtimeEnvPCName(Build.MODEL).build();
        run(service().create(DeviceRegUseCase.class), params);
        UserModel user = run(service().create(LoginUseCase.class), LoginUseCase.Params.forUser(empCode, password));
        user.setPwd(password);
        App.saveConfig();
        return user;
    }

    /** Opens the table on the server as the open-table screen does; gives the new order. */
    public OrderModel openTable(String tableName, int person) {
        OrderHeaderInfoModel header = new OrderHeaderInfoModel.Builder().tableName(tableName).person(person)
                .channelKey("100_diancaibao").channelName("点菜宝点餐").build();
        return run(service().create(OpenTableUseCase.class), OpenTableUseCase.Params.forInfo(header));
    }

    /** The server's live (not paid, not voided) order of the table, or null. */
    public JsonObject order(String tableName) {
        JsonObject found = null;
        for (JsonObject order : server.getOrders().orders()) {
            int status = order.get("orderStatus").getAsInt();
            if (tableName.equals(order.get("tableName").getAsString()) && status != 30 && status != 40) {
                found = order;
            }
        }
        return found;
    }

    public static MdbService service() {
        return App.getMdbService();
    }

    /** Runs a use case to its end (idling the main looper) and gives its last value; fails on error. */
    public static <T, P> T run(MdbUseCase<T, P> useCase, P params) {
        Outcome<T> outcome = new Outcome<>();
        useCase.execute(outcome, params);
        waitFor(() -> outcome.done);
        if (outcome.error != null) {
            throw new AssertionError(outcome.error);
        }
        return outcome.value;
    }

    /** Idles the main looper until the condition holds (background work runs on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: a second apart from the last one (the app drops quick double taps), then idle. */
    public static void tap(View view) {
        SystemClock.sleep(1100);
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen, where a logged-in user starts. */
    public static Activity home() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps the home screen's tile of that name; gives the screen it starts. */
    public static Intent tapTile(Activity home, String name) {
        TextView tile = find(home, name);
        assertTrue("no tile " + name, tile != null);
        tap(row(tile));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue("nothing started by " + name, next != null);
        return next;
    }

    /** The first shown text view whose text is the given text, or null. */
    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's or ListView's child) that holds the view. */
    public static View row(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Override
    public void close() throws Exception {
        try {
            if (App.getMdbService() != null) {
                App.getMdbService().stopWebSocketService();
                LoginUtil.logoutAndClear(App.getContext());
            }
        } finally {
            server.close();
        }
    }

    private static final class Outcome<T> extends DefaultObserver<T> {
        volatile T value;
        volatile Throwable error;
        volatile boolean done;

        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onComplete() {
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }
    }
}
