package com.pelvatix.diancaibao.v2.more.checkcode;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.waitFor;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckCodeJobsTest {

    private ShopFixture shop;

    @Before
    public void setUp() throws Exception {
        shop = ShopFixture.start();
    }

    @After
    public void tearDown() throws Exception {
        shop.close();
    }

    private String serverCode() {
        return shop.server.getState().shop().get("submitOrderCheckCode").getAsString();
    }

    @Test
    public void checkCodeIsShownAsQrAndTextAndRefreshed() {
        Activity page = Robolectric.buildActivity(OrderCheckCodeActivity.class).setup().get();
        TextView code = page.findViewById(R.id.tv_check_code);
        waitFor(() -> "5302".contentEquals(code.getText()));
        assertNotNull(((ImageView) page.findViewById(R.id.iv_check_code)).getDrawable());

        click(page.findViewById(R.id.tv_check_code_refresh));
        waitFor(() -> serverCode().contentEquals(code.getText()));
        assertNotEquals("5302", serverCode());
    }
}
