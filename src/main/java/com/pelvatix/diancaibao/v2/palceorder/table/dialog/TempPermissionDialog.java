/*
 * Centred dialog that asks for an id and a password and passes both to a callback once neither is
 * empty. The public constructor applies the dialog style and builds the content in initView.
 * Callers can then lock the id with setId, hide the close controls with setCanDismiss, show a tip
 * and set the callback. The keyboard opens when the dialog is shown and is hidden on every
 * dismiss; confirming does not close the dialog itself.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

@SuppressLint("NonConstantResourceId")
public class TempPermissionDialog extends Dialog implements DialogInterface.OnShowListener {

    private CallBack callBack;
    private boolean isAllowDismiss = true;

    @BindView(R.id.img_close)
    ImageView mClose;

    @BindView(R.id.tip)
    TextView tvTip;

    @BindView(R.id.idEt)
    EditText idEt;

    @BindView(R.id.pwEt)
    EditText pwEt;

    @BindView(R.id.sureBtn)
    Button sureBtn;

    @BindView(R.id.v_split_line)
    View mView;

    @BindView(R.id.cancel_btn)
    Button cancelBtn;

    /**
     * Private, so every dialog is built through the public constructor, which also runs initView.
     */
    private TempPermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public TempPermissionDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
        initView(context);
    }

    private void initView(Context context) {
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.temp_permission_dialog);
        // Binding needs the content set first so the view ids can be found in the window.
        ButterKnife.bind(this);

        //设置Dialog居中
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
        // Outside taps no longer close the dialog; the back key still cancels it, and that path
        // also goes through dismiss, which hides the keyboard.
        setCanceledOnTouchOutside(false);
        cancelBtn.setOnClickListener(view -> {
            dismiss();
        });
        setOnShowListener(this);
        mClose.setOnClickListener(view -> {
            if(isAllowDismiss){
                dismiss();
            }
        });

        sureBtn.setOnClickListener(view -> {
            // With no callback set, confirm does nothing and shows no validation message.
            if (callBack == null) {
                return;
            }
            String id = idEt.getText().toString();
            // Checks run id first, then password, so with both fields empty only the id prompt
            // appears. After a valid submit the dialog stays open until the caller dismisses it.
            if (TextUtils.isEmpty(id)) {
                ToastUtil.showWithoutIconToast(context, R.string.caption_hint_input_no);
                return;
            }
            String pw = pwEt.getText().toString();
            if (TextUtils.isEmpty(pw)) {
                ToastUtil.showWithoutIconToast(context, R.string.msg_user_login_missing_pwd);
                return;
            }
            callBack.callBack(id, pw);
        });

    }

    /**
     * Fills and locks the id so only the password can be entered. Removing the key listener as
     * well as focus keeps any typing from reaching the field.
     */
    public void setId(String id) {
        idEt.setText(id);
        idEt.setEnabled(false);
        idEt.setFocusable(false);
        idEt.setFocusableInTouchMode(false);
        idEt.setKeyListener(null);
    }

    /**
     * 确认回调
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 回调接口
     */
    public interface CallBack {
        void callBack(String id, String pw);
    }

    @Override
    public void dismiss() {
        //隐藏键盘
        hintKeyBoard();
        super.dismiss();
    }

    /**
     * Only false has an effect: it hides the close icon, the cancel button and their split line.
     * Passing true leaves the views as they are.
     */
    public void setCanDismiss(boolean allowDismiss) {
        if(!allowDismiss){
            mClose.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the keyboard from whichever field has focus, falling back to the password field.
     */
    public void hintKeyBoard(){
        EditText et = idEt.hasFocus() ? idEt : pwEt;
        QMUIKeyboardHelper.hideKeyboard(et);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Uses the same focus rule as hintKeyBoard, so when the id field is unfocused (for example
        // after setId) the keyboard opens on the password field.
        EditText et = idEt.hasFocus() ? idEt : pwEt;
        QMUIKeyboardHelper.showKeyboard(et, true);
    }

    public void clear() {
        idEt.setText("");
        pwEt.setText("");
    }

    public void setTipText(String text) {
        tvTip.setVisibility(View.VISIBLE);
        // The tip resource is a format pattern, and text fills its placeholder.
        tvTip.setText(String.format(getContext().getString(R.string.txt_permission_tip), text));
    }
}
