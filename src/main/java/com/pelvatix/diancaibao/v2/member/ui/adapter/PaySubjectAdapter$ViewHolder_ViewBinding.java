/*
 * Binds a PaySubjectAdapter.ViewHolder's icon, name and selection-mark views by id from the row
 * layout. unbind nulls them and the target so the holder no longer references the views. A second
 * unbind throws because target is null by then.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class PaySubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaySubjectAdapter.ViewHolder target;

  @UiThread
  public PaySubjectAdapter$ViewHolder_ViewBinding(PaySubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested class, and
    // names the field in the message.
    target.imgPaySubjectIcon = Utils.findRequiredViewAsType(source, R.id.img_pay_subject_icon, "field 'imgPaySubjectIcon'", ImageView.class);
    target.tvPaySubjectName = Utils.findRequiredViewAsType(source, R.id.tv_pay_subject_name, "field 'tvPaySubjectName'", TextView.class);
    target.imgPaySubjectSelected = Utils.findRequiredViewAsType(source, R.id.img_pay_subject_selected, "field 'imgPaySubjectSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaySubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPaySubjectIcon = null;
    target.tvPaySubjectName = null;
    target.imgPaySubjectSelected = null;
  }
}
