/*
 * Binds BaseResponse to a Data class whose only role is to fix BaseRecordsData's type parameter to
 * a list of MemberInfoEntity.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class MemberInfoResponse extends BaseResponse<MemberInfoResponse.Data> {

  public static class Data extends BaseRecordsData<List<MemberInfoEntity>> {
  }
}
