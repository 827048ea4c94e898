/*
 * Fetches the member tags of a group from the cloud repository and emits them as a list of
 * MemberTagLstModel. Params builds on BaseParams, and the request map is read back through
 * getParams. After Precondition.checkSuccess, only the response's data, not the whole response
 * entity, is passed to MemberTagMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTagLstModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberTagMapper;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetMemberTagUseCase extends MdbUseCase<List<MemberTagLstModel>, GetMemberTagUseCase.Params> {

    public GetMemberTagUseCase(Context mContext) {
        super(mContext);
    }

    @Override
    public Observable<List<MemberTagLstModel>> buildUseCaseObservable(Params prams) {
        return mRepositoryFactory.getCloudRepository().getTag(prams.getParams())
                .map(Precondition::checkSuccess)
                .map(cloudMemberTagRespEntity -> MemberTagMapper.transform(cloudMemberTagRespEntity.getData()));
    }

    public static final class Params extends BaseParams {

        private Params(Map<String, String> params) {
            super(params);
        }

        public static final class Builder {

            private final Map<String, String> mParams;

            /**
             * The map is created with initial capacity 1 because groupID is the only key this
             * builder can set. A repeated setGroupID call simply replaces it.
             */
            public Builder() {
                int paramsCount = 1;
                mParams = new HashMap<>(paramsCount);
            }

            public Builder setGroupID(String groupID) {
                mParams.put("groupID", groupID);
                return this;
            }

            public Params build() {
                return new Params(mParams);
            }
        }
    }
}
