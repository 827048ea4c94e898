/*
 * A view contract that adds a Context getter to BaseView for the call-number screen.
 */
package com.pelvatix.diancaibao.v2.more.call;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;

/**
 * Functions:
 * <p>
 * 我的叫号View
 */
public interface PreCallView extends BaseView {

    Context getContext();
}
