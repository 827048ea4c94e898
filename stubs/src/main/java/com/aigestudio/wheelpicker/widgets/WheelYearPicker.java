// Stand-in for AigeStudio's WheelYearPicker (com.aigestudio.wheelpicker.widgets), which no
// registry serves: the years 1000 to 3000, the current year selected.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {
    private static final int YEAR_START = 1000;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> years = new ArrayList<>();
        for (int year = YEAR_START; year <= 3000; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedItemPosition(Calendar.getInstance().get(Calendar.YEAR) - YEAR_START);
    }

    public int getSelectedYear() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
