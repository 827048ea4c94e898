/*
 * Event pairing a source table with an operation code from Const.Table. The constructor's
 * TableOperate annotation lets lint reject codes outside that set, while setOpType accepts any int
 * unchecked.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.center.event;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.diancaibao.v2.palceorder.table.center.misc.Const;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;

public class TableOperateEvent extends BasePlaceOrderEvent {
    private int opType;
    private TableStatusModel fromTable;

    public void setFromTable(TableStatusModel fromTable) {
        this.fromTable = fromTable;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public int getOpType() {
        return opType;
    }

    public TableStatusModel getFromTable() {
        return fromTable;
    }

    /**
     * For example, new TableOperateEvent(table, Const.Table.EVENT_TYPE_CHANGE) passes the lint
     * check, while a literal such as 42 is flagged at build time.
     */
    public TableOperateEvent(TableStatusModel fromTable, @Const.Table.TableOperate @NonNull int opType) {
        this.opType = opType;
        this.fromTable = fromTable;
    }
}
