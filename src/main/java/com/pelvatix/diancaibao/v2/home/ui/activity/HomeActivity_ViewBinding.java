/*
 * Connects the home activity to its layout. It finds each required view by id and assigns it to an
 * activity field, and it attaches a debouncing click listener to eight of those views. Every
 * listener forwards to the activity's single onClicked method. unbind() reverses all of this: it
 * clears the activity fields, removes the listeners and drops its own references. A second call
 * throws.
 */
package com.pelvatix.diancaibao.v2.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); unbind() checks it to detect a repeated call.
   */
  private HomeActivity target;

  /**
   * These eight fields keep the clickable views so unbind() can remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View tvHomeEditView;
  private View ivSettingView;
  private View imgHomeBackView;
  private View tvHomeCancelView;
  private View tvHomeCompleteView;
  private View rlHomeQuestionnaireView;
  private View imgHomeQuestionnaireCloseView;
  private View imgHomeQuestionnaireView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this constructor runs.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has another type.
    target.mImgDot = Utils.findRequiredViewAsType(source, R.id.imgDot, "field 'mImgDot'", ImageView.class);
    // The one local variable is reused for each clickable view. It is looked up first, then cast
    // into the field, saved for unbind(), and then given its listener.
    View view = Utils.findRequiredView(source, R.id.tv_home_edit, "field 'mTvEdit' and method 'onClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_home_edit, "field 'mTvEdit'", TextView.class);
    tvHomeEditView = view;
    // The debouncing listener drops further clicks that arrive before the current one is handled.
    // onClicked therefore has to tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    // The title, the dot image and the login info text are bound as fields only and get no click
    // listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClicked'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_back, "field 'mImgBack' and method 'onClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_home_back, "field 'mImgBack'", ImageView.class);
    imgHomeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_cancel, "field 'mTvCancel' and method 'onClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_home_cancel, "field 'mTvCancel'", TextView.class);
    tvHomeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_complete, "field 'mTvComplete' and method 'onClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_home_complete, "field 'mTvComplete'", TextView.class);
    tvHomeCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.mTvLoginUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_home_login_user_info,
        "field 'mTvLoginUserInfo'", TextView.class);
    // The questionnaire container, its close image and its image each forward clicks to the same
    // onClicked.
    view = Utils.findRequiredView(source, R.id.rl_home_questionnaire,
        "field 'mRlQuestionnaire' and method 'onClicked'");
    target.mRlQuestionnaire = Utils.castView(view, R.id.rl_home_questionnaire,
        "field 'mRlQuestionnaire'", RelativeLayout.class);
    rlHomeQuestionnaireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_questionnaire_close,
        "field 'mImgClose' and method 'onClicked'");
    target.mImgClose = Utils.castView(view, R.id.img_home_questionnaire_close, "field 'mImgClose'",
        ImageView.class);
    imgHomeQuestionnaireCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_home_questionnaire,
        "field 'mImgQuestionnaire' and method 'onClicked'");
    target.mImgQuestionnaire = Utils.castView(view, R.id.img_home_questionnaire,
        "field 'mImgQuestionnaire'", ImageView.class);
    imgHomeQuestionnaireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call super. Clearing target first means any later call
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields keeps it from holding views after unbinding.
    target.mImgDot = null;
    target.mTvEdit = null;
    target.mTvTitle = null;
    target.mIvSetting = null;
    target.mImgBack = null;
    target.mTvCancel = null;
    target.mTvComplete = null;
    target.mTvLoginUserInfo = null;
    target.mRlQuestionnaire = null;
    target.mImgClose = null;
    target.mImgQuestionnaire = null;

    // Removing each listener breaks the link from the view to an anonymous listener that holds the
    // activity, before the saved reference is dropped.
    tvHomeEditView.setOnClickListener(null);
    tvHomeEditView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    imgHomeBackView.setOnClickListener(null);
    imgHomeBackView = null;
    tvHomeCancelView.setOnClickListener(null);
    tvHomeCancelView = null;
    tvHomeCompleteView.setOnClickListener(null);
    tvHomeCompleteView = null;
    rlHomeQuestionnaireView.setOnClickListener(null);
    rlHomeQuestionnaireView = null;
    imgHomeQuestionnaireCloseView.setOnClickListener(null);
    imgHomeQuestionnaireCloseView = null;
    imgHomeQuestionnaireView.setOnClickListener(null);
    imgHomeQuestionnaireView = null;
  }
}
