package com.pelvatix.diancaibao.v2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.app.App;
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

import java.util.function.BooleanSupplier;

/**
 * The shop-server stand-in on 127.0.0.1 and the app's own state as the start screens leave it: the
 * device registered with the typed ip and port (as SaasPresenter.confirm builds the config), an
 * employee logged in (as UserLoginPresenter does, config saved). Tests of every area share it.
 */
public final class TestShop implements AutoCloseable {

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
        return new TestShop(new ShopServer(seed).start(0));
    }

    /** Registers this device with the server, then logs the employee in. */
    public UserModel login(String empCode, String password) {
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
        App.initMdbService(config);
        DeviceRegParams params = new DeviceRegParams.Builder()
                .deviceType("3").deviceName(config.getDeviceKey()).deviceKey(config.getDeviceKey())
                .shellCurrVersionNo("2.6.8").runtimeEnvScreenSize(header.getScreen())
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

    @Override
    public void close() throws Exception {
        if (App.getMdbService() != null) {
            App.getMdbService().stopWebSocketService();
        }
        server.close();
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
