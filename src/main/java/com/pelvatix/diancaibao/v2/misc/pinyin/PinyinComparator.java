/*
 * Sorts models in ascending order of the value each returns from getFoodPinyin, using that value's
 * own compareTo.
 */
package com.pelvatix.diancaibao.v2.misc.pinyin;

import com.pelvatix.mendianbao.mdbcore.domain.model.inventory.BasePinYinModel;

import java.util.Comparator;

/**
 * 用于对List进行排序（根据拼音字符串）
 */
public class PinyinComparator<T extends BasePinYinModel> implements Comparator<T> {

    @Override
    public int compare(T t1, T t2) {
        // 按照字母顺序
        return t1.getFoodPinyin().compareTo(t2.getFoodPinyin());
    }

}
