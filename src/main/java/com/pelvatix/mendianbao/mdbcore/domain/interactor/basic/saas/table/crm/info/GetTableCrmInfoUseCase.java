/*
 * Fetches table CRM info from the cloud repository as a list of TableCrmInfoModel. The reply goes
 * through Precondition.checkSuccess, then Precondition.checkDataNotNull, then
 * TableCrmInfoModelMapper.transfrom, in that order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.table.crm.info;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.mapper.TableCrmInfoModelMapper;

import io.reactivex.Observable;

import java.util.List;

public class GetTableCrmInfoUseCase extends MdbUseCase<List<TableCrmInfoModel>, Void> {

    public GetTableCrmInfoUseCase(Context context) {
        super(context);
    }

    /**
     * The Void argument is never read, so callers can pass null.
     */
    @Override
    public Observable<List<TableCrmInfoModel>> buildUseCaseObservable(Void params) {
        return mRepositoryFactory.getCloudRepository().getTableCrmInfo()
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(TableCrmInfoModelMapper::transfrom);
    }

}
