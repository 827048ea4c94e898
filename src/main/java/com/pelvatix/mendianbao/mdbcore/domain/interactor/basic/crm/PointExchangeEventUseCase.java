/*
 * Fetches the point-exchange records for one card from the cloud repository and checks the reply
 * with Precondition.checkSuccess. It then unwraps the record list with getRecords and maps it with
 * IntendVolumeMapper.transformIntendVoucherLst into a list of IntendVolumeModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.IntendVolumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.IntendVolumeMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.PointExchangeEventRecord;

import io.reactivex.Observable;

import java.util.List;

public class PointExchangeEventUseCase extends MdbUseCase<List<IntendVolumeModel>,PointExchangeEventUseCase.Params> {
    public PointExchangeEventUseCase(Context _Context) {
        super(_Context);
    }

    @Override
    public Observable<List<IntendVolumeModel>> buildUseCaseObservable(PointExchangeEventUseCase.Params params) {
        return mRepositoryFactory.getCloudRepository()
                .pointExchangeEvent(params.cardID)
                .map(Precondition::checkSuccess)
                .map(this::getRecords)
                .map(IntendVolumeMapper::transformIntendVoucherLst);
    }

    /**
     * The raw List cast is unchecked, so element types are only tested when elements are read. A
     * null data block makes getData().getRecords() throw NullPointerException.
     */
    public List<PointExchangeEventRecord.Data.IntendVolume> getRecords(PointExchangeEventRecord pointDetailRecord) {
        return (List) pointDetailRecord.getData().getRecords();
    }

    public static class Params {
        private final String cardID;

        public Params(String cardID) {
            this.cardID = cardID;
        }

        /**
         * Same as the public constructor; the card ID is fixed once the Params is made.
         */
        public static PointExchangeEventUseCase.Params forQuery(String cardID) {
            return new PointExchangeEventUseCase.Params(cardID);
        }

    }
}
