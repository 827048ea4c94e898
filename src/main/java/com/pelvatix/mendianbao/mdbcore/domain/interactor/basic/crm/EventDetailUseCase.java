/*
 * Fetches the detail of one event for a card from the cloud repository and emits it as an
 * EventDetailModel, passing the response through Precondition.checkSuccess and then
 * EventDetaiMapper.transfrom.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.EventDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.EventDetaiMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class EventDetailUseCase extends MdbUseCase<EventDetailModel, EventDetailUseCase.Params> {

    public EventDetailUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable<EventDetailModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().eventDetail(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(EventDetaiMapper::transfrom);
    }

    public static class Params {
        public Map<String, String> mParamsMap;

        public Params(Map<String, String> params) {
            this.mParamsMap = params;
        }

        /**
         * Builds a map with exactly the two keys cardID and eventID, and null arguments are stored
         * as null values. Params can also be made from any map through the public constructor, and
         * mParamsMap stays public and mutable afterwards.
         */
        public static Params forEventDetail(String cardID, String eventID) {
            Map<String, String> params = new HashMap<>();
            params.put("cardID", cardID);
            params.put("eventID", eventID);
            return new Params(params);
        }
    }
}
