/*
 * Immutable event holding one int table-amount status. The constructor is private, so instances
 * come only from forTableAmountType, and the final field keeps the value fixed once built.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.center.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

//用来记录桌台金额类型的事件
public class TableAmountTypeEvent extends BasePlaceOrderEvent {

    private final int tableAmountStatus;

    public int getTableAmountStatus() {
        return tableAmountStatus;
    }

    private TableAmountTypeEvent(int tableAmountStatus) {
        this.tableAmountStatus = tableAmountStatus;
    }

    public static TableAmountTypeEvent forTableAmountType(int tableAmountStatus){
        return new TableAmountTypeEvent(tableAmountStatus);
    }
}
