/*
 * Declares the view contract that the presenter drives to show a fetched order check code, and
 * from which it gets a Context for error handling.
 */
package com.pelvatix.diancaibao.v2.more.checkcode;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.checkcode.LocalServerInfoModel;

public interface CheckCodeView extends BaseView {

    void getOrderCheckCodeSuccess(LocalServerInfoModel model);

    Context getContext();
}
