/*
 * Binds the voice settings activity's views: the divider, the list and the custom text input are
 * looked up under a root view and stored on the activity. The back view and the confirm button
 * forward clicks to onClick through debouncing listeners. unbind nulls those fields and removes
 * both listeners, and a second call throws.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class CallSettingVoiceActivity_ViewBinding implements Unbinder {
  private CallSettingVoiceActivity target;

  /**
   * Kept so unbind can detach the back view's listener.
   */
  private View view2131296344;

  /**
   * Kept so unbind can detach the confirm button's listener.
   */
  private View view2131296331;

  /**
   * Uses the decor view as the search root, so the layout must be set first or the required
   * lookups throw.
   */
  @UiThread
  public CallSettingVoiceActivity_ViewBinding(CallSettingVoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallSettingVoiceActivity_ViewBinding(final CallSettingVoiceActivity target, View source) {
    this.target = target;

    View view;
    // The divider is bound as a plain View, so only the id is checked, not the type.
    target.mViewLine = Utils.findRequiredView(source, R.id.v_call_setting, "field 'mViewLine'");
    target.mRlLst = Utils.findRequiredViewAsType(source, R.id.rv_call_number, "field 'mRlLst'", RecyclerView.class);
    target.mEtContext = Utils.findRequiredViewAsType(source, R.id.et_call_voice_custom, "field 'mEtContext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_call_number_voice_back, "method 'onClick'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_number_voice_confirm, "method 'onClick'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallSettingVoiceActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mRlLst = null;
    target.mEtContext = null;

    // Detaching the listeners releases the anonymous listeners' hold on the activity.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
