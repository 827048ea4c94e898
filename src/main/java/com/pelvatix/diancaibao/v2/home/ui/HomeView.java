/*
 * Contract the home presenter uses to reach its screen: a Context, plus a callback that receives
 * the questionnaire model once it is fetched.
 */
package com.pelvatix.diancaibao.v2.home.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.diancaibao.QuestionnaireModel;

public interface HomeView extends BaseView {
  Context getContext();

  void renderQuestionnaireInfo(QuestionnaireModel questionnaireModel);
}
