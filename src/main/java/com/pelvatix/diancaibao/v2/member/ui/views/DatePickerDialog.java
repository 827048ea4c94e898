/*
 * Bottom dialog with year, month and day wheels. It keeps mYear, mMonth and mDay in step with the
 * wheels as they change, and hands them to the listener when the user confirms. The views are
 * looked up in onCreate, so showDayPick may only be called once the dialog has been created. When
 * the day wheel is hidden, confirm reports day 1.
 */
package com.pelvatix.diancaibao.v2.member.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Objects;

/**
 * 时间选择弹窗
 */
public class DatePickerDialog extends Dialog implements WheelPicker.OnItemSelectedListener {

    private WheelYearPicker mWheelYear;
    private WheelMonthPicker mWheelMonth;
    private WheelDayPicker mWheelDay;
    private TextView mBtnConfirm;
    private TextView mBtnCancel;

    private int mYear, mMonth, mDay;
    private OnSelectedDateListener mListener;

    public DatePickerDialog(@NonNull Context context) {
        super(context, R.style.Theme_bottom_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_data_picker);

        // The width is the smaller screen side, so the dialog stays phone-width in landscape. For
        // example, a 1920×1080 landscape screen gives 1080.
        WindowManager.LayoutParams container = Objects.requireNonNull(getWindow()).getAttributes();
        container.height = WindowManager.LayoutParams.WRAP_CONTENT;
        container.gravity = Gravity.BOTTOM | Gravity.CENTER;
        container.width = Math.min(QMUIDisplayHelper.getScreenWidth(getContext()), QMUIDisplayHelper.getScreenHeight(getContext()));
        getWindow().setAttributes(container);

        // initView must run first, because initEvent and initDefaultDate both use the wheel fields
        // it fills.
        initView();
        initEvent();
        initDefaultDate();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Wheels are told apart by layout id. A year or month change is pushed into the day wheel
        // so its range fits that month. mDay is then re-read from the day wheel's current position
        // rather than kept, because the old day may no longer be on the wheel.
        switch (picker.getId()) {
            case R.id.wheel_left:
                mYear = Integer.parseInt(data.toString());
                mWheelDay.setYear(mYear);
                // The day is parsed from the item text, so each day wheel item must be a plain
                // integer.
                mDay = Integer.parseInt(mWheelDay.getData().get(mWheelDay.getCurrentItemPosition()).toString());
                break;
            case R.id.wheel_center:
                mMonth = Integer.parseInt(data.toString());
                mWheelDay.setMonth(mMonth);
                mDay = Integer.parseInt(mWheelDay.getData().get(mWheelDay.getCurrentItemPosition()).toString());
                break;
            case R.id.wheel_right:
                mDay = Integer.parseInt(data.toString());
                break;
        }
    }

    public void showDayPick(boolean isShow) {
        mWheelDay.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Seeding from each wheel's current selection lets confirm report a date even if no wheel was
     * moved.
     */
    private void initDefaultDate() {
        mYear = mWheelYear.getSelectedYear();
        mMonth = mWheelMonth.getSelectedMonth();
        mDay = mWheelDay.getSelectedDay();
    }

    public void setListener(OnSelectedDateListener mListener) {
        this.mListener = mListener;
    }

    private void initView() {
        mBtnConfirm = findViewById(R.id.tv_date_picker_confirm);
        mBtnCancel = findViewById(R.id.tv_date_picker_cancel);
        mWheelYear = findViewById(R.id.wheel_left);
        mWheelMonth = findViewById(R.id.wheel_center);
        mWheelDay = findViewById(R.id.wheel_right);
    }

    private void initEvent() {
        // Confirm only reports the date; unlike cancel, it does not dismiss the dialog itself.
        mBtnConfirm.setOnClickListener(view -> {
            renderSelectedDate();
        });
        mBtnCancel.setOnClickListener(view -> {
            dismiss();
        });
        mWheelYear.setOnItemSelectedListener(this);
        mWheelMonth.setOnItemSelectedListener(this);
        mWheelDay.setOnItemSelectedListener(this);
    }

    private void renderSelectedDate() {
        // With no listener, confirm does nothing. isShown is false once showDayPick(false) hides
        // the day wheel, and in that case day 1 is sent.
        if (mListener != null) {
            mListener.selectedDate(mYear, mMonth, mWheelDay.isShown() ? mDay : 1);
        }
    }

    public interface OnSelectedDateListener {
        void selectedDate(int year, int month, int day);
    }
}
