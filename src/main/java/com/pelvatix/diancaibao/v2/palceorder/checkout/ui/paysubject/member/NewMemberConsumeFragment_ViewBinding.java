/*
 * Wires NewMemberConsumeFragment to its member-payment layout. It fills the fragment's view fields
 * from the given source view, and sends clicks on eight controls, through Butter Knife's
 * debouncing listener, to the fragment's single onClick. Only the two-argument constructor exists,
 * so the caller must pass a root view that holds every id. Five of the clickable views also fill
 * target fields, and three exist only for their listeners. All eight are kept in this class so
 * unbind can detach them after clearing the fields, and unbind may be called once.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.base.ui.view.NumberOperationView;
import com.pelvatix.mendianbao.v2.mdbpos.R;

public class NewMemberConsumeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here afterwards marks the binding
   * as used up.
   */
  private NewMemberConsumeFragment target;

  /**
   * Each of these eight fields keeps a clicked view so unbind can remove its listener. Nothing
   * else in this class reads them.
   */
  private View viewBtnLeft;

  private View viewBtnChange;

  private View viewBtnCode;

  private View viewRlChangeMemberType;

  private View viewBtnSubmit;

  private View viewIvMemberScan;

  private View viewRlChangeCard;

  private View viewTvMemberQuery;

  /**
   * Every lookup below is required. The first missing id or wrong view type throws
   * IllegalStateException naming the field, and any fields set before that point stay set.
   */
  @UiThread
  public NewMemberConsumeFragment_ViewBinding(final NewMemberConsumeFragment target, View source) {
    this.target = target;

    View view;
    // btnLeft here and tv_title below use ids from the imported mdbpos R. Every other id comes
    // from com.pelvatix.diancaibao.v2.R, so ids from both resource sets must be present under
    // source.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onClick'");
    // castView checks the found view against Button and throws IllegalStateException on a
    // mismatch. Changing the element type in the layout therefore needs the same change here and
    // in the fragment field.
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", Button.class);
    viewBtnLeft = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After any click,
    // the other controls are ignored until a posted runnable re-enables them, so onClick sees at
    // most one of these controls per such window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_change, "field 'btn_change' and method 'onClick'");
    // btn_change is a RelativeLayout, not a Button, but its click is handled the same way as the
    // button clicks.
    target.btn_change = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_change, "field 'btn_change'", RelativeLayout.class);
    viewBtnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Switch = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_switch, "field 'tv_Switch'", TextView.class);
    target.edit_code = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.edit_code, "field 'edit_code'", EditText.class);
    target.ll_data = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.tv_card_no = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
    target.rg_no_type = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.rg_no_type, "field 'rg_no_type'", RadioGroup.class);
    target.tv_monetary = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_monetary, "field 'tv_monetary'", TextView.class);
    target.tv_password = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_password, "field 'tv_password'", TextView.class);
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_code, "field 'btn_code' and method 'onClick'");
    target.btn_code = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_code, "field 'btn_code'", Button.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edit_card and edit_point are custom MemberPayEdit views. The typed lookup succeeds only if
    // the layout element is that class or a subclass of it.
    target.edit_card = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.edit_card, "field 'edit_card'", MemberPayEdit.class);
    target.radio_member = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.radio_member, "field 'radio_member'", CheckBox.class);
    // Several fields have names that differ from their ids. mEtCardNo reads et_member_input,
    // tv_unpaid_paid reads tv_unpaid_amount, and rb_cardNo reads rb_no_cardNo. rl_visit_container
    // and tv_visit_date read rl_customer_visit_container and tv_customer_visit_date. btn_submit
    // reads btn_member_multiple_card_type_confirm, and mSwValue and mSwPoint read
    // sch_member_edit_card and sch_member_edit_point. Searching the layout by field name alone
    // will miss these ids.
    target.mEtCardNo = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.et_member_input, "field 'mEtCardNo'", EditText.class);
    target.edit_point = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.edit_point, "field 'edit_point'", MemberPayEdit.class);
    target.tv_card_limit = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_card_limit, "field 'tv_card_limit'", TextView.class);
    target.rl_password = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.tv_amount_paid = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_amount_paid, "field 'tv_amount_paid'", TextView.class);
    target.tv_unpaid_paid = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_unpaid_amount, "field 'tv_unpaid_paid'", TextView.class);
    target.tv_card_balance = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_card_balance, "field 'tv_card_balance'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_point_balance = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_point_balance, "field 'tv_point_balance'", TextView.class);
    target.ll_voucher_list = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.ll_voucher_list, "field 'll_voucher_list'", LinearLayout.class);
    target.tv_point_as_money = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_point_as_money, "field 'tv_point_as_money'", TextView.class);
    target.tv_card_type_name = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_card_type_name, "field 'tv_card_type_name'", TextView.class);
    target.rb_cardNo = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.rb_no_cardNo, "field 'rb_cardNo'", RadioButton.class);
    target.rl_visit_container = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.rl_customer_visit_container, "field 'rl_visit_container'", RelativeLayout.class);
    target.tv_visit_date = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_customer_visit_date, "field 'tv_visit_date'", TextView.class);
    target.tv_customer_mobile = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_customer_mobile, "field 'tv_customer_mobile'", TextView.class);
    // view_voucher must be a NoScrollRecyclerView in the layout, not a plain RecyclerView, or the
    // cast fails.
    target.view_voucher = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.view_voucher, "field 'view_voucher'", NoScrollRecyclerView.class);
    target.radio_member_price = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.radio_member_price, "field 'radio_member_price'", CheckBox.class);
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.rl_change_member_type, "field 'rl_change_member_type' and method 'onClick'");
    target.rl_change_member_type = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.rl_change_member_type, "field 'rl_change_member_type'", RelativeLayout.class);
    viewRlChangeMemberType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All eight listeners call the same onClick with the clicked view, so that view is the only
    // thing that tells this confirm button apart from the other controls.
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.btn_member_multiple_card_type_confirm, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, com.pelvatix.diancaibao.v2.R.id.btn_member_multiple_card_type_confirm, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mSwValue and mSwPoint must be Switch widgets. A SwitchCompat under these ids would fail the
    // cast, because SwitchCompat does not extend Switch.
    target.mSwValue = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.sch_member_edit_card, "field 'mSwValue'", Switch.class);
    target.mSwPoint = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.sch_member_edit_point, "field 'mSwPoint'", Switch.class);
    target.mTvDefaultPwdTips = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tv_default_pwd_tips, "field 'mTvDefaultPwdTips'", TextView.class);
    target.tvPointBase = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tvPointBase, "field 'tvPointBase'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.numberView, "field 'numberView'", NumberOperationView.class);
    target.tvBasedPointTotal = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tvBasedPointTotal, "field 'tvBasedPointTotal'", TextView.class);
    target.tvBasedPointAmount = Utils.findRequiredViewAsType(source, com.pelvatix.diancaibao.v2.R.id.tvBasedPointAmount, "field 'tvBasedPointAmount'", TextView.class);
    // clBasePoint is fetched without a type check, so a view of any class under that id is
    // accepted.
    target.clBasePoint = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.clBasePoint, "field 'clBasePoint'");
    // The scan icon, the card-change row and the query text have no target field and are bound
    // only to deliver clicks. Their ids must still be present, or the lookup throws.
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.iv_member_scan, "method 'onClick'");
    viewIvMemberScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.rl_change_card, "method 'onClick'");
    viewRlChangeCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.pelvatix.diancaibao.v2.R.id.tv_member_query, "method 'onClick'");
    viewTvMemberQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the references this binding handed to the fragment. The 42 view fields are set to null,
   * then the eight saved views lose their listeners, so clicks after unbind no longer reach the
   * fragment. A second call throws IllegalStateException because target is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewMemberConsumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound. The order has no effect, since nothing here
    // reads them afterwards.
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

    // Listeners are removed through the saved views rather than the target fields, which were
    // nulled just above. The three listener-only views have no target field to go through at all.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewRlChangeMemberType.setOnClickListener(null);
    viewRlChangeMemberType = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvMemberScan.setOnClickListener(null);
    viewIvMemberScan = null;
    viewRlChangeCard.setOnClickListener(null);
    viewRlChangeCard = null;
    viewTvMemberQuery.setOnClickListener(null);
    viewTvMemberQuery = null;
  }
}
