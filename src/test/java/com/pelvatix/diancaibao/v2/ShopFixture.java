package com.pelvatix.diancaibao.v2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.app.DefaultActivityLifecycleCallbacks;
import com.pelvatix.diancaibao.v2.base.ui.misc.LoginUtil;
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.more.ViewFinder;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view.DepositDialog;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base.DeviceRegUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegParams;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.mdbdata.thirdpart.ThirdPartyApiClient;
import com.pelvatix.shopserver.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * For the job tests: the shop-server stand-in on 127.0.0.1, and the app registered with it and
 * logged in through the app's own use cases as the setup and login screens join them (the
 * config the setup screen builds, App.initMdbService, DeviceRegUseCase, LoginUseCase, the
 * config saved). Also opens a table and submits dishes the way the order screens do.
 * <p>
 * Robolectric gives each test a new App, but the app's singletons (TableCenter, ShopCartManager,
 * OrderStoreV2, FoodAttachHelper...) live on in the JVM with the MdbService they first met, as they
 * do in a device's process. So, like one device that logs out and in again, every test uses the
 * same server port and the same MdbService, and {@link #close()} logs out as the app does.
 */
public final class ShopFixture implements AutoCloseable {

    private static int sPort;
    private static MdbService sService;

    public final ShopServer server;
    private final List<Activity> mActivities = new ArrayList<>();

    private ShopFixture(ShopServer server) {
        this.server = server;
    }

    /** The server on the seed, the device registered, employee 001 logged in. */
    public static ShopFixture start() throws IOException {
        return start(ShopServer.readSeed(null), "001", "123456");
    }

    /** The server on the seed and the device registered; with an employee code, that employee logged in. */
    public static ShopFixture start(JsonObject seed, String empCode, String password) throws IOException {
        if (sPort == 0) {
            // picked here, not by the server: a server started on port 0 doesn't let its closed
            // connections' port be bound again at once
            try (ServerSocket free = new ServerSocket(0)) {
                sPort = free.getLocalPort();
            }
        }
        ShopFixture shop = new ShopFixture(new ShopServer(seed).start(sPort));
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new DefaultActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                shop.mActivities.add(activity);
            }
        });
        // the app's double-tap guard keeps the last tap's time in a static, and Robolectric's clock
        // starts anew for each test: a tap of the last test must not hold back this one's
        try {
            Field last = OnClickUtils.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the member screens share one helper that the app cleans when its member screen is destroyed
        MemberHelper.newInstance().clean();
        // the member screens fetch an NFC card key from the card vendor: here, not the vendor's host
        System.setProperty(ThirdPartyApiClient.THIRD_PARTY_API_URL_PROPERTY, shop.server.getBaseUrl());
        // the user let the app use the camera (scan pages)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shop.register();
        if (empCode != null) {
            shop.login(empCode, password);
        }
        return shop;
    }

    /** As the setup screen: the typed address becomes the config, then the device registers. */
    private void register() {
        String ip = "127.0.0.1";
        int port = server.getPort();
        DeviceHeader header = App.getDeviceHeader();
        MdbConfig config = new MdbConfig.Builder()
                .appKey("YOUR_APP_KEY")
                .server("http://" + ip).serverIp(ip).port(port)
                .serviceType(1).deviceType(3)
                .deviceKey("AndroidDCB_" + header.getUid()).deviceName("Terminal 1")
                .webSocketAddress("ws://" + ip + ":" + port)
                .deviceHeader(header)
                .build();
        if (sService == null) {
            App.initMdbService(config);
            sService = App.getMdbService();
        } else {
            try {
                Field service = App.class.getDeclaredField("sMdbService");
                service.setAccessible(true);
                service.set(null, sService);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            config = sService.getConfig();
        }
        DeviceRegParams params = new DeviceRegParams.Builder()
                .deviceType("3").deviceName(config.getDeviceKey()).deviceKey(config.getDeviceKey())
                .shellCurrVersionNo("2.6.8").runtimeEnvScreenSize(config.getDeviceHeader().getScreen())
                .runtimeEnvPCName(Build.MODEL).build();
        run(App.getMdbService().create(DeviceRegUseCase.class), params);
    }

    /** As the login screen: the user is kept with the typed password and the config saved. */
    public UserModel login(String empCode, String password) {
        UserModel user = run(App.getMdbService().create(LoginUseCase.class), LoginUseCase.Params.forUser(empCode, password));
        user.setPwd(password);
        App.saveConfig();
        return user;
    }

    public OrderModel openTable(String tableName, int person) {
        OrderHeaderInfoModel header = new OrderHeaderInfoModel.Builder().tableName(tableName).person(person)
                .channelKey("100_diannei").channelName("Dine-in").build();
        return run(App.getMdbService().create(OpenTableUseCase.class), OpenTableUseCase.Params.forInfo(header));
    }

    /** Opens the table and sends the named dishes (one of each) to the kitchen; returns the order. */
    public OrderModel openAndSubmit(String tableName, int person, String... foodNames) {
        OrderSession session = OrderSession.fromOrder(App.getMdbService(), openTable(tableName, person));
        for (String name : foodNames) {
            session.addFood(food(name), BigDecimal.ONE);
        }
        return await(listener -> session.submitOrder(listener, false));
    }

    public static FoodModel food(String name) {
        for (FoodModel food : App.getMdbService().getFoodManager().getFoodModel()) {
            if (name.equals(food.getFoodName())) {
                return food;
            }
        }
        throw new AssertionError("no food " + name);
    }

    /** The order as the server holds it. */
    public JsonObject serverOrder(String saasOrderKey) {
        for (JsonObject order : server.getOrders().orders()) {
            if (saasOrderKey.equals(order.get("saasOrderKey").getAsString())) {
                return order;
            }
        }
        throw new AssertionError("no order " + saasOrderKey);
    }

    /** The server's pay lines of the order with the given subject key, summed. */
    public BigDecimal paid(String saasOrderKey, String paySubjectKey) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement pay : serverOrder(saasOrderKey).getAsJsonArray("payLst")) {
            if (paySubjectKey.equals(pay.getAsJsonObject().get("paySubjectKey").getAsString())) {
                sum = sum.add(pay.getAsJsonObject().get("debitAmount").getAsBigDecimal());
            }
        }
        return sum;
    }

    /** The server's live (neither paid nor voided) order of the table, or null. */
    public JsonObject tableOrder(String tableName) {
        JsonObject found = null;
        for (JsonObject order : server.getOrders().orders()) {
            int status = order.get("orderStatus").getAsInt();
            if (tableName.equals(order.get("tableName").getAsString()) && status != 30 && status != 40) {
                found = order;
            }
        }
        return found;
    }

    /**
     * Logs out as the app does, lets go of this test's screens (the EventBus is the process's, and a
     * screen left registered would take the next test's events) and stops the server.
     */
    @Override
    public void close() throws IOException {
        try {
            if (App.getMdbService() != null) {
                App.getMdbService().stopWebSocketService();
                LoginUtil.logoutAndClear(App.getContext());
                // the login screen the logout starts ends this test; the next test's screens start afresh
                shadowOf(Looper.getMainLooper()).idle();
                while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                }
            }
            for (Activity activity : mActivities) {
                unregister(activity);
                if (activity instanceof FragmentActivity) {
                    unregister(((FragmentActivity) activity).getSupportFragmentManager());
                }
            }
        } finally {
            server.close();
        }
    }

    private static void unregister(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            unregister(fragment);
            unregister(fragment.getChildFragmentManager());
        }
    }

    private static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    // ---------------------------------------------------------------- screens

    /** The home screen, where a logged-in user starts. */
    public static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps the home screen's tile of that name; gives the screen it starts. */
    public static Intent tapTile(Activity home, String name) {
        TextView tile = find(home, name);
        if (tile == null) {
            throw new AssertionError("no tile " + name);
        }
        click(row(tile));
        return nextStarted(home);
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

    /** The list row (the RecyclerView's or AbsListView's child) that holds the view. */
    public static View row(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    // ---------------------------------------------------------------- the main looper and clicks

    /** A user's tap: the view is pressed while it clicks; the clock moves on first, so the app's double-tap guard lets it through. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // a user taps only what shows
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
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
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending background calls finish: idles the main looper for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast: its own, or the text of its custom view (the app's toasts have one). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        collectText(toast.getView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder into) {
        if (view instanceof TextView) {
            into.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The shown dialog of the given class, the latest one. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The deposit dialog that sending a cart offers (the shop has deposit rules): the choice with that text, confirmed. */
    public static void deposit(String choice) {
        DepositDialog deposit = dialog(DepositDialog.class);
        click(ViewFinder.row(deposit.getWindow().getDecorView(), choice));
        click(deposit.findViewById(R.id.btn_dialog_deposit_confirm));
    }

    /** The next activity the given one started, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T, P> T run(MdbUseCase<T, P> useCase, P params) {
        Outcome<T> outcome = new Outcome<>();
        useCase.execute(outcome, params);
        waitFor(() -> outcome.done);
        if (outcome.error != null) {
            throw new AssertionError(outcome.error);
        }
        return outcome.value;
    }

    public interface Step {
        void start(OnResultListener<OrderModel> listener);
    }

    /** Runs one OrderSession step and returns the order it answers. */
    public static OrderModel await(Step step) {
        Outcome<OrderModel> outcome = new Outcome<>();
        step.start(outcome);
        waitFor(() -> outcome.done);
        if (outcome.error != null) {
            throw new AssertionError(outcome.error);
        }
        return outcome.value;
    }

    /** What a use case or an OrderSession step answered: its value or its error, once done. */
    public static final class Outcome<T> extends DefaultObserver<T> implements OnResultListener<T> {
        public volatile T value;
        public volatile Throwable error;
        public volatile boolean done;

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

        @Override
        public void onSuccess(T result) {
            value = result;
            done = true;
        }
    }
}
