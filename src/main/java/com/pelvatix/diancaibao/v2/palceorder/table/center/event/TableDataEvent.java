/*
 * Notification event wrapping one TableStatusBundleModel, set in the constructor and replaceable
 * through the setter.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.center.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;

/**
 * 桌台数据通知
 */
public class TableDataEvent extends BasePlaceOrderEvent {

    /**
     * Package-private, so other classes in this event package can read or assign it directly
     * without the accessors.
     */
    TableStatusBundleModel mTableStatusBundleModel;

    public TableDataEvent(TableStatusBundleModel tableStatusBundleModel) {
        mTableStatusBundleModel = tableStatusBundleModel;
    }

    public void setTableStatusBundleModel(TableStatusBundleModel tableStatusBundleModel) {
        mTableStatusBundleModel = tableStatusBundleModel;
    }

    public TableStatusBundleModel getTableStatusBundleModel() {
        return mTableStatusBundleModel;
    }
}
