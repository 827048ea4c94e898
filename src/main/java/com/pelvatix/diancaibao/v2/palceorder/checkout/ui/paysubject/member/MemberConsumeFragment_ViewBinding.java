/*
 * Connects a MemberConsumeFragment to the views of its inflated layout. The constructor looks up
 * each required view by id and stores it in a fragment field. It also attaches debouncing click
 * listeners that all forward to the fragment's single onClick(View), which must tell the sources
 * apart by view id. The views that carry listeners are also kept in this object's own fields, so
 * that unbind() can detach those listeners later. unbind() nulls every field the constructor
 * filled, and it throws if it is called a second time.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.NumberOperationView;

public class MemberConsumeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set in the constructor and nulled by unbind(), which treats the
     * null value as proof of an earlier call.
     */
    private MemberConsumeFragment target;

    /**
     * Each of these eight fields holds one view that received a click listener. This includes the
     * scan, change-card and query views, which have no field on the fragment. unbind() needs all
     * eight to remove the listeners again.
     */
    private View view7f090095;
    private View view7f09005b;
    private View view7f090061;
    private View view7f09051d;
    private View view7f09009a;
    private View view7f09035c;
    private View view7f09051c;
    private View view7f090826;

    @UiThread
    public MemberConsumeFragment_ViewBinding(MemberConsumeFragment target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the lookup fails. It
        // names the field and the method this view serves.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
        view7f090095 = view;
        // The anonymous listener captures the constructor's target parameter, not this.target. It
        // therefore keeps the fragment reachable until unbind() removes it from the view.
        // DebouncingOnClickListener drops a click that arrives before the reset posted by the
        // previous debounced click has run, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This id is read from com.pelvatix.mendianbao.mdbcore.R, not this app's R. Switching the R
        // class here would look up a different id.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.pelvatix.mendianbao.mdbcore.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onClick'");
        target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", RelativeLayout.class);
        view7f09005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_Switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_Switch'", TextView.class);
        target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
        target.rg_no_type = Utils.findRequiredViewAsType(source, R.id.rg_no_type, "field 'rg_no_type'", RadioGroup.class);
        target.tv_monetary = Utils.findRequiredViewAsType(source, R.id.tv_monetary, "field 'tv_monetary'", TextView.class);
        target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClick'");
        target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
        view7f090061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // MemberPayEdit is a custom EditText. The layout must declare this id with that class, or
        // the class check throws.
        target.edit_card = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'edit_card'", MemberPayEdit.class);
        target.radio_member = Utils.findRequiredViewAsType(source, R.id.radio_member, "field 'radio_member'", CheckBox.class);
        // The field mEtCardNo reads the view with id et_member_input. When tracing a view, search
        // by the id rather than by the field name.
        target.mEtCardNo = Utils.findRequiredViewAsType(source, R.id.et_member_input, "field 'mEtCardNo'", EditText.class);
        target.edit_point = Utils.findRequiredViewAsType(source, R.id.edit_point, "field 'edit_point'", MemberPayEdit.class);
        target.tv_card_limit = Utils.findRequiredViewAsType(source, R.id.tv_card_limit, "field 'tv_card_limit'", TextView.class);
        target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
        target.tv_amount_paid = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid, "field 'tv_amount_paid'", TextView.class);
        // The field is named tv_unpaid_paid but reads the view with id tv_unpaid_amount. Renaming
        // either side must keep this pairing.
        target.tv_unpaid_paid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_amount, "field 'tv_unpaid_paid'", TextView.class);
        target.tv_card_balance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tv_card_balance'", TextView.class);
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        target.tv_point_balance = Utils.findRequiredViewAsType(source, R.id.tv_point_balance, "field 'tv_point_balance'", TextView.class);
        target.ll_voucher_list = Utils.findRequiredViewAsType(source, R.id.ll_voucher_list, "field 'll_voucher_list'", LinearLayout.class);
        target.tv_point_as_money = Utils.findRequiredViewAsType(source, R.id.tv_point_as_money, "field 'tv_point_as_money'", TextView.class);
        target.tv_card_type_name = Utils.findRequiredViewAsType(source, R.id.tv_card_type_name, "field 'tv_card_type_name'", TextView.class);
        // rb_cardNo and rl_visit_container are read from the ids rb_no_cardNo and
        // rl_customer_visit_container, which also differ from the field names.
        target.rb_cardNo = Utils.findRequiredViewAsType(source, R.id.rb_no_cardNo, "field 'rb_cardNo'", RadioButton.class);
        target.rl_visit_container = Utils.findRequiredViewAsType(source, R.id.rl_customer_visit_container, "field 'rl_visit_container'", RelativeLayout.class);
        target.tv_visit_date = Utils.findRequiredViewAsType(source, R.id.tv_customer_visit_date, "field 'tv_visit_date'", TextView.class);
        target.tv_customer_mobile = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'tv_customer_mobile'", TextView.class);
        target.view_voucher = Utils.findRequiredViewAsType(source, R.id.view_voucher, "field 'view_voucher'", NoScrollRecyclerView.class);
        target.radio_member_price = Utils.findRequiredViewAsType(source, R.id.radio_member_price, "field 'radio_member_price'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_change_member_type, "field 'rl_change_member_type' and method 'onClick'");
        target.rl_change_member_type = Utils.castView(view, R.id.rl_change_member_type, "field 'rl_change_member_type'", RelativeLayout.class);
        view7f09051d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Field btn_submit is bound to the multiple-card-type confirm id. The id that onClick(v)
        // sees for this button is therefore btn_member_multiple_card_type_confirm.
        view = Utils.findRequiredView(source, R.id.btn_member_multiple_card_type_confirm, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_member_multiple_card_type_confirm, "field 'btn_submit'", Button.class);
        view7f09009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mSwValue and mSwPoint read the sch_member_edit_card and sch_member_edit_point switches.
        // Both are class-checked as Switch, so the layout must declare them with that class.
        target.mSwValue = Utils.findRequiredViewAsType(source, R.id.sch_member_edit_card, "field 'mSwValue'", Switch.class);
        target.mSwPoint = Utils.findRequiredViewAsType(source, R.id.sch_member_edit_point, "field 'mSwPoint'", Switch.class);
        target.mTvDefaultPwdTips = Utils.findRequiredViewAsType(source, R.id.tv_default_pwd_tips, "field 'mTvDefaultPwdTips'", TextView.class);
        target.tvPointBase = Utils.findRequiredViewAsType(source, R.id.tvPointBase, "field 'tvPointBase'", TextView.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'numberView'", NumberOperationView.class);
        target.tvBasedPointTotal = Utils.findRequiredViewAsType(source, R.id.tvBasedPointTotal, "field 'tvBasedPointTotal'", TextView.class);
        target.tvBasedPointAmount = Utils.findRequiredViewAsType(source, R.id.tvBasedPointAmount, "field 'tvBasedPointAmount'", TextView.class);
        // clBasePoint is bound as a plain View with no class check, so any view type at that id is
        // accepted.
        target.clBasePoint = Utils.findRequiredView(source, R.id.clBasePoint, "field 'clBasePoint'");
        // This view and the two after it get only a click listener and no fragment field.
        // Afterwards they can be reached only through this binding's view fields.
        view = Utils.findRequiredView(source, R.id.iv_member_scan, "method 'onClick'");
        view7f09035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_card, "method 'onClick'");
        view7f09051c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_query, "method 'onClick'");
        view7f090826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberConsumeFragment target = this.target;
        // A repeated call fails here, because the first call already set target to null. Nulling
        // the fragment's fields drops its references to the destroyed view hierarchy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field set in the constructor is nulled here. A field added to the
        // constructor needs a matching line in this list.
        target.btnLeft = null;
        target.tvTitle = null;
        target.iv_logo = null;
        target.btn_change = null;
        target.tv_Switch = null;
        target.edit_code = null;
        target.ll_data = null;
        target.tv_card_no = null;
        target.rg_no_type = null;
        target.tv_monetary = null;
        target.tv_password = null;
        target.btn_code = null;
        target.edit_card = null;
        target.radio_member = null;
        target.mEtCardNo = null;
        target.edit_point = null;
        target.tv_card_limit = null;
        target.rl_password = null;
        target.tv_amount_paid = null;
        target.tv_unpaid_paid = null;
        target.tv_card_balance = null;
        target.tv_customer_name = null;
        target.tv_point_balance = null;
        target.ll_voucher_list = null;
        target.tv_point_as_money = null;
        target.tv_card_type_name = null;
        target.rb_cardNo = null;
        target.rl_visit_container = null;
        target.tv_visit_date = null;
        target.tv_customer_mobile = null;
        target.view_voucher = null;
        target.radio_member_price = null;
        target.rl_change_member_type = null;
        target.btn_submit = null;
        target.mSwValue = null;
        target.mSwPoint = null;
        target.mTvDefaultPwdTips = null;
        target.tvPointBase = null;
        target.numberView = null;
        target.tvBasedPointTotal = null;
        target.tvBasedPointAmount = null;
        target.clBasePoint = null;

        // Removing each listener is what frees the fragment reference the listener captured.
        // Nulling the view fields alone would leave the views holding the fragment.
        view7f090095.setOnClickListener(null);
        view7f090095 = null;
        view7f09005b.setOnClickListener(null);
        view7f09005b = null;
        view7f090061.setOnClickListener(null);
        view7f090061 = null;
        view7f09051d.setOnClickListener(null);
        view7f09051d = null;
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
        view7f09035c.setOnClickListener(null);
        view7f09035c = null;
        view7f09051c.setOnClickListener(null);
        view7f09051c = null;
        view7f090826.setOnClickListener(null);
        view7f090826 = null;
    }
}
