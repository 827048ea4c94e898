/*
 * Callbacks for a table screen that renders a table status bundle and a list of CRM info per
 * table, plus access to its Context.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;

import java.util.List;

public interface TableView extends BaseView {
    Context getContext();

    void renderTables(TableStatusBundleModel tableStatusBundleModel);

    void renderTableCrmInfo(List<TableCrmInfoModel> list);
}
