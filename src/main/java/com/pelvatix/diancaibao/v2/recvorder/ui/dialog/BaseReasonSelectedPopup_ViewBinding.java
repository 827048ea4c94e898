/*
 * Connects a BaseReasonSelectedPopup to its views. It looks up the reason field and toggle group
 * by id and attaches listeners to the back image and confirm button that forward clicks to the
 * popup's onClick. unbind clears these references and listeners, and it may run only once.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class BaseReasonSelectedPopup_ViewBinding implements Unbinder {
  private BaseReasonSelectedPopup target;

  private View viewImgRecvBack;

  private View viewBtnRecvReasonConfirm;

  @UiThread
  public BaseReasonSelectedPopup_ViewBinding(final BaseReasonSelectedPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that message.
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_recv_reason, "field 'mEtReason'", EditText.class);
    target.mSingleReason = Utils.findRequiredViewAsType(source, R.id.single_recv_reason, "field 'mSingleReason'", SingleSelectToggleGroup.class);
    view = Utils.findRequiredView(source, R.id.img_recv_back, "method 'onClick'");
    viewImgRecvBack = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recv_reason_confirm, "method 'onClick'");
    viewBtnRecvReasonConfirm = view;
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
    BaseReasonSelectedPopup target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtReason = null;
    target.mSingleReason = null;

    // Removing the listeners stops the views from holding the popup through the anonymous classes.
    viewImgRecvBack.setOnClickListener(null);
    viewImgRecvBack = null;
    viewBtnRecvReasonConfirm.setOnClickListener(null);
    viewBtnRecvReasonConfirm = null;
  }
}
