/*
 * MessageDialog variant for errors whose Builder defaults to the common error title, a visible
 * positive button that dismisses, and a hidden cancel button. create() copies each stored value
 * into a new ErrorDialog and show() builds and displays one. When the dialog is first shown,
 * onCreate sets the error title, hides the cancel and positive buttons and adds a confirm
 * operation button that dismisses.
 */
package com.pelvatix.diancaibao.v2.base.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.pelvatix.diancaibao.v2.R;

public class ErrorDialog extends MessageDialog {

    public ErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate runs on first show, after create() has passed in the Builder's values, so the
        // calls below come later than those settings.
        super.onCreate(savedInstanceState);
        setTitle(R.string.caption_common_error);
        setCancelBtnVisible(false);
        setPositiveBtnVisible(false);
        setOperationButton(R.string.caption_common_confirm, dialog -> dialog.dismiss());
    }

    public static class Builder {
        /**
         * Shared dismiss action used as the positive button's default listener.
         */
        private static final OnClickListener sDefaultOnClickListener = dialog -> dialog.dismiss();
        private Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        /**
         * Captions stay null until a setter supplies one; create() passes them on as they are.
         */
        private CharSequence mPositive, mCancel, mOperation;
        private OnClickListener mPositiveClickListener, mCancelClickListener, mOperationClickListener;
        /**
         * Defaults: cancel hidden, positive visible.
         */
        private boolean mIsCancelBtnVisible = false;
        private boolean mIsPositiveBtnVisible = true;

        public Builder(Context context) {
            mContext = context;
            // Default title is read from resources here; any setTitle call replaces it.
            mTitle = context.getText(R.string.caption_common_error);
            mPositiveClickListener = sDefaultOnClickListener;
        }

        public Builder setTitle(int titleId) {
            mTitle = mContext.getText(titleId);
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            mMessage = mContext.getText(messageId);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        /**
         * Replaces only the listener; the positive caption keeps its current value.
         */
        public Builder setPositiveButton(OnClickListener onClickListener) {
            mPositiveClickListener = onClickListener;
            return this;
        }

        public Builder setPositiveButton(int buttonTextId, OnClickListener onClickListener) {
            // Resource-id overloads resolve the text immediately with the Builder's context and
            // delegate to the CharSequence form.
            return setPositiveButton(mContext.getText(buttonTextId), onClickListener);
        }

        public Builder setPositiveBtnVisible(boolean visible) {
            mIsPositiveBtnVisible = visible;
            return this;
        }

        public Builder setPositiveButton(CharSequence buttonText, OnClickListener onClickListener) {
            mPositive = buttonText;
            mPositiveClickListener = onClickListener;
            return this;
        }

        /**
         * Like setPositiveButton(listener), this leaves the caption unchanged.
         */
        public Builder setCancelButton(OnClickListener onClickListener) {
            mCancelClickListener = onClickListener;
            return this;
        }

        public Builder setCancelButton(int buttonTextId, OnClickListener onClickListener) {
            return setCancelButton(mContext.getText(buttonTextId), onClickListener);
        }

        public Builder setCancelButton(CharSequence buttonText, OnClickListener onClickListener) {
            mCancel = buttonText;
            mCancelClickListener = onClickListener;
            return this;
        }

        public Builder setCancelBtnVisible(boolean visible) {
            mIsCancelBtnVisible = visible;
            return this;
        }

        public Builder setOperationButton(int buttonTextId, OnClickListener onClickListener) {
            return setOperationButton(mContext.getText(buttonTextId), onClickListener);
        }

        public Builder setOperationButton(CharSequence buttonText, OnClickListener onClickListener) {
            mOperation = buttonText;
            mOperationClickListener = onClickListener;
            return this;
        }

        /**
         * Builds a new dialog on each call, so two calls give two separate dialogs with the same
         * settings.
         */
        public ErrorDialog create() {
            ErrorDialog dialog = new ErrorDialog(mContext);
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            dialog.setPositiveButton(mPositive, mPositiveClickListener);
            dialog.setPositiveBtnVisible(mIsPositiveBtnVisible);
            dialog.setCancelButton(mCancel, mCancelClickListener);
            dialog.setCancelBtnVisible(mIsCancelBtnVisible);
            dialog.setOperationButton(mOperation, mOperationClickListener);
            return dialog;
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later.
         */
        public ErrorDialog show() {
            ErrorDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
