/*
 * Gives record-list mappers one shared path. A response is checked, its data records are
 * unwrapped, and each record goes in order through the subclass's single-record transform. The
 * generic bound ties the response type to its record type, so the unwrapped list matches the
 * abstract method's parameter.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseCloudRecordModelMapper<
        Entity extends BaseRecordsResponse<? extends BaseRecordsData<List<Record>>>, Record, Model>
{
    public List<Model> transform(List<Record> recordList)
    {
        // A null list yields null here. The response overload returns an immutable empty list
        // instead, so callers of both must handle both cases.
        List<Model> resultList = null;

        if (null != recordList) {
            resultList = new ArrayList<>(recordList.size());

            for (Record item : recordList) {
                resultList.add(transform(item));
            }
        }

        return resultList;
    }

    public List<Model> transform(Entity response)
    {
        if (Precondition.isDataRecordsNotNull(response)) {
            return transform(response.getData().getRecords());
        } else {
            return Collections.emptyList();
        }
    }

    public abstract Model transform(Record record);
}
