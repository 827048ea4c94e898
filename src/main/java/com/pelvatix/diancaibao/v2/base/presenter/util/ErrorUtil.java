/*
 * Turns any Throwable from a request into user-facing text through getMessage and shows it. An
 * activity that is not finishing gets an ErrorDialog; any other context gets a toast. An
 * auth-failure RequestFailedException then logs the user out: at once on the toast path, and after
 * the dialog is dismissed on the dialog path.
 */
package com.pelvatix.diancaibao.v2.base.presenter.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.diancaibao.v2.base.ui.misc.LoginUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Shows a failed request to the user: the server's message for a refused request, a plain text
 * for network and HTTP failures. A refused login token (auth failure) logs out once the message
 * is closed.
 */
public class ErrorUtil {
    private static final String LOG_TAG = "ErrorUtil";

    private ErrorUtil() {
    }

    public static void handle(Context context, Throwable e) {
        handle(context, e, null);
    }

    public static void handle(Context context, Throwable e, DialogInterface.OnDismissListener onDismissListener) {
        // Logged before the context check, so a failure is still recorded when nothing can be
        // shown.
        Log.w(LOG_TAG, "handle: " + e, e);
        if (context == null) {
            return;
        }
        String message = getMessage(context, e);
        // Worked out once, before the branch, because both the toast path and the dismiss listener
        // need it.
        final boolean authFailure = e instanceof RequestFailedException
                && TextUtils.equals(RequestFailedException.CODE_AUTH_FAILURE, ((RequestFailedException) e).getCode());

        // A dialog needs a window; without an activity the message goes to a toast.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            ToastUtil.showNegativeIconToast(context, message);
            if (authFailure) {
                // A toast has no dismissal to wait for, so logout happens straight after showing
                // it.
                LoginUtil.logoutAndClear(context);
            }
            return;
        }
        ErrorDialog dialog = new ErrorDialog.Builder(context)
                .setMessage(message)
                .create();
        // The caller's listener runs first, and the logout comes after it.
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(d);
            }
            if (authFailure) {
                LoginUtil.logoutAndClear(context);
            }
        });
        dialog.show();
    }

    /**
     * Order matters: SocketTimeoutException is a subclass of IOException, so it must be tested
     * first to get the timeout text. For example, an HttpException with code 404 yields
     * msg_error_http formatted with 404.
     */
    static String getMessage(Context context, Throwable e) {
        if (e instanceof RequestFailedException) {
            return TextUtils.isEmpty(e.getMessage()) ? context.getString(R.string.msg_error_server_refused) : e.getMessage();
        }
        if (e instanceof HttpException) {
            return String.format(context.getString(R.string.msg_error_http), ((HttpException) e).code());
        }
        if (e instanceof SocketTimeoutException) {
            return context.getString(R.string.msg_error_timeout);
        }
        if (e instanceof IOException) {
            return context.getString(R.string.msg_error_network);
        }
        // A null e fails every instanceof test above and lands here, giving msg_error_unknown.
        return e == null || TextUtils.isEmpty(e.getMessage()) ? context.getString(R.string.msg_error_unknown) : e.getMessage();
    }
}
