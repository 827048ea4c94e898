package com.pelvatix.diancaibao.v2.more.call;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.more.call.ui.activity.CallActivity;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    private ShopFixture shop;
    private OrderModel order;

    @Before
    public void setUp() throws Exception {
        shop = ShopFixture.start();
        order = shop.openAndSubmit("A1", 2, "Noodles");
    }

    @After
    public void tearDown() throws Exception {
        shop.close();
    }

    private JsonObject serverOrder() {
        return shop.serverOrder(order.getSaasOrderKey());
    }

    @Test
    public void waitingOrderIsCalledByItsNumber() {
        Activity page = Robolectric.buildActivity(CallActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        String number = serverOrder().get("saasOrderNo").getAsString();
        waitFor(() -> withText(root, number) != null);

        click(page.findViewById(R.id.btn_item_call_number));
        waitFor(() -> shop.server.getKitchen().calls(serverOrder()) == 1);
    }

    @Test
    public void handedOutOrderMovesToCalledAndCanBeTakenBack() {
        Activity page = Robolectric.buildActivity(CallActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        String number = serverOrder().get("saasOrderNo").getAsString();
        waitFor(() -> withText(root, number) != null);

        click(page.findViewById(R.id.btn_item_call_fetch));
        waitFor(() -> page.findViewById(R.id.ll_call_empty).isShown());
        assertEquals("1", serverOrder().getAsJsonArray("foodLst").get(0).getAsJsonObject().get("makeEndNumber").getAsString());

        click(page.findViewById(R.id.rb_call_already));
        waitFor(() -> withText(root, number) != null);
        click(page.findViewById(R.id.btn_item_call_cancel));
        waitFor(() -> page.findViewById(R.id.ll_call_empty).isShown());
        assertEquals("0", serverOrder().getAsJsonArray("foodLst").get(0).getAsJsonObject().get("makeEndNumber").getAsString());
    }
}
