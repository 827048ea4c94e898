/*
 * Looks up each view of InputMemberActivity's layout by resource ID, stores it in the matching
 * activity field, and routes clicks on five of those views to the activity's onClicked method. The
 * constructor does all the binding in one pass. unbind is the matching teardown: it nulls the
 * activity's fields, detaches the five listeners and drops this binder's own references. The
 * private view fields exist only so unbind can reach the clickable views again. The target field
 * also marks the binding as live, so unbind may run only once.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class InputMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings were
   * already cleared.
   */
  private InputMemberActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the four view fields below do the
   * same for their own views.
   */
  private View tvCardLvView;

  private View qmbValidateView;

  private View imgMemberInputBackView;

  private View qmbMemberInputConfirmView;

  private View imgCardChooseDateView;

  @UiThread
  public InputMemberActivity_ViewBinding(InputMemberActivity target) {
    // Binds against the window's decor view, which holds the whole content hierarchy, so every
    // lookup below searches the full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputMemberActivity_ViewBinding(final InputMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the ID is
    // missing or the view has a different class. A layout change that drops or retypes one of
    // these views therefore fails here, not later as a null dereference.
    target.mTvCardTypeName = Utils.findRequiredViewAsType(source, R.id.tv_card_type_name, "field 'mTvCardTypeName'", TextView.class);
    target.mEtCardPhysicalNo = Utils.findRequiredViewAsType(source, R.id.tv_card_physical_no, "field 'mEtCardPhysicalNo'", EditText.class);
    target.mEtCardPhysicalID = Utils.findRequiredViewAsType(source, R.id.tv_card_physical_id, "field 'mEtCardPhysicalID'", TextView.class);
    target.mEtCardPhysicalPwd = Utils.findRequiredViewAsType(source, R.id.tv_card_physical_pwd, "field 'mEtCardPhysicalPwd'", EditText.class);
    target.mEtCardUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_card_user_phone, "field 'mEtCardUserPhone'", EditText.class);
    target.mCbValidatePhone = Utils.findRequiredViewAsType(source, R.id.cb_member_input_validate, "field 'mCbValidatePhone'", CheckBox.class);
    View view;
    // This view is both a stored field and a click target, so it is looked up untyped first, then
    // cast, and the raw reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_card_physical_lv, "field 'mTvCardLV' and method 'onClicked'");
    target.mTvCardLV = Utils.castView(view, R.id.tv_card_physical_lv, "field 'mTvCardLV'", TextView.class);
    tvCardLvView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all debouncing listeners.
    // After one click, further clicks on any of these views are ignored until the main thread runs
    // the re-enable posted by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onClicked with the clicked view as its
        // argument, so the activity must tell them apart itself.
        target.onClicked(p0);
      }
    });
    target.mEtCardEnterValidate = Utils.findRequiredViewAsType(source, R.id.tv_card_enter_validate, "field 'mEtCardEnterValidate'", EditText.class);
    target.mEtCardEnterMemberName = Utils.findRequiredViewAsType(source, R.id.tv_card_enter_member_name, "field 'mEtCardEnterMemberName'", EditText.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_card_enter_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qmb_card_get_validate, "field 'mQmbValidate' and method 'onClicked'");
    target.mQmbValidate = Utils.castView(view, R.id.qmb_card_get_validate, "field 'mQmbValidate'", QMUIRoundButton.class);
    qmbValidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mRgMemberGender = Utils.findRequiredViewAsType(source, R.id.rg_member_gender, "field 'mRgMemberGender'", RadioGroup.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mTvDeposit'", TextView.class);
    target.mEtCardEnterIdNo = Utils.findRequiredViewAsType(source, R.id.tv_card_enter_id_no, "field 'mEtCardEnterIdNo'", EditText.class);
    target.mFlMemberCostContent = Utils.findRequiredViewAsType(source, R.id.fl_member_cost_content, "field 'mFlMemberCostContent'", QMUIFloatLayout.class);
    target.mRvMemberPayWay = Utils.findRequiredViewAsType(source, R.id.rv_member_pay_way, "field 'mRvMemberPayWay'", RecyclerView.class);
    target.mLlPayWay = Utils.findRequiredViewAsType(source, R.id.ll_member_pay_way, "field 'mLlPayWay'", LinearLayout.class);
    target.mLlCodeValidate = Utils.findRequiredViewAsType(source, R.id.ll_card_enter_validate, "field 'mLlCodeValidate'", LinearLayout.class);
    // The back, confirm and date-picker views are only click targets, not activity fields, so
    // findRequiredView alone is enough and the description names only the method.
    view = Utils.findRequiredView(source, R.id.img_member_input_back, "method 'onClicked'");
    imgMemberInputBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmb_member_input_confirm, "method 'onClicked'");
    qmbMemberInputConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card_choose_date, "method 'onClicked'");
    imgCardChooseDateView = view;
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
    InputMemberActivity target = this.target;
    // A second call finds target already null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, any later use of them in the activity throws a
    // NullPointerException.
    target.mTvCardTypeName = null;
    target.mEtCardPhysicalNo = null;
    target.mEtCardPhysicalID = null;
    target.mEtCardPhysicalPwd = null;
    target.mEtCardUserPhone = null;
    target.mCbValidatePhone = null;
    target.mTvCardLV = null;
    target.mEtCardEnterValidate = null;
    target.mEtCardEnterMemberName = null;
    target.mTvBirthday = null;
    target.mQmbValidate = null;
    target.mRgMemberGender = null;
    target.mTvDeposit = null;
    target.mEtCardEnterIdNo = null;
    target.mFlMemberCostContent = null;
    target.mRvMemberPayWay = null;
    target.mLlPayWay = null;
    target.mLlCodeValidate = null;

    // Removing each listener also drops the anonymous listener's captured reference to the
    // activity.
    tvCardLvView.setOnClickListener(null);
    tvCardLvView = null;
    qmbValidateView.setOnClickListener(null);
    qmbValidateView = null;
    imgMemberInputBackView.setOnClickListener(null);
    imgMemberInputBackView = null;
    qmbMemberInputConfirmView.setOnClickListener(null);
    qmbMemberInputConfirmView = null;
    imgCardChooseDateView.setOnClickListener(null);
    imgCardChooseDateView = null;
  }
}
