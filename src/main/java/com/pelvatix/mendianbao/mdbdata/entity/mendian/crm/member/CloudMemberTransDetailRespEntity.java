/*
 * Binds BaseResponse to a nested Data class that holds a list of CloudMemberTransDetailRecord
 * entries and an orderCount, each with a plain getter and setter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class CloudMemberTransDetailRespEntity
    extends BaseResponse<CloudMemberTransDetailRespEntity.Data>
{

  public static class Data
  {
    /**
     * This field is protected, so subclasses of Data can reach the list without going through the
     * setter.
     */
    protected List<CloudMemberTransDetailRecord> records;
    /**
     * Unlike the int orderCount in CardTypeParamsRespEntity.Data, this one is a String, so a
     * missing value reads null and any text is accepted.
     */
    private String orderCount;

    public List<CloudMemberTransDetailRecord> getRecords()
    {
      return records;
    }

    public void setRecords(
        List<CloudMemberTransDetailRecord> records)
    {
      this.records = records;
    }

    public String getOrderCount()
    {
      return orderCount;
    }

    public void setOrderCount(String orderCount)
    {
      this.orderCount = orderCount;
    }
  }
}
