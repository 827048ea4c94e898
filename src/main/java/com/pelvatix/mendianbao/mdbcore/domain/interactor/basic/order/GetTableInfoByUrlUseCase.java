/*
 * Looks up table records by a URL through the cloud repository and maps them to a list of
 * TableInfoModel. The response goes through checkSuccess, then checkDataRecordsNotNull, then
 * getRecord, which pulls data.records out. TableInfoMapper.transform then converts those records.
 * The checks run first, so getRecord only receives what they return.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.TableInfoMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.GetTableInfoByUrlResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableInfoRecord;

import io.reactivex.Observable;

import java.util.List;

public class GetTableInfoByUrlUseCase extends MdbUseCase<List<TableInfoModel>, GetTableInfoByUrlUseCase.Params> {

    private static final String TAG = "GetTableInfoByUrlUseCase";

    public GetTableInfoByUrlUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<TableInfoModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getTableInfoByUrl(params.mUrl)
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataRecordsNotNull)
                .map(this::getRecord)
                .map(TableInfoMapper::transform);
    }

    /**
     * Reads the records through getData without a null check of its own. It relies on the
     * checkDataRecordsNotNull step earlier in the chain.
     */
    private List<TableInfoRecord> getRecord(GetTableInfoByUrlResponse response) {
        return response.getData().getRecords();
    }

    public static final class Params {

        private final String mUrl;

        private Params(String url) {
            this.mUrl = url;
        }

        /**
         * This is the only way to build Params, because the constructor is private. The URL is
         * passed to the repository unchanged.
         */
        public static Params forShop(String url) {
            return new Params(url);
        }
    }
}
