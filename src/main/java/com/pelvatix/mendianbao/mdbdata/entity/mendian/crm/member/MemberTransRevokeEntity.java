/*
 * Binds BaseResponse to a Data payload that holds two strings, transReceiptsTxt and
 * transReceiptsTxt2. Each has its own getter and setter, and the two are not linked.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class MemberTransRevokeEntity extends BaseResponse<MemberTransRevokeEntity.Data>
{

  public static class Data
  {
    private String transReceiptsTxt;
    /**
     * Nothing here fills this field from transReceiptsTxt, so it stays null unless it is set
     * itself.
     */
    private String transReceiptsTxt2;

    public String getTransReceiptsTxt()
    {
      return transReceiptsTxt;
    }

    public void setTransReceiptsTxt(String transReceiptsTxt)
    {
      this.transReceiptsTxt = transReceiptsTxt;
    }

    public String getTransReceiptsTxt2()
    {
      return transReceiptsTxt2;
    }

    public void setTransReceiptsTxt2(String transReceiptsTxt2)
    {
      this.transReceiptsTxt2 = transReceiptsTxt2;
    }
  }
}
