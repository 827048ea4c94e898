/*
 * Shows a dialog for one food item where staff set the remaining sold-out count, a daily limit and
 * whether negative sales are allowed. The views are looked up in onCreate, which runs on the first
 * show() or create(). setFoodAndSoldOut writes to those views, so it must be called after that. It
 * fills the fields from an existing SoldOutModel, or with defaults when none is given, and puts a
 * 99999 cap filter on both numeric fields. The yes button parses the fields and passes them to
 * OnConfirmListener. The cancel-sold-out text passes only the food to OnCancelSoldOutListener.
 */
package com.pelvatix.diancaibao.v2.more.soldout.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.misc.EditTextInputFilter;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.math.BigDecimal;

public class SoldOutSettingDialog extends Dialog {

    /**
     * 点击取消置估清
     */
    private TextView mTvCancelSoldOut;
    /**
     * 商品名称
     */
    private TextView mTvFoodName;
    /**
     * 商品价格和单位
     */
    private TextView mTvCountAndUnit;
    /**
     * 商品剩余数量
     */
    private EditText mEtRemainNum;
    /**
     * 每日限量
     */
    private EditText mEtLimitEveryday;
    /**
     * 是否允许负销
     */
    private CheckBox cbSoldOutNegative;
    /**
     * 负销 checkbox state as inflated from the layout
     */
    private boolean mDefaultSoldOutNegative;
    /**
     * 取消
     */
    private ImageView mImgNo;
    /**
     * 确定置估清
     */
    private TextView mTvYes;
    /**
     * 商品模型
     */
    private FoodModel mFoodModel;

    private OnConfirmListener onConfirmListener;
    private OnCancelSoldOutListener onCancelSoldOutListener;
    /**
     * The filters are kept as fields so that the focus listeners in initEvent can update their
     * selection flag later, without replacing the filter on the field.
     */
    EditTextInputFilter etLimitEverydayInputInputFilter = new EditTextInputFilter();
    EditTextInputFilter editRemainNumInputFilter = new EditTextInputFilter();

    public SoldOutSettingDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_food_sold_out);
        // Back and outside touches are both disabled, so the dialog closes only through the no
        // image, the yes button or the cancel-sold-out text.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        init();
    }

    @Override
    public void show() {
        super.show();

        // The keyboard is requested only once the window is on screen, with focus on the
        // remaining-count field.
        if (isShowing()) {
            // 获取焦点，显示键盘
            QMUIKeyboardHelper.showKeyboard(mEtRemainNum, true);
        }
    }

    public void setFoodAndSoldOut(FoodModel food, SoldOutModel soldOutModel) {
        // lge picks which language is used for the food name and the unit name below.
        int lge = App.getMdbConfig().getLangeIndex();
        mFoodModel = food;
        // The cancel-sold-out action is offered only when an existing sold-out record is passed
        // in.
        mTvCancelSoldOut.setVisibility((null == soldOutModel) ? View.GONE : View.VISIBLE);
        mTvFoodName.setText(food.getFoodName(lge));
        // Only the first unit is shown, so the food must have at least one unit or get(0) fails.
        FoodUnitModel unit = food.getUnits().get(0);
        mTvCountAndUnit.setText(
                String.format(getContext().getString(R.string.caption_price_and_unit),
                        ValueUtil.formatPrice(unit.getPrice()), unit.getUnit(lge)));
        // A new record starts with remaining 0 and limit 99999, the same value as the filter cap.
        if (null == soldOutModel) {
            // In this branch the 负销 checkbox returns to its layout default.
            cbSoldOutNegative.setChecked(mDefaultSoldOutNegative);
            mEtRemainNum.setText(ValueUtil.stripTrailingZeros(BigDecimal.ZERO));
            mEtLimitEveryday.setText(ValueUtil
                    .stripTrailingZeros(BigDecimal.valueOf(99999L)));
        } else {
            // A null qty or defaultQty is shown as 0 rather than as empty text.
            mEtRemainNum.setText(ValueUtil.stripTrailingZeros(
                    soldOutModel.getQty() == null ? BigDecimal.ZERO : soldOutModel.getQty()));
            mEtLimitEveryday.setText(ValueUtil.stripTrailingZeros(
                    soldOutModel.getDefaultQty() == null ? BigDecimal.ZERO : soldOutModel.getDefaultQty()));
            cbSoldOutNegative.setChecked(soldOutModel.isSoldOutNegative());
        }
        // Selecting all the remaining-count text lets the first keystroke replace it.
        setSelection(mEtRemainNum);
        // The filters run after the text and the selection are set, so the remaining-count filter
        // reads hasSelection while its whole text is selected.
        addEtLimitEverydayInputSelection();
        addEtRemainNumInputSelection();
    }

    private void init() {
        initView();
        initEvent();
    }

    private void initView() {
        mTvCancelSoldOut = findViewById(R.id.tv_bottom_dialog_sold_out);
        mTvFoodName = findViewById(R.id.tv_bottom_dialog_sold_out_name);
        mTvCountAndUnit = findViewById(R.id.tv_bottom_dialog_sold_out_price_and_unit);

        mEtRemainNum = findViewById(R.id.et_bottom_dialog_sold_out_remain_num);
        mEtLimitEveryday = findViewById(R.id.et_bottom_dialog_sold_out_limit_everyday);

        mImgNo = findViewById(R.id.btn_dialog_bottom_sold_out_no);
        mTvYes = findViewById(R.id.btn_dialog_bottom_sold_out_yes);

        cbSoldOutNegative = findViewById(R.id.cb_soldoutNegative);
        // The checkbox state is read here, before any setFoodAndSoldOut call changes it, so a new
        // record can restore the layout default.
        mDefaultSoldOutNegative = cbSoldOutNegative.isChecked();
    }

    private void addEtLimitEverydayInputSelection() {
        etLimitEverydayInputInputFilter.setMaxValue(BigDecimal.valueOf(99999L));
        etLimitEverydayInputInputFilter.setHasSelection(mEtLimitEveryday.hasSelection());
        mEtLimitEveryday.setFilters(new InputFilter[]{etLimitEverydayInputInputFilter});
    }

    private void addEtRemainNumInputSelection() {
        editRemainNumInputFilter.setMaxValue(BigDecimal.valueOf(99999L));
        editRemainNumInputFilter.setHasSelection(mEtRemainNum.hasSelection());
        mEtRemainNum.setFilters(new InputFilter[]{editRemainNumInputFilter});
    }

    private void initEvent() {
        mTvCancelSoldOut.setOnClickListener(v -> {
            dismiss();
            if (null != onCancelSoldOutListener) {
                onCancelSoldOutListener.cancelSoldOut(mFoodModel);
            }
        });
        mTvYes.setOnClickListener(v -> {
            dismiss();
            if (null != onConfirmListener) {
                // The negative-sale choice is sent as the string "1" or "0", not as a boolean.
                onConfirmListener.confirm(mFoodModel, getSoldOutCount(), getLimit(),
                        cbSoldOutNegative.isChecked() ? "1" : "0");
            }
        });
        mImgNo.setOnClickListener(v -> dismiss());
        // On focus the filter's selection flag is refreshed, because the selection may have
        // changed since the filter was installed.
        mEtRemainNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editRemainNumInputFilter.setHasSelection(mEtRemainNum.hasSelection());
            }
        });
        mEtLimitEveryday.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                etLimitEverydayInputInputFilter.setHasSelection(mEtLimitEveryday.hasSelection());
            }
        });
    }

    public void setOnCancelSoldOutListener(
            OnCancelSoldOutListener onCancelSoldOutListener) {
        this.onCancelSoldOutListener = onCancelSoldOutListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Empty or blank text gives ZERO. Any other text that BigDecimal cannot parse throws
     * NumberFormatException, so the field's filter decides what can reach this point.
     */
    private BigDecimal getSoldOutCount() {
        String remainCount = mEtRemainNum.getText().toString().trim();
        if (TextUtils.isEmpty(remainCount)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(remainCount);
    }

    /**
     * This follows the same rules as getSoldOutCount, but for the daily-limit field.
     */
    private BigDecimal getLimit() {
        String limit = mEtLimitEveryday.getText().toString().trim();
        if (TextUtils.isEmpty(limit)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(limit);
    }

    /**
     * The selection runs from 0 to the text length, covering the whole field.
     */
    private void setSelection(@NonNull EditText et) {
        et.setSelection(0, et.getText().length());
    }

    public interface OnCancelSoldOutListener {
        void cancelSoldOut(FoodModel food);
    }

    public interface OnConfirmListener {
        void confirm(FoodModel food, BigDecimal soldOutCount, BigDecimal limit, String soldOutNegative);
    }


}
