/*
 * Declares the callbacks an open-table screen implements so other code can push results into it:
 * member cards, a table's reservations, the open result with a queue flag, an error switch, dialog
 * dismissal and a Context.
 */
package com.pelvatix.diancaibao.v2.palceorder.table;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.ReserveByTableModel;

import java.util.List;

public interface OpenTableView extends BaseView{

    void renderMemberList( MemberCardListModel memberCardListModel);

    void renderReserveLst(List<ReserveByTableModel> reserveByTableModels);

    void openSuccess(String msg, boolean bQueue);

    void operateSwitch(boolean error);

    void onErrorDialogDismiss();

    Context getContent();
}
