/*
 * Returns the list of base-data version entries, taken either from records the repository already
 * holds or from a fresh cloud call. A flag inside Params chooses the path, and a null Params falls
 * through to the cloud request.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.BaseDataVersionInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.BaseDataVersionInfoMapper;

import io.reactivex.Observable;

import java.util.List;

public class GetBaseDataVersionListUseCase extends MdbUseCase<List<BaseDataVersionInfoModel>, GetBaseDataVersionListUseCase.Params> {
    public GetBaseDataVersionListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<BaseDataVersionInfoModel>> buildUseCaseObservable(Params params) {
        // The local path runs no success check and maps with transformCloud instead of transform.
        // FROM_CLOUD and null params both take the network path below.
        if (params != null && params.mLocal) {
            return mRepositoryFactory.getCloudRepository()
                    .loadBaseDataVersionRecords()
                    .map(BaseDataVersionInfoMapper::transformCloud);
        }

        // Unlike the channel and department list use cases, this cloud result is not saved back to
        // the repository here.
        return mRepositoryFactory.getCloudRepository()
                .getBaseDataVersionLst()
                .map(Precondition::checkSuccess)
                .map(BaseDataVersionInfoMapper::transform);
    }

    public static final class Params {
        private final boolean mLocal;

        private Params(boolean local) {
            mLocal = local;
        }

        /**
         * fromLocal creates a new instance on every call, so these constants are not the only
         * instances, and Params should not be compared by identity.
         */
        public static final Params FROM_LOCAL = fromLocal(true);

        public static final Params FROM_CLOUD = fromLocal(false);

        public static Params fromLocal(boolean local) {
            return new Params(local);
        }
    }

}
