package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.fragment.IntendOrderFragment;

/**
 * The cart screen opened from the menu. It hosts IntendOrderFragment and hands it the intent
 * extras ("fastFirstMenu", "saasOrderKey") as arguments.
 */
public class ShopCartActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
    }

    @Override
    public void init() {
        findViewById(R.id.img_shop_cart_back).setOnClickListener(v -> finish());
        // After a re-creation the fragment manager restores the fragment itself.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_shop_cart_container) == null) {
            IntendOrderFragment fragment = IntendOrderFragment.newInstance();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_shop_cart_container, fragment)
                    .commit();
        }
    }
}
