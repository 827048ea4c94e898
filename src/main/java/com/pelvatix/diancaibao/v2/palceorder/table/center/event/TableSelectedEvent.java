/*
 * Event carrying a list of selected tables and an int type, both given to the constructor and
 * replaceable through the setters.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.center.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;

import java.util.List;

/**
 * 餐桌选择
 */
public class TableSelectedEvent extends BasePlaceOrderEvent {

    /**
     * The reference is kept as given, so an empty list or null reaches receivers unchanged.
     */
    private List<TableStatusModel> mSelectedTables;

    private int mType;

    public TableSelectedEvent(List<TableStatusModel> selectedTables,int type) {
        mSelectedTables = selectedTables;
        mType=type;
    }

    public void setSelectedTables(List<TableStatusModel> selectedTables) {
        mSelectedTables = selectedTables;
    }

    public void setType(int type) {
        mType = type;
    }

    public List<TableStatusModel> getSelectedTables() {
        return mSelectedTables;
    }

    public int getType() {
        return mType;
    }
}
