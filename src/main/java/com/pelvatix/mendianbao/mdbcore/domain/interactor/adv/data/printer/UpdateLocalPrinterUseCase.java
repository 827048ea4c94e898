/*
 * Updates one printer through the cloud repository and returns the printer list reloaded
 * afterwards. buildUseCaseObservable uses Params to turn the caller's PrinterModel into a
 * PrinterRecord and sends it to updatePrinterRecord. Only when that call reports 1 does it reload
 * every printer record and map the records to models. Any other result ends the stream with
 * LocalUpdateFailedException instead of a list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.printer;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.PrinterModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord;
import com.pelvatix.mendianbao.mdbdata.local.exception.LocalUpdateFailedException;

import io.reactivex.Observable;

import java.util.List;

/**
 * Emits one list of PrinterModel per update, built from the records the repository holds after the
 * write.
 */
public class UpdateLocalPrinterUseCase extends MdbUseCase<List<PrinterModel>, UpdateLocalPrinterUseCase.Params> {

    private static final String LOG_TAG = "UpdateLocalPrinterUseCase";

    public UpdateLocalPrinterUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<PrinterModel>> buildUseCaseObservable(Params params) {
        // The update result is logged, then handed to queryLocalCloudPrinterList through flatMap,
        // so the reload starts only after the update has emitted.
        return mRepositoryFactory.getCloudRepository()
                .updatePrinterRecord(params.toCloudPrinterRecord())
                .doOnNext(integer -> Log.v(LOG_TAG, "buildCloudUseCase(): integer = " + integer))
                .flatMap(this::queryLocalCloudPrinterList);
    }

    /**
     * Called from inside flatMap, so RxJava delivers the exception thrown here to subscribers as
     * onError. For example, an update result of 0 gives an error and no list, while 1 gives the
     * reloaded list.
     */
    private Observable<List<PrinterModel>> queryLocalCloudPrinterList(int update) {
        if (update == 1) {
            return mRepositoryFactory.getCloudRepository()
                    .loadPrinterRecords()
                    .map(PrinterModelMapper::transformCloudList);
        } else {
            throw new LocalUpdateFailedException(PrinterModel.class);
        }

    }

    /**
     * Can be built only through forPrinter. It holds the single printer whose fields are sent.
     */
    public static final class Params {
        private final PrinterModel mPrinter;

        private Params(PrinterModel printer) {
            mPrinter = printer;
        }

        public static Params forPrinter(PrinterModel printer) {
            return new Params(printer);
        }

        public PrinterRecord toCloudPrinterRecord() {
            return toCloudPrinterRecord(mPrinter);
        }

        /**
         * Static, so a PrinterModel can be converted without building a Params first.
         */
        public static PrinterRecord toCloudPrinterRecord(PrinterModel model) {
            PrinterRecord cloudPrinter = new PrinterRecord();
            cloudPrinter.setPrinterRemark(model.getPrinterRemark());
            cloudPrinter.setPrinterPort(model.getPrinterPort());
            cloudPrinter.setPrinterName(model.getPrinterName());
            cloudPrinter.setPrinterPortType(model.getPrinterPortType());
            cloudPrinter.setPrinterBrand(model.getPrinterBrand());
            cloudPrinter.setCurrPrinterStatus(model.getCurrPrinterStatus());
            // The record stores paper size as text, so the model's value is converted with
            // String.valueOf.
            cloudPrinter.setPrinterPaperSize(String.valueOf(model.getPrinterPaperSize()));
            cloudPrinter.setLastStatusUpdateTime(model.getLastStatusUpdateTime());
            cloudPrinter.setPrinterKey(model.getPrinterKey());
            cloudPrinter.setLastStatusUpdateTime(model.getLastStatusUpdateTime());
            // The model's USB serial number is what fills the record's USB port name.
            cloudPrinter.setUsbPortName(model.getUsbSerialNumber());
            return cloudPrinter;
        }
    }
}
