/*
 * Holds five String fields for one VIP entry: promotion name and ID, VIP type, card number and
 * pID. Its plain getters and setters neither check nor convert values.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

public class VipInfoRecord
{
  private String promotionName;
  private String vipType;
  private String promotionID;
  private String cardNO;
  /**
   * The accessors are named getPID and setPID while the field is pID, so JavaBeans-style
   * introspection reports the property as PID, because the first two letters of the accessor
   * suffix are uppercase.
   */
  private String pID;

  public String getPromotionName()
  {
    return promotionName;
  }

  public void setPromotionName(String promotionName)
  {
    this.promotionName = promotionName;
  }

  public String getVipType()
  {
    return vipType;
  }

  public void setVipType(String vipType)
  {
    this.vipType = vipType;
  }

  public String getPID()
  {
    return pID;
  }

  public void setPID(String pID)
  {
    this.pID = pID;
  }

  public String getCardNO()
  {
    return cardNO;
  }

  public void setCardNO(String cardNO)
  {
    this.cardNO = cardNO;
  }

  public String getPromotionID()
  {
    return promotionID;
  }

  public void setPromotionID(String promotionID)
  {
    this.promotionID = promotionID;
  }
}
