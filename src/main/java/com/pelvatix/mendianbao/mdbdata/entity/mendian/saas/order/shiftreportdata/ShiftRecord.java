/*
 * Holds four plain get/set properties on top of BaseRecordsData, whose type argument is Void here.
 * Both shift response types in this package use empty subclasses of it as their record type, so a
 * field added here shows up in both.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;

public class ShiftRecord extends BaseRecordsData<Void>
{
    private String shiftKey;
    /**
     * This is an int, so it reads 0 until set; the String fields start as null.
     */
    private int inSpareCashAmount;
    private String printTxt;
    private String shiftRemark;

    public String getShiftKey()
    {
        return shiftKey;
    }

    public void setShiftKey(String shiftKey)
    {
        this.shiftKey = shiftKey;
    }

    public int getInSpareCashAmount()
    {
        return inSpareCashAmount;
    }

    public void setInSpareCashAmount(int inSpareCashAmount)
    {
        this.inSpareCashAmount = inSpareCashAmount;
    }

    public String getPrintTxt()
    {
        return printTxt;
    }

    public void setPrintTxt(String printTxt)
    {
        this.printTxt = printTxt;
    }

    public String getShiftRemark()
    {
        return shiftRemark;
    }

    public void setShiftRemark(String shiftRemark)
    {
        this.shiftRemark = shiftRemark;
    }
}
