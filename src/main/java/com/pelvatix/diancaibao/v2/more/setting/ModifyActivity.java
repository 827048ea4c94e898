/*
 * Lets the user change their password: three fields are checked locally, and only when they pass
 * are the trimmed old and new passwords sent through ModifyPwdUseCase. ChangePasswordObserver
 * drives the screen around that request, hiding the keyboard and showing loading when it starts,
 * then toasting and closing on success, or hiding loading and handing the failure to ErrorUtil.
 * The use case is created in init, which has to run before a save click can execute it.
 */
package com.pelvatix.diancaibao.v2.more.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.emp.ModifyPwdUseCase;

public class ModifyActivity extends BaseActivity {

    @BindView(R.id.et_pwd_old)
    EditText mEtOld;

    @BindView(R.id.et_pwd_new)
    EditText mEtNew;

    @BindView(R.id.et_pwd_new_again)
    EditText mEtConfirm;

    private ModifyPwdUseCase mModifyPwdUseCase;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
    }

    @Override
    public void init() {
        // Obtained once from the app-level service; every save click reuses this instance.
        mModifyPwdUseCase = App.getMdbService().create(ModifyPwdUseCase.class);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity, meaning no child view consumed them, dismiss the soft
        // keyboard before the default handling.
        hideKeyboard();
        return super.onTouchEvent(event);
    }

    /**
     * 判断输入的变量的规则：
     * 1.原始密码，新密码和确认密码不能为空；
     * 2.新密码和确认密码必须相等；
     * 3.新密码两位及两位以上；
     *
     * @return 判断结果
     */
    private boolean validateInput() {
        // Checks run in this order and stop at the first failure, so only one toast appears; all
        // of them use trimmed text, so a field holding only spaces counts as empty. Example: old
        // "abc" and new " a " trim to a new value "a" of length 1, which fails the length check
        // before the match check runs.
        if (TextUtils.isEmpty(getTrimmedText(mEtOld))) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_home_change_password_empty_old);
            return false;
        }

        if (TextUtils.isEmpty(getTrimmedText(mEtNew))) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_home_change_password_empty_new);
            return false;
        }

        if (getTrimmedText(mEtNew).length() < 2) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_home_change_password_too_short);
            return false;
        }

        // Reached only with a non-empty new password of at least two characters; an empty or
        // different confirmation fails equals, e.g. new "ab" with confirmation "ab " passes after
        // trimming, but "ac" does not.
        if (TextUtils.isEmpty(getTrimmedText(mEtNew)) ||
                !getTrimmedText(mEtConfirm).equals(getTrimmedText(mEtNew))) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_home_change_password_not_match);
            return false;
        }

        return true;
    }

    private String getTrimmedText(EditText editText) {
        // Turns a null or empty Editable into "", so callers can use length() and equals() without
        // null checks.
        return TextUtils.isEmpty(editText.getText()) ? "" : editText.getText().toString().trim();
    }

    @OnClick({R.id.img_pwd_back, R.id.tv_pwd_save, R.id.btn_pwd_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon closes without saving; the header text and the button both run the
            // same save path.
            case R.id.img_pwd_back:
                finishView();
                break;

            case R.id.tv_pwd_save:
            case R.id.btn_pwd_save:
                if (validateInput()) {
                    // The same trimmed values that passed validation are sent, so surrounding
                    // spaces never become part of either password; the confirmation field is not
                    // sent.
                    ModifyPwdUseCase.Params params = new ModifyPwdUseCase.Params.Builder()
                            .setOldPwd(getTrimmedText(mEtOld))
                            .setNewPwd(getTrimmedText(mEtNew))
                            .build();
                    mModifyPwdUseCase.execute(new ChangePasswordObserver(), params);
                }

                break;
        }
    }


    /**
     * Callbacks of one password-change request, kept as an inner class so it can drive the
     * activity's loading state and close the screen.
     */
    private final class ChangePasswordObserver extends DefaultObserver<Boolean> {

        @Override
        protected void onStart() {
            super.onStart();
            hideKeyboard();
            showLoading();
        }

        @Override
        public void onNext(Boolean result) {
            // Any emitted value is handled as success; the Boolean itself is not examined.
            super.onNext(result);
            hideLoading();
            ToastUtil.showPositiveIconToast(getContext(), R.string.msg_home_change_password_succes);
            finishView();
        }

        @Override
        public void onError(Throwable throwable) {
            // The screen stays open after an error, so the user can correct the input and save
            // again.
            super.onError(throwable);
            hideLoading();
            ErrorUtil.handle(getContext(), throwable);
        }
    }
}
