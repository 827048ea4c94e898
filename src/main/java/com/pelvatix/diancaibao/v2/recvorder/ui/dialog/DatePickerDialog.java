/*
 * Bottom dialog with three wheel pickers for year, month and day that reports the chosen date to a
 * listener when confirm is tapped. onCreate sizes the window, then looks up the views, attaches
 * listeners and seeds the date from the wheels' current selection. This order is needed because
 * both later steps use the views found by initView. onItemSelected keeps the three fields current
 * and passes the year and month into the day wheel so it can rebuild its days. Cancel dismisses
 * the dialog, but confirm only calls the listener.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 日期选择 Dialog
 */

public class DatePickerDialog extends Dialog implements WheelPicker.OnItemSelectedListener {
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private WheelYearPicker mWheelYear;
    private WheelMonthPicker mWheelMonth;
    private WheelDayPicker mWheelDay;

    /**
     * May stay null, in which case confirm does nothing.
     */
    private OnSelectedDateListener mListener;

    public void setListener(OnSelectedDateListener listener) {
        mListener = listener;
    }

    private int mYear;
    private int mMonth;
    private int mDay;

    public DatePickerDialog(@NonNull Context context) {
        super(context, R.style.Theme_bottom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_data_picker);
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity= Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int screenWidth = QMUIDisplayHelper.getScreenWidth(getContext());
        int screenHeight = QMUIDisplayHelper.getScreenHeight(getContext());
        // Uses the shorter screen side as the width. For example, a 1920x1080 landscape screen
        // gives 1080, so the sheet is never wider than in portrait.
        params.width = screenWidth >= screenHeight ? screenHeight : screenWidth;

        getWindow().setAttributes(params);
        // Outside taps and the back key do not close the dialog. Only the cancel button or a call
        // to dismiss does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
        initDefaultDate();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        switch (picker.getId()) {
            case R.id.wheel_left:
                // The wheel items are numbers held as objects, so parsing their toString gives the
                // year.
                mYear = Integer.valueOf(data.toString());
                mWheelDay.setYear(mYear);
                // The day is read again from the day wheel's current position instead of being
                // kept, because setYear can replace the day list.
                mDay = Integer.valueOf(mWheelDay.getData().get(mWheelDay.getCurrentItemPosition()).toString());
                break;
            case R.id.wheel_center:
                mMonth = Integer.valueOf(data.toString());
                mWheelDay.setMonth(mMonth);
                mDay = Integer.valueOf(mWheelDay.getData().get(mWheelDay.getCurrentItemPosition()).toString());
                break;
            case R.id.wheel_right:
                mDay = Integer.valueOf(data.toString());
                break;
        }
    }

    /**
     * Needs initView first. Until the user scrolls a wheel, confirm reports these values.
     */
    private void initDefaultDate() {
        mYear = mWheelYear.getSelectedYear();
        mMonth = mWheelMonth.getSelectedMonth();
        mDay = mWheelDay.getSelectedDay();
    }

    private void initView() {
        mTvConfirm = findViewById(R.id.tv_date_picker_confirm);
        mTvCancel = findViewById(R.id.tv_date_picker_cancel);
        mWheelYear = findViewById(R.id.wheel_left);
        mWheelMonth = findViewById(R.id.wheel_center);
        mWheelDay = findViewById(R.id.wheel_right);
    }

    private void initEvent() {
        // Confirm does not dismiss the dialog, so closing it after a pick is left to the listener.
        mTvConfirm.setOnClickListener(v -> renderSelectedDate());
        mTvCancel.setOnClickListener(v -> dismiss());
        mWheelYear.setOnItemSelectedListener(this);
        mWheelMonth.setOnItemSelectedListener(this);
        mWheelDay.setOnItemSelectedListener(this);
    }

    /**
     * 日期选择完成
     */
    private void renderSelectedDate() {
        if (mListener != null) {
            mListener.selectedDate(mYear, mMonth, mDay);
        }
    }

    public interface OnSelectedDateListener {
        void selectedDate(int year, int month, int day);
    }
}
