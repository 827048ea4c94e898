/*
 * Contract for strategies that construct from a list of T.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.pay;

import java.util.List;

public interface PayStrategy<T> {
  void construct(List<T> LocalPayLst);
}
