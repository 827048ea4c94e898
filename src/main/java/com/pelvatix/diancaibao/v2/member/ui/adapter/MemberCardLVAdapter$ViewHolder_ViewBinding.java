/*
 * Binds the six view fields of MemberCardLVAdapter's ViewHolder from its item view and clears them
 * again. ButterKnife.bind in the holder's constructor runs this constructor, which looks up each
 * id and casts the view to the field's type. unbind then nulls those same fields.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class MemberCardLVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberCardLVAdapter.ViewHolder target;

  @UiThread
  public MemberCardLVAdapter$ViewHolder_ViewBinding(MemberCardLVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws while the holder
    // is being created. The quoted field name only goes into that error message.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_member_card_lv, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_member_card_lv_name, "field 'tvName'", TextView.class);
    target.tvIsVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_member_card_lv_desc, "field 'tvIsVipPrice'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_member_card_lv_check, "field 'imgCheck'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_member_card_lv_desc_content, "field 'tvDesc'", TextView.class);
    target.mQrbBorder = Utils.findRequiredViewAsType(source, R.id.qrb_member_card_lv, "field 'mQrbBorder'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    MemberCardLVAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvIsVipPrice = null;
    target.imgCheck = null;
    target.tvDesc = null;
    target.mQrbBorder = null;
  }
}
