/*
 * Pairs MemberCardBaseResponseImpl, which adds the tag detail and ConsumeFoodList fields, with a
 * Data payload. Data holds member card records, ExecuteV2Record promotion records, an orderCount
 * and a version, all set and read through plain accessors.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.MemberCardBaseResponseImpl;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Record;

import java.util.List;

public class MemberCardListRespEntity
    extends MemberCardBaseResponseImpl<MemberCardListRespEntity.Data>
{

  public static class Data
  {

    /**
     * Both lists are protected, so subclasses of Data can change them without the setters.
     */
    protected List<MemberCardDetailRecord> records;
    protected List<ExecuteV2Record> promotionRecords;
    /**
     * Because this is an int, it defaults to 0 when unset, and nothing ties it to the size of
     * records.
     */
    private int orderCount;
    private String version;

    public List<MemberCardDetailRecord> getRecords()
    {
      return records;
    }

    public void setRecords(
        List<MemberCardDetailRecord> records)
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

    public void setVersion(
        String version)
    {
      this.version = version;
    }

    public List<ExecuteV2Record> getPromotionRecords()
    {
      return promotionRecords;
    }

    /**
     * Stores the given list reference directly, so the caller and this object share one list.
     */
    public void setPromotionRecords(
        List<ExecuteV2Record> promotionRecords)
    {
      this.promotionRecords = promotionRecords;
    }
  }
}
