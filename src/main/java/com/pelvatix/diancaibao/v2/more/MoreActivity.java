/*
 * Builds a menu screen from two parts: a RecyclerView of entries supplied by MoreAdapter, and
 * fixed back, update, logout and settings controls bound through Butter Knife. The init override
 * runs initView, which uses the bound mRvContent, so init must only be called after the views are
 * bound. List clicks arrive as string resource ids and are routed by one switch. Fixed controls
 * are routed by view id in onViewClicked.
 */
package com.pelvatix.diancaibao.v2.more;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.login.ui.activity.LoadingActivity;
import com.pelvatix.diancaibao.v2.more.adapter.MoreAdapter;
import com.pelvatix.diancaibao.v2.more.bill.BillActivity;
import com.pelvatix.diancaibao.v2.more.setting.SettingActivity;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;

public class MoreActivity extends BaseActivity {
    @BindView(R.id.img_more_back)
    ImageView mImgBack;
    @BindView(R.id.tv_more_update)
    TextView mTvUpdate;
    @BindView(R.id.tv_more_logout)
    TextView mTvLogout;
    @BindView(R.id.tv_more_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_more_version)
    TextView mTvVersion;
    @BindView(R.id.rv_more_content)
    RecyclerView mRvContent;
    @BindView(R.id.img_more_connect_state)
    ImageView mImgState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        // A new adapter is created each time initView runs. Its display mode comes from the app
        // config, where true means fast-food mode.
        MoreAdapter adapter = new MoreAdapter();
        mRvContent.setAdapter(adapter);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));

        adapter.setShowMode(App.getMdbConfig().isFastFoodMode());
        // The listener's id is the caption string resource of the tapped entry, so the case labels
        // must match the captions the adapter uses. For every caption except the bill, a toast is
        // shown with that same id after the navigate call. Ids with no matching case are ignored.
        adapter.setOnMoreClickListener(id -> {
            switch (id) {
                case R.string.caption_more_bill:
                    navigateBill();
                    break;

                case R.string.caption_more_daily_settlement:
                    navigateDaily();
                    ToastUtil.showWithoutIconToast(MoreActivity.this, id);
                    break;

                case R.string.caption_more_member:
                    navigateMember();
                    ToastUtil.showWithoutIconToast(MoreActivity.this, id);
                    break;

                case R.string.caption_more_rec_order:
                    navigateRecOrder();
                    ToastUtil.showWithoutIconToast(MoreActivity.this, id);
                    break;

                case R.string.caption_more_reports:
                    navigateReports();
                    ToastUtil.showWithoutIconToast(MoreActivity.this, id);
                    break;

                case R.string.caption_more_scan_bind:
                    navigateScanBind();
                    ToastUtil.showWithoutIconToast(MoreActivity.this, id);
                    break;

                case R.string.caption_more_sold_out:
                    navigateSoldOut();
                    ToastUtil.showWithoutIconToast(MoreActivity.this, id);
                    break;

                case R.string.caption_more_table_manager:
                    navigateTable();
                    ToastUtil.showWithoutIconToast(MoreActivity.this, id);
                    break;
            }
        });
    }

    /**
     * One handler serves all four fixed controls, and the clicked view's id picks the action. Any
     * other id falls through with no effect.
     */
    @OnClick({R.id.img_more_back, R.id.tv_more_update, R.id.tv_more_logout, R.id.tv_more_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_more_back:
                finishView();
                break;

            case R.id.tv_more_update:
                checkUpdate();
                break;

            case R.id.tv_more_logout:
                logout();
                break;

            case R.id.tv_more_setting:
                navigateSetting();
                break;
        }
    }

    private void navigateSetting() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    /**
     * Runs the shell command pm clear on this app's own package through Runtime.exec, which clears
     * that package's data. Any exception is only printed, so a failure shows nothing on screen.
     */
    private void checkUpdate() {
        try {
            String packageName = getPackageName();
            Runtime rt = Runtime.getRuntime();
            rt.exec("pm clear " + packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only starts LoadingActivity; nothing is finished or cleared here.
     */
    private void logout() {
        Intent intent = new Intent(this, LoadingActivity.class);
        startActivity(intent);
    }

    /**
     * 账单
     */
    private void navigateBill() {
        Intent intent = new Intent(this, BillActivity.class);
        startActivity(intent);
    }

    /**
     * 沽清
     */
    private void navigateSoldOut() {

    }

    /**
     * 扫码绑定
     */
    private void navigateScanBind() {

    }

    /**
     * 报表
     */
    private void navigateReports() {

    }

    /**
     * 推荐点单
     */
    private void navigateRecOrder() {

    }

    /**
     * 会员
     */
    private void navigateMember() {

    }

    /**
     * 日结
     */
    private void navigateDaily() {

    }

    private void navigateTable() {

    }

    /**
     * Calls finish directly instead of the superclass handler, so pressing back always closes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
