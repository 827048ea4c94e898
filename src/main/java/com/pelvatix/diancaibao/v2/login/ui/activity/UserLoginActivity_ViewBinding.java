/*
 * Connects UserLoginActivity's annotated fields to the views in its layout and wires the click
 * handlers, then undoes all of it in unbind. The constructor looks up each required view under the
 * source root and casts it to the field's type. For clickable views it also installs a debouncing
 * listener that forwards to initDebug or onViewClicked. Each clicked view is kept in a field here
 * so unbind can detach its listener after clearing the activity's fields.
 */
package com.pelvatix.diancaibao.v2.login.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private UserLoginActivity target;

  /**
   * view7f090813, view7f090816, view7f090814, view7f090815 and view7f090096 keep the debug label,
   * the tv_login_re_register_shop link, the language label, the tv_login_re_register link and the
   * login button, so their listeners can be removed in unbind.
   */
  private View view7f090813;

  private View view7f090816;

  private View view7f090814;

  private View view7f090815;

  private View view7f090096;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent from the
    // layout; the description strings exist for that message.
    target.mVline = Utils.findRequiredView(source, R.id.v_login_3, "field 'mVline'");
    view = Utils.findRequiredView(source, R.id.tv_login_debug, "field 'mTvDebug' and method 'initDebug'");
    // The same view feeds both the field and the click listener, so it is looked up once and then
    // cast.
    target.mTvDebug = Utils.castView(view, R.id.tv_login_debug, "field 'mTvDebug'", TextView.class);
    view7f090813 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a fast double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initDebug();
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_login_user_pwd, "field 'mEtPwd'", EditText.class);
    target.mImgCloud = Utils.findRequiredViewAsType(source, R.id.img_login_cloud, "field 'mImgCloud'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_language, "field 'mTvLanguage' and method 'onViewClicked'");
    target.mTvLanguage = Utils.castView(view, R.id.tv_login_language, "field 'mTvLanguage'", TextView.class);
    view7f090814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_login_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtServer = Utils.findRequiredViewAsType(source, R.id.et_login_user_server, "field 'mEtServer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_re_register, "field 'mTvRegSaas' and method 'onViewClicked'");
    target.mTvRegSaas = Utils.castView(view, R.id.tv_login_re_register, "field 'mTvRegSaas'", TextView.class);
    view7f090815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_user_login_shop_name, "field 'mTvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_re_register_shop, "field 'mTvRegCloud' and method 'onViewClicked'");
    target.mTvRegCloud = Utils.castView(view, R.id.tv_login_re_register_shop, "field 'mTvRegCloud'", TextView.class);
    view7f090816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_login_remember_pwd, "field 'mCbRememberPwd'", CheckBox.class);
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version_content, "field 'mTvAppVersion'", TextView.class);
    target.mTvDeviceSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_device_serial_no_content, "field 'mTvDeviceSerialNo'", TextView.class);
    target.mTvServerVersion = Utils.findRequiredViewAsType(source, R.id.tv_server_version_content, "field 'mTvServerVersion'", TextView.class);
    // The login button only needs a click handler, so it is never cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.btn_login_login, "method 'onViewClicked'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second unbind fails here because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references that would otherwise keep the
    // activity reachable from the views.
    target.mVline = null;
    target.mTvDebug = null;
    target.mEtPwd = null;
    target.mImgCloud = null;
    target.mTvLanguage = null;
    target.mEtUserName = null;
    target.mEtServer = null;
    target.mTvRegSaas = null;
    target.mTvShopName = null;
    target.mTvRegCloud = null;
    target.mCbRememberPwd = null;
    target.mTvAppVersion = null;
    target.mTvDeviceSerialNo = null;
    target.mTvServerVersion = null;

    view7f090813.setOnClickListener(null);
    view7f090813 = null;
    view7f090814.setOnClickListener(null);
    view7f090814 = null;
    view7f090815.setOnClickListener(null);
    view7f090815 = null;
    view7f090816.setOnClickListener(null);
    view7f090816 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
