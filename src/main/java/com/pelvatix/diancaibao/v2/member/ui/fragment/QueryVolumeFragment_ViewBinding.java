/*
 * Connects QueryVolumeFragment's annotated fields to views in its inflated layout and routes
 * clicks on three views to the fragment's onClick. The constructor looks up each required view and
 * attaches click listeners. It keeps the three clickable views in fields so that unbind can detach
 * their listeners. unbind clears the fragment's view fields and those listeners, and may be called
 * only once per binding.
 */
package com.pelvatix.diancaibao.v2.member.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class QueryVolumeFragment_ViewBinding implements Unbinder {
    private QueryVolumeFragment target;

    /**
     * References to the scan icon, the query icon and the query row, kept only so unbind can
     * remove their listeners.
     */
    private View view7f090334;
    private View view7f090333;
    private View view7f090593;

    @UiThread
    public QueryVolumeFragment_ViewBinding(final QueryVolumeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
        // The quoted text names the field in that error message.
        target.tvVolumeLv = Utils.findRequiredViewAsType(source, R.id.tv_volume_lv, "field 'tvVolumeLv'", TextView.class);
        target.tvVolumeName = Utils.findRequiredViewAsType(source, R.id.tv_volume_name, "field 'tvVolumeName'", TextView.class);
        target.tvVolumePhone = Utils.findRequiredViewAsType(source, R.id.tv_volume_phone, "field 'tvVolumePhone'", TextView.class);
        target.tvVolumeCardId = Utils.findRequiredViewAsType(source, R.id.tv_volume_card_id, "field 'tvVolumeCardId'", TextView.class);
        target.etMemberInput = Utils.findRequiredViewAsType(source, R.id.et_volume_query_input, "field 'etMemberInput'", EditText.class);
        target.tvVolumeIntegral = Utils.findRequiredViewAsType(source, R.id.tv_volume_integral, "field 'tvVolumeIntegral'", TextView.class);
        target.tvVolumeDiscount = Utils.findRequiredViewAsType(source, R.id.tv_volume_discount, "field 'tvVolumeDiscount'", TextView.class);
        target.tvVolumeVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_volume_vip_price, "field 'tvVolumeVipPrice'", TextView.class);
        target.mLlQueryContent = Utils.findRequiredViewAsType(source, R.id.ll_volume_content, "field 'mLlQueryContent'", LinearLayout.class);
        target.tvVolumeTypeName = Utils.findRequiredViewAsType(source, R.id.tv_volume_card_type_name, "field 'tvVolumeTypeName'", TextView.class);
        target.rvVolumeIntendList = Utils.findRequiredViewAsType(source, R.id.rv_volume_intend_list, "field 'rvVolumeIntendList'", RecyclerView.class);
        target.rvVolumeAlreadyList = Utils.findRequiredViewAsType(source, R.id.rv_volume_already_list, "field 'rvVolumeAlreadyList'", RecyclerView.class);
        // The local variable view is reused for each clickable view in turn, and each is stored in
        // its own field before the listener is attached.
        view = Utils.findRequiredView(source, R.id.img_volume_query_scan, "method 'onClick'");
        view7f090334 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a
        // double tap does not start two lookups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_volume_query_query, "method 'onClick'");
        view7f090333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // All three listeners call the same onClick, which branches on the view id.
        view = Utils.findRequiredView(source, R.id.rl_volume_query, "method 'onClick'");
        view7f090593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second call fails with IllegalStateException
        // instead of touching a released fragment.
        QueryVolumeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields means the fragment no longer refers to the old view hierarchy.
        target.tvVolumeLv = null;
        target.tvVolumeName = null;
        target.tvVolumePhone = null;
        target.tvVolumeCardId = null;
        target.etMemberInput = null;
        target.tvVolumeIntegral = null;
        target.tvVolumeDiscount = null;
        target.tvVolumeVipPrice = null;
        target.mLlQueryContent = null;
        target.tvVolumeTypeName = null;
        target.rvVolumeIntendList = null;
        target.rvVolumeAlreadyList = null;

        // Listeners are removed because each anonymous listener holds the fragment as target.
        view7f090334.setOnClickListener(null);
        view7f090334 = null;
        view7f090333.setOnClickListener(null);
        view7f090333 = null;
        view7f090593.setOnClickListener(null);
        view7f090593 = null;
    }
}
