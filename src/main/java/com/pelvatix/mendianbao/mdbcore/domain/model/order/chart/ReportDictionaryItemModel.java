/*
 * Holds one dictionary entry as a key, a value and an integer sort index; Lombok supplies getters,
 * toString and the no-argument constructor, while the setters are hand-written.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.chart;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@NoArgsConstructor
@Getter
public class ReportDictionaryItemModel {
    private int mSortIndex;
    private String mValue;
    private String mKey;

    public void setKey(String key) {
        mKey = key;
    }

    public void setSortIndex(int sortIndex) {
        mSortIndex = sortIndex;
    }

    public void setValue(String value) {
        mValue = value;
    }
}
