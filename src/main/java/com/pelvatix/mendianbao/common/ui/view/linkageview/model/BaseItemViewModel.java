/*
 * Serializable list-item model holding a payload of any type, a string id and an int item type.
 * DiffCallBack compares items by the id. The nested ItemInfo pairs a payload with a checked flag,
 * and ItemType lists the type values 0, 1 and 2.
 */
package com.pelvatix.mendianbao.common.ui.view.linkageview.model;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseItemViewModel<INFO> implements Serializable {

    /**
     * Serializing this model only succeeds if the payload object is itself serializable.
     */
    private INFO mInfo;
    private String mId;
    /**
     * Defaults to 0, which equals ItemType.ITEM_TYPE_ITEM.
     */
    private int mItemType;

    public INFO getInfo() {
        return mInfo;
    }

    public void setInfo(INFO info) {
        mInfo = info;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    public static class ItemInfo<T> implements Serializable {
        private boolean mChecked;
        private T mInfo;

        public ItemInfo(boolean isChecked, T info) {
            mChecked = isChecked;
            mInfo = info;
        }

        public boolean isChecked() {
            return mChecked;
        }

        public void setChecked(boolean checked) {
            mChecked = checked;
        }

        public T getInfo() {
            return mInfo;
        }

        public void setInfo(T info) {
            mInfo = info;
        }
    }

    // item类型
    public static class ItemType {
        public static final int ITEM_TYPE_ITEM = 0;
        public static final int ITEM_TYPE_TITLE = 1;
        public static final int ITEM_TYPE_CATEGORY = 2;

        /**
         * SOURCE retention means this annotation is dropped at compile time and is never seen at
         * run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
        }

    }
}
