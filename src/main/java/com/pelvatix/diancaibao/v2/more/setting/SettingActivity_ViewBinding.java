/*
 * Connects SettingActivity's layout views to its fields and its click handler, and undoes that on
 * teardown. The constructor looks up each view by resource id under a root view and stores nine of
 * them in the activity's fields. It attaches a debouncing click listener to fourteen views, and
 * every one of them forwards to the activity's single onClicked(View). Each view that carries a
 * listener is also kept in a private field, so that unbind() can detach the listeners later. The
 * constructor needs the activity's content view to be set already, and unbind() may run only once
 * per binding.
 */
package com.pelvatix.diancaibao.v2.more.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is how a second unbind() call is detected.
   */
  private SettingActivity target;

  /**
   * Each of the fourteen View fields holds a view that got a click listener, so unbind() can
   * remove it later. This applies even when the activity also keeps the same view in one of its
   * own fields.
   */
  private View rlSettingCleanView;

  private View rlSettingPrintView;

  private View rlSettingLanguageView;

  private View btnSettingUpdateAllDataView;

  private View imgSettingBackView;

  private View rlSettingModifyPwdView;

  private View rlSettingNetView;

  private View rlSettingManageTableView;

  private View rlSettingUpdateView;

  private View rlSettingFeedbackView;

  private View rlSettingHelpView;

  private View btnSettingLogoutView;

  private View rlSettingLogServerView;

  private View rlSettingAccessibilityView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so a view anywhere in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found under source,
    // and the quoted description names the field in the message. Every lookup in this constructor
    // is required in the same way.
    target.mTvRegTag = Utils.findRequiredViewAsType(source, R.id.tv_setting_reg_tag, "field 'mTvRegTag'", TextView.class);
    target.mSchAuto = Utils.findRequiredViewAsType(source, R.id.sch_setting_auto_logout, "field 'mSchAuto'", Switch.class);
    // Looked up once and used both for the field and for the listener; castView throws if the
    // found view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_setting_clean, "field 'mRlClean' and method 'onClicked'");
    target.mRlClean = Utils.castView(view, R.id.rl_setting_clean, "field 'mRlClean'", RelativeLayout.class);
    rlSettingCleanView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before it re-enables itself on
    // the main thread, so a quick double tap does not run onClicked twice. Every listener passes
    // the clicked view to onClicked, so that method must tell the rows apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_app_version, "field 'mTvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_print, "field 'rl_setting_print' and method 'onClicked'");
    target.rl_setting_print = Utils.castView(view, R.id.rl_setting_print, "field 'rl_setting_print'", RelativeLayout.class);
    rlSettingPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_language, "field 'mRlLanguageSetting' and method 'onClicked'");
    target.mRlLanguageSetting = Utils.castView(view, R.id.rl_setting_language, "field 'mRlLanguageSetting'", RelativeLayout.class);
    rlSettingLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_update_all_data, "field 'mBtnUpdateData' and method 'onClicked'");
    target.mBtnUpdateData = Utils.castView(view, R.id.btn_setting_update_all_data, "field 'mBtnUpdateData'", QMUIRoundButton.class);
    btnSettingUpdateAllDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mImgDot = Utils.findRequiredViewAsType(source, R.id.imgDot, "field 'mImgDot'", ImageView.class);
    target.mTvServerInfo = Utils.findRequiredViewAsType(source, R.id.tv_setting_server_version_tag, "field 'mTvServerInfo'", TextView.class);
    // From here on, views are bound for clicks only: the activity gets no field for them, and the
    // private field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.img_setting_back, "method 'onClicked'");
    imgSettingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_modify_pwd, "method 'onClicked'");
    rlSettingModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_net, "method 'onClicked'");
    rlSettingNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_manage_table, "method 'onClicked'");
    rlSettingManageTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_update, "method 'onClicked'");
    rlSettingUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_feedback, "method 'onClicked'");
    rlSettingFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_help, "method 'onClicked'");
    rlSettingHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_logout, "method 'onClicked'");
    btnSettingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_log_server, "method 'onClicked'");
    rlSettingLogServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_accessibility, "method 'onClicked'");
    rlSettingAccessibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Limits unbind() to one call, because the listener fields below are already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer refers to the activity.
    this.target = null;

    // Nulls the activity's nine view fields so that it stops holding views from its layout.
    target.mTvRegTag = null;
    target.mSchAuto = null;
    target.mRlClean = null;
    target.mTvAppVersion = null;
    target.rl_setting_print = null;
    target.mRlLanguageSetting = null;
    target.mBtnUpdateData = null;
    target.mImgDot = null;
    target.mTvServerInfo = null;

    // Removing each listener drops the anonymous listener's reference to target, which would
    // otherwise keep the activity reachable from the view.
    rlSettingCleanView.setOnClickListener(null);
    rlSettingCleanView = null;
    rlSettingPrintView.setOnClickListener(null);
    rlSettingPrintView = null;
    rlSettingLanguageView.setOnClickListener(null);
    rlSettingLanguageView = null;
    btnSettingUpdateAllDataView.setOnClickListener(null);
    btnSettingUpdateAllDataView = null;
    imgSettingBackView.setOnClickListener(null);
    imgSettingBackView = null;
    rlSettingModifyPwdView.setOnClickListener(null);
    rlSettingModifyPwdView = null;
    rlSettingNetView.setOnClickListener(null);
    rlSettingNetView = null;
    rlSettingManageTableView.setOnClickListener(null);
    rlSettingManageTableView = null;
    rlSettingUpdateView.setOnClickListener(null);
    rlSettingUpdateView = null;
    rlSettingFeedbackView.setOnClickListener(null);
    rlSettingFeedbackView = null;
    rlSettingHelpView.setOnClickListener(null);
    rlSettingHelpView = null;
    btnSettingLogoutView.setOnClickListener(null);
    btnSettingLogoutView = null;
    rlSettingLogServerView.setOnClickListener(null);
    rlSettingLogServerView = null;
    rlSettingAccessibilityView.setOnClickListener(null);
    rlSettingAccessibilityView = null;
  }
}
