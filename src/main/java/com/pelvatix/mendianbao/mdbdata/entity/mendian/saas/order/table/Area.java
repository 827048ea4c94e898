/*
 * Realm-persisted object that holds one list of strings, read and replaced through a plain getter
 * and setter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Area extends RealmObject {
    RealmList<String> areaList;

    public RealmList<String> getAreaList() {
        return areaList;
    }

    public void setAreaList(RealmList<String> areaList) {
        this.areaList = areaList;
    }
}
