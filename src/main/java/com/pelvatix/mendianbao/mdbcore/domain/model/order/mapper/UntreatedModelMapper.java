/*
 * Converts an untreated-orders response into a list of UntreatedModel. The static transform
 * forwards to one shared instance of a private BaseCloudRecordModelMapper subclass, which supplies
 * only the record-level conversion.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.untreated.GetUntreatedRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.untreated.UntreatedRecord;

import java.util.List;

public class UntreatedModelMapper {

    /**
     * Created once when the class loads and used by every call to transform.
     */
    private static CloudDataMapper sMapper = new CloudDataMapper();

    public static List<UntreatedModel> transform(GetUntreatedRespEntity entity) {
        return sMapper.transform(entity);
    }

    private static class CloudDataMapper extends
            BaseCloudRecordModelMapper<GetUntreatedRespEntity, UntreatedRecord, UntreatedModel> {

        /**
         * Overrides the base mapper's record hook. A null record gives null; otherwise it gives a
         * new model holding the channel key and the exception, unaccepted and unsubmitted counts.
         */
        @Override
        public UntreatedModel transform(UntreatedRecord record) {
            if (record == null) {
                return null;
            }
            UntreatedModel model = new UntreatedModel();
            model.setChannelKey(record.getChannelKey());
            model.setExceptionNumber(record.getExceptionNumber());
            model.setUnAcceptOrderNumber(record.getUnAcceptOrderNumber());
            model.setUnSubmitOrderNumber(record.getUnSubmitOrderNumber());
            return model;
        }

    }

}
