/*
 * Contract for a screen that shows and reads a server IP, port and device name, then moves on to
 * login.
 */
package com.pelvatix.diancaibao.v2.login.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;

public interface SaasView extends BaseView {

    Context getContext();

    void setIP(String str);

    void setPort(String str);

    String getIP();

    String getPort();

    String getDeviceName();

    void navigateLogin();

}
