/*
 * Connects OpenTableActivity's views to its fields and sends clicks from seven views to the
 * activity's single onClicked handler, which must tell them apart by view id. Sixteen activity
 * fields are filled; the employee-select text and the confirm button are both fields and click
 * sources, while the back, reserve-arrive confirm, scan, query and cancel views are clickable but
 * are not stored in the activity. Each clickable view is also kept in a private field here so that
 * unbind can remove its listener. unbind clears every activity field and every listener and may
 * run only once.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class OpenTableActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private OpenTableActivity target;

    /**
     * The seven private View fields exist only so unbind can remove the listeners they carry.
     */
    private View tvEmpSelectView;

    private View btnOpenTableConfirmView;

    private View imgHomeBackView;

    private View btnOpenTableConfirmReserveArriveView;

    private View imgOpenTableQueryScanView;

    private View tvOpenTableQueryView;

    private View imgOpenTableCancelView;

    @UiThread
    public OpenTableActivity_ViewBinding(OpenTableActivity target) {
        // With no root given, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenTableActivity_ViewBinding(final OpenTableActivity target, View source) {
        this.target = target;

        target.tvEmpName = Utils.findRequiredViewAsType(source, R.id.tvEmpName, "field 'tvEmpName'", TextView.class);
        target.tvEmpCode = Utils.findRequiredViewAsType(source, R.id.tvEmpCode, "field 'tvEmpCode'", TextView.class);
        View view;
        // The view is looked up once as a plain View, then cast, so the same instance serves as
        // both the field and the click source.
        view = Utils.findRequiredView(source, R.id.tvEmpSelect, "field 'tvEmpSelect' and method 'onClicked'");
        // castView fails if the view at this id is not a TextView.
        target.tvEmpSelect = Utils.castView(view, R.id.tvEmpSelect, "field 'tvEmpSelect'", TextView.class);
        tvEmpSelectView = view;
        // Debouncing drops rapid repeat taps, so the handler runs once per burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // Bound as a plain View with no type check, so any widget at this id is accepted.
        target.view_emp_select = Utils.findRequiredView(source, R.id.view_emp_select, "field 'view_emp_select'");
        target.mEtTableName = Utils.findRequiredViewAsType(source, R.id.et_open_table_name, "field 'mEtTableName'", EditText.class);
        // The confirm button is stored in mBtnConfirm, so the activity can change it directly, and
        // it also triggers onClicked.
        view = Utils.findRequiredView(source, R.id.btn_open_table_confirm, "field 'mBtnConfirm' and method 'onClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_open_table_confirm, "field 'mBtnConfirm'", Button.class);
        btnOpenTableConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.rl_home_title = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rl_home_title'", RelativeLayout.class);
        target.mLlQuery = Utils.findRequiredViewAsType(source, R.id.ll_open_member_query, "field 'mLlQuery'", LinearLayout.class);
        target.mRlReserve = Utils.findRequiredViewAsType(source, R.id.rl_reserve_arrive, "field 'mRlReserve'", RelativeLayout.class);
        // mEtTablePeople holds the EditText with id et_open_table_remark.
        target.mEtTablePeople = Utils.findRequiredViewAsType(source, R.id.et_open_table_remark, "field 'mEtTablePeople'", EditText.class);
        target.llEmpContainer = Utils.findRequiredViewAsType(source, R.id.ll_emp_container, "field 'llEmpContainer'", LinearLayout.class);
        target.mLlReserve = Utils.findRequiredViewAsType(source, R.id.ll_open_reserve_arrive, "field 'mLlReserve'", LinearLayout.class);
        target.mEtVipInput = Utils.findRequiredViewAsType(source, R.id.et_open_table_query_input, "field 'mEtVipInput'", EditText.class);
        // mEtTableRemark holds the EditText with id et_open_table_copy_order.
        target.mEtTableRemark = Utils.findRequiredViewAsType(source, R.id.et_open_table_copy_order, "field 'mEtTableRemark'", EditText.class);
        target.mRvReserveLst = Utils.findRequiredViewAsType(source, R.id.rv_open_reserve_arrive, "field 'mRvReserveLst'", RecyclerView.class);
        // A layout that has no Switch at this id makes binding fail here rather than later in the
        // activity.
        target.mSwitchReserve = Utils.findRequiredViewAsType(source, R.id.sch_open_table_reserve_arrive, "field 'mSwitchReserve'", Switch.class);
        // The back image is kept only in this binding, for listener removal; the activity has no
        // field for it.
        view = Utils.findRequiredView(source, R.id.img_home_back, "method 'onClicked'");
        imgHomeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_open_table_confirm_reserve_arrive, "method 'onClicked'");
        btnOpenTableConfirmReserveArriveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // The scan icon and the query text below are separate click sources that both go to
        // onClicked.
        view = Utils.findRequiredView(source, R.id.img_open_table_query_scan, "method 'onClicked'");
        imgOpenTableQueryScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_table_query, "method 'onClicked'");
        tvOpenTableQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_open_table_cancel, "method 'onClicked'");
        imgOpenTableCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenTableActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a later unbind hits the guard above.
        this.target = null;

        // Nulling the activity's view fields lets the views be released while the activity object
        // still exists.
        target.tvEmpName = null;
        target.tvEmpCode = null;
        target.tvEmpSelect = null;
        target.view_emp_select = null;
        target.mEtTableName = null;
        target.mBtnConfirm = null;
        target.rl_home_title = null;
        target.mLlQuery = null;
        target.mRlReserve = null;
        target.mEtTablePeople = null;
        target.llEmpContainer = null;
        target.mLlReserve = null;
        target.mEtVipInput = null;
        target.mEtTableRemark = null;
        target.mRvReserveLst = null;
        target.mSwitchReserve = null;

        // Each stored click source has its listener removed, because every listener captures the
        // activity.
        tvEmpSelectView.setOnClickListener(null);
        tvEmpSelectView = null;
        btnOpenTableConfirmView.setOnClickListener(null);
        btnOpenTableConfirmView = null;
        imgHomeBackView.setOnClickListener(null);
        imgHomeBackView = null;
        btnOpenTableConfirmReserveArriveView.setOnClickListener(null);
        btnOpenTableConfirmReserveArriveView = null;
        imgOpenTableQueryScanView.setOnClickListener(null);
        imgOpenTableQueryScanView = null;
        tvOpenTableQueryView.setOnClickListener(null);
        tvOpenTableQueryView = null;
        imgOpenTableCancelView.setOnClickListener(null);
        imgOpenTableCancelView = null;
    }
}
