/*
 * Extends BaseView with a single method that receives a CardTypeParamsModel, plus a Context
 * getter.
 */
package com.pelvatix.diancaibao.v2.member.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsModel;

public interface MemberCardTypeView  extends BaseView{

    void renderMemberCardType(CardTypeParamsModel cardTypeParamsModel);

    Context  getContext();

}
