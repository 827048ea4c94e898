/*
 * Binds the thirteen views of one call list row into the ViewHolder's fields by id, checking that
 * each has the expected widget type. No click listeners are set here; the adapter assigns them on
 * every bind. unbind only nulls the same thirteen fields, and calling it twice throws.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class CallAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CallAdapter.ViewHolder target;

  /**
   * source is the row's item view, so the inflated row layout must contain every id below, or the
   * lookup throws with the named field.
   */
  @UiThread
  public CallAdapter$ViewHolder_ViewBinding(CallAdapter.ViewHolder target, View source) {
    this.target = target;

    // Tag container and text for the order channel label.
    target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_item_call_tag, "field 'mLlTag'", LinearLayout.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_item_call_tag, "field 'mTvTag'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_call_time, "field 'mTvTime'", TextView.class);
    target.mTvCallNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_call_number, "field 'mTvCallNumber'", TextView.class);
    // Takeout platform block: icon plus table name text.
    target.mLlTakeoutTag = Utils.findRequiredViewAsType(source, R.id.ll_item_call_takeout_tag, "field 'mLlTakeoutTag'", LinearLayout.class);
    target.mImgCallTagIcon = Utils.findRequiredViewAsType(source, R.id.img_item_call_tag_icon, "field 'mImgCallTagIcon'", ImageView.class);
    target.mTvCallTagName = Utils.findRequiredViewAsType(source, R.id.tv_item_call_tag_name, "field 'mTvCallTagName'", TextView.class);
    // Cancel area and button, shown when the adapter's showType is not 0.
    target.mRlCallCancel = Utils.findRequiredViewAsType(source, R.id.rl_item_call_cancel, "field 'mRlCallCancel'", RelativeLayout.class);
    target.mBtnCallCancel = Utils.findRequiredViewAsType(source, R.id.btn_item_call_cancel, "field 'mBtnCallCancel'", Button.class);
    // Call number area with the fetch and call buttons, shown when showType is 0.
    target.mLlCallNumber = Utils.findRequiredViewAsType(source, R.id.ll_item_call_number, "field 'mLlCallNumber'", LinearLayout.class);
    target.mBtnCallFetch = Utils.findRequiredViewAsType(source, R.id.btn_item_call_fetch, "field 'mBtnCallFetch'", Button.class);
    target.mBtnCallNumber = Utils.findRequiredViewAsType(source, R.id.btn_item_call_number, "field 'mBtnCallNumber'", Button.class);
    target.mllVipTag = Utils.findRequiredViewAsType(source, R.id.ll_item_call_vip_tag, "field 'mllVipTag'", LinearLayout.class);
  }

  /**
   * Only fields are cleared because this binding attaches no listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CallAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, in the same order.
    target.mLlTag = null;
    target.mTvTag = null;
    target.mTvTime = null;
    target.mTvCallNumber = null;
    target.mLlTakeoutTag = null;
    target.mImgCallTagIcon = null;
    target.mTvCallTagName = null;
    target.mRlCallCancel = null;
    target.mBtnCallCancel = null;
    target.mLlCallNumber = null;
    target.mBtnCallFetch = null;
    target.mBtnCallNumber = null;
    target.mllVipTag = null;
  }
}
