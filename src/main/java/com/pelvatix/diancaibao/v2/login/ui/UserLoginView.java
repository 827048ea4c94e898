/*
 * Contract a login screen fulfils for the code that drives it: it exposes the typed user name,
 * password and remember-password choice, and accepts the server name, shop name, server info and
 * language options. It also takes the switch between the cloud layout and the local layout.
 */
package com.pelvatix.diancaibao.v2.login.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.LocalServerInfoModel;

public interface UserLoginView extends BaseView {

    Context getContext();

    void setServer(String severName);

    String getUserName();

    void setUserName(String name);

    String getPassword();

    void setPassword(String password);

    boolean getSavePassword();

    void setSavePassword(boolean savePassword);

    void hiddenViewByType(boolean isCloud);

    void loginSuccess();

    void renderShopName(String shopName);

    void checkLicense(UserModel userModel);

    void I18nEnter(boolean isShow);

    void  changeLanguage();

    void renderServerInfo(LocalServerInfoModel localServerInfoModel);
}
