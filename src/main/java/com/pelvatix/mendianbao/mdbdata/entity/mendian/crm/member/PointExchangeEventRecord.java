/*
 * Despite the Record in its name, this is a BaseRecordsResponse. Its Data fixes BaseRecordsData's
 * type parameter to a list of the nested IntendVolume class. IntendVolume holds four String fields
 * and one int field, all reached through getters and setters that neither check nor convert.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.List;

public class PointExchangeEventRecord extends
    BaseRecordsResponse<PointExchangeEventRecord.Data>
{

  /**
   * The type argument can name IntendVolume, which is declared inside Data, because Java puts a
   * class's nested types in scope within its own header.
   */
  public static class Data extends BaseRecordsData<List<Data.IntendVolume>>
  {
    public static class IntendVolume
    {
      /**
       * Because rewardOnly is a String rather than a boolean, any text value passes through
       * unchanged.
       */
      private String rewardOnly;
      private String cardTypeIDStr;
      private String eventID;
      private String eventName;
      /**
       * Because eventWay is an int, it reads 0 until set, while the four String fields read null.
       */
      private int eventWay;

      public String getRewardOnly()
      {
        return rewardOnly;
      }

      public void setRewardOnly(String rewardOnly)
      {
        this.rewardOnly = rewardOnly;
      }

      public String getCardTypeIDStr()
      {
        return cardTypeIDStr;
      }

      public void setCardTypeIDStr(String cardTypeIDStr)
      {
        this.cardTypeIDStr = cardTypeIDStr;
      }

      public String getEventID()
      {
        return eventID;
      }

      public void setEventID(String eventID)
      {
        this.eventID = eventID;
      }

      public int getEventWay()
      {
        return eventWay;
      }

      public void setEventWay(int eventWay)
      {
        this.eventWay = eventWay;
      }

      public String getEventName()
      {
        return eventName;
      }

      public void setEventName(String eventName)
      {
        this.eventName = eventName;
      }
    }
  }
}
