package com.pelvatix.diancaibao.v2.member;

import static com.pelvatix.diancaibao.v2.ShopFixture.click;
import static com.pelvatix.diancaibao.v2.ShopFixture.nextStarted;
import static com.pelvatix.diancaibao.v2.ShopFixture.settle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.EditText;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.ShopFixture;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberActivity;
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberOpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    private ShopFixture mShop;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        mShop = ShopFixture.start();
    }

    @After
    public void tearDown() throws Exception {
        mShop.close();
    }

    @Test
    public void lookUpByCardNumberOpensTheMemberCard() {
        MemberActivity home = Robolectric.buildActivity(MemberActivity.class).setup().get();
        ((EditText) home.findViewById(R.id.et_member_input)).setText("8800001");
        click(home.findViewById(R.id.img_member_query));
        Intent next = nextStarted(home);
        assertEquals(MemberOpActivity.class.getName(), next.getComponent().getClassName());
        MemberOpActivity card = Robolectric.buildActivity(MemberOpActivity.class, next).setup().get();
        settle();
        assertEquals("Carol", text(card, R.id.tv_member_query_name));
        assertEquals("220", text(card, R.id.storedBalanceTv));
        assertEquals("500", text(card, R.id.integralBalanceTv));
        assertEquals("2", text(card, R.id.tv_member_query_paper_count));
        assertEquals("Window seat", text(card, R.id.tvRemark));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
