/*
 * Base screen for the app's activities: it binds views and calls the subclass's init() whenever
 * content is set, forwards resume, pause and destroy to an optional presenter, and reports start
 * and stop to Countly. It keeps a static reference to the resumed screen, wraps the base context
 * with the chosen language, and offers shared dialogs for messages, errors and a lazily built
 * loading indicator. On each resume it subscribes to the "update_data" bus channel so a
 * data-update screen can be opened from any activity.
 */
package com.pelvatix.diancaibao.v2.base.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.app.AppViewModel;
import com.pelvatix.diancaibao.v2.base.presenter.Presenter;
import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.diancaibao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.diancaibao.v2.base.ui.dialog.UpdateDataActivity;
import com.pelvatix.diancaibao.v2.misc.LiveDataBus;
import com.pelvatix.diancaibao.v2.misc.UpdateDialogUtil;
import com.pelvatix.diancaibao.v2.misc.mulitlanguage.MultiLanguage;
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil;

import java.util.List;

import ly.count.android.sdk.Countly;

public abstract class BaseActivity extends FragmentActivity implements BaseView{
    /**
     * Set in onContentChanged and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * Created by checkLoadingDialog on first use and reused for all later show and hide calls.
     */
    protected LoadingDialog mLoadingDialog;
    /**
     * Holds the most recently resumed screen; onDestroy clears it only if no other screen has
     * replaced it since.
     */
    public static BaseActivity currentActivity;

    private static final Presenter sDummyPresenter = new Presenter() {
        @Override public void resume() { }
        @Override public void pause() { }
        @Override public void destroy() { }
    };

    protected AppViewModel mAppViewModel;

    // Declared here so the call below resolves to the screen's init, not FragmentActivity's private one.
    @Override
    public abstract void init();

    @Override
    public void onContentChanged() {
        // The framework calls this after each setContentView; views are bound before init() so
        // init can use the bound fields, and if a subclass sets content after super.onCreate,
        // mAppViewModel is already set when init() runs.
        super.onContentChanged();
        unbinder = ButterKnife.bind(this);
        //子类要第一初始化
        init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is applied before the subclass sets its content view.
        setImmersiveLayout();

        //初始化AppViewModel
        mAppViewModel = getAppViewModelProvider().get(AppViewModel.class);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with Countly's onStop in onStop so session tracking follows when the screen is
        // visible.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        getOptionalPresenter().resume();
        // Assigned after the presenter resumes, so the reference points at this screen while it is
        // in the foreground.
        currentActivity = this;
        // Adds an observer for the update channel each time the screen resumes.
        showUpdateDataDialog();
    }

    @Override
    @CallSuper
    protected void onPause() {
        super.onPause();
        getOptionalPresenter().pause();

        // Zero for both animation resources turns off the transition animation when this screen is
        // left.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        // Skips unbinding when content was never set or the binding was already released.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        getOptionalPresenter().destroy();


        // Another screen may already have resumed and replaced the reference; clearing it
        // unconditionally would drop that screen.
        if (currentActivity == this) {
            currentActivity = null;
        }

    }

    @Override
    public void showMessage(final String title, final String message) {
        // Only the operation button, labelled with the common confirm caption, is shown and it
        // just dismisses; the other two overloads build the same dialog from resource ids.
        new MessageDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelBtnVisible(false)
                .setPositiveBtnVisible(false)
                .setOperationButton(R.string.caption_common_confirm, d -> {
                    d.dismiss();
                })
                .show();
    }

    @Override
    public void showMessage(final int titleId, final String message) {
        new MessageDialog.Builder(this)
                .setTitle(titleId)
                .setMessage(message)
                .setCancelBtnVisible(false)
                .setPositiveBtnVisible(false)
                .setOperationButton(R.string.caption_common_confirm, d -> {
                    d.dismiss();
                })
                .show();
    }

    @Override
    public void showMessage(final int titleId, final int messageId) {
        new MessageDialog.Builder(this)
                .setTitle(titleId)
                .setMessage(messageId)
                .setCancelBtnVisible(false)
                .setPositiveBtnVisible(false)
                .setOperationButton(R.string.caption_common_confirm, d -> {
                    d.dismiss();
                })
                .show();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showLoading() {
        checkLoadingDialog();
        // Shown only when hidden, so repeated calls while visible do nothing.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        checkLoadingDialog();
        // Calling this before any showLoading creates an unshown dialog and returns without
        // dismissing.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Unlike showLoading(), this sets the text and calls show without checking whether the dialog
     * is already visible.
     */
    public void showLoading(String msg) {
        checkLoadingDialog();
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    public void showLoading(int msg) {
        checkLoadingDialog();
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    /**
     * Errors use the same one-button dialog as showMessage.
     */
    @Override
    public void showError(String title, String message) {
        showMessage(title, message);
    }

    @Override
    public void showError(int title, String message) {
        showMessage(title, message);
    }

    @Override
    public void showError(int title, int message) {
        showMessage(title, message);
    }

    private void checkLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With nothing focused, a new View supplies the window token so the call still has a view
        // to read from.
        if (view == null) {
            view = new View(this);
        }
        // Without an input method service there is nothing to hide.
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private Presenter getOptionalPresenter() {
        // Starts from the no-op presenter and replaces it only when the screen implements
        // HasPresenter and returns a non-null presenter; a screen without HasPresenter always gets
        // the dummy.
        Presenter presenterBase = BaseActivity.sDummyPresenter;

        if (this instanceof HasPresenter) {
            HasPresenter presenterActivity = (HasPresenter) this;
            if (presenterActivity.getPresenter() != null) {
                presenterBase = presenterActivity.getPresenter();
            }
        }

        return presenterBase;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of delegating to the default back handling.
        finish();
    }

    /**
     * Wraps the base context with MultiLanguage before anything reads resources, so strings load
     * in the selected language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //语言切换
        super.attachBaseContext(MultiLanguage.setLocal(newBase));
    }

    protected boolean isServiceRunning(Context mContext, String className) {
        // A null or empty name returns false without querying the system.
        if (TextUtils.isEmpty(className)) return false;
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services reported are searched, and a match needs the given
        // name to equal a service's component class name exactly.
        List<ActivityManager.RunningServiceInfo> servicesList = activityManager.getRunningServices(30);
        for (int i =0 ;i< servicesList.size();i++){
            if (servicesList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    public Context getContext() {
        return this;
    }

    public void showUpdateDataDialog() {
        // The observer is tied to this screen's lifecycle, so LiveData removes it when the screen
        // is destroyed.
        LiveDataBus.getInstance().with("update_data", Boolean.class).observe(this,(showDialogMessage) -> {
            // Opens the update screen only for a true value, when UpdateDialogUtil allows it and
            // the update screen's show flag is not set; a null or false post does nothing.
            if (showDialogMessage != null && showDialogMessage && UpdateDialogUtil.INSTANCE.checkCanShowDialog() &&
                    !UpdateDataActivity.Companion.getUPDATE_SHOW_FLAG()) {
                //显示自动更新数据
                UpdateDataActivity.Companion.invoke(this);
            }
        });
    }

    /**
     * 代码创建，设置沉浸式布局
     */
    protected void setImmersiveLayout() {
        // Passes white for both colours to StatusBarUtil; subclasses override this to change the
        // status bar.
        StatusBarUtil.StatusBarDarkMode(this,R.color.white,R.color.white);
    }

    private ViewModelProvider getAppViewModelProvider(){

        // Obtained through the App application object, with this activity passed in, instead of a
        // provider built from this activity.
        return ((App)getApplication()).getApplicationViewModelProvider(this);
    }

}
