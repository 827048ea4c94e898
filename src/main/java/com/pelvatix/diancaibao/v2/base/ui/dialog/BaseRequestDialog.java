/*
 * Base dialog that shows its own loading indicator and error messages while a request runs. The
 * loading dialog is built in onCreate, which runs when the dialog is first shown, so showLoading
 * and hideLoading rely on that having happened. Errors appear in a MessageDialog with its cancel
 * button hidden.
 */
package com.pelvatix.diancaibao.v2.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.LoadDataView;

public abstract class BaseRequestDialog extends Dialog implements LoadDataView {
    private LoadingDialog mLoadingDialog;

    public BaseRequestDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built once per dialog from the LoadingDialog Builder using this dialog's context.
        mLoadingDialog = new LoadingDialog.Builder(getContext()).create();
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showError(String title, String message) {
        new MessageDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelBtnVisible(false)
                .show();
    }

    @Override
    public void showError(int title, String message) {
        new MessageDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelBtnVisible(false)
                .show();
    }

    @Override
    public void showError(int title, int message) {
        new MessageDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelBtnVisible(false)
                .show();
    }

    /**
     * Unlike the interface overloads, this one uses the common error caption as title and sets a
     * positive button that dismisses.
     */
    protected void showError(int message) {
        new MessageDialog.Builder(getContext())
                .setTitle(R.string.caption_common_error)
                .setMessage(message)
                .setPositiveButton(d -> d.dismiss())
                .setCancelBtnVisible(false)
                .show();
    }
}
