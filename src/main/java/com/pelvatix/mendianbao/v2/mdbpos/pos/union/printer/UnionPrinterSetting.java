/*
 * Mutable print settings with chainable setters, holding hz and asc size codes from
 * ScriptConstant, a gray level that defaults to 5 and a y spacing that defaults to 6.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.printer;

public class UnionPrinterSetting {

    /**
     * hz and asc stay null until a setter or setTextSize assigns them.
     */
    private String hz;
    private String asc;
    private int gray = 5; // 默认灰度等级
    private int yspace = 6;

    public String getHz() {
        return hz;
    }

    public UnionPrinterSetting setHz(String hz) {
        this.hz = hz;
        return this;
    }

    public String getAsc() {
        return asc;
    }

    public UnionPrinterSetting setAsc(String asc) {
        this.asc = asc;
        return this;
    }

    public int getGray() {
        return gray;
    }

    public UnionPrinterSetting setGray(int gray) {
        this.gray = gray;
        return this;
    }

    public int getYspace() {
        return yspace;
    }

    public UnionPrinterSetting setYspace(int yspace) {
        this.yspace = yspace;
        return this;
    }

    /**
     * Maps a size to script codes for both hz and asc: 1 gives NORMAL, while 2, 3 and every other
     * value, including 0 and negatives, give LARGE. Unlike the other setters it returns nothing,
     * so it cannot be chained.
     */
    public void setTextSize(int textSize) {
        switch (textSize) {
            case 1:
                this.hz = ScriptConstant.NORMAL;
                this.asc = ScriptConstant.NORMAL;
                break;
            case 2:
                this.hz = ScriptConstant.LARGE;
                this.asc = ScriptConstant.LARGE;
                break;
            case 3:
                this.hz = ScriptConstant.LARGE;
                this.asc = ScriptConstant.LARGE;
                break;
            default:
                this.hz = ScriptConstant.LARGE;
                this.asc = ScriptConstant.LARGE;
        }
    }
}
