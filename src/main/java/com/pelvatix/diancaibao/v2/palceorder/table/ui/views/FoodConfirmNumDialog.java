/*
 * Asks for a dish quantity, plus an optional second quantity in an attach unit, and reports both
 * as BigDecimals rounded to four places to a listener. show must run first, because onCreate looks
 * up the views that either setData overload fills. setData also sets the keyboard type and
 * installs a max-value filter. The count can instead come from a scanned code. Confirm rejects
 * empty or badly formed input and, when decimals are off, any dot, and dismisses only after valid
 * input. Cancel notifies its own listener and dismisses.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup;
import com.pelvatix.diancaibao.v2.misc.EditTextInputFilter;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.math.BigDecimal;

public class FoodConfirmNumDialog extends Dialog {
    private final static String TAG = FoodConfirmNumDialog.class.getSimpleName();
    private ImageView mImgScan;
    private TextView mTvName;

    private TextView mTvUnit;

    private EditText mEtNum;

    private TextView mTvConfirm;

    private OnConfirmNumListener mOnConfirmNumListener;

    private TextView mTvCancel;

    /**
     * Upper bound given to the input filter; it is 9999 until setData(FoodModel) replaces it with
     * the dish's maximum.
     */
    private BigDecimal mMaxCount = new BigDecimal(9999);

    private static final String NUMBERFORMAT = "1234567890";

    private boolean allowDecimal = true; //默认菜品允许输入小数

    private LinearLayout mLlContainer;
    //次数量单位的话就显示该容器
    private TextView mTvAttachUnit;
    private EditText mEtAttachNum;

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    private OnCancelListener onCancelListener;

    public interface OnCancelListener {
        void cancel();
    }

    public FoodConfirmNumDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_food_confirm_num);
        // Back and outside touches do nothing, so the dialog closes only through confirm or
        // cancel, and only cancel notifies onCancelListener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
    }

    private void initView() {
        mImgScan = (ImageView) findViewById(R.id.img_dialog_bottom_food_confirm_scan);
        mTvName = (TextView) findViewById(R.id.tv_bottom_dialog_confirm_name);
        mTvUnit = (TextView) findViewById(R.id.tv_bottom_dialog_confirm_unit);
        mEtNum = (EditText) findViewById(R.id.et_bottom_dialog_confirm_num);
        mTvConfirm = (TextView) findViewById(R.id.rv_dialog_bottom_food_confirm_confirm);
        mTvCancel = (TextView) findViewById(R.id.rv_dialog_bottom_food_confirm_cancel);
        mLlContainer = (LinearLayout) findViewById(R.id.ll_confirm_dialog_attach_container);
        mTvAttachUnit = (TextView) findViewById(R.id.tv_bottom_dialog_confirm_attach_unit);
        mEtAttachNum = (EditText) findViewById(R.id.et_bottom_dialog_confirm_attach_num);
        QMUIKeyboardHelper.showKeyboard(mEtNum, true);
    }

    private void initEvent() {
        mImgScan.setOnClickListener(view -> {
            navigateScan();
        });
        //取消
        mTvCancel.setOnClickListener(view -> {

            if (onCancelListener != null) {
                onCancelListener.cancel();
            }
            dismiss();
        });

        mTvConfirm.setOnClickListener(view -> {

            // Empty input, including whitespace only, stops here with a toast and keeps the dialog
            // open.
            String confirmNum = getValue(mEtNum);

            if (TextUtils.isEmpty(confirmNum)) {
                ToastUtil.showWithoutIconToast(getContext(), getContext().getString(R.string.caption_common_quantity_not_empty));
                return;
            }
            // Text such as "1.2.3" or "-" makes new BigDecimal throw; the catch shows a toast and
            // keeps the dialog open. With no confirm listener nothing is parsed and the dialog
            // just closes.
            try {
            if (mOnConfirmNumListener != null) {
                BigDecimal attachNumber = BigDecimal.ZERO;
                if (allowDecimal) {//允许小数
                    // isShown is true only if the container and its ancestors are visible, which
                    // setData arranges for dishes with an attach unit; otherwise attachNumber
                    // stays zero.
                    if (mLlContainer.isShown()) {//默认都是1
                        String attachNumText = mEtAttachNum.getText().toString().trim();
                        if (!TextUtils.isEmpty(attachNumText)) {
                            attachNumber = attachNumber.add(new BigDecimal(attachNumText));
                        }
                    }
                    // Both values round half up to four places, for example "2.34567" becomes
                    // 2.3457 and an attach value of "1" becomes 1.0000.
                    mOnConfirmNumListener.confirmNum(new BigDecimal(confirmNum).setScale(4, BigDecimal.ROUND_HALF_UP),
                            attachNumber.setScale(4, BigDecimal.ROUND_HALF_UP));
                } else {//不允许小数
                    // Any dot rejects the input, so "2.0" is refused even though its value is
                    // whole.
                    if (confirmNum.contains(".")) {
                        ToastUtil.showNegativeIconToast(getContext(), "当前菜品不能输入小数");
                        return;
                    } else {
                        if (mLlContainer.isShown()) {
                            String attachNumText = mEtAttachNum.getText().toString().trim();
                            if (!TextUtils.isEmpty(attachNumText)) {
                                attachNumber = attachNumber.add(new BigDecimal(attachNumText));
                            }
                        }
                        mOnConfirmNumListener.confirmNum(new BigDecimal(confirmNum).setScale(4, BigDecimal.ROUND_HALF_UP),
                                attachNumber.setScale(4, BigDecimal.ROUND_HALF_UP));
                    }
                }

            }
            } catch (NumberFormatException e) {
                ToastUtil.showNegativeIconToast(getContext(), "格式不正确");
                return;
            }
            dismiss();
        });
    }

    /**
     * Each call builds a new filter and replaces every filter on mEtNum. Callers install it after
     * filling the field, so the preset text does not pass through it. When input goes past
     * mMaxCount, the callback shows a toast, writes the reported value back and puts the cursor at
     * the end.
     */
    private void addInputFilter() {
        EditTextInputFilter filter = new EditTextInputFilter();
        filter.setMaxValue(mMaxCount);
        // Records the current selection state; every caller selects the whole text just before
        // installing the filter.
        filter.setHasSelection(mEtNum.hasSelection());
        filter.setOnLargerThanListener(val -> {
            ToastUtil.showNegativeIconToast(getContext(), "已达到最大单次最大点菜数量，不允许再增加数量");
            mEtNum.setText(ValueUtil.stripTrailingZerosForNum(val));
            mEtNum.setSelection(mEtNum.getText().length());
        });
        mEtNum.setFilters(new InputFilter[]{filter});
    }

    /**
     * Opens a full-screen scanner placed below the status bar; a numeric scan replaces the count
     * text.
     */
    private void navigateScan() {
        ScannerPopup scannerPopup = new ScannerPopup(getContext());
        scannerPopup.setTitle(R.string.caption_zxing_code_scan_menu);
        scannerPopup.setScanType("scanConfirm");
        scannerPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        scannerPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        scannerPopup.setOnScanResultListener(new ScannerPopup.OnScanResultListener() {
            @Override
            public void onScanSuccess(String result) {
                // 扫描结果保留四位小数后填入输入框
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // A scan of "3.14159" becomes 3.1416 before it is shown. Non-numeric text
                        // is caught and shown as a toast, leaving the field unchanged.
                        BigDecimal numberBg = new BigDecimal(result).setScale(4, BigDecimal.ROUND_HALF_UP);
                        mEtNum.setText(ValueUtil.stripTrailingZerosForNum(numberBg));
                        mEtNum.setSelection(0, mEtNum.getText().length());
                        // Reinstalled so the filter records the selection made over the new text.
                        addInputFilter();
                    } catch (NumberFormatException e) {
                        ToastUtil.showNegativeIconToast(getContext(), "格式不正确");
                    }
                }
            }

            @Override
            public void onRequestQrCode(String result) {

            }
        });
        scannerPopup.showAtLocation(mImgScan, Gravity.START | Gravity.TOP,
                0, QMUIDisplayHelper.getStatusBarHeight(App.getContext()));
    }

    /**
     * This overload does not touch allowDecimal, so the confirm check keeps its current flag,
     * which is true unless set otherwise; the keyboard type still follows allowFractionNumber.
     */
    public void setData(OrderFoodModel foodModel) {
        mTvName.setText(foodModel.getFoodName());
        mTvUnit.setText("(" + foodModel.getUnit() + ")");
        String num = ValueUtil.stripTrailingZerosForNum(foodModel.getFoodNumber());
        mEtNum.setText(num);
        mEtNum.setSelection(0, mEtNum.getText().length());
        addInputFilter();
        mEtNum.setInputType(!foodModel.allowFractionNumber() ? InputType.TYPE_CLASS_NUMBER :
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Only dishes with an attach unit make the container visible and prefill it with the
        // order's existing attach number.
        if (!FoodAide.hasNoAttachUnit(foodModel)) {
            mLlContainer.setVisibility(View.VISIBLE);
            mTvAttachUnit.setText("(" + foodModel.getFoodAttachUnit() + ")");
            mEtAttachNum.setText(ValueUtil.stripTrailingZerosForNum(foodModel.getUnitAdjuvantNumber()));
        }
    }

    public void setData(FoodModel model) {
        // This must run before addInputFilter below, which reads mMaxCount.
        mMaxCount = model.getFoodAmountMax();
        int langIndex = App.getMdbConfig().getLangeIndex();
        // This sets the flag the confirm check reads; allowFractionNumber below only chooses the
        // keyboard type.
        boolean allowDecimal = FoodAide.isAllowDecimal(model);
        setAllowDecimal(allowDecimal);
        mTvName.setText(model.getFoodName(langIndex));

        // Falls back to the lowest-price unit when the dish has no unit model.
        if (model.getFoodUnitModel() != null) {
            mTvUnit.setText("(" + model.getFoodUnitModel().getUnit(langIndex) + ")");
        } else {
            mTvUnit.setText("(" + model.getMinPriceUnit().getUnit(langIndex) + ")");
        }
        // Starts at the dish's minimum order count, fully selected so typing replaces it.
        mEtNum.setText(ValueUtil.stripTrailingZerosForNum(model.getMinOrderCount()));
        mEtNum.setSelection(0, mEtNum.getText().length());
        addInputFilter();
        mEtNum.setInputType(!model.allowFractionNumber() ? InputType.TYPE_CLASS_NUMBER :
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (!FoodAide.hasNoAttachUnit(model)) {
            mLlContainer.setVisibility(View.VISIBLE);
            String unitAdjuvant = model.getUnitAdjuvant();
            mTvAttachUnit.setText("(" + unitAdjuvant + ")");
            // A new dish's attach quantity starts at one.
            mEtAttachNum.setText(ValueUtil.stripTrailingZerosForNum(BigDecimal.ONE));
        }
    }

    public void setOnConfirmNumListener(OnConfirmNumListener confirmNumListener) {
        mOnConfirmNumListener = confirmNumListener;
    }


    public void setAllowDecimal(boolean allowDecimal) {
        this.allowDecimal = allowDecimal;
    }

    public interface OnConfirmNumListener {
        void confirmNum(BigDecimal num, BigDecimal attachNumber);
    }

    /**
     * Trimming makes whitespace-only input count as empty.
     */
    private String getValue(EditText et) {
        return et.getText().toString().trim();
    }
}
