/*
 * Binds the views of one voucher list row to the matching fields of a
 * MemberVoucherLstAdapter.ViewHolder, then clears them again. The constructor looks up every view
 * once, and unbind sets each field to null and can run only once per binding.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.NumberPickerView;

public class MemberVoucherLstAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a null here means the bindings are
   * already released.
   */
  private MemberVoucherLstAdapter.ViewHolder target;

  @UiThread
  public MemberVoucherLstAdapter$ViewHolder_ViewBinding(MemberVoucherLstAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time, instead of leaving a null field, if the row layout has no
    // view with that id or the view is not of the requested class.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_can_use = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tv_can_use'", TextView.class);
    target.rl_cancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rl_cancel'", RelativeLayout.class);
    // The layout id differs from the field name, so renaming either one means updating this lookup
    // and the @BindView annotation on the holder.
    target.numberPickerView = Utils.findRequiredViewAsType(source, R.id.npv_modify_voucher_number, "field 'numberPickerView'", NumberPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberVoucherLstAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise clear an already released holder
    // without any error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_value = null;
    target.tv_cancel = null;
    target.tv_can_use = null;
    target.rl_cancel = null;
    target.numberPickerView = null;
  }
}
