/*
 * A frame layout that shows a food unit's name with three optional tags: a low-stock count, a
 * sold-out mark and a sold count. init inflates the child views before any setter can run. The
 * setters change text, visibility and the name's background and colour. Both setTagSold and
 * setCheck write the checked flag and the name styling, so whichever is called last decides both.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;

/**
 * Lombok builds equals and hashCode from this class's fields, including the child TextView
 * references, which each instance inflates for itself.
 */
@EqualsAndHashCode
public class CustomFoodUnitView extends FrameLayout {
    private TextView mTvName;
    private TextView mTvLessTag;
    private TextView mTvSoldTag;
    private TextView mTvSoldTagCan;
    private int showType;
    private boolean checked = false;
    private boolean soldTag = false;
    private boolean soldCanTag = false;
    /**
     * Stays zero until setLess(boolean, BigDecimal) stores a stock count.
     */
    private BigDecimal mLessCount = BigDecimal.ZERO;

    /**
     * Both shorter constructors chain to the three-argument one, so init runs exactly once.
     */
    public CustomFoodUnitView(@NonNull Context context) {
        this(context, null);
    }

    public CustomFoodUnitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFoodUnitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must come before any setter, since every setter dereferences the inflated TextViews.
        init();
    }

    public void setText(String title) {
        mTvName.setText(title);
    }

    public void setText(CharSequence title) {
        mTvName.setText(title);
    }

    public String getText() {
        return this.mTvName.getText().toString();
    }

    /**
     * Changes only visibility; the tag's text and the stored count stay as last set.
     */
    public void setLess(boolean isLess) {
        mTvLessTag.setVisibility(isLess ? VISIBLE : GONE);
    }

    public void setLess(boolean isLess, BigDecimal stockNum) {
        // Stored before display, so getLessCount returns it even when isLess hides the tag.
        mLessCount = stockNum;
        mTvLessTag.setText(ValueUtil.stripTrailingZeros(stockNum));
        setLess(isLess);
    }

    public void setSoldCan(boolean isSoldCan) {
        soldCanTag = isSoldCan;
        mTvSoldTagCan.setVisibility(isSoldCan ? VISIBLE : GONE);
    }

    public BigDecimal getLessCount() {
        return mLessCount;
    }

    /**
     * Sets text only; whether the tag shows is decided by setSoldCan.
     */
    public void setSoldCanCount(String count) {
        mTvSoldTagCan.setText(count);
    }

    public void setTagSold(boolean isSoldOut){
        // checked takes the opposite of isSoldOut. For example, false sets checked to true, while
        // setUnable(false) gives the name the unselected look.
        checked = !isSoldOut;
        soldTag = isSoldOut;
        mTvSoldTag.setVisibility(isSoldOut ? VISIBLE : GONE);
        setUnable(isSoldOut);
    }

    /**
     * Restyles the name only and touches no flag, so isChecked and isSoldTag are unchanged.
     */
    public void setUnable(boolean unable){
        if (unable){
            mTvName.setBackgroundResource(R.drawable.bg_radio_filling_unable);
            mTvName.setTextColor(ContextCompat.getColor(getContext(),R.color.theme_text_disabled));
        }else {
            mTvName.setBackgroundResource(R.drawable.bg_radio_filling_unselected);
            mTvName.setTextColor(ContextCompat.getColor(getContext(),R.color.theme_text_content));
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSoldTag() {
        return soldTag;
    }

    public void setCheck(boolean isChecked){
        // The flag is set together with the matching drawable and colour so isChecked agrees with
        // what is drawn.
        this.checked = isChecked;

        if (isChecked){
            mTvName.setBackgroundResource(R.drawable.bg_radio_filling_selected);
            mTvName.setTextColor(ContextCompat.getColor(getContext(),R.color.colorAccent));
        }else {
            mTvName.setBackgroundResource(R.drawable.bg_radio_filling_unselected);
            mTvName.setTextColor(ContextCompat.getColor(getContext(),R.color.theme_text_content));
        }
    }

    //设置选中状态的新样式
    public void setCheckNewStyle(boolean isChecked){
        // Uses the same drawables and colours as setCheck.
        this.checked = isChecked;

        if (isChecked){
            mTvName.setBackgroundResource(R.drawable.bg_radio_filling_selected);
            mTvName.setTextColor(ContextCompat.getColor(getContext(),R.color.colorAccent));
        }else {
            mTvName.setBackgroundResource(R.drawable.bg_radio_filling_unselected);
            mTvName.setTextColor(ContextCompat.getColor(getContext(),R.color.theme_text_content));
        }
    }


    private void init() {
        // attachToRoot is true, so the layout is added under this frame and the ids are looked up
        // inside it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_food_unit_with_sold_out_tag, this, true);
        mTvName = inflate.findViewById(R.id.tv_unit_unit_name);
        mTvLessTag = inflate.findViewById(R.id.tv_unit_unit_less);
        mTvSoldTag = inflate.findViewById(R.id.tv_unit_unit_sold_out);
        mTvSoldTagCan = inflate.findViewById(R.id.tv_unit_unit_sold_out_can);
    }
}
