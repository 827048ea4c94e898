/*
 * Event that delivers table CRM info models for live display. With a private constructor and no
 * setter, forTableCrmInfo is the only way to build one, and the list reference cannot be swapped
 * afterwards.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.center.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;

import java.util.List;

//更新桌台crm信息，实时显示
public class TableCrmInfoEvent extends BasePlaceOrderEvent {

    /**
     * Stored as passed without a copy, so later changes the caller makes to the list show up for
     * every receiver.
     */
    private List<TableCrmInfoModel> tableCrmInfoModels;

    public List<TableCrmInfoModel> getTableCrmInfoModels() {
        return tableCrmInfoModels;
    }

    private TableCrmInfoEvent(List<TableCrmInfoModel> tableCrmInfoModels) {
        this.tableCrmInfoModels = tableCrmInfoModels;
    }

    public static TableCrmInfoEvent forTableCrmInfo(List<TableCrmInfoModel> tableCrmInfoModels) {
        return new TableCrmInfoEvent(tableCrmInfoModels);
    }
}
