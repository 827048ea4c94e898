/*
 * Connects UpdateDialog's annotated fields and click methods to its layout, and can undo that
 * connection. The constructor looks up each id under the source view, stores the views in the
 * dialog's fields and attaches debounced click listeners that call onCancelUpdate and
 * onConfirmUpdate. It keeps the two clickable views in view2 and view3 so that unbind can detach
 * their listeners and drop every reference.
 */
package com.pelvatix.diancaibao.v2.base.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.diancaibao.v2.R;

public class UpdateDialog_ViewBinding implements Unbinder {
	private UpdateDialog target;
	@UiThread
	public UpdateDialog_ViewBinding(UpdateDialog target) {
		// The decor view is the window root, so the lookups cover the content set by
		// setContentView; binding before that would not find the views.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
		this.target = target;

		View view;
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
		target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_negative, "field 'mBtnCancel'", Button.class);
		target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_positive, "field 'mBtnConfirm'", Button.class);
		target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_dialog_update_version, "field 'mTvVersion'", TextView.class);
		target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_update_message, "field 'mTvMessage'", TextView.class);
		// The later button is both a bound field and a click target, so it is fetched once here
		// and then cast for the field.
		view = Utils.findRequiredView(source, R.id.btn_dialog_update_later, "field 'mBtnLater' and method 'onCancelUpdate'");
		target.mBtnLater = Utils.castView(view, R.id.btn_dialog_update_later, "field 'mBtnLater'", Button.class);
		view2 =  view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onCancelUpdate();
			}

		});
		view = Utils.findRequiredView(source, R.id.btn_dialog_update_now, "method 'onConfirmUpdate'");
		view3 =  view;
		// Debouncing ignores a second tap that arrives right after the first, so a quick double
		// tap does not open two download dialogs.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.onConfirmUpdate();
			}

		});
	}
	@Override
	@CallSuper
	public void unbind() {
		UpdateDialog target = this.target;
		// A second unbind fails here instead of quietly clearing fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mBtnCancel = null;
		target.mBtnConfirm = null;
		target.mTvVersion = null;
		target.mTvMessage = null;
		target.mBtnLater = null;

		view2.setOnClickListener(null);
		view2 = null;
		view3.setOnClickListener(null);
		view3 = null;
	}

	private View view2;
	private View view3;
}
