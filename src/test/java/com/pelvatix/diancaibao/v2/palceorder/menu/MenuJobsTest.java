package com.pelvatix.diancaibao.v2.palceorder.menu;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.find;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.more.ViewFinder;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.activity.PayActivity;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.FoodAttachOperateActivity;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.FoodDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.MenuActivity;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity.PackageInfoActivityV2;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.dialog.RequiredFoodAttachDialog;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity.ShopCartActivity;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.view.DepositDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableDetailActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.SplitTableDialog;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetCategorizedFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.SetSoldOutFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SetSoldOutFoodParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.shopserver.ShopServer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The menu jobs: dishes from the menu into the cart, and the cart sent to the kitchen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h740dp")
public class MenuJobsTest {

    private ShopFixture mShop;
    private OrderModel mOrder;

    @Before
    public void setUp() throws Exception {
        mShop = ShopFixture.start();
        mOrder = mShop.openTable("A1", 2);
    }

    @After
    public void tearDown() throws Exception {
        mShop.close();
    }

    /** The open table's bill. */
    private Activity bill() {
        Intent intent = new Intent().putExtra("saasOrderKey", mOrder.getSaasOrderKey()).putExtra("tableName", "A1")
                .putExtra("tableId", "t1").putExtra("areaName", "Hall").putExtra("foodSalePrice", 0);
        Activity detail = Robolectric.buildActivity(TableDetailActivity.class, intent).setup().get();
        ShopFixture.settle();
        return detail;
    }

    /** The open table's bill, then its "点菜" (order dishes) entry. */
    private Activity menu() {
        Activity detail = bill();
        click(row(find(detail, "点菜")));
        Intent next = nextStarted(detail);
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        ShopFixture.waitFor(() -> find(menu, "Noodles") != null);
        return menu;
    }

    @Test
    public void dishesPickedFromTheMenuAreSentToTheKitchenFromTheCart() {
        Activity menu = menu();
        pick(menu, "Noodles");
        click(row(find(menu, "Drinks")));
        pick(menu, "Tea");
        click(menu.findViewById(R.id.qmui_shop_car_pay));
        Intent next = nextStarted(menu);
        assertEquals(ShopCartActivity.class.getName(), next.getComponent().getClassName());

        Activity cart = Robolectric.buildActivity(ShopCartActivity.class, next).setup().get();
        ShopFixture.settle();
        // each dish's row is laid out in the cart before it is sent
        for (String dish : List.of("Noodles/bowl", "Tea/cup")) {
            TextView name = find(cart, dish);
            assertTrue(dish, name != null && row(name).getHeight() > 0);
        }
        // Tea taken to 2, then its 删除 cancelled: it stays at 2
        View tea = row(find(cart, "Tea/cup"));
        click(find(tea, "+"));
        SwipeRecyclerView list = cart.findViewById(R.id.rv_intend_order);
        list.smoothOpenRightMenu(list.getChildAdapterPosition(tea));
        click((View) find(tea, "删除").getParent());
        click(ShopFixture.dialog(SplitTableDialog.class).findViewById(R.id.btn_no));
        click(cart.findViewById(R.id.qmui_shop_car_pay));
        // the deposit dialog opens wide enough to read, not as a strip
        View deposit = ShopFixture.dialog(DepositDialog.class).getWindow().getDecorView();
        assertTrue(deposit.getWidth() >= 280 * deposit.getResources().getDisplayMetrics().density);
        ShopFixture.deposit("不收押金");
        ShopFixture.waitFor(() -> foods().size() == 2);
        assertEquals(List.of("Noodles", "Tea"), foods());
        assertEquals("2", mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("foodLst").get(1)
                .getAsJsonObject().get("foodNumber").getAsString());
    }

    @Test
    public void aTastePickedForADishGoesToTheKitchenWithIt() {
        assertTrue(sentWith("Noodles", R.id.rl_food_detail_taste, "Taste", "Extra spicy").contains("Extra spicy"));
    }

    @Test
    public void aPracticePickedForADishGoesToTheKitchenWithIt() {
        assertEquals("做法:Braised;", sentWith("Noodles", R.id.rl_food_detail_make, "Practice", "Braised"));
    }

    @Test
    public void anAddOnPickedForADishGoesToTheKitchenWithIt() {
        // the menu marks a dish with add-ons 配
        sentWith("配 Dumplings", R.id.rl_food_detail_side_dish, "Extras", "Tea");
        // the server takes the lines one by one
        ShopFixture.waitFor(() -> foods().size() == 2);
        assertEquals(List.of("Dumplings", "Tea"), foods());
    }

    @Test
    public void aDishOrderedPastItsLimitIsNotAddedToTheCart() throws Exception {
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // the shop's back office allows at most 2 Noodles in one order
        seed.getAsJsonArray("foods").get(0).getAsJsonObject().addProperty("foodAmountMax", "2");
        mShop = ShopFixture.start(seed, "001", "123456");
        mOrder = mShop.openTable("A1", 2);
        Activity menu = menu();
        pick(menu, "Noodles");
        // one Noodles in the cart, then 2 more: the dish is refused and its screen stays open
        click(row(find(menu, "Noodles")));
        Activity detail = Robolectric.buildActivity(FoodDetailActivity.class, nextStarted(menu)).setup().get();
        ShopFixture.settle();
        click(find(detail.findViewById(R.id.cc_food_detail_count), "+"));
        click(detail.findViewById(R.id.btn_food_detail_confirm));
        assertFalse(detail.isFinishing());
        assertEquals(1, ShopCartManager.getInstance().getFoods().size());
    }

    /** The menu's Sets, then its Lunch Set: the set's screen, its groups open. */
    private static Activity lunchSet(Activity menu) {
        // the categories are laid out on the next frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(row(find(menu, "Sets")));
        click(row(find(menu, "套 Lunch Set")));
        Intent next = nextStarted(menu);
        assertEquals(PackageInfoActivityV2.class.getName(), next.getComponent().getClassName());
        Activity set = Robolectric.buildActivity(PackageInfoActivityV2.class, next).setup().get();
        // its groups open a moment later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return set;
    }

    @Test
    public void aSetOrderedWithItsChosenMainsReachesTheServer() {
        Activity menu = menu();
        Activity set = lunchSet(menu);
        // two of its mains: Noodles, and Dumplings at 4 more
        click(find(row(find(set, "Noodles")), "+"));
        click(find(row(find(set, "Dumplings")), "+"));
        click(set.findViewById(R.id.btn_package_confirm));
        assertTrue(set.isFinishing());

        sendFromCart(menu, "不收押金");
        ShopFixture.waitFor(() -> foods().size() == 3);
        assertEquals(List.of("Lunch Set", "Noodles", "Dumplings"), foods());
        JsonArray lines = mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("foodLst");
        for (int i = 1; i < 3; i++) {
            JsonObject main = lines.get(i).getAsJsonObject();
            assertEquals(lines.get(0).getAsJsonObject().get("itemKey"), main.get("parentFoodFromItemKey"));
            assertEquals(1, main.get("isSFDetail").getAsInt());
        }
        assertEquals("4", lines.get(2).getAsJsonObject().get("foodPayPrice").getAsString());
    }

    @Test
    public void aSetRowThatShowedALowStockMainTakesTheDrinkShownInItPastThatStock() throws Exception {
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // the Lunch Set also offers up to 2 Teas
        seed.getAsJsonArray("foods").get(3).getAsJsonObject().getAsJsonObject("setFoodDetailJson").getAsJsonArray("foodLst")
                .add(JsonParser.parseString("{\"pinpan\":\"0\",\"canSwitch\":1,\"chooseCount\":\"2\",\"minChooseCount\":\"0\",\"foodCategoryName\":\"Drinks\","
                        + "\"items\":[{\"foodKey\":\"f3\",\"unitKey\":\"u4\",\"foodName\":\"Tea\",\"unit\":\"cup\",\"number\":\"1\",\"price\":\"6\",\"addPrice\":\"0\",\"selected\":\"0\"}]}"));
        mShop = ShopFixture.start(seed, "001", "123456");
        mOrder = mShop.openTable("A1", 2);
        // the back office has 1 plate of Dumplings left
        ShopFixture.run(App.getMdbService().create(SetSoldOutFoodListUseCase.class), SetSoldOutFoodListUseCase.Params.forFoods(List.of(
                new SetSoldOutFoodParamModel.Builder().qty(BigDecimal.ONE).defaultQty(BigDecimal.ONE).foodKey("f2").foodName("Dumplings")
                        .unit("plate").unitKey("u2").actionType("SET").build())));
        Activity menu = menu();
        ShopFixture.waitFor(() -> App.getMdbService().getSoldOutManager().getSoldOut("f2u2") != null);
        Activity set = lunchSet(menu);
        // the mains folded: Tea is shown in the row that showed Dumplings
        ExpandableListView list = set.findViewById(R.id.rv_package_info);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        shadowOf(Looper.getMainLooper()).idle();
        click(find(row(find(set, "Tea")), "+"));
        click(find(row(find(set, "Tea")), "+"));
        CustomCarCounterView tea = row(find(set, "Tea")).findViewById(R.id.ccgv_item_package_info);
        assertEquals(2, tea.getNumber().intValue());
    }

    @Test
    public void aFoodAddedToATempSetIsTotalledWithItsAddOn() throws Exception {
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // the Lunch Set is a temporary set, its foods added by the waiter
        seed.getAsJsonArray("foods").get(3).getAsJsonObject().addProperty("isTempFood", "1");
        mShop = ShopFixture.start(seed, "001", "123456");
        mOrder = mShop.openTable("A1", 2);
        Activity menu = menu();
        // the categories are laid out on the next frames; the set is marked 临 (temporary)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(row(find(menu, "Sets")));
        click(row(find(menu, "临 套 Lunch Set")));
        Activity set = Robolectric.buildActivity(PackageInfoActivityV2.class, nextStarted(menu)).setup().get();
        click(set.findViewById(R.id.tv_package_add_food));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // a plate of Dumplings (24) with a Tea (6) from its Extras
        click(row(find(popup, "配 Dumplings")));
        Activity detail = Robolectric.buildActivity(FoodDetailActivity.class, nextStarted(set)).setup().get();
        ShopFixture.settle();
        pickOnDetail(detail, R.id.rl_food_detail_side_dish, "Extras", "Tea");
        assertEquals("已选1份，合计￥30", ((TextView) popup.findViewById(R.id.btn_add_menu_total)).getText().toString());
    }

    /**
     * The dish from the menu with the item of the group picked on its detail screen's entry (taste,
     * practice, add-on), sent to the kitchen from the cart; returns the remark of the first line the
     * server holds.
     */
    private String sentWith(String dish, int entry, String group, String item) {
        Activity menu = menu();
        click(row(find(menu, dish)));
        Activity detail = Robolectric.buildActivity(FoodDetailActivity.class, nextStarted(menu)).setup().get();
        ShopFixture.settle();
        // the dish's price shows with its name: Noodles at 18, Dumplings at 24
        TextView price = detail.findViewById(R.id.tv_food_detail_price);
        assertTrue(price.isShown());
        assertEquals(dish.endsWith("Noodles") ? "18" : "24", price.getText().toString());
        pickOnDetail(detail, entry, group, item);

        sendFromCart(menu, "不收押金");
        ShopFixture.waitFor(() -> !foods().isEmpty());
        JsonElement line = mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("foodLst").get(0);
        return line.getAsJsonObject().get("foodRemark").getAsString();
    }

    /** On the dish's detail screen: its entry (taste, practice, add-on), the item of the group there, then the dish confirmed. */
    private static void pickOnDetail(Activity detail, int entry, String group, String item) {
        click(detail.findViewById(entry));
        Intent next = nextStarted(detail);
        assertEquals(FoodAttachOperateActivity.class.getName(), next.getComponent().getClassName());
        Activity attach = Robolectric.buildActivity(FoodAttachOperateActivity.class, next).setup().get();
        // the group, then its item
        ShopFixture.waitFor(() -> find(attach, group) != null);
        click(row(find(attach, group)));
        ShopFixture.waitFor(() -> find(attach, item) != null);
        View view = find(attach, item);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
        click(attach.findViewById(R.id.btn_food_attach_confirm));
        ShopFixture.settle();
        click(detail.findViewById(R.id.btn_food_detail_confirm));
    }

    @Test
    public void aRequiredTastePickedInQuickPickModeGoesToTheKitchenWithIt() throws Exception {
        Activity cart = hotFriedRiceQuickPicked(ShopServer.readSeed(null));
        click(cart.findViewById(R.id.qmui_shop_car_pay));
        ShopFixture.deposit("不收押金");
        ShopFixture.waitFor(() -> !foods().isEmpty());
        JsonElement line = mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("foodLst").get(0);
        assertTrue(line.getAsJsonObject().get("foodRemark").getAsString().contains("Hot"));
    }

    @Test
    public void aTasteGroupWithNoChoicesLeftStillLetsTheQuickPickConfirm() throws Exception {
        JsonObject seed = ShopServer.readSeed(null);
        // Fried Rice also keeps a Sauce taste group whose choices were all taken off
        for (JsonElement food : seed.getAsJsonArray("foods")) {
            if ("f4".equals(food.getAsJsonObject().get("foodKey").getAsString())) {
                JsonArray groups = JsonParser.parseString(food.getAsJsonObject().get("tasteGroupList").getAsString()).getAsJsonArray();
                groups.add(JsonParser.parseString("{\"groupName\":\"Sauce\",\"notesType\":\"30\",\"additionSingle\":\"0\",\"additionMust\":\"0\",\"detailList\":[]}"));
                food.getAsJsonObject().addProperty("tasteGroupList", groups.toString());
            }
        }
        hotFriedRiceQuickPicked(seed);
    }

    @Test
    public void aPracticeWithNoAddPriceSetLeavesTheMenuShown() throws Exception {
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // Noodles' practice group lists Steamed with no add price type or value set
        seed.getAsJsonArray("foods").get(0).getAsJsonObject().addProperty("makingMethodGroupList",
                "[{\"groupName\":\"Cook\",\"notesType\":\"20\",\"detailList\":[{\"notesName\":\"Steamed\"}]}]");
        mShop = ShopFixture.start(seed, "001", "123456");
        mOrder = mShop.openTable("A1", 2);
        pick(menu(), "Noodles");
        assertEquals(1, ShopCartManager.getInstance().getFoods().size());
    }

    /**
     * The shop on the given seed with the menu's quick pick on (set in its back office): Fried Rice
     * tapped, Hot picked instead of the default Mild in its required taste dialog; the cart shows
     * it with Hot.
     */
    private Activity hotFriedRiceQuickPicked(JsonObject seed) throws Exception {
        mShop.close();
        seed.getAsJsonObject("shopParams").addProperty("mobileOrderingQuickMode", 1);
        mShop = ShopFixture.start(seed, "001", "123456");
        mOrder = mShop.openTable("A1", 2);
        Activity menu = menu();
        click(row(find(menu, "Fried Rice")));
        View dialog = ShopFixture.dialog(RequiredFoodAttachDialog.class).getWindow().getDecorView();
        click(ViewFinder.row(dialog, "Mild"));
        click(ViewFinder.row(dialog, "Hot"));
        click(dialog.findViewById(R.id.rv_dialog_required_confirm));

        click(menu.findViewById(R.id.qmui_shop_car_pay));
        Activity cart = Robolectric.buildActivity(ShopCartActivity.class, nextStarted(menu)).setup().get();
        ShopFixture.settle();
        TextView taste = row(find(cart, "Fried Rice/plate")).findViewById(R.id.tv_intend_order_flavour);
        assertEquals("口味：Hot", taste.getText().toString().trim());
        return cart;
    }

    @Test
    public void aPromotionPickedForADishIsTakenOffItsBill() {
        // the half-price Tea is one more Tea on the order, at half its 6
        assertEquals(submitWithPromotion("Drinks", "Tea", "Tea at half price"), due());
        assertEquals(List.of("Tea", "1", "3", "pr1", "20"), portion());
    }

    @Test
    public void aDishGivenByItsPromotionIsTakenOffItsBill() {
        // the given Fried Rice is one more Fried Rice on the order, paid at zero
        assertEquals(submitWithPromotion("Staples", "Fried Rice", "Fried Rice given free"), due());
        assertEquals(List.of("Fried Rice", "1", "0", "pr2", "20"), portion());
    }

    @Test
    public void aPromotionAtARateWithTwoDecimalsIsTakenOffItsBill() throws Exception {
        mShop.close();
        JsonObject seed = ShopServer.readSeed(null);
        // the shop's Tea offer is at 8.55折 instead of half price
        JsonObject offer = seed.getAsJsonArray("promotions").get(1).getAsJsonObject();
        offer.addProperty("promotionName", "Tea at 8.55折");
        offer.addProperty("discountRate", "0.855");
        mShop = ShopFixture.start(seed, "001", "123456");
        mOrder = mShop.openTable("A1", 2);
        // the offered Tea is one more Tea on the order, at 5.13 of its 6
        assertEquals(submitWithPromotion("Drinks", "Tea", "Tea at 8.55折"), due());
        assertEquals(List.of("Tea", "1", "5.13", "pr1", "20"), portion());
    }

    /** On the table's menu: the dish, its 营销活动, the promotion for it, then the cart is sent; the cart's total. */
    private String submitWithPromotion(String category, String dish, String promotion) {
        Activity menu = menu();
        // the shop's dish promotions have reached the menu
        ShopFixture.waitFor(() -> !((MenuActivity) menu).getPresenter().getPromotionWithFood(ShopFixture.food(dish)).isEmpty());
        // the categories are laid out on the next frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(row(find(menu, category)));
        click(row(find(menu, dish)));
        Activity detail = Robolectric.buildActivity(FoodDetailActivity.class, nextStarted(menu)).setup().get();
        ShopFixture.settle();
        click(detail.findViewById(R.id.rl_food_detail_marketing));
        Activity attach = Robolectric.buildActivity(FoodAttachOperateActivity.class, nextStarted(detail)).setup().get();
        // the promotion, then its dish
        ShopFixture.waitFor(() -> find(attach, promotion) != null);
        click(find(attach, promotion));
        RecyclerView dishes = attach.findViewById(R.id.rl_promotion_content);
        ShopFixture.waitFor(() -> dishes.getChildCount() == 1);
        click(dishes.getChildAt(0));
        click(attach.findViewById(R.id.btn_food_attach_confirm));
        click(detail.findViewById(R.id.btn_food_detail_confirm));
        String total = ((TextView) menu.findViewById(R.id.tv_shop_car_total_price)).getText().toString();

        Activity cart = sendFromCart(menu, "不收押金");
        ShopFixture.waitFor(cart::isFinishing);
        return total;
    }

    /** The table's bill, then its pay screen. */
    private Activity pay() {
        Activity detail = bill();
        click(detail.findViewById(R.id.tv_quick_pay));
        Activity pay = Robolectric.buildActivity(PayActivity.class, nextStarted(detail)).setup().get();
        ShopFixture.settle();
        return pay;
    }

    /** The amount due that the table's pay screen shows. */
    private String due() {
        return ((TextView) pay().findViewById(R.id.tv_pay_need_pay_price)).getText().toString();
    }

    @Test
    public void aPromotionPickedOnTheMenuIsDeletedOnThePayScreen() {
        submitWithPromotion("Drinks", "Tea", "Tea at half price");
        Activity pay = pay();
        click(row(find(pay.findViewById(R.id.rv_pay_subject), "更多")));
        click(row(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "促销优惠")));
        ShopFixture.settle();
        click(row(find(pay.findViewById(R.id.recycleFood), "【促销】Tea")).findViewById(R.id.ivDelete));
        ShopFixture.settle();
        // the half-price Tea is gone: the bought Tea's 6 is due
        assertEquals("￥6", ((TextView) pay.findViewById(R.id.tv_pay_need_pay_price)).getText().toString());
        assertEquals(1, mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("foodLst").size());
    }

    /** The order's second line, tied to the first (its dish): its name, count, pay price, promotion and status. */
    private List<String> portion() {
        JsonArray lines = mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("foodLst");
        JsonObject portion = lines.get(1).getAsJsonObject();
        assertEquals(lines.get(0).getAsJsonObject().get("itemKey"), portion.get("parentFoodFromItemKey"));
        List<String> fields = new ArrayList<>();
        for (String field : new String[]{"foodName", "foodNumber", "foodPayPrice", "promotionIDLst", "orderStatus"}) {
            fields.add(portion.get(field).getAsString());
        }
        return fields;
    }

    /** The shop's server for a fast-food device (deviceBizModel 1), started and logged in: no customer's order waits on a table. */
    public static ShopFixture fastFoodShop() throws Exception {
        JsonObject seed = ShopServer.readSeed(null);
        seed.getAsJsonObject("deviceDefaults").addProperty("deviceBizModel", "1");
        seed.remove("customerOrders");
        return ShopFixture.start(seed, "001", "123456");
    }

    /** Home → 更多 → 快餐点菜: the fast-food menu, its dishes shown. */
    public static Activity fastFoodMenu() {
        Activity home = ShopFixture.home();
        click(row(find(home, "更多")));
        Activity menu = Robolectric.buildActivity(MenuActivity.class, ShopFixture.tapTile(home, "快餐点菜")).setup().get();
        ShopFixture.waitFor(() -> find(menu, "Noodles") != null);
        return menu;
    }

    /** Opens the cart from the menu and sends it to the kitchen with the deposit picked; returns the cart screen. */
    public static Activity sendFromCart(Activity menu, String deposit) {
        click(menu.findViewById(R.id.qmui_shop_car_pay));
        Activity cart = Robolectric.buildActivity(ShopCartActivity.class, nextStarted(menu)).setup().get();
        ShopFixture.settle();
        click(cart.findViewById(R.id.qmui_shop_car_pay));
        ShopFixture.deposit(deposit);
        return cart;
    }

    /** Taps the dish, then confirms it on its detail screen. */
    public static void pick(Activity menu, String name) {
        click(row(find(menu, name)));
        Intent next = nextStarted(menu);
        assertEquals(FoodDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(FoodDetailActivity.class, next).setup().get();
        ShopFixture.settle();
        click(detail.findViewById(R.id.btn_food_detail_confirm));
        assertTrue(detail.isFinishing());
    }

    private List<String> foods() {
        List<String> names = new ArrayList<>();
        for (JsonElement food : mShop.serverOrder(mOrder.getSaasOrderKey()).getAsJsonArray("foodLst")) {
            names.add(food.getAsJsonObject().get("foodName").getAsString());
        }
        return names;
    }

    @Test
    public void aScannedFlipMenuOrderFillsTheCart() {
        Activity menu = menu();
        click(menu.findViewById(R.id.img_menu_scan));
        View scanner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewFinder.decode(scanner.findViewById(R.id.dbv_scanner_camera), "2026010112000000001");
        // two Noodles at 18
        TextView total = menu.findViewById(R.id.tv_shop_car_total_price);
        ShopFixture.waitFor(() -> total.getText().toString().contains("36"));
    }

    @Test
    public void leavingTheFastFoodMenuAfterSubmittingDeletesTheUnpaidOrder() throws Exception {
        mShop.close();
        mShop = fastFoodShop();
        Activity menu = fastFoodMenu();
        pick(menu, "Noodles");
        click(menu.findViewById(R.id.qmui_shop_car_pay));
        ShopFixture.deposit("不收押金");
        nextStarted(menu);
        assertEquals(1, mShop.server.getOrders().orders().size());

        // back from the pay screen, the waiter leaves the menu
        menu.onBackPressed();
        ShopFixture.waitFor(menu::isFinishing);
        assertTrue(mShop.server.getOrders().orders().isEmpty());
    }

    /** A menu fetched at a time-slot price (slot 1, empty on the seed) leaves the next plain fetch at the list price. */
    @Test
    public void aSlotPriceAskedForOneFoodFetchDoesNotStayForTheNext() {
        GetCategorizedFoodListUseCase foods = App.getMdbService().create(GetCategorizedFoodListUseCase.class);
        ShopFixture.run(foods, GetCategorizedFoodListUseCase.Params.FLAT_USE_CACHE.specialPrice(1));
        FoodBundleModel plain = ShopFixture.run(foods, GetCategorizedFoodListUseCase.Params.FLAT_USE_CACHE);
        assertEquals("18", plain.getFoods("Staples").get(0).getUnits().get(0).getPrice().toPlainString());
    }
}
