/*
 * Meets the BaseRecordsData bound of BaseRecordsResponse through a nested Data class with no
 * members, which fixes BaseRecordsData's type parameter to Void.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

public class CloudMemberDeductMoneyRespEntity
    extends BaseRecordsResponse<CloudMemberDeductMoneyRespEntity.Data>
{

  public static class Data extends BaseRecordsData<Void>
  {

  }
}
