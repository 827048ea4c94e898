/*
 * Persists one cloud e-book for a device model: its ebookID, two cover strings and an ordered
 * RealmList of EBookLayout pages. Each page in turn holds CloudEBookLayoutItem rows, so a reader
 * goes record, then page, then row. No logic runs here; the class only stores and returns values.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook;

import io.realm.RealmList;
import io.realm.RealmObject;

public class CloudEBookRecord extends RealmObject {

    private String deviceModel;
    private String ebookID;
    /**
     * RealmList keeps insertion order, so the order pages are added is the order readers get them
     * back.
     */
    private RealmList<EBookLayout> layoutLst;
    private String coverHWP;
    private String coverUrl;

    public String getCoverHWP() {
        return coverHWP;
    }

    public void setCoverHWP(String coverHWP) {
        this.coverHWP = coverHWP;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getEbookID() {
        return ebookID;
    }

    /**
     * The parameter is spelled eBookID, but the stored field is ebookID, and that field name is
     * the persisted one.
     */
    public void setEbookID(String eBookID) {
        this.ebookID = eBookID;
    }

    public RealmList<EBookLayout> getLayoutLst() {
        return layoutLst;
    }

    public void setLayoutLst(RealmList<EBookLayout> layoutLst) {
        this.layoutLst = layoutLst;
    }

}
