/*
 * Holds one save-money set entry: an ID, a name, money and point values kept as strings, two int
 * fields and a list of GiftListRecord. The class implements Serializable, so serializing an
 * instance also writes the elements of giftList, and those elements must then be serializable
 * themselves. No serialVersionUID is declared, so the JVM derives one from the class shape, and
 * adding or removing a field changes that value.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import java.io.Serializable;
import java.util.List;

public class SaveMoneySetRecord implements Serializable
{
  private String saveMoneySetID;
  /**
   * The money and point values are Strings, so no parsing or range check happens here, and callers
   * that do arithmetic must convert them first.
   */
  private String setSaveMoney;
  private String returnMoney;
  private String setName;
  private String returnPoint;
  /**
   * groupID and isSellGift are ints and read 0 when unset.
   */
  private int groupID;
  private int isSellGift;
  /**
   * The setter keeps the caller's list reference, so the record and the caller share one list.
   */
  private List<GiftListRecord> giftList;

  public String getSetName()
  {
    return setName;
  }

  public void setSetName(String setName)
  {
    this.setName = setName;
  }

  public String getReturnPoint()
  {
    return returnPoint;
  }

  public void setReturnPoint(String returnPoint)
  {
    this.returnPoint = returnPoint;
  }

  public String getSaveMoneySetID()
  {
    return saveMoneySetID;
  }

  public void setSaveMoneySetID(String saveMoneySetID)
  {
    this.saveMoneySetID = saveMoneySetID;
  }

  public int getGroupID()
  {
    return groupID;
  }

  public void setGroupID(int groupID)
  {
    this.groupID = groupID;
  }

  public String getReturnMoney()
  {
    return returnMoney;
  }

  public void setReturnMoney(String returnMoney)
  {
    this.returnMoney = returnMoney;
  }

  public String getSetSaveMoney()
  {
    return setSaveMoney;
  }

  public void setSetSaveMoney(String setSaveMoney)
  {
    this.setSaveMoney = setSaveMoney;
  }

  public int getIsSellGift()
  {
    return isSellGift;
  }

  public void setIsSellGift(int isSellGift)
  {
    this.isSellGift = isSellGift;
  }

  public List<GiftListRecord> getGiftList()
  {
    return giftList;
  }

  public void setGiftList(List<GiftListRecord> giftList)
  {
    this.giftList = giftList;
  }

}
