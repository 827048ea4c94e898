/*
 * Binds the three views of a pay-subject row into a PaySubjectAdapter.ViewHolder by view id, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor creates this binding.
 * Each lookup fails at once if the id is absent from the inflated row or holds another view type.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class PaySubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaySubjectAdapter.ViewHolder target;

  @UiThread
  public PaySubjectAdapter$ViewHolder_ViewBinding(PaySubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_sheet_menu_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_sheet_menu_name, "field 'mTvName'", TextView.class);
    target.mRelPaySubject = Utils.findRequiredViewAsType(source, R.id.rel_pay_subject, "field 'mRelPaySubject'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySubjectAdapter.ViewHolder target = this.target;
    // A second unbind is refused because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTvName = null;
    target.mRelPaySubject = null;
  }
}
