/*
 * Unchecked exception whose only payload is the UserModel passed in; it sets no message or cause.
 */
package com.pelvatix.mendianbao.mdbcore.domain.exception;

import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;

public class LicenseNotifyException extends RuntimeException {

    private UserModel userModel;

    public LicenseNotifyException(UserModel userModel) {
        this.userModel = userModel;
    }

    public UserModel getUserModel() {
        return userModel;
    }
}
