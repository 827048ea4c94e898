/*
 * Bundles the table statuses resulting from a table operation with the print items it produced.
 * Both lists are stored and returned by reference, and toString prints them through their own
 * toString.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;

import java.util.List;

public class TableOperationModel {

    /**
     * Written with the full java.util.List name, which is the same type as the imported List used
     * for printList.
     */
    private java.util.List<TableStatusModel> tableStatusList;
    private List<OrderPrintItemModel> printList;

    public void setPrintList(List<OrderPrintItemModel> printList) {
        this.printList = printList;
    }

    public void setTableStatusList(List<TableStatusModel> tableStatusList) {
        this.tableStatusList = tableStatusList;
    }

    @Override
    public String toString() {
        return "TableOperationModel(tableStatusList=" + this.getTableStatusList() + ", printList=" + this.getPrintList() + ")";
    }

    public java.util.List<TableStatusModel> getTableStatusList() {
        return tableStatusList;
    }

    public List<OrderPrintItemModel> getPrintList() {
        return printList;
    }
}
