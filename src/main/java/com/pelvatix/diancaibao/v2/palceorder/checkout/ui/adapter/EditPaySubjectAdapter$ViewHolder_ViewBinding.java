/*
 * Looks up the four views of an editable payment subject row and stores them on its holder: the
 * add or remove image, the icon, the name and the row container. It nulls them again on unbind.
 * ButterKnife.bind in the holder's constructor creates this binding.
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

public class EditPaySubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditPaySubjectAdapter.ViewHolder target;

  @UiThread
  public EditPaySubjectAdapter$ViewHolder_ViewBinding(EditPaySubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the row layout lacks the id or the view has another type.
    target.mImgAddRemove = Utils.findRequiredViewAsType(source, R.id.img_add_remove, "field 'mImgAddRemove'", ImageView.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_sheet_menu_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_sheet_menu_name, "field 'mTvName'", TextView.class);
    target.mRelPaySubject = Utils.findRequiredViewAsType(source, R.id.rel_pay_subject, "field 'mRelPaySubject'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPaySubjectAdapter.ViewHolder target = this.target;
    // Null here means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAddRemove = null;
    target.mImgIcon = null;
    target.mTvName = null;
    target.mRelPaySubject = null;
  }
}
