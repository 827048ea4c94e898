package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout;

/**
 * One taste or making method and whether it can be chosen now; isEnable "0" marks it sold out.
 */
public class TasteMakeSettingEntity {

    private String itemID;
    private String noteType;
    private String noteName;
    private String isEnable;

    public String getItemID() {
        return itemID;
    }

    public String getNoteType() {
        return noteType;
    }

    public String getNoteName() {
        return noteName;
    }

    public String getIsEnable() {
        return isEnable;
    }
}
