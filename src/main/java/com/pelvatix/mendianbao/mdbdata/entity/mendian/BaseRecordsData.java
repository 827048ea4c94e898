package com.pelvatix.mendianbao.mdbdata.entity.mendian;

/**
 * Payload holding the records under the JSON key "records": a list for most answers, one object
 * for login. Subclasses reading another key override the accessors.
 */
public class BaseRecordsData<R> {

    private R records;

    public R getRecords() {
        return records;
    }

    public void setRecords(R records) {
        this.records = records;
    }
}
