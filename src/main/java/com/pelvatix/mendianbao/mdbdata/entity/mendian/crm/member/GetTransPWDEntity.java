/*
 * Binds BaseResponse to a nested Data class that declares no fields.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class GetTransPWDEntity extends BaseResponse<GetTransPWDEntity.Data>
{

  public static class Data
  {

  }
}
