// Stand-in for AigeStudio's WheelDayPicker (com.aigestudio.wheelpicker.widgets), which no registry
// serves: the days of the set year and month, today selected at first.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDayPicker extends WheelPicker {
    private int mYear;
    private int mMonth;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH) + 1;
        updateDays();
        setSelectedItemPosition(today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void setYear(int year) {
        mYear = year;
        updateDays();
    }

    public void setMonth(int month) {
        mMonth = month;
        updateDays();
    }

    public int getSelectedDay() {
        return (Integer) getData().get(getCurrentItemPosition());
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            days.add(day);
        }
        setData(days);
    }
}
