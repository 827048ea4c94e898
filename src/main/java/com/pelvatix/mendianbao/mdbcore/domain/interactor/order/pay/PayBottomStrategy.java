/*
 * Pay strategy for PaySubjectModel lists: construct passes each given subject to
 * PaySubjectAide.include, which checks its category key. The constructor stores its list in
 * payLst.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.pay;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;

import java.util.List;

public class PayBottomStrategy implements PayStrategy<PaySubjectModel> {
  private static final String LOG_TAG = PayBottomStrategy.class.getSimpleName();

  private final List<PaySubjectModel> payLst;

  public PayBottomStrategy(List<PaySubjectModel> paySubjectModels) {
    this.payLst = paySubjectModels;
  }

  @Override
  public void construct(List<PaySubjectModel> paySubjects) {

    for (PaySubjectModel paySubjectModel: paySubjects) {
      PaySubjectAide.include(paySubjectModel);
    }
  }
}
