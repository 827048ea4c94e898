/*
 * Extends BaseView with methods that receive a PayVoucherModel, two lists of
 * MemberCardDetailModel, a list of IntendVolumeModel and an EventDetailModel, plus a dismissal
 * notice and a Context getter.
 */
package com.pelvatix.diancaibao.v2.member.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.EventDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.IntendVolumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.pay.PayVoucherModel;

import java.util.List;

public interface QueryVolumeView extends BaseView {

    void renderVoucherResult(PayVoucherModel model);

    void onErrorDialogDismiss();

    /**
     * renderMultipleCard and renderObtainVoucher take the same list type, so an implementation can
     * tell them apart only by which one is called.
     */
    void renderMultipleCard(List<MemberCardDetailModel> list);

    void renderObtainVoucher(List<MemberCardDetailModel> list);

    void renderIntendData(List<IntendVolumeModel> list);

    void renderIntendDetail(EventDetailModel model);

    Context getContext();

}
