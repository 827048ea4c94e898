/*
 * A toggle-button row for the printer list. The constructor inflates its layout into the view,
 * copies the android:text attribute into the title and wires the test and more buttons to a
 * listener set later. The checked state lives in CompoundToggleButton, and each setChecked redraws
 * the check mark. toggle only ever turns the row on, so a row is unchecked only through
 * setChecked(false). setEnabled dims the row and enables or disables its two buttons together.
 */
package com.pelvatix.diancaibao.v2.more.printer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.nex3z.togglebuttongroup.button.CompoundToggleButton;
import com.pelvatix.diancaibao.v2.R;

/**
 * One selectable printer row of the printer settings page: name (android:text), a tip line and
 * "test" / "more" buttons. A child of SingleSelectToggleGroup, which tracks its checked state.
 */
public class PrinterItemView extends CompoundToggleButton {

    private final ImageView mImgChecked;
    private final TextView mTvTips;
    private final TextView mBtnTest;
    private final TextView mBtnMore;

    private OnButtonClickListener mListener;

    public PrinterItemView(Context context) {
        this(context, null);
    }

    public PrinterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_printer_item, this);
        mImgChecked = findViewById(R.id.img_printer_item_checked);
        mTvTips = findViewById(R.id.tv_printer_item_tips);
        mBtnTest = findViewById(R.id.btn_printer_item_test);
        mBtnMore = findViewById(R.id.btn_printer_item_more);

        // The one-entry array reads only android:text, at index 0. A missing attribute gives null,
        // which leaves the title empty. The TypedArray is recycled right after.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.tv_printer_item_title)).setText(a.getText(0));
        a.recycle();

        // Clicks made before a listener is set, or after it is set to null, are dropped.
        mBtnTest.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTestClick();
            }
        });
        mBtnMore.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onMoreClick();
            }
        });
        // Draws the mark for the state the view starts in.
        renderChecked();
    }

    public void setTips(String tips) {
        mTvTips.setText(tips);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mBtnTest.setEnabled(enabled);
        mBtnMore.setEnabled(enabled);
        // An alpha of 0.4 dims the whole disabled row, title and tips included.
        setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The superclass records the new state first, so renderChecked reads it through isChecked.
        renderChecked();
    }

    /**
     * A tap selects this printer; tapping the selected one keeps it selected.
     */
    @Override
    public void toggle() {
        // Only an unchecked row toggles, so a tap can move it to checked but never back.
        if (!isChecked()) {
            super.toggle();
        }
    }

    private void renderChecked() {
        mImgChecked.setImageResource(isChecked() ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
    }

    public interface OnButtonClickListener {
        void onTestClick();

        void onMoreClick();
    }
}
