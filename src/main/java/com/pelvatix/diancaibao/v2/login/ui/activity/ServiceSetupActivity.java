/*
 * Hosts the service setup screen. When init runs, it checks the shared MDB config and marks the
 * service type as SaaS if the service is ready, then shows the configured shop name. It then puts
 * a fresh SaasFragment into fl_container. mTvName is filled by the view binding, so it must be
 * bound before init touches it.
 */
package com.pelvatix.diancaibao.v2.login.ui.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.login.ui.fragment.SaasFragment;
import com.pelvatix.diancaibao.v2.misc.Config;

public class ServiceSetupActivity extends BaseActivity {

    @BindView(R.id.tv_service_setup_shop_name)
    TextView mTvName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_setup);
    }

    @Override
    public void init() {
        showPageWithServerType();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        hideKeyboard();
        return super.onTouchEvent(event);
    }

    private void switchSaasSetup() {
        hideKeyboard();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_container, SaasFragment.newInstance());
        fragmentTransaction.commit();
    }

    private void showPageWithServerType() {
        // Both checks guard the repeated App.getMdbConfig() calls below; if either check fails,
        // the service type and shop name are left as they were.
        if (App.isMdbServiceReady() && App.getMdbConfig() != null) {
            Config.getInstance().setServiceType(Config.SERVICE_SAAS);
            if (App.getMdbConfig().getShopParam() != null) {
                String shopName = App.getMdbConfig().getShopParam().getShopName();
                mTvName.setText(shopName);
            }
        }

        // This runs outside the checks, so the SaaS form is shown even when the service is not
        // ready.
        switchSaasSetup();
    }
}
