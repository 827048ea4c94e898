/*
 * Binds and clears the two view fields of MemberCardTypeAdapter's ViewHolder. The constructor
 * finds each id and casts it, throwing if either view is missing or of another type. unbind drops
 * the target before nulling both fields, so a second unbind throws.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class MemberCardTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberCardTypeAdapter.ViewHolder target;

  @UiThread
  public MemberCardTypeAdapter$ViewHolder_ViewBinding(MemberCardTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_member_card_type_check, "field 'imgCheck'", ImageView.class);
    // mQrbName must stay a QMUIRoundButton, because renderData casts its background to
    // QMUIRoundButtonDrawable.
    target.mQrbName = Utils.findRequiredViewAsType(source, R.id.qrb_member_card_type_name, "field 'mQrbName'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    MemberCardTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheck = null;
    target.mQrbName = null;
  }
}
