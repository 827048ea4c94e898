/*
 * Extends BaseView with the callbacks a top-up screen receives: a member list, a gift card query
 * result, receipt texts, pay-subject lists, and notices for failure, dialog dismissal and
 * countdown, plus a Context getter.
 */
package com.pelvatix.diancaibao.v2.member.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.QueryGiftCardModel;

import java.util.List;

public interface MemberStoreView extends BaseView {

    void renderStoreType();

    void renderMemberList(MemberCardListModel model);

    void onErrorDialogDismiss();

    void queryGiftCardSuccess(QueryGiftCardModel model);

    /**
     * Receives the two receipt texts (TransReceiptsTxt and TransReceiptsTxt2) of a completed top-up.
     */
    void saveMoneySuccess(String transReceiptsTxt, String transReceiptsTxt2);

    /**
     * Receives the Throwable itself, while queryPayResultFail takes no argument, so only this
     * callback can show the cause.
     */
    void payFail(Throwable error);

    void queryPayResultFail();

    void renderPaySubject(List<PaySubjectModel> paySubjectModelList);

    void jalraRixPaySuccess();

    Context getContext();

    void countDown();

    void allPaySubject(List<PaySubjectModel> paySubjectModels);

}
