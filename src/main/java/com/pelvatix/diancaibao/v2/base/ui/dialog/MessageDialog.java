/*
 * Builds a confirm-style dialog with a title, a message and up to three buttons: negative and
 * positive in the header, and an optional operation button. The setters and the Builder only store
 * texts, listeners and visibility flags. onCreate reads them once and binds the views, so
 * everything must be set before the first show, and later setter calls do not refresh what is on
 * screen. A null text leaves the layout's default text in place. The header buttons fall back to
 * dismissing the dialog when no listener is set, while the operation button is hidden when it has
 * no text.
 */
package com.pelvatix.diancaibao.v2.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.pelvatix.diancaibao.v2.R;

public class MessageDialog extends Dialog {

	private static final String LOG_TAG = MessageDialog.class.getSimpleName();
	private CharSequence mTitle;
	private CharSequence mMessage;
	private CharSequence mPositive;
	private OnClickListener mPositiveClickListener;
	private CharSequence mCancel;
	private OnClickListener mCancelClickListener;
	private CharSequence mOperation;
	private OnClickListener mOperationClickListener;

	/**
	 * Both header buttons start visible. Setting false makes them INVISIBLE, not GONE, so the
	 * header keeps their layout space.
	 */
	private boolean mIsCancelBtnVisible = true;
	private boolean mIsPositiveBtnVisible = true;

	public MessageDialog(@NonNull Context context) {
		super(context, R.style.common_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_common_message);

		TextView tvTitle = findViewById(R.id.tv_dialog_header_title);
		// A null title keeps whatever title the layout defines, which is also the result when the
		// Builder never set one.
		if (mTitle != null) {
			tvTitle.setText(mTitle);
		}

		TextView tvMessage = findViewById(R.id.tv_message);
		if (mMessage != null) {
			tvMessage.setText(mMessage);
		}

		Button btnCancel = findViewById(R.id.btn_dialog_header_negative);
		if (mCancel != null) {
			btnCancel.setText(mCancel);
		}
		btnCancel.setVisibility(mIsCancelBtnVisible ? View.VISIBLE : View.INVISIBLE);
		// A listener replaces the default dismiss, so a listener that wants the dialog closed must
		// call dismiss on the dialog it receives.
		btnCancel.setOnClickListener(v -> {
			if (mCancelClickListener != null) {
				mCancelClickListener.onClick(MessageDialog.this);
			} else {
				dismiss();
			}
		});

		Button btnPositive = findViewById(R.id.btn_dialog_header_positive);
		if (mPositive != null) {
			btnPositive.setText(mPositive);
		}
		btnPositive.setVisibility(mIsPositiveBtnVisible ? View.VISIBLE : View.INVISIBLE);
		btnPositive.setOnClickListener(v -> {
			if (mPositiveClickListener != null) {
				mPositiveClickListener.onClick(MessageDialog.this);
			} else {
				dismiss();
			}
		});

		Button btnOperation = findViewById(R.id.btn_operation);
		// The operation button appears only when it has text. A listener given without text can
		// never be clicked, because the button is GONE.
		if (mOperation != null) {
			Log.v(LOG_TAG, "onCreate(): mOperation = " + mOperation);
			btnOperation.setText(mOperation);
			// Without a listener this button does nothing; unlike the header buttons, it does not
			// dismiss.
			btnOperation.setOnClickListener(v -> {
				if (mOperationClickListener != null) {
					mOperationClickListener.onClick(MessageDialog.this);
				}
			});
		} else {
			btnOperation.setVisibility(View.GONE);
		}
	}

	@Override
	public void setTitle(@StringRes int titleId) {
		// Overrides Dialog's setTitle without calling super, so the window title is not set. The
		// value is only stored and shown in the header text view during onCreate.
		mTitle = getContext().getString(titleId);
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
	}

	/**
	 * Touching outside never dismisses the dialog; back still cancels it.
	 * @param touchOutSetDismiss ignored
	 */
	public void setTouchOutSetDismiss(boolean touchOutSetDismiss) {
		setCanceledOnTouchOutside(false);
		setCancelable(true);
	}

	/**
	 * set dialog content message.
	 * @param messageId dialog content message id
	 */
	public void setMessage(@StringRes int messageId) {
		// getString drops any styling from the resource, while the int overloads of the button
		// setters use getText, which keeps it.
		mMessage = getContext().getString(messageId);
	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public void setMessage(CharSequence message) {
		mMessage = message;
	}

	/**
	 * set positive button clicked message and click event listener.
	 * @param id      positive button clicked message id
	 * @param listener positive button click event listener
	 */
	public void setPositiveButton(@StringRes int id, OnClickListener listener) {
		setPositiveButton(getContext().getText(id), listener);
	}

	public void setPositiveButton(CharSequence positive, OnClickListener listener) {
		mPositive = positive;
		mPositiveClickListener = listener;
	}

	public void setPositiveBtnVisible(boolean isPositiveBtnVisible){
		mIsPositiveBtnVisible = isPositiveBtnVisible;
	}

	/**
	 * set cancel button clicked message and click event listener.
	 * @param id    negative event id
	 * @param listener negative event listener
	 */
	public void setCancelButton(@StringRes int id, OnClickListener listener) {
		setCancelButton(getContext().getText(id), listener);
	}

	public void setCancelButton(CharSequence cancel, OnClickListener listener) {
		mCancel = cancel;
		mCancelClickListener = listener;
	}

	public void setCancelBtnVisible(boolean isCancelBtnVisible){
		mIsCancelBtnVisible = isCancelBtnVisible;
	}

	public void setOperationButton(@StringRes int id, OnClickListener listener) {
		setOperationButton(getContext().getText(id), listener);
	}

	public void setOperationButton(CharSequence operation, OnClickListener listener) {
		mOperation = operation;
		mOperationClickListener = listener;
	}

	/**
	 * Sets only the text and keeps any earlier listener, so the button shows but does nothing
	 * unless a listener was set before.
	 */
	public void setOperationButton(CharSequence operation) {
		mOperation = operation;
	}

	/**
	 * A click callback that receives the dialog itself. It hides DialogInterface.OnClickListener,
	 * which Dialog inherits, wherever the plain name is used in this class.
	 */
	public interface OnClickListener {
		void onClick(MessageDialog dialog);
	}

	/**
	 * Collects the same settings as the dialog, with both header buttons visible by default, and
	 * applies them all in create.
	 */
	public static class Builder {
		private Context mContext;
		private CharSequence mTitle;
		private CharSequence mMessage;
		private CharSequence mPositive;
		private OnClickListener mPositiveClickListener;
		private CharSequence mCancel;
		private OnClickListener mCancelClickListener;
		private CharSequence mOperation;
		private OnClickListener mOperationClickListener;
		private boolean mIsCancelBtnVisible = true;
		private boolean mIsPositiveBtnVisible = true;
		private boolean mTouchOutSetDismiss = true;

		public Builder(Context context) {
			mContext = context;
		}

		public Builder setTitle(@StringRes int titleId) {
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

		public Builder setMessage(@StringRes int messageId) {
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
		 * Sets only the listener, so the button keeps the layout's text unless a text is also
		 * supplied.
		 */
		public Builder setPositiveButton(OnClickListener listener) {
			mPositiveClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(@StringRes int id, OnClickListener listener) {
			return setPositiveButton(mContext.getText(id), listener);
		}

		public Builder setPositiveBtnVisible(boolean isPositiveBtnVisible){
			mIsPositiveBtnVisible = isPositiveBtnVisible;
			return this;
		}

		public Builder setPositiveButton(CharSequence positive, OnClickListener listener) {
			mPositive = positive;
			mPositiveClickListener = listener;
			return this;
		}

		public Builder setCancelButton(OnClickListener listener) {
			mCancelClickListener = listener;
			return this;
		}

		public Builder setCancelButton(@StringRes int id, OnClickListener listener) {
			return setCancelButton(mContext.getText(id), listener);
		}

		public Builder setCancelButton(CharSequence cancel, OnClickListener listener) {
			mCancel = cancel;
			mCancelClickListener = listener;
			return this;
		}

		public Builder setCancelBtnVisible(boolean isCancelBtnVisible){
			mIsCancelBtnVisible = isCancelBtnVisible;
			return this;
		}

		public Builder setOperationButton(@StringRes int id, OnClickListener listener) {
			return setOperationButton(mContext.getText(id), listener);
		}

		public Builder setOperationButton(CharSequence operation, OnClickListener listener) {
			mOperation = operation;
			mOperationClickListener = listener;
			return this;
		}

		public Builder setTouchOutSetDismiss(boolean touchOutSetDismiss){
			mTouchOutSetDismiss = touchOutSetDismiss;
			return this;
		}

		/**
		 * Every field is copied, nulls included, so unset texts leave the layout defaults and
		 * unset header listeners fall back to dismiss in onCreate.
		 */
		public MessageDialog create() {
			MessageDialog dialog = new MessageDialog(mContext);
			dialog.setTitle(mTitle);
			dialog.setMessage(mMessage);
			dialog.setPositiveButton(mPositive, mPositiveClickListener);
			dialog.setPositiveBtnVisible(mIsPositiveBtnVisible);
			dialog.setCancelButton(mCancel, mCancelClickListener);
			dialog.setCancelBtnVisible(mIsCancelBtnVisible);
			dialog.setOperationButton(mOperation, mOperationClickListener);
			dialog.setTouchOutSetDismiss(mTouchOutSetDismiss);
			return dialog;
		}

		/**
		 * Creates a {@link MessageDialog} with the arguments supplied to this
		 * builder and {@link MessageDialog#show()}'s the dialog.
		 * @return show dialog instance
		 */
		public MessageDialog show() {
			// create only stores values; show triggers onCreate, which binds them to the views.
			MessageDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
