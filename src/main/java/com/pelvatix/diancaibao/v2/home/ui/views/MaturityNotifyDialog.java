package com.pelvatix.diancaibao.v2.home.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;

/**
 * Tells the user that the product licence has expired or is about to, with the server's warning
 * text when it sends one. It only informs: the login or home screen decides what follows.
 */
public class MaturityNotifyDialog extends Dialog {
    private UserModel mUser;
    private TextView mTvContent;

    public MaturityNotifyDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_maturity_notify);
        setCanceledOnTouchOutside(false);
        mTvContent = findViewById(R.id.tv_maturity_content);
        Button btnKnow = findViewById(R.id.btn_maturity_know);
        btnKnow.setOnClickListener(v -> dismiss());
        render();
    }

    /**
     * May come before or after show(); the text follows the latest user.
     */
    public void setUser(UserModel user) {
        mUser = user;
        render();
    }

    private void render() {
        if (mTvContent == null || mUser == null) {
            return;
        }
        mTvContent.setText(getMessage(getContext(), mUser));
    }

    static String getMessage(Context context, UserModel user) {
        if (!TextUtils.isEmpty(user.getWarningInfo())) {
            return user.getWarningInfo();
        }
        String module = TextUtils.isEmpty(user.getModuleName()) ? context.getString(R.string.app_name) : user.getModuleName();
        if (user.getWarningDay() <= 0) {
            return String.format(context.getString(R.string.caption_maturity_expired), module);
        }
        return String.format(context.getString(R.string.caption_maturity_warning), module, user.getWarningDay());
    }
}
