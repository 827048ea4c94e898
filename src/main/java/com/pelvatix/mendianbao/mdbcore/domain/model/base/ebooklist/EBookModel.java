/*
 * Holds one e-book record: a cover float value, the cover path, device model, ID and per-category
 * layouts. It also builds the full cover image address. buildCoverUrl prefixes a fixed image host
 * to the cover path, with a size argument inserted into that path.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist;

import java.util.List;

import lombok.ToString;

@ToString
public class EBookModel {

    private float mCoverHWP;
    private String mCoverUrl;
    private String mDeviceModel;
    private String mEBookID;
    private List<EBookLayoutModel> mLayoutLst;

    private static final String BASE_IMAGE_URL = "http://img1.images.example/";

    public EBookModel() {}

    public float getCoverHWP() {
        return mCoverHWP;
    }

    public void setCoverHWP(float coverHWP) {
        mCoverHWP = coverHWP;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        mDeviceModel = deviceModel;
    }

    public String getEBookID() {
        return mEBookID;
    }

    public void setEBookID(String eBookID) {
        mEBookID = eBookID;
    }

    public List<EBookLayoutModel> getLayoutLst() {
        return mLayoutLst;
    }

    public void setLayoutLst(List<EBookLayoutModel> layoutLst) {
        mLayoutLst = layoutLst;
    }

    public boolean hasCoverUrl() {
        return mCoverUrl != null && !mCoverUrl.isEmpty();
    }

    /**
     * Callers can check hasCoverUrl first. A null path yields the host followed by "null", and an
     * empty path yields the bare host.
     */
    public String buildCoverUrl() {
        return BASE_IMAGE_URL +
                getResizedImageUrl();
    }

    private static final String DEFAULT_IMAGE_ARG = "=1024x768)";
    // Inserts the size argument before the first '.' of the cover path
    private String getResizedImageUrl() {
        if (mCoverUrl == null || mCoverUrl.isEmpty()) {
            return mCoverUrl;
        }
        // For example, "a/b.jpg" becomes "a/b=1024x768).jpg". In "a.b/c.png" the dot inside the
        // directory name is used, not the extension's.
        int dotIdx = mCoverUrl.indexOf('.');
        if (dotIdx != -1) {
            return mCoverUrl.substring(0, dotIdx)
                    + DEFAULT_IMAGE_ARG
                    + mCoverUrl.substring(dotIdx, mCoverUrl.length());
        } else {
            // A path without any dot comes back without the size argument.
            return mCoverUrl;
        }
    }
}
