/*
 * Gives each screen fragment shared view plumbing: ButterKnife binding when the view is created,
 * lazily built loading, message and error dialogs, and presenter lifecycle forwarding. Resume,
 * pause and destroy are passed to the presenter that getOptionalPresenter resolves. When the
 * fragment does not implement HasPresenter, or its presenter is null, a shared no-op presenter
 * takes those calls instead. The one LoadingDialog is created on first use and reused by every
 * showLoading and hideLoading call.
 */
package com.pelvatix.diancaibao.v2.base.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.presenter.Presenter;
import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.diancaibao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.diancaibao.v2.base.ui.dialog.MessageDialog;

public abstract class BaseFragment extends Fragment implements BaseView {
    private static final String TAG = "BaseFragment";

    /**
     * A single no-op presenter shared by all instances, so the lifecycle callbacks can always call
     * resume, pause or destroy without a null check.
     */
    private static Presenter sDummyPresenter = new Presenter() {
        @Override
        public void destroy() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }
    };

    private Unbinder unbinder;
    /**
     * Null until the first showLoading or hideLoading call; after that the same dialog is reused
     * for the life of the fragment.
     */
    public LoadingDialog mLoadingDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: ");
        // The binding is made before init() so injected views are ready when subclass setup runs.
        // The Unbinder is kept for release in onDestroy.
        unbinder = ButterKnife.bind(this, view);

        init();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        getOptionalPresenter().resume();
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
        getOptionalPresenter().pause();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");

        // The unbinder is released in onDestroy rather than onDestroyView. It is null when no view
        // was ever created, which is why it is checked.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        getOptionalPresenter().destroy();
    }

    @Override
    public void showMessage(String title, String message) {
        // An info dialog whose cancel and positive buttons are hidden, leaving only a confirm
        // button that dismisses it.
        new MessageDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelBtnVisible(false)
                .setPositiveBtnVisible(false)
                .setOperationButton(R.string.caption_common_confirm, Dialog::dismiss)
                .show();
    }

    @Override
    public void showMessage(int titleResId, String message) {
        new MessageDialog.Builder(getContext())
                .setTitle(titleResId)
                .setMessage(message)
                .setCancelBtnVisible(false)
                .setPositiveBtnVisible(false)
                .setOperationButton(R.string.caption_common_confirm, Dialog::dismiss)
                .show();
    }

    @Override
    public void showMessage(int titleResId, int messageResId) {
        new MessageDialog.Builder(getContext())
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setCancelBtnVisible(false)
                .setPositiveBtnVisible(false)
                .setOperationButton(R.string.caption_common_confirm, Dialog::dismiss)
                .show();
    }

    @Override
    public void showLoading() {
        checkLoadingDialog();
        mLoadingDialog.setMessage(R.string.msg_loading);
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // If no dialog exists yet, one is created here only so that it can be dismissed.
        checkLoadingDialog();
        mLoadingDialog.dismiss();
    }

    public void showLoading(String message) {
        checkLoadingDialog();
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    public void showLoading(int msgResId) {
        checkLoadingDialog();
        mLoadingDialog.setMessage(msgResId);
        mLoadingDialog.show();
    }

    @Override
    public void showError(String title, String message) {
        new ErrorDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    @Override
    public void showError(int titleResId, String message) {
        new ErrorDialog.Builder(getContext())
                .setTitle(titleResId)
                .setMessage(message)
                .show();
    }

    @Override
    public void showError(int titleResId, int messageResId) {
        new ErrorDialog.Builder(getContext())
                .setTitle(titleResId)
                .setMessage(messageResId)
                .show();
    }

    /**
     * Does nothing in this class.
     */
    @Override
    public void finishView() {
    }

    private void checkLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
    }

    private Presenter getOptionalPresenter() {
        // Resolved again on every call. getPresenter is read twice, and a null result falls back
        // to the dummy presenter.
        Presenter presenter = sDummyPresenter;

        if (this instanceof HasPresenter) {
            HasPresenter hp = (HasPresenter) this;

            if (hp.getPresenter() != null) {
                presenter = hp.getPresenter();
            }
        }

        return presenter;
    }
}
