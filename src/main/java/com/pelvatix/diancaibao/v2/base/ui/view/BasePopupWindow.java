/*
 * Base popup that inflates getLayoutRes(), fills the width and wraps its height, and closes on an
 * outside touch. It binds views with ButterKnife and then calls init() from the constructor. It
 * also offers a lazily created loading dialog and error display for subclasses.
 */
package com.pelvatix.diancaibao.v2.base.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.diancaibao.v2.misc.ViewUtil;

/**
 * A focusable popup whose content is getLayoutRes(), bound with ButterKnife; init() runs at the
 * end of the constructor, once the views are bound.
 */
public abstract class BasePopupWindow extends PopupWindow {
    private final Context mContext;
    private LoadingDialog mLoadingDialog;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        // Inflated without a parent, so the root element's layout params are dropped; the popup's
        // own width and height set here apply instead.
        View contentView = LayoutInflater.from(context).inflate(getLayoutRes(), null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Views are bound before init() so init can use them. init runs inside this constructor,
        // before a subclass's own field initializers have run.
        ButterKnife.bind(this, contentView);
        init();
    }

    @LayoutRes
    public abstract int getLayoutRes();

    @CallSuper
    public void init() {
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The dialog is made on first use and reused; show is skipped while it is already visible.
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showError(int error) {
        ViewUtil.showError(mContext, error);
    }
}
