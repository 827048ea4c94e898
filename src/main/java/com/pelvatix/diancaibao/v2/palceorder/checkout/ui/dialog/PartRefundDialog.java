/*
 * Asks for a partial refund amount, prefilled with the maximum refundable amount, and passes an
 * accepted amount to a listener. The confirm button starts disabled, and after show a Handler
 * counts down once per second and enables it when the count reaches zero. setData fills the field
 * and tip and sets the maximum that the confirm click checks, so it must run after onCreate has
 * found the views, that is after show.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.fefund.PartRefundInfoModel;

import java.math.BigDecimal;

public class PartRefundDialog extends Dialog {
    private static final String TAG = "PartRefundDialog";

    private EditText mEtAmount;
    private TextView mTvAmountTip;
    private TextView mTvLeft;
    private OnConfirmListener onConfirmListener;

    private static final int MSG_CODE = 0;
    /**
     * Countdown counter, starting at 5 and decremented by the handler.
     */
    private int limitTime = 5;
    private BigDecimal maxValue;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CODE:
                    limitTime--;
                    // From show the label reads 4, 3, 2, 1 one second apart, and at 0 the button
                    // becomes clickable, about four seconds after showing; the label then drops
                    // the seconds suffix.
                    if (limitTime == 0) {
                        mTvLeft.setClickable(true);
                        mTvLeft.setText(String.format(getContext().getString(R.string.caption_confirm_refund), ""));
                        mTvLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    } else {
                        mHandler.sendEmptyMessageDelayed(MSG_CODE, 1000);
                        mTvLeft.setText(String.format(getContext().getString(R.string.caption_confirm_refund), "(" + limitTime + "s)"));
                        mTvLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_light));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public PartRefundDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_part_refund);
        mEtAmount = findViewById(R.id.et_part_refund_amount);
        mTvAmountTip = findViewById(R.id.tv_part_refund_amount_tip);

        mTvLeft = findViewById(R.id.btn_yes);
        mTvLeft.setOnClickListener(v -> {
            String amountStr = mEtAmount.getText().toString().trim();
            BigDecimal amount = BigDecimal.ZERO;
            try {
                // Empty or non-numeric text makes BigDecimal throw, which shows a format-error
                // toast and keeps the dialog open.
                amount = new BigDecimal(amountStr);
            } catch (NumberFormatException e) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.caption_common_input_format_error);
                return;
            }
            // Amounts above maxValue are rejected and the dialog stays open; an equal amount is
            // accepted, e.g. with a maximum of 12.5 an entry of 12.50 passes and 13 fails.
            // maxValue is set only in setData.
            if (maxValue.compareTo(amount) < 0) {
                ToastUtil.showNegativeIconToast(getContext(), "最大为" + ValueUtil.stripTrailingZeros(maxValue));
                return;
            }
            if (onConfirmListener != null) {
                onConfirmListener.confirm(amount);
            }
            dismiss();
        });
        // Must follow setOnClickListener, which makes the view clickable again; the countdown
        // re-enables it.
        mTvLeft.setClickable(false);

        findViewById(R.id.btn_no).setOnClickListener(v -> dismiss());
    }

    public void setData(PartRefundInfoModel model) {
        if (model == null) {
            return;
        }
        maxValue = model.getRealCancelPrice();
        BigDecimal promotionAmount = model.getPromotionAmount();

        String value = ValueUtil.stripTrailingZeros(maxValue);
        mEtAmount.setText(value);
        // Places the cursor after the prefilled value.
        mEtAmount.setSelection(value.length());

        mTvAmountTip.setText(String.format(getContext().getString(R.string.caption_refund_max_and_promotion),ValueUtil.stripTrailingZeros(maxValue),ValueUtil.stripTrailingZeros(promotionAmount)));
    }

    @Override
    public void show() {
        super.show();
        mHandler.sendEmptyMessage(MSG_CODE);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void confirm(BigDecimal realRefund);
    }
}
