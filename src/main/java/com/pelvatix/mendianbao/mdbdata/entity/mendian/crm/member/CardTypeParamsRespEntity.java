/*
 * Binds BaseResponse to the nested Data class. Data holds a list of CardTypeParamsRecord entries,
 * an orderCount and a version string, each reached through its own getter and setter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

public class CardTypeParamsRespEntity extends BaseResponse<CardTypeParamsRespEntity.Data>
{

  public static class Data
  {
    /**
     * The setter keeps the caller's list reference rather than a copy.
     */
    private List<CardTypeParamsRecord> records;

    /**
     * Because this is a primitive int, it reads 0 when never set, never null, so an unset count
     * looks the same as a real zero.
     */
    private int orderCount;

    private String version;

    public List<CardTypeParamsRecord> getRecords()
    {
      return records;
    }

    public void setRecords(List<CardTypeParamsRecord> records)
    {
      this.records = records;
    }

    public int getOrderCount()
    {
      return orderCount;
    }

    public void setOrderCount(int orderCount)
    {
      this.orderCount = orderCount;
    }

    public String getVersion()
    {
      return version;
    }

    public void setVersion(String version)
    {
      this.version = version;
    }
  }
}
