package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportdictionary;

/**
 * One key and value of a report dictionary list, with its place in the list.
 */
public class ReportDictionaryRecord {

    private String key;
    private String value;
    private String sortIndex;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getSortIndex() {
        return sortIndex;
    }
}
