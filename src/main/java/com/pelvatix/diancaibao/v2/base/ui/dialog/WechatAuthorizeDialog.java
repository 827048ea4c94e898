/*
 * Shows a WeChat authorization notice with a message, a phone number and a help link. Each of
 * these replaces the layout's text only when it was set to a non-empty string. The chained setters
 * just store strings and onCreate reads them once, so they must be called before the dialog is
 * first shown. The operation button closes the dialog. Tapping the help text opens the help center
 * page and then closes the dialog.
 */
package com.pelvatix.diancaibao.v2.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.more.HelpCenterActivity;

/**
 * 微信授权提示弹框
 */

public class WechatAuthorizeDialog extends Dialog {


    private String msg;
    private String tel;
    private String helpText;

    public WechatAuthorizeDialog(@NonNull Context context) {
        super(context,R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wechat_anthorie);

        TextView tvMsg = findViewById(R.id.tvMsg);
        TextView tvHelp = findViewById(R.id.tvHelp);
        TextView tvTel = findViewById(R.id.tvTel);

        // A field that was never set keeps the layout's own text.
        if(!TextUtils.isEmpty(msg)){
            tvMsg.setText(msg);
        }
        if(!TextUtils.isEmpty(helpText)){
            tvHelp.setText(helpText);
        }
        if (!TextUtils.isEmpty(tel)){
            tvTel.setText(tel);
        }
        Button btnOp = findViewById(R.id.btn_operation);
        btnOp.setOnClickListener(v->dismiss());

        tvHelp.setOnClickListener(view -> navigationToWebView());

    }

    /**
     * Returns this so the three setters can be chained before show.
     */
    public WechatAuthorizeDialog setMessageTxt(String msg){
        this.msg =msg;
        return this;
    }
    public WechatAuthorizeDialog setTelTex(String tel){
        this.tel =tel;
        return this;
    }
    public WechatAuthorizeDialog setHelpTxt(String helpText){
        this.helpText =helpText;
        return this;
    }
    @Override
    public void create() {
        super.create();
    }

    /**
     * Opens the help center with a title from resources, then dismisses the dialog. The system
     * property mdb.wechatHelpUrl replaces the help page's fixed URL.
     */
    private void navigationToWebView() {
        HelpCenterActivity.startActivity(getContext(), getContext().getString(R.string.txt_wechat_intent), System.getProperty("mdb.wechatHelpUrl", "http://help.example/categoryList/detail?categoryKey=f8ab75bd309945bc93f7c701bd21d565&docKey=ca635a5606dc4c17add54535abfd1d49"));
        dismiss();
    }
}
