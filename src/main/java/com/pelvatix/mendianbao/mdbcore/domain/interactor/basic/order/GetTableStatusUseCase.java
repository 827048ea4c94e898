/*
 * Requests table statuses from the cloud repository, filtered by a table name and an area name.
 * The raw response goes through Precondition.checkSuccess and then
 * TableStatusModelMapper.transform, which produces the list of TableStatusModel. Params carries
 * only the two names, built either for one table or with both names left empty.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.mapper.TableStatusModelMapper;

import io.reactivex.Observable;

import java.util.List;

public class GetTableStatusUseCase extends MdbUseCase<List<TableStatusModel>, GetTableStatusUseCase.Params> {

    public GetTableStatusUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<TableStatusModel>> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().getTableStatusLst(params.mTableName, params.mAreaName)
                .map(Precondition::checkSuccess)
                .map(TableStatusModelMapper::transform);
    }

    public static final class Params {
        private final String mTableName;
        private final String mAreaName;

        private Params(String tableName, String areaName) {
            this.mTableName = tableName;
            this.mAreaName = areaName;
        }

        /**
         * Both names are passed to getTableStatusLst exactly as given, with no trimming or null
         * checks.
         */
        public static Params forTable(String tableName, String areaName) {
            return new Params(tableName, areaName);
        }

        /**
         * Sends empty strings rather than null for both table and area name, so the repository
         * call never receives null arguments from this factory.
         */
        public static Params forAll() {
            return new Params("", "");
        }
    }
}
