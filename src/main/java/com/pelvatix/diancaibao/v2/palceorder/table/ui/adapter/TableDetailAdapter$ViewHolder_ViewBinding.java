/*
 * Binds the ten view fields of TableDetailAdapter.ViewHolder from one inflated row by resource id,
 * and unbind sets them all back to null. The constructor fills the fields, and unbind may run only
 * once for each binding.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class TableDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TableDetailAdapter.ViewHolder target;

    @UiThread
    public TableDetailAdapter$ViewHolder_ViewBinding(TableDetailAdapter.ViewHolder target, View source) {
        // Keeps the holder so that unbind can clear the same fields later.
        this.target = target;

        // Each lookup finds the view by id inside the row and casts it to the field's type.
        // ButterKnife throws with the quoted field name when the view is missing or has another
        // type.
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_confirm_order, "field 'cbSelect'", CheckBox.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_dish_count, "field 'tvCount'", TextView.class);
        target.tvDishName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_dish_name, "field 'tvDishName'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_table_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_status, "field 'tvStatus'", TextView.class);
        // This field is a plain View, so it is looked up without a cast.
        target.mViewDrawLine = Utils.findRequiredView(source, R.id.v_table_detail_draw_line, "field 'mViewDrawLine'");
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_dish_price, "field 'tvPrice'", QMUIFontFitTextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm_dish_confirm, "field 'btnConfirm'", QMUIRoundButton.class);
        target.btnPromotion = Utils.findRequiredViewAsType(source, R.id.tv_confirm_dish_promotion_tag, "field 'btnPromotion'", QMUIRoundButton.class);
        target.mTvSeatNo = Utils.findRequiredViewAsType(source, R.id.tv_confirm_dish_seat_no, "field 'mTvSeatNo'", TextView.class);
    }

    @Override
    public void unbind() {
        TableDetailAdapter.ViewHolder target = this.target;
        // A second call to unbind fails here because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbSelect = null;
        target.tvCount = null;
        target.tvDishName = null;
        target.tvOrderTime = null;
        target.tvStatus = null;
        target.mViewDrawLine = null;
        target.tvPrice = null;
        target.btnConfirm = null;
        target.btnPromotion = null;
        target.mTvSeatNo = null;
    }
}
