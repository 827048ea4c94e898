/*
 * Holds one PayStrategy and forwards paySubjectBuild lists to that strategy's construct.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.pay;

import java.util.List;

public class PayContext<T> {
  private PayStrategy<T> payStrategy;

  public PayContext(PayStrategy<T> payStrategy) {
    this.payStrategy = payStrategy;
  }

  public void paySubjectBuild(List<T> modelLst) {
    this.payStrategy.construct(modelLst);
  }
}
