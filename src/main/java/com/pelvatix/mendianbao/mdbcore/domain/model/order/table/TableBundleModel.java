/*
 * Pairs a list of table statuses with a list of area names. TableStatusBundleModel.fromTableBundle
 * reads both lists, using the first for grouping and the second as the area order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.table;

import java.util.List;

public class TableBundleModel {

    private List<TableStatusModel> tableStatus;
    private List<String> area;

    public void setArea(List<String> area) {
        this.area = area;
    }

    public void setTableStatus(List<TableStatusModel> tableStatus) {
        this.tableStatus = tableStatus;
    }

    @Override
    public String toString() {
        return "TableBundleModel(tableStatus=" + this.getTableStatus() + ", area=" + this.getArea() + ")";
    }

    /**
     * Keeps both lists by reference. The no-argument constructor leaves them null until the
     * setters run.
     */
    public TableBundleModel(List<TableStatusModel> tableStatus, List<String> area) {
        this.tableStatus = tableStatus;
        this.area = area;
    }

    public TableBundleModel() {
    }

    public List<TableStatusModel> getTableStatus() {
        return tableStatus;
    }

    public List<String> getArea() {
        return area;
    }
}
