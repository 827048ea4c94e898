/*
 * Bottom sheet that splits part of one order food line's quantity off. setData shows the food's
 * name, unit, price and current count and keeps a reference to the model. On confirm, the entered
 * count is checked against that count, written into the same model, and the model is passed to the
 * listener before the sheet closes. setData writes to views looked up in initView, so it must be
 * called after onCreate has run, that is, after show(). Only the close icon or a valid confirm
 * closes the sheet.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.misc.EditTextInputFilter;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.math.BigDecimal;

public class FoodSplitDialog extends Dialog {

    private static final String TAG = "FoodSplitDialog";

    private EditText mEtCount;

    private ImageView mImgClose;

    private Button mBtnConfirm;

    private TextView mTvName;

    private TextView mTvUnit;

    private TextView mTvNum;

    private TextView mTvPrice;

    private OnConfirmListener mOnConfirmListener;

    private OrderFoodModel orderFoodModel;

    /**
     * Lets int parameters or fields annotated with ShowType be checked against the two constants
     * below.
     */
    @IntDef({ TYPE_REJECT_FOOD, TYPE_FREE_FOOD })
    public @interface ShowType {
    }

    public static final int TYPE_REJECT_FOOD = 0;
    public static final int TYPE_FREE_FOOD = 1;

    public FoodSplitDialog(@NonNull Context context) {
        super(context, R.style.Theme_bottom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_bottom_food_split);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // 宽度取屏幕宽高中的较小值
        int sw = QMUIDisplayHelper.getScreenWidth(getContext());
        int sh = QMUIDisplayHelper.getScreenHeight(getContext());
        // A 1080x1920 screen gives 1080, and so does the same screen turned to 1920x1080, so the
        // sheet keeps its portrait width in landscape.
        lp.width = sw < sh ? sw : sh;

        getWindow().setAttributes(lp);

        // 点击外部和返回键均不可取消dialog
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // initView looks up.
        initView();
        initEvent();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    /**
     * The model is kept by reference, not copied, so the count set on confirm changes the caller's
     * object.
     */
    public void setData(OrderFoodModel orderFoodModel) {
        this.orderFoodModel = orderFoodModel;
        mTvName.setText(orderFoodModel.getFoodName());
        mTvUnit.setText(orderFoodModel.getUnit());
        mTvPrice.setText(ValueUtil.formatPrice(orderFoodModel.getFoodPayPrice()));
        // Trailing zeros are stripped before " x " is appended, so a count of 2.50 shows as "2.5 x
        // ".
        mTvNum.setText(ValueUtil.stripTrailingZeros(orderFoodModel.getFoodNumber()) + " x ");
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initView() {
        mTvName = (TextView) findViewById(R.id.tv_bottom_dialog_split_name);
        mTvUnit = (TextView) findViewById(R.id.tv_bottom_dialog_split_unit);
        mTvNum = (TextView) findViewById(R.id.tv_bottom_dialog_split_count);
        mTvPrice = (TextView) findViewById(R.id.tv_bottom_dialog_split_price);
        mEtCount = (EditText) findViewById(R.id.et_bottom_dialog_split_count);
        mImgClose = (ImageView) findViewById(R.id.img_dialog_bottom_food_split_close);
        mBtnConfirm = (Button) findViewById(R.id.rv_dialog_bottom_food_split_confirm);
        EditTextInputFilter filter = new EditTextInputFilter();
        InputFilter[] inputFilters = { filter };
        mEtCount.setFilters(inputFilters);
    }

    private void initEvent() {
        mImgClose.setOnClickListener(v -> dismiss());
        mBtnConfirm.setOnClickListener(v1 -> {
            // Blank or spaces-only input is caught here first, so the user is asked for a count
            // rather than told it is out of range.
            if (TextUtils.isEmpty(getText(mEtCount))) {
                ToastUtil
                        .showWithoutIconToast(getContext(), R.string.caption_menu_food_enter_split_count);
                return;
            }

            // The count must be above zero and below the current quantity. With a quantity of 3,
            // entering 3, 0 or 3.5 is refused.
            if (getNewCount(mEtCount).signum() <= 0
                    || orderFoodModel.getFoodNumber().compareTo(getNewCount(mEtCount)) <= 0) {
                ToastUtil.showWithoutIconToast(getContext(), "拆分数量应小于实际数量");
                return;
            }

            // The model is only changed when a listener is set. After confirm it holds the
            // split-off count, not the remainder: splitting 1 from 3 leaves the model at 1.
            if (mOnConfirmListener != null) {
                orderFoodModel.setFoodNumber(getNewCount(mEtCount));
                mOnConfirmListener.onConfirm(orderFoodModel);
            }
            dismiss();
        });
    }

    private String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Parses the trimmed text. Empty text gives zero, which the range check then refuses. Each
     * call re-reads the field, and the confirm handler calls it up to three times.
     */
    private BigDecimal getNewCount(EditText et) {
        BigDecimal newCount = BigDecimal.ZERO;
        String text = et.getText().toString().trim();
        if (!TextUtils.isEmpty(text))
            newCount = new BigDecimal(text);
        return newCount;
    }

    public interface OnConfirmListener {

        void onConfirm(OrderFoodModel orderFoodModel);
    }

}
