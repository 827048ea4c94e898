/*
 * Wires the order detail screen's views into RecvOrderDetailActivity and removes that wiring
 * again. The constructor looks up each view by id and stores the detail list, the price and
 * delivery texts, the pay-way row and four operation buttons in the activity's fields. It sends
 * clicks on those buttons and on the back image to the activity's single onClick. unbind may run
 * only once, after construction; it nulls the fields and detaches every listener.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RecvOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how unbind detects a repeated
     * call.
     */
    private RecvOrderDetailActivity target;

    /**
     * Click views are kept apart from the activity's fields so unbind can still remove their
     * listeners after nulling those fields, and so the back image, which has no field, can be
     * reached.
     */
    private View operate01ClickView;
    private View operate02ClickView;
    private View operate03ClickView;
    private View operate04ClickView;
    private View backClickView;

    @UiThread
    public RecvOrderDetailActivity_ViewBinding(RecvOrderDetailActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecvOrderDetailActivity_ViewBinding(RecvOrderDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // missing or the view has another type, so a layout change fails here instead of later
        // with a null.
        target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_recv_detail, "field 'mRvDetail'", RecyclerView.class);
        target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_detail_price, "field 'mTvOrderPrice'", TextView.class);
        target.mTvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_detail_food_price, "field 'mTvFoodPrice'", TextView.class);
        target.mTvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_detail_package_price, "field 'mTvPackagePrice'", TextView.class);
        target.mTvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_detail_deliver_price, "field 'mTvDeliverPrice'", TextView.class);
        target.mTvDeliverInfo = Utils.findRequiredViewAsType(source, R.id.tv_recv_order_detail_deliver_info, "field 'mTvDeliverInfo'", TextView.class);
        target.mLlPayWay = Utils.findRequiredViewAsType(source, R.id.ll_recv_order_pay_way, "field 'mLlPayWay'", LinearLayout.class);

        View view;
        // The button is found once as a plain View and then cast for the field; that same instance
        // gets the listener and is remembered for unbind.
        view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate01, "field 'mQmrbOrderOperate01' and method 'onClick'");
        target.mQmrbOrderOperate01 = Utils.castView(view, R.id.qmrb_recv_order_operate01, "field 'mQmrbOrderOperate01'", QMUIRoundButton.class);
        operate01ClickView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
        // re-enable it posts after the first one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate02, "field 'mQmrbOrderOperate02' and method 'onClick'");
        target.mQmrbOrderOperate02 = Utils.castView(view, R.id.qmrb_recv_order_operate02, "field 'mQmrbOrderOperate02'", QMUIRoundButton.class);
        operate02ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate03, "field 'mQmrbOrderOperate03' and method 'onClick'");
        target.mQmrbOrderOperate03 = Utils.castView(view, R.id.qmrb_recv_order_operate03, "field 'mQmrbOrderOperate03'", QMUIRoundButton.class);
        operate03ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.qmrb_recv_order_operate04, "field 'mQmrbOrderOperate04' and method 'onClick'");
        target.mQmrbOrderOperate04 = Utils.castView(view, R.id.qmrb_recv_order_operate04, "field 'mQmrbOrderOperate04'", QMUIRoundButton.class);
        operate04ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // onClick receives only the tapped view, so that view is all it has to tell the back image
        // from the four buttons.
        view = Utils.findRequiredView(source, R.id.img_recv_order_back, "method 'onClick'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RecvOrderDetailActivity target = this.target;
        // A repeated unbind fails loudly instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the field writes, so any later call hits the check above.
        this.target = null;

        target.mRvDetail = null;
        target.mTvOrderPrice = null;
        target.mTvFoodPrice = null;
        target.mTvPackagePrice = null;
        target.mTvDeliverPrice = null;
        target.mTvDeliverInfo = null;
        target.mLlPayWay = null;
        target.mQmrbOrderOperate01 = null;
        target.mQmrbOrderOperate02 = null;
        target.mQmrbOrderOperate03 = null;
        target.mQmrbOrderOperate04 = null;

        // Each anonymous listener captured the activity, so removing it makes the views drop that
        // reference.
        operate01ClickView.setOnClickListener(null);
        operate01ClickView = null;
        operate02ClickView.setOnClickListener(null);
        operate02ClickView = null;
        operate03ClickView.setOnClickListener(null);
        operate03ClickView = null;
        operate04ClickView.setOnClickListener(null);
        operate04ClickView = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
