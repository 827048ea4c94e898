/*
 * Presents an available app update from an UpdateModelV2, showing its version number and remark,
 * and lets the user update now or later. The dialog is built non-cancelable, so it closes only
 * through its buttons. For a mandatory update the later button is removed, leaving update as the
 * remaining way out. ButterKnife wires the views and click handlers after the layout is set. The
 * caller learns the outcome through OnUpdateResultListener: onInstall with the downloaded file
 * path, or onCancel.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion.UpdateModelV2;

public class UpdateDialog extends Dialog {

	private static final String LOG_TAG = UpdateDialog.class.getSimpleName();

	@BindView(R.id.tv_dialog_header_title)
	TextView mTvTitle;
	@BindView(R.id.btn_dialog_header_negative)
	Button mBtnCancel;
	@BindView(R.id.btn_dialog_header_positive)
	Button mBtnConfirm;

	@BindView(R.id.tv_dialog_update_version)
	TextView mTvVersion;
	@BindView(R.id.tv_dialog_update_message)
	TextView mTvMessage;
	@BindView(R.id.btn_dialog_update_later)
	Button mBtnLater;

	private final UpdateModelV2 updateModelV2;
	private OnUpdateResultListener mListener;

	public UpdateDialog(@NonNull Context context, UpdateModelV2 updateModel) {
		super(context, R.style.common_dialog);
		setCancelable(false);

		this.updateModelV2 = updateModel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_update);

		// Must come after setContentView, because binding looks up the annotated views in the
		// window's content.
		ButterKnife.bind(this);

		init();
	}

	@OnClick(R.id.btn_dialog_update_now)
	void onConfirmUpdate() {
		// start download apk
		DownloadDialog dialog = new DownloadDialog(getContext(), updateModelV2.getDownloadUrl(), "diancaibaoV2.apk");
		// This dialog stays open under the download dialog and is dismissed only when a file path
		// comes back. A cancelled download leaves it open, so the update button can be pressed
		// again.
		dialog.setOnDownloadResultListener(new DownloadDialog.OnDownloadResultListener() {
			@Override
			public void onComplete(String path) {
				Log.v(LOG_TAG, "onComplete(): path = " + path);
				if (mListener != null) {
					mListener.onInstall(path); // call install
				}
				dismiss();
			}

			@Override
			public void onCancel() {

			}
		});
		dialog.show();
	}

	@OnClick(R.id.btn_dialog_update_later)
	void onCancelUpdate() {
		if (mListener != null) {
			mListener.onCancel();
		}
		// The listener, if one is set, is notified before the dialog is dismissed.
		dismiss();
	}

	public void setOnUpdateResultListener(OnUpdateResultListener listener) {
		mListener = listener;
	}

	private void init() {
		mTvTitle.setText(R.string.caption_software_update);
		// The header buttons are hidden with INVISIBLE, which keeps their space, because the
		// buttons in the body drive this dialog.
		mBtnCancel.setVisibility(View.INVISIBLE);
		mBtnConfirm.setVisibility(View.INVISIBLE);

		// a mandatory update cannot be postponed
		if (updateModelV2.isMustUpdate()) {
			mBtnLater.setVisibility(View.GONE);
		}
		render();
	}

	private void render() {
		mTvVersion.setText(updateModelV2.getVersionNo());
		mTvMessage.setText(updateModelV2.getUpdateRemark());
	}

	public interface OnUpdateResultListener {
		void onInstall(String path);
		void onCancel();
	}
}
