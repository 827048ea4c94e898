/*
 * Lets the user pick a call voice option from a list and optionally enter custom text. initView
 * fills the list from CallVoiceUtils, shows or hides the custom input and its divider line when
 * the adapter reports the custom choice, and restores saved custom text. On confirm, visible
 * custom text is validated and merged into the adapter's list, the list is saved, and the screen
 * closes only when the save reports success.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.more.call.misc.CallVoiceUtils;
import com.pelvatix.diancaibao.v2.more.call.ui.adapter.CallSettingVoiceAdapter;
import com.pelvatix.diancaibao.v2.more.call.ui.vmodel.CallVoiceModel;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;

import java.util.List;
import java.util.Objects;

public class CallSettingVoiceActivity extends BaseActivity {
    /**
     * Divider line that is shown and hidden together with the custom text input.
     */
    @BindView(R.id.v_call_setting)
    View mViewLine;
    @BindView(R.id.rv_call_number)
    RecyclerView mRlLst;
    @BindView(R.id.et_call_voice_custom)
    EditText mEtContext;
    private CallSettingVoiceAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_setting_voice);
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing drawable fail at once with a NullPointerException instead
        // of passing null to setDrawable.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line)));
        mRlLst.setLayoutManager(layoutManager);
        mRlLst.addItemDecoration(dividerItemDecoration);
        mAdapter = new CallSettingVoiceAdapter();
        mRlLst.setAdapter(mAdapter);
        mAdapter.setData(CallVoiceUtils.getCallSettingList());
        // Input and divider follow the selection; hiding them leaves any typed text in place.
        mAdapter.setListener(isCustom -> {
            mEtContext.setVisibility(isCustom ? View.VISIBLE : View.GONE);
            mViewLine.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        });
        //回显
        if (CallVoiceUtils.isCustom()) {
            mEtContext.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            mEtContext.setText(CallVoiceUtils.getCustomContext());
        }
    }

    @OnClick({R.id.img_call_number_voice_back, R.id.btn_call_number_voice_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_call_number_voice_back:
                finishView();
                break;
            case R.id.btn_call_number_voice_confirm:
                List<CallVoiceModel> callShowList = mAdapter.getData();
                //保存自定义文案
                if (mEtContext.isShown()) {
                    String context = mEtContext.getText().toString().trim();
                    // On invalid input the field is cleared and nothing is saved, so the screen
                    // stays open.
                    if (!validateCustom()) {
                        mEtContext.setText("");
                        return;
                    }
                    // The custom text is merged into the same list the adapter holds.
                    CallVoiceUtils.mergeCustomData(callShowList, context);
                }
                // If saving reports failure the screen stays open.
                if (CallVoiceUtils.saveCallConfig(callShowList)) {
                    finishView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The trimmed text must be non-empty and at most 20 characters: "   " trims to empty and shows
     * the prompt, and 21 characters shows the length toast; both return false.
     */
    private boolean validateCustom() {
        String context = mEtContext.getText().toString().trim();
        if (!TextUtils.isEmpty(context)) {
            if (context.length() > 20) {
                ToastUtil.showWithoutIconToast(getContext(), "最多输入20个字");
                return false;
            }
            return true;
        } else {
            ToastUtil.showWithoutIconToast(getContext(), "请输入自定义文案");
            return false;
        }
    }
}
