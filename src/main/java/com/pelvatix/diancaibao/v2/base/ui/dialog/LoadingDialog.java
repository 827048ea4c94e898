/*
 * Shows a modal loading indicator: a message plus a looping animation over a transparent window
 * background. The message and cancel flags are kept in fields and pushed into the views in
 * onCreate, so they can be set before the dialog is first shown. Message changes made after that
 * are drawn at once, but the cancel flags are not applied again. The animation runs only between
 * onStart and onStop, that is, while the dialog is visible. The nested Builder collects the same
 * settings and copies them onto a new dialog in create.
 */
package com.pelvatix.diancaibao.v2.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvatix.diancaibao.v2.R;

public class LoadingDialog extends Dialog {

	/**
	 * Starts as the msg_loading string from the constructor and is kept here so onCreate can apply
	 * it once the text view exists.
	 */
	private CharSequence mMessage;
	/**
	 * Both flags default to false, so a dialog left unconfigured cannot be dismissed by tapping
	 * outside or by pressing back.
	 */
	private boolean mCancelOnTouchOutside;
	private boolean mCancelOnBack;

	private TextView mTvMessage;
	private LottieAnimationView mViewLoading;

	public LoadingDialog(@NonNull Context context) {
		super(context, R.style.loading_dialog);
		mMessage = context.getString(R.string.msg_loading);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_loading);

		// The flags are applied only here, so calling setCancelOnTouchOutside or setCancelOnBack
		// after the first show does not change the behaviour.
		setCanceledOnTouchOutside(mCancelOnTouchOutside);
		setCancelable(mCancelOnBack);

		Window window = getWindow();
		if (window != null) {
			// The transparent background lets the layout's own shape show instead of the theme's
			// window frame.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		mTvMessage = findViewById(R.id.tv_message);
		mTvMessage.setText(mMessage);

		mViewLoading = findViewById(R.id.view_loading);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// mViewLoading is assigned in onCreate, which Dialog runs before the first onStart.
		mViewLoading.playAnimation();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mViewLoading.cancelAnimation();
	}

	public void setMessage(@StringRes int resId) {
		mMessage = getContext().getText(resId);
		renderMessage();
	}

	public void setMessage(String message) {
		mMessage = message;
		renderMessage();
	}

	public void setMessage(CharSequence message) {
		mMessage = message;
		renderMessage();
	}

	public boolean isCancelOnTouchOutside() {
		return mCancelOnTouchOutside;
	}

	public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
		mCancelOnTouchOutside = cancelOnTouchOutside;
	}

	public boolean isCancelOnBack() {
		return mCancelOnBack;
	}

	public void setCancelOnBack(boolean cancelOnBack) {
		mCancelOnBack = cancelOnBack;
	}

	private void renderMessage() {
		// Before onCreate the view is still null, and onCreate picks up the stored message
		// instead.
		if (mTvMessage != null) {
			mTvMessage.setText(mMessage);
		}
	}

	public static class Builder {

		private Context mContext;
		private CharSequence mMessage;
		private boolean mCancelOnTouchOutside;
		private boolean mCancelOnBack;

		public Builder(Context context) {
			this.mContext = context;
			// Starts from the same default message as the dialog. The two-argument constructor
			// uses the given text as it is.
			mMessage = mContext.getString(R.string.msg_loading);
		}

		public Builder(Context context, String message) {
			this.mContext = context;
			this.mMessage = message;
		}

		public Builder setMessage(@StringRes int resId) {
			mMessage = mContext.getText(resId);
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

		public Builder setCancelOnBack(boolean cancelOnBack) {
			mCancelOnBack = cancelOnBack;
			return this;
		}

		public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
			mCancelOnTouchOutside = cancelOnTouchOutside;
			return this;
		}

		public LoadingDialog create() {
			// Settings are copied through the dialog's setters before onCreate runs, so they take
			// effect when the dialog is shown.
			LoadingDialog dialog = new LoadingDialog(mContext);
			dialog.setMessage(mMessage);
			dialog.setCancelOnBack(mCancelOnBack);
			dialog.setCancelOnTouchOutside(mCancelOnTouchOutside);
			return dialog;
		}

		public LoadingDialog show() {
			LoadingDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
