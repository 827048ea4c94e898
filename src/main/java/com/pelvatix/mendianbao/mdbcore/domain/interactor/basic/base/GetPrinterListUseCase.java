/*
 * Supplies the printer list. It comes from saved printer records when CacheParam asks for the
 * cache; otherwise it is fetched from the cloud, checked, saved and mapped to PrinterModel.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.PrinterModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.GetPrinterLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.List;

public class GetPrinterListUseCase extends MdbUseCase<List<PrinterModel>, CacheParam> {

    public GetPrinterListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<PrinterModel>> buildUseCaseObservable(CacheParam cacheParam) {
        final CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();
        if (cacheParam != null && cacheParam.isUseCache()) {
            return cloudRepository.loadPrinterRecords().map(PrinterModelMapper::transformCloudList);
        } else {
            // Only success and the presence of the data object are checked here. Its records list
            // is read later in cacheCloudData, and the response reaches PrinterModelMapper only
            // after that save emits.
            return cloudRepository.getPrinterLst()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataNotNull)
                    .flatMap(this::cacheCloudData, (response, count) -> response)
                    .map(PrinterModelMapper::transform);
        }
    }

    /**
     * Saves the records that the cache branch later reads through loadPrinterRecords.
     */
    private Observable<Integer> cacheCloudData(GetPrinterLstResponse response) {
        return mRepositoryFactory.getCloudRepository().savePrinterRecords(response.getData().getRecords());
    }
}
