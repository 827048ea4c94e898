/*
 * Callbacks for a table screen: it renders an order and linked-order data, receives table lock
 * info and a paid flag, and hears of finished cancel, clean-checkout and transfer operations.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.TableLockedInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

public interface TableDetailView extends BaseView {
    Context getContext();

    void renderData(OrderModel orderModel);

    void checkLockedInfo(TableLockedInfoModel tableLockedInfoModel);

    void renderProgressLinkedData(OrderModel orderModel);

    void orderIsPaid(boolean isBalance);

    void cancelLockSuccess();

    void cancelSuccess();

    void cleanCheckoutTableSuccess();

    void foodTransFormSuccess();
}
