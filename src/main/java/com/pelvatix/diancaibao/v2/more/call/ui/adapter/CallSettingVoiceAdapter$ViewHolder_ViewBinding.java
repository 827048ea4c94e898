/*
 * Binds the three view fields of CallSettingVoiceAdapter.ViewHolder to views found by id in the
 * inflated item layout, and unbind sets them back to null.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public final class CallSettingVoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CallSettingVoiceAdapter.ViewHolder target;

  @UiThread
  public CallSettingVoiceAdapter$ViewHolder_ViewBinding(CallSettingVoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing from the layout
    // or the view has the wrong type, so the layout and fields must stay in step.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_call_voice, "field 'mTvName'", TextView.class);
    target.mImgSelected = Utils.findRequiredViewAsType(source, R.id.img_item_selected_call_voice, "field 'mImgSelected'", ImageView.class);
    target.mLine = Utils.findRequiredView(source, R.id.v_call_setting_item, "field 'mLine'");
  }

  @Override
  public void unbind() {
    CallSettingVoiceAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mImgSelected = null;
    target.mLine = null;
  }
}
