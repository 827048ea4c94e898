/*
 * Tests that run MdbService use cases against a ShopServer, through the same HTTP, local storage
 * and websocket paths the app uses. setUp edits the seed, starts the server and builds an
 * MdbConfig pointing at it; the helpers below repeat the steps the screens take, registering the
 * device before each login and opening a table before ordering. Use cases and OrderSession steps
 * report to an Outcome, and waitFor spins the main looper until it is done, so each result is
 * checked on the test thread. Tests then compare the service's config, local stores or food
 * manager with the seed, or look up what the server recorded.
 */
package com.pelvatix.mendianbao.mdbcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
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
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.login.LoginUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetShopLanguageTerminalsUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base.DeviceRegUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageTerminalModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.discountrule.DiscountRuleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.devicereg.DeviceRegParams;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.diancaibao.v2.ShopFixture.Outcome;
import com.pelvatix.diancaibao.v2.ShopFixture.Step;
import com.pelvatix.shopserver.ShopServer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The use cases as MdbService joins them, against the shop-server stand-in on 127.0.0.1: the
 * address is what the user types (ip and port), as in the server setup screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MdbServiceTest {

    /**
     * Kept to close the server in tearDown and to look up the orders it recorded.
     */
    private ShopServer mServer;
    private MdbService mService;
    /**
     * The seed object handed to the server; some tests edit it after the server started and rely
     * on the server seeing those edits.
     */
    private JsonObject mSeed;

    @Before
    public void setUp() throws Exception {
        // mSeed and seed are one object, so the edits below reach both the server and the counts
        // the tests compare with.
        JsonObject seed = mSeed = ShopServer.readSeed(null);
        // the shop wipes the change below one yuan (moneyWipeZeroType 2)
        seed.getAsJsonObject("shop").addProperty("moneyWipeZeroType", 2);
        // dine-in is the channel priced here: the app takes each unit's dine-in prices
        for (JsonElement food : seed.getAsJsonArray("foods")) {
            for (JsonElement unit : food.getAsJsonObject().getAsJsonArray("units")) {
                JsonObject u = unit.getAsJsonObject();
                u.addProperty("onlineTsPrice", u.get("price").getAsString());
                u.addProperty("tsVipPrice", u.get("vipPrice").getAsString());
            }
        }
        // The port is read back from the server after start, and both the HTTP and the websocket
        // address are built from it.
        mServer = new ShopServer(seed).start(0);
        String ip = "127.0.0.1";
        int port = mServer.getPort();
        // The header goes into the config; its screen string is reused when the device registers.
        DeviceHeader header = new DeviceHeader.Builder().uid("test0001").version("2.6.8").platform("android")
                .sdk("15").screen("2,720,1280").device("robolectric").build();
        MdbConfig config = new MdbConfig.Builder()
                .server("http://" + ip).serverIp(ip).port(port)
                .serviceType(MdbConfig.SERVICE_TYPE_SAAS).deviceType(3)
                .deviceKey("AndroidDCB_test0001").deviceName("Terminal 1")
                .webSocketAddress("ws://" + ip + ":" + port)
                .deviceHeader(header)
                .build();
        // Callbacks come back through UiThread, which is why the waits below idle the main looper.
        mService = new MdbService(config, new JobExecutor(), UiThread.getInstance());
    }

    @After
    public void tearDown() throws Exception {
        // The websocket is stopped before the server closes, also in tests that never started it.
        mService.stopWebSocketService();
        mServer.close();
    }

    @Test
    public void loginStoresTokenUserAndBaseData() {
        // login registers the device first and fails the test on any error.
        UserModel user = login("001", "123456");

        MdbConfig config = mService.getConfig();
        assertEquals("Alice", user.getEmpName());
        assertEquals("001", config.getUser().getEmpCode());
        assertNotNull(config.getAccessToken());
        // The token is checked in two places: the service config and the REST client config.
        assertEquals(config.getAccessToken(), config.getRestClientConfig().getAccessToken());
        // 401 and 482 go to the config, 483 gives the registered device
        assertEquals("Test Shop", config.getShopInfo().getShopName());
        assertEquals("￥", config.getShopParam().getCurrencySymbol());
        assertEquals(1, config.getDeviceParams().size());
        // 410, 412, 460, 470 and the version list itself fill the local stores
        CloudRepository local = mService.getRepositoryFactory().getCloudRepository();
        // Each local store must hold as many records as the seed has entries; blockingFirst takes
        // the first emission of each load.
        assertEquals(mSeed.getAsJsonArray("foods").size(), local.loadFoodRecords().blockingFirst().size());
        assertEquals(mSeed.getAsJsonArray("orderNotes").size(), local.loadOrderNoteRecords().blockingFirst().size());
        assertEquals(mSeed.getAsJsonArray("paySubjects").size(), local.loadPaySubjectRecords().blockingFirst().size());
        assertEquals(mSeed.getAsJsonArray("baseDataVersions").size(), local.loadBaseDataVersionRecords().blockingFirst().size());
        // The food manager's list must match the seed count as well.
        assertEquals(mSeed.getAsJsonArray("foods").size(), mService.getFoodManager().getFoodModel().size());
    }

    @Test
    public void wrongPasswordReachesTheCallerWithTheServerMessage() {
        register();
        // run is used rather than login so the failure comes back in the Outcome instead of
        // throwing.
        Outcome<UserModel> outcome = run(mService.create(LoginUseCase.class), LoginUseCase.Params.forUser("001", "000000"));

        assertTrue(outcome.error instanceof RequestFailedException);
        RequestFailedException error = (RequestFailedException) outcome.error;
        // The server's error code and message reach the caller through RequestFailedException.
        assertEquals("010103020102", error.getCode());
        assertTrue(error.getMessage(), error.getMessage().toLowerCase().contains("password"));
        // A failed login leaves neither a user nor a token in the config.
        assertNull(mService.getConfig().getUser());
        assertNull(mService.getConfig().getAccessToken());
    }

    @Test
    public void submittedOrderSendsItsLinesInOrderJson() {
        login("001", "123456");
        // fromOrder wraps the order the table opening returned; lines added here stay local until
        // submitOrder sends them.
        OrderSession session = OrderSession.fromOrder(mService, openTable("A1", 2));
        session.addFood(food("Noodles"), new BigDecimal("2"));
        session.addFood(food("Tea"), BigDecimal.ONE);

        // await fails the test if the submission fails and returns the order the session holds
        // afterwards.
        OrderModel placed = await(listener -> session.submitOrder(listener, false));

        JsonObject order = serverOrder(placed.getSaasOrderKey());
        assertEquals(2, order.getAsJsonArray("foodLst").size());
        for (OrderFoodModel line : session.getFoodList()) {
            // Each local line is matched to the server's by item key, so the order of lines does
            // not matter.
            JsonObject sent = serverLine(order, line.getItemKey());
            assertEquals(line.getFoodName(), sent.get("foodName").getAsString());
            assertEquals(0, line.getFoodNumber().compareTo(sent.get("foodNumber").getAsBigDecimal()));
        }
        assertFalse(placed.hasPendingFood());
        // 2 noodles at 18 plus one tea at 6 gives 36 + 6 = 42.
        assertEquals(0, new BigDecimal("42").compareTo(placed.getFoodAmount()));
    }

    @Test
    public void amountsHoldOnTwoOrders() {
        login("001", "123456");

        // order 1: 2 noodles at 18 and a tea at 6; 15% off the discountable food, a card, rounding
        OrderSession first = OrderSession.fromOrder(mService, openTable("A1", 2));
        first.addFood(food("Noodles"), new BigDecimal("2"));
        first.addFood(food("Tea"), BigDecimal.ONE);
        // The list shows the latest line first, so index 1 is the noodles line: 2 × 18 = 36.
        assertAmount("36", first.getFoodList().get(1).getFoodPayPriceReal());
        assertAmount("42", first.getOrder().getTotalAmount());
        await(l -> first.submitOrder(l, false));
        assertAmount("42", first.getOrder().getUnpaidAmount());
        // The partial rule takes 15% off the discountable food only: 42 − 0.15 × 36 = 42 − 5.4 =
        // 36.6, leaving the tea at full price.
        await(l -> first.updateOrderDiscountSet(rule("0.85", DiscountRuleModel.DISCOUNT_RANGE_PARTIAL), l));
        assertAmount("36.6", first.getOrder().getUnpaidAmount());
        // A card payment of 30 leaves 36.6 − 30 = 6.6.
        await(l -> first.updateBankCardPaySet(new BigDecimal("30"), l));
        assertAmount("6.6", first.getOrder().getUnpaidAmount());
        // Rounding drops the change below one yuan as set in setUp: 6.6 becomes 6, which still has
        // to be paid.
        await(l -> first.roundPaySet(first.getOrder().getSaasOrderKey(), l));
        assertAmount("6", first.getOrder().getUnpaidAmount());
        assertTrue(first.getOrder().needPay());

        // order 2: 3 half plates of dumplings at 13, one of them given free, 10% off the whole order
        OrderSession second = OrderSession.fromOrder(mService, openTable("A2", 4));
        FoodModel dumplings = food("Dumplings");
        // Three half plates at 13 make 39; raising the line to 4 locally gives 4 × 13 = 52 before
        // it goes back to 3 for submission.
        second.addFood(dumplings, unit(dumplings, "half"), new BigDecimal("3"));
        second.modifyFoodQuantityLocal(0, new BigDecimal("4"));
        assertAmount("52", second.getOrder().getTotalAmount());
        second.modifyFoodQuantityLocal(0, new BigDecimal("3"));
        await(l -> second.submitOrder(l, false));
        // Giving one plate free leaves 2 × 13 = 26.
        await(l -> second.freeFoodCloud(0, BigDecimal.ONE, "Regular guest", l));
        assertAmount("26", second.getOrder().getUnpaidAmount());
        // The whole-order rule at 0.9 gives 26 × 0.9 = 23.4, and rounding then gives 23.
        await(l -> second.updateOrderDiscountSet(rule("0.9", DiscountRuleModel.DISCOUNT_RANGE_ALL), l));
        assertAmount("23.4", second.getOrder().getUnpaidAmount());
        await(l -> second.roundPaySet(second.getOrder().getSaasOrderKey(), l));
        assertAmount("23", second.getOrder().getUnpaidAmount());
        // A cash payment of exactly 23 leaves 0, so nothing more is due.
        await(l -> second.updateCashPaySet(new BigDecimal("23"), "", l));
        assertAmount("0", second.getOrder().getUnpaidAmount());
        assertFalse(second.getOrder().needPay());

        // the first order kept its own amounts
        assertAmount("6", OrderSession.fromOrder(mService, await(l -> first.load(first.getOrder().getSaasOrderKey(), l)))
                .getOrder().getUnpaidAmount());
    }

    @Test
    public void loggingInAgainAfterLogoutRefillsTheFoodList() {
        login("001", "123456");
        // logout empties the dish cache (LoginUtil.logoutAndClear); the stored data versions stay
        mService.getFoodManager().destroy();
        login("001", "123456");

        assertNotNull(mService.getFoodManager().getFoodListModel());
        assertEquals(mSeed.getAsJsonArray("foods").size(), mService.getFoodManager().getFoodModel().size());
    }

    @Test
    public void eachCategoryOfAGroupKeepsItsOwnLanguageNames() {
        // Staples and Sets both sit in the group Food
        for (JsonElement food : mSeed.getAsJsonArray("foods")) {
            JsonObject f = food.getAsJsonObject();
            String category = f.get("foodCategoryName").getAsString();
            // Sets and Staples each get their own word, and any other category keeps its name as a
            // one-entry list.
            String chinese = category.equals("Sets") ? "套餐" : category.equals("Staples") ? "主食" : category;
            // Written after the server started, into the object it was given; the login below
            // loads these names.
            f.add("foodCategoryNameMutiLangs", JsonParser.parseString("[\"" + chinese + "\"]"));
        }
        login("001", "123456");

        // Index 0 picks the first and only entry of the lists built above; the two categories
        // share a group yet each returns its own name.
        assertEquals("主食", mService.getFoodManager().getFoodCache().getCategory("Staples", 0));
        assertEquals("套餐", mService.getFoodManager().getFoodCache().getCategory("Sets", 0));
    }

    @Test
    public void refusedLanguageTerminalsReachTheCallerAsTheServersFailure() {
        login("001", "123456");
        // the shop turns multi-language off: the terminals' languages are refused with code 990
        mSeed.remove("languages");
        // This use case is run with null parameters.
        Outcome<List<ShopLanguageTerminalModel>> outcome = run(mService.create(GetShopLanguageTerminalsUseCase.class), null);

        // The error itself is the failure message, so an unexpected error shows what it was.
        assertTrue(String.valueOf(outcome.error), outcome.error instanceof RequestFailedException);
        assertEquals("990", ((RequestFailedException) outcome.error).getCode());
    }

    @Test
    public void twoSavedLinesOfOneFoodBothHoldItsSoldOutStock() {
        login("001", "123456");
        FoodModel noodles = food("Noodles");
        SoldOutModel limit = new SoldOutModel();
        limit.setFoodKey(noodles.getFoodKey());
        limit.setUnitKey(noodles.getUnits().get(0).getUnitKey());
        limit.setQty(new BigDecimal("3"));
        // A stock of 3 is set for the first unit of noodles before the order is built.
        mService.getSoldOutManager().setSoldOut(Collections.singletonList(limit));
        OrderSession session = OrderSession.fromOrder(mService, openTable("A1", 2));
        session.addFood(noodles, new BigDecimal("2"));
        // The same food is added twice, as two lines of 2 and 1.
        session.addFood(noodles, BigDecimal.ONE);

        await(l -> session.saveOrder(l, false));

        // the saved lines hold 2 + 1 of the 3 left
        assertAmount("0", mService.getSoldOutManager().getRemainingQuantity(noodles));
    }

    @Test
    public void removingAFoodKeepsTheRecipeOfAnotherFood() {
        login("001", "123456");
        OrderSession session = OrderSession.fromOrder(mService, openTable("A1", 2));
        FoodModel tea = food("Tea");
        FoodModel noodles = food("Noodles");
        // the menu gives each line its item key as it adds the food
        tea.setTempItemKey("tea-line");
        noodles.setTempItemKey("noodles-line");
        session.addFood(tea, BigDecimal.ONE);
        session.addFood(noodles, BigDecimal.ONE);
        OrderNoteModel hot = new OrderNoteModel();
        hot.setNotesName("Hot");
        hot.setNotesType(OrderNoteModel.NOTE_TYPE_RECIPE);
        // Index 1 is the tea line, since the list shows the latest line first.
        session.addFoodRecipeLocal(1, hot);

        // Noodles, Tea, Tea's recipe: removing the noodles leaves the tea and its recipe
        session.removeFoodLocal(0);

        assertEquals(2, session.getFoodList().size());
        // After the removal the tea is at 0 and its recipe follows at 1 under the note's name.
        assertEquals("Hot", session.getFoodList().get(1).getFoodName());
    }

    @Test
    public void webSocketAnswersTheHandshakeAndHandsOnTableStatus() {
        login("001", "123456");
        // The recorder is set before the socket starts so that the handshake is not missed.
        RecordingPushListener pushes = new RecordingPushListener();
        mService.setPushListener(pushes);
        mService.startWebSocketService();
        // The table is opened only after the handshake, so its status push has an open socket to
        // arrive on.
        waitFor(() -> pushes.established);

        openTable("A3", 2);

        waitFor(() -> !pushes.tables.isEmpty());
        // The first change of the first push received: table A3, status 1, and the 2 persons it
        // was opened with.
        TableStatusChangePush.MsgData.TablePushModel row = pushes.tables.get(0).getMsgData().getChange().get(0);
        assertEquals("A3", row.getTableName());
        assertEquals(1, row.getTableStatus());
        assertEquals(2, row.getCurrPerson());
    }

    // ---------------------------------------------------------------- steps as the screens take them

    private void register() {
        MdbConfig config = mService.getConfig();
        // Device name and device key both take the config's device key; the screen size comes from
        // the device header.
        DeviceRegParams params = new DeviceRegParams.Builder()
                .deviceType("3").deviceName(config.getDeviceKey()).deviceKey(config.getDeviceKey())
                .shellCurrVersionNo("2.6.8").runtimeEnvScreenSize(config.getDeviceHeader().getScreen())
                .runtimeEnvPCName("robolectric").build();
        Outcome<Boolean> outcome = run(mService.create(DeviceRegUseCase.class), params);
        // A failed registration fails the test at once.
        assertNull(outcome.error);
    }

    private UserModel login(String empCode, String password) {
        register();
        Outcome<UserModel> outcome = run(mService.create(LoginUseCase.class), LoginUseCase.Params.forUser(empCode, password));
        // Any error is rethrown as an AssertionError, so callers receive the user directly.
        if (outcome.error != null) {
            throw new AssertionError(outcome.error);
        }
        return outcome.value;
    }

    private OrderModel openTable(String tableName, int person) {
        // Every table opens on the dine-in channel, whose prices setUp copied from each unit's
        // price.
        OrderHeaderInfoModel header = new OrderHeaderInfoModel.Builder().tableName(tableName).person(person)
                .channelKey("100_diannei").channelName("Dine-in").build();
        Outcome<OrderModel> outcome = run(mService.create(OpenTableUseCase.class), OpenTableUseCase.Params.forInfo(header));
        if (outcome.error != null) {
            throw new AssertionError(outcome.error);
        }
        return outcome.value;
    }

    private FoodModel food(String name) {
        // Returns the first food whose name matches exactly; an unknown name fails the test.
        for (FoodModel food : mService.getFoodManager().getFoodModel()) {
            if (name.equals(food.getFoodName())) {
                return food;
            }
        }
        throw new AssertionError("no food " + name);
    }

    private static FoodUnitModel unit(FoodModel food, String unit) {
        for (FoodUnitModel model : food.getUnits()) {
            // Matched on the unit's own name, such as "half" for the dumplings.
            if (unit.equals(model.getUnit())) {
                return model;
            }
        }
        throw new AssertionError("no unit " + unit);
    }

    private static DiscountRuleModel rule(String rate, String range) {
        DiscountRuleModel rule = new DiscountRuleModel();
        // The rule's key is "R" plus the rate, for example "R0.85"; its name is the rate itself.
        rule.setDiscountWayKey("R" + rate);
        rule.setDiscountWayName(rate);
        rule.setDiscountRange(range);
        rule.setDiscountRate(new BigDecimal(rate));
        return rule;
    }

    private JsonObject serverOrder(String saasOrderKey) {
        // Scans every order the server recorded for the matching saasOrderKey; none found fails
        // the test.
        for (JsonObject order : mServer.getOrders().orders()) {
            if (saasOrderKey.equals(order.get("saasOrderKey").getAsString())) {
                return order;
            }
        }
        throw new AssertionError("the server has no order " + saasOrderKey);
    }

    private static JsonObject serverLine(JsonObject order, String itemKey) {
        for (JsonElement line : order.getAsJsonArray("foodLst")) {
            if (itemKey.equals(line.getAsJsonObject().get("itemKey").getAsString())) {
                return line.getAsJsonObject();
            }
        }
        throw new AssertionError("the server has no line " + itemKey);
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, so an expected "36.6" matches 36.60 where equals would not; the
        // actual value goes into the message.
        assertEquals("amount " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    // ---------------------------------------------------------------- waiting for the main looper

    private interface Condition {
        boolean holds();
    }

    private static <T, P> Outcome<T> run(MdbUseCase<T, P> useCase, P params) {
        Outcome<T> outcome = new Outcome<>();
        // The Outcome is the use case's observer; unlike await, run returns an error inside it
        // instead of throwing, so tests can inspect it.
        useCase.execute(outcome, params);
        waitFor(() -> outcome.done);
        return outcome;
    }

    /** Runs one OrderSession step and returns the order it leaves in the session. */
    private static OrderModel await(Step step) {
        Outcome<OrderModel> outcome = new Outcome<>();
        // The step gets the Outcome as its listener and must complete it for the wait to end.
        step.start(outcome);
        waitFor(() -> outcome.done);
        if (outcome.error != null) {
            throw new AssertionError(outcome.error);
        }
        return outcome.value;
    }

    private static void waitFor(Condition condition) {
        // Waits at most 20 seconds of wall-clock time before failing.
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked before each round, so one that already holds costs only the
        // final idle.
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs queued main-looper tasks such as use case callbacks, and the 5 ms sleep
            // gives other threads and the server time to work.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs tasks that were queued as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What PushService would hand to the screens: here only the handshake and the table pushes are kept. */
    private static final class RecordingPushListener implements PushListener {
        /**
         * Read by the test thread inside waitFor; volatile and the copy-on-write list keep writes
         * made from other threads visible to it.
         */
        volatile boolean established;
        final List<TableStatusChangePush> tables = new CopyOnWriteArrayList<>();

        @Override public void onEstablished() { established = true; }
        /**
         * Each table push is kept in order of arrival, and every callback below does nothing.
         */
        @Override public void onTableStatusChange(TableStatusChangePush push) { tables.add(push); }
        @Override public void onConnection() { }
        @Override public void onClose(int code, String reason) { }
        @Override public void heartError() { }
        @Override public void onNewRecvOrder(RecvNewOrderPush push) { }
        @Override public void onOrderStatusChange(OrderStatusChangePush push) { }
        @Override public void onOrderPaid(OrderPaidPush push) { }
        @Override public void onScanPaid(ScanPaidPush push) { }
        @Override public void onSoldOutChange(SoldOutPush push) { }
        @Override public void onLicenseWarning(LicenseWaringPush push) { }
        @Override public void onReserveChange(ReserveOrderPush push) { }
        @Override public void onFoodSalChange(FoodSalRangeChangePush push) { }
        @Override public void onMenuUpdateChange(MenuUpdateChangePush push) { }
        @Override public void onKdsPush(KdsStatusPush kdsPush) { }
        @Override public void onMemberStore(MemberStorePush memberStorePush) { }
        @Override public void onTasteMakeChange(TasteMakePush push) { }
        @Override public void onRefundResult(RefundResultPush push) { }
        @Override public void onCheckLocked(CheckOutLockedPush checkOutLockedPush) { }
        @Override public void shutDownApp(ShutDownPush shutDownPush) { }
        @Override public void onTableCrmInfoPush(TableCrmInfoPush push) { }
    }
}
