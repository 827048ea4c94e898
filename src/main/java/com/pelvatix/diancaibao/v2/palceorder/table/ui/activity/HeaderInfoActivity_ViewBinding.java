/*
 * Connects the order-header screen's widgets to the fields of HeaderInfoActivity, and later
 * disconnects them. The constructor looks up each widget by resource id under a root view and
 * stores it in the matching activity field. unbind clears the activity reference and every field
 * it set, so the activity no longer holds those views. Binding must happen before the activity
 * reads any of these fields, and unbind may run only once per binding.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class HeaderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is held until unbind, and its being null marks the
   * binding as already cleared.
   */
  private HeaderInfoActivity target;

  @UiThread
  public HeaderInfoActivity_ViewBinding(HeaderInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeaderInfoActivity_ViewBinding(HeaderInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted field description goes into that error message. So a layout change
    // that removes or retypes any of these widgets fails here, when binding, rather than later
    // when the field is used.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_confirm_back, "field 'mImgBack'", ImageView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_order_info_save, "field 'mBtnSave'", Button.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_order_header_time, "field 'mTvTime'", TextView.class);
    target.mRbSelf = Utils.findRequiredViewAsType(source, R.id.rb_order_info_self, "field 'mRbSelf'", RadioButton.class);
    target.mRbDine = Utils.findRequiredViewAsType(source, R.id.rb_order_info_dine, "field 'mRbDine'", RadioButton.class);
    target.mRgGender = Utils.findRequiredViewAsType(source, R.id.rg_order_info_gender, "field 'mRgGender'", RadioGroup.class);
    target.mTvWaiter = Utils.findRequiredViewAsType(source, R.id.tv_order_header_waiter, "field 'mTvWaiter'", TextView.class);
    target.mRgOrderType = Utils.findRequiredViewAsType(source, R.id.rg_order_info_type, "field 'mRgOrderType'", RadioGroup.class);
    // The field receives an EditText even though its name begins with mTv, so a layout change must
    // keep an editable view at this id.
    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_order_info_addr_content, "field 'mTvAddr'", EditText.class);
    target.mRbTakeOut = Utils.findRequiredViewAsType(source, R.id.rb_order_info_take_out, "field 'mRbTakeOut'", RadioButton.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_info_phone_content, "field 'mTvPhone'", EditText.class);
    // Both gender fields are single RadioButtons found by their own ids, separate from the
    // RadioGroup bound above.
    target.mRgMale = Utils.findRequiredViewAsType(source, R.id.rg_order_info_gender_male, "field 'mRgMale'", RadioButton.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_header_no_context, "field 'mTvOrderNo'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.tv_order_info_name_content, "field 'mEtUserName'", EditText.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_info_remark_context, "field 'mTvRemark'", TextView.class);
    target.mTvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_order_info_table_no_context, "field 'mTvTableNo'", EditText.class);
    target.mTvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_order_info_people_count, "field 'mTvPeopleCount'", EditText.class);
    target.mRlChannelArea = Utils.findRequiredViewAsType(source, R.id.rl_order_info_channel, "field 'mRlChannelArea'", RelativeLayout.class);
    target.mRgFemale = Utils.findRequiredViewAsType(source, R.id.rg_order_info_gender_female, "field 'mRgFemale'", RadioButton.class);
    target.mQMUIFloatLayout = Utils.findRequiredViewAsType(source, R.id.qmfl_channel_content, "field 'mQMUIFloatLayout'", QMUIFloatLayout.class);
    target.mLlRemarkContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_info_remark_container, "field 'mLlRemarkContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the reference can be nulled before the individual fields are
    // cleared.
    HeaderInfoActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor. A field added to the constructor must also be
    // cleared here, or the activity keeps that view after unbind.
    target.mImgBack = null;
    target.mBtnSave = null;
    target.mTvTime = null;
    target.mRbSelf = null;
    target.mRbDine = null;
    target.mRgGender = null;
    target.mTvWaiter = null;
    target.mRgOrderType = null;
    target.mTvAddr = null;
    target.mRbTakeOut = null;
    target.mTvPhone = null;
    target.mRgMale = null;
    target.mTvOrderNo = null;
    target.mEtUserName = null;
    target.mTvRemark = null;
    target.mTvTableNo = null;
    target.mTvPeopleCount = null;
    target.mRlChannelArea = null;
    target.mRgFemale = null;
    target.mQMUIFloatLayout = null;
    target.mLlRemarkContainer = null;
  }
}
