/*
 * Extends BaseResponse with two extra fields that sit beside whatever payload type T the base
 * carries: a CustomerTagDetail and a list of ConsumeFoodList entries. Each has a plain getter and
 * setter with no checks.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.ConsumeFoodList;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CustomerTagDetail;

import java.util.List;

public class MemberCardBaseResponseImpl<T> extends BaseResponse<T> {

  private CustomerTagDetail customerTagDetail;
  /**
   * The setter stores the caller's list reference as it is, so later changes to that list show
   * through the getter.
   */
  private List<ConsumeFoodList> consumeFoodList;

  public CustomerTagDetail getCustomerTagDetail() {
    return customerTagDetail;
  }

  public void setCustomerTagDetail(CustomerTagDetail customerTagDetail) {
    this.customerTagDetail = customerTagDetail;
  }

  public List<ConsumeFoodList> getConsumeFoodList() {
    return consumeFoodList;
  }

  public void setConsumeFoodList(List<ConsumeFoodList> consumeFoodList) {
    this.consumeFoodList = consumeFoodList;
  }
}
