package com.pelvatix.diancaibao.v2.more.soldout;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.row;
import static com.pelvatix.diancaibao.v2.more.ViewFinder.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.more.soldout.ui.activity.SoldOutActivity;
import com.pelvatix.diancaibao.v2.more.soldout.ui.activity.SoldOutSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SoldOutJobsTest {

    private ShopFixture shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopFixture.start();
    }

    @After
    public void tearDown() throws Exception {
        shop.close();
    }

    @Test
    public void dishMarkedSoldOutFromTheMenuThenRestored() {
        ActivityController<SoldOutActivity> list = Robolectric.buildActivity(SoldOutActivity.class).setup();
        Activity page = list.get();
        waitFor(() -> page.findViewById(R.id.ll_sold_out_dish_empty).isShown());

        click(page.findViewById(R.id.btn_sold_out_dish_add));
        Intent add = nextStarted(page);
        Activity menu = Robolectric.buildActivity(SoldOutSettingActivity.class, add).setup().get();
        View root = menu.getWindow().getDecorView();
        waitFor(() -> row(root, "Noodles") != null);
        click(row(root, "Noodles"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_bottom_dialog_sold_out_remain_num)).setText("5");
        click(dialog.findViewById(R.id.btn_dialog_bottom_sold_out_yes));
        waitFor(() -> shop.server.getState().soldOutList().size() == 1);
        assertEquals("5", shop.server.getState().soldOutList().get(0).getAsJsonObject().get("qty").getAsString());
        menu.finish();

        list.pause().resume();
        View listRoot = page.getWindow().getDecorView();
        waitFor(() -> withText(listRoot, "Noodles") != null);
        click(row(listRoot, "Noodles"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_dialog_sold_out));
        waitFor(() -> shop.server.getState().soldOutList().size() == 0);
        list.pause().resume();
        waitFor(() -> page.findViewById(R.id.ll_sold_out_dish_empty).isShown());
    }

    @Test
    public void tasteMarkedSoldOutThenRestored() {
        ActivityController<SoldOutActivity> list = Robolectric.buildActivity(SoldOutActivity.class).setup();
        Activity page = list.get();
        click(page.findViewById(R.id.rb_button_sold_out_taste_make));
        waitFor(() -> page.findViewById(R.id.ll_sold_out_taste_make_empty).isShown());

        click(page.findViewById(R.id.btn_sold_out_taste_make_add));
        Activity menu = Robolectric.buildActivity(SoldOutSettingActivity.class, nextStarted(page)).setup().get();
        View root = menu.getWindow().getDecorView();
        waitFor(() -> row(root, "Fried Rice") != null);
        click(row(root, "Fried Rice"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(withText(dialog.getWindow().getDecorView(), "Hot"));
        click(dialog.findViewById(R.id.btn_dialog_bottom_sold_out_yes));
        waitFor(() -> shop.server.getState().tasteMake().size() == 1);
        JsonObject hot = shop.server.getState().tasteMake().get(0).getAsJsonObject();
        assertEquals("Hot", hot.get("noteName").getAsString());
        assertEquals("0", hot.get("isEnable").getAsString());
        menu.finish();

        list.pause().resume();
        View listRoot = page.getWindow().getDecorView();
        waitFor(() -> withText(listRoot, "Hot") != null);
        click(page.findViewById(R.id.tv_sold_out_taste_make_item_recover_sell));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_taste_make_confirm));
        waitFor(() -> "1".equals(shop.server.getState().tasteMake().get(0).getAsJsonObject().get("isEnable").getAsString()));
        list.pause().resume();
        waitFor(() -> page.findViewById(R.id.ll_sold_out_taste_make_empty).isShown());
    }
}
