/*
 * Screen where the user gives a reason for either re-settling an order or refusing it, chosen by
 * the "navigateType" intent extra. init reads the extra and the language index, sets the title,
 * tip and note type, then creates the presenter, which loads predefined reasons into renderReason
 * as single-choice checkboxes. Tapping a box copies its text into the reason field. Confirming
 * either stores the text on the shared order and finishes, or, for type 1, hands it to the
 * presenter and finishes later in progressRefund. The result code sent back is the navigate type,
 * or -1 on back.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.more.printer.manager.PrintManager;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.table.presenter.InputReasonPresenter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.InputReasonView;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.RefundInBillModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class InputReasonActivity extends BaseActivity implements InputReasonView,
        HasPresenter<InputReasonPresenter> {
    private static final String TAG = "InputReasonActivity";

    @BindView(R.id.et_refund_reason)
    TextView mEtReason;
    @BindView(R.id.tv_refund_tips)
    TextView mTvTips;
    @BindView(R.id.tv_refund_title)
    TextView mTvTitle;
    @BindView(R.id.fl_refund_box_container)
    QMUIFloatLayout mContainer;

    /**
     * Read from the intent with default 0. initData treats any non-zero value as refusal, while
     * confirm sends only 1 to the presenter.
     */
    private int mNavigateType;
    /**
     * Language index from the app config, used to pick which name of each note to show.
     */
    private int mLangIndex;
    /**
     * Note category passed to the presenter. It is set only by initData, so it is still null until
     * initData has run.
     */
    private String mNoteType;

    private InputReasonPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_reason);
    }

    @Override
    public void init() {
        // The order matters: initData reads mNavigateType, and initPresenter passes the mNoteType
        // that initData sets. The bound views must already exist, because initData writes to them.
        getIntentData();
        initData();
        initView();
        initPresenter();
    }

    private void getIntentData() {
        mLangIndex = App.getMdbConfig().getLangeIndex();
        mNavigateType = getIntent().getIntExtra("navigateType", 0);
    }

    @Override
    public InputReasonPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void renderReason(List<OrderNoteModel> orderNoteModelList) {
        // The list position becomes the checkbox id. For three notes the ids are 0, 1 and 2, and
        // the click handler uses these ids to tell the boxes apart.
        for (int i = 0; i < orderNoteModelList.size(); i++) {
            addItemToFloatLayout(orderNoteModelList.get(i).getNotesName(mLangIndex), i);
        }
    }

    @Override
    public void progressRefund(RefundInBillModel refundInBillModel) {
        String printContent = refundInBillModel.getRefundPrintContent();
        // Printing happens only when there is print content. An empty or null string skips it, but
        // the screen still returns its result and closes.
        if (!TextUtils.isEmpty(printContent)) {
            PrintManager.getInstance().printRefundBill(printContent);
        }

        // Returns the navigate type as the result code, so the caller can tell this path apart
        // from a back press, which returns -1.
        setResult(mNavigateType);
        finish();
    }

    private void initData() {
        // Only 0 picks the re-settle texts and note type. Every other value, including 1, gets the
        // refusal ones.
        if (mNavigateType == 0) {
            mTvTitle.setText(R.string.caption_order_repay);
            mTvTips.setText("重新结账原因");
            mNoteType = GetOrderNoteListUseCase.Params.NOTE_TYPE_REPAY_REASON;
        } else {
            mTvTitle.setText(R.string.caption_recv_order_refund);
            mTvTips.setText("退单原因");
            mNoteType = "40";

        }
    }

    private void initView() {

    }

    private void initPresenter() {
        mPresenter = new InputReasonPresenter();
        mPresenter.setView(this);
        mPresenter.init(mNoteType);
    }

    @OnClick({R.id.img_refund_back, R.id.btn_refund_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_refund_back:
                onBackPressed();
                break;
            case R.id.btn_refund_now:
                // An empty reason shows a hint toast and neither sets the order flag nor leaves
                // the screen.
                String content = mEtReason.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    confirm(content);
                } else {
                    ToastUtil.showWithoutIconToast(this, R.string.hint_order_operation_reason);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(-1);
        finish();
    }

    @Override
    public Context getContext() {
        return InputReasonActivity.this;
    }

    private void confirm(String content) {
        // The flag is set on the shared order before branching, so both paths mark it.
        OrderStoreV2.getInstance().getOrder().setFjzFlag("FJZ");
        // For type 1 the activity is not finished here; closing is left to progressRefund.
        if (mNavigateType == 1) {
            mPresenter.rejectOrder(content);
        } else {
            // Any other type stores the reason as the order remark and returns straight away.
            OrderStoreV2.getInstance().getOrder().setSaasOrderRemark(content);
            this.setResult(mNavigateType);
            finish();
        }
    }

    private void addItemToFloatLayout(String item, int index) {

        // The layout root must be a CheckBox or the cast fails. It is inflated with no parent,
        // which is why the layout params are supplied explicitly at addView.
        CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext())
                .inflate(R.layout.view_food_detail_unit, null, false);

        checkBox.setId(index);
        checkBox.setText(item);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mContainer.addView(checkBox, params);


        // Single-choice behaviour: check the tapped box, uncheck the rest, copy its text into the reason field
        checkBox.setOnClickListener(view -> {
            for (int i = 0; i < mContainer.getChildCount(); i++) {
                // Every child of the container is cast to CheckBox, so only these checkboxes may
                // be added to it.
                CheckBox checkBoxChild = (CheckBox) mContainer.getChildAt(i);
                if (checkBoxChild.getId() == view.getId()) {
                    checkBoxChild.setChecked(true);
                    String content = checkBoxChild.getText().toString();
                    mEtReason.setText(content);
                } else {
                    checkBoxChild.setChecked(false);
                }
            }
        });
    }
}
