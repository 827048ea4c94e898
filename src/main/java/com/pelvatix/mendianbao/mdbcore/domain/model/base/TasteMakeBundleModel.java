/*
 * Keeps only the taste notes whose isEnable is "0" and indexes them by note name for membership
 * tests and lookup; all other notes are dropped.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

@Getter
public class TasteMakeBundleModel {

    private final List<TasteMakeModel> tasteMakeModels = new ArrayList<>();
    private final Map<String, TasteMakeModel> mSoldOutMap = new HashMap<>();

    public static TasteMakeBundleModel from(List<TasteMakeModel> models) {
        TasteMakeBundleModel mSoldOuts = new TasteMakeBundleModel();
        for (TasteMakeModel model : models) {
            // TextUtils.equals is null-safe, so a null isEnable is skipped, not thrown on. If two
            // notes share a name, the map keeps the last and the list keeps all.
            if (TextUtils.equals(model.getIsEnable(), "0")) {
                mSoldOuts.tasteMakeModels.add(model);
                mSoldOuts.mSoldOutMap.put(model.getNoteName(), model);
            }

        }
        return mSoldOuts;
    }

    public boolean contains(String name) {
        return mSoldOutMap.containsKey(name);
    }

    public TasteMakeModel getTasteMakeSoldOut(String name) {
        return mSoldOutMap.get(name);
    }

    /**
     * Returns the same internal list that the Lombok getter also exposes.
     */
    public List<TasteMakeModel> getAll() {
        return tasteMakeModels;
    }


}
