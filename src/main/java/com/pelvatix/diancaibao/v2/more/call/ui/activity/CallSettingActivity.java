/*
 * Call settings menu whose three rows open the voice settings screen, close this screen, or open
 * the IP and port screen. Clicks reach onClick through the annotation-based binding, and init is
 * empty because the screen keeps no state.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;

public class CallSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_setting);
    }

    @Override
    public void init() {
    }

    @OnClick({R.id.rl_setting_call_number, R.id.img_call_number_back, R.id.rl_setting_ip})
    public void onClick(View view) {
        // The switch has no default branch; ids outside the annotation list are never wired to
        // this method.
        switch (view.getId()) {
            case R.id.rl_setting_call_number:
                navigateToCallVoiceSetting();
                break;
            case R.id.img_call_number_back:
                finishView();
                break;
            case R.id.rl_setting_ip:
                navigateToCallIpSetting();
                break;
        }
    }

    private void navigateToCallVoiceSetting() {
        startActivity(new Intent(getContext(), CallSettingVoiceActivity.class));
    }
    private void navigateToCallIpSetting(){
        startActivity( new Intent(getContext(),CallSettingIpPortActivitiy.class));
    }

}
