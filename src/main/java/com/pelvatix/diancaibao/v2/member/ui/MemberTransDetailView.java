/*
 * Extends BaseView with a single method that receives a list of MemberTransDetailItemModel
 * entries, plus a Context getter.
 */
package com.pelvatix.diancaibao.v2.member.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailItemModel;

import java.util.List;

public interface MemberTransDetailView extends BaseView {

    void renderMemberTransDetail(List<MemberTransDetailItemModel> listModel);

    Context getContext();

}
