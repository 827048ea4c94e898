/*
 * Extends BaseView with methods that deliver a verify-code model, a list of pay subjects and an
 * add-member success notice to the implementer, plus a Context getter.
 */
package com.pelvatix.diancaibao.v2.member.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberVerifyCodeModel;

import java.util.List;

public interface InputMemberView extends BaseView{

    void renderValidateCode(MemberVerifyCodeModel model);

    void renderPaySubject(List<PaySubjectModel> paySubjectModelList);

    Context getContext();

    void addMemberSuccess();

}
