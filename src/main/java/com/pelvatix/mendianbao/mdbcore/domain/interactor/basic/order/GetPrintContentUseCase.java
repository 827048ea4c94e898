/*
 * Fetches the print content for an order from the cloud repository and turns it into a
 * PrintContentModel. The caller picks a Params factory for the kind of print. Each factory fills a
 * string map with a type code, the order key, a paper size and a local-or-server flag.
 * buildUseCaseObservable waits for an optional delay and then sends that map to printerContent. It
 * then passes the response through Precondition.checkSuccess and PrintContentMapper.transform, in
 * that order. Only forAutoPrint turns the delay on.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.PrintContentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.PrintContentMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GetPrintContentUseCase extends MdbUseCase<PrintContentModel, GetPrintContentUseCase.Params> {

    public GetPrintContentUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<PrintContentModel> buildUseCaseObservable(Params params) {
        // The flatMap lambda below reaches mRepositoryFactory through this reference.
        final GetPrintContentUseCase useCase = this;
        // A single placeholder item is delayed and then flatMapped into the network call, so the
        // request starts only after the delay ends. The emitted value itself is ignored.
        Observable<Integer> next = Observable.just(1);
        // With mNeedDelay false the delay is 0 ms and the call follows at once. For example,
        // forAutoPrint sets the flag, which gives a 1000 ms wait.
        long timeDelay = params.mNeedDelay ? 1000 : 0;
        return next.delay(timeDelay, TimeUnit.MILLISECONDS)
                .flatMap(Integer -> useCase.mRepositoryFactory.getCloudRepository().printerContent(params.mParamsMap))
                .map(Precondition::checkSuccess)
                .map(PrintContentMapper::transform);
    }

    /**
     * The constructors are private, so instances come only from the static factories. Each factory
     * builds its own fresh HashMap.
     */
    public static final class Params {
        public static final String TYPE_LTD = "LTD";
        public static final String TYPE_ZZD = "ZZD";
        public static final String TYPE_CCD = "CCD";
        /**
         * This is the three codes above joined by commas, so one kitchen print request names all
         * three types at once.
         */
        public static final String TYPE_HCD = "LTD,ZZD,CCD";
        public static final String TYPE_JZQD = "JZQD";
        public static final String TYPE_TZD = "TZD";
        public static final String TYPE_YJZD = "YJZD";
        public static final String TYPE_XFQD = "XFQD";

        /**
         * Used only when the caller passes a negative paper size; zero and positive sizes pass
         * through unchanged. For example, -1 sends "80" and 58 sends "58".
         */
        private static final int DEFAULT_PAGE_SIZE = 80;

        private final Map<String, String> mParamsMap;
        private final boolean mNeedDelay;

        /**
         * Leaves mNeedDelay false, so the request is sent without waiting.
         */
        private Params(Map<String, String> paramsMap) {
            this(paramsMap, false);
        }

        private Params(Map<String, String> paramsMap, boolean needDelay) {
            this.mParamsMap = paramsMap;
            this.mNeedDelay = needDelay;
        }

        /**
         * Every factory calls equals on PrintMode, so it must not be null. Any value other than
         * exactly "LOCAL_PRINT" (case-sensitive) sends isServerPrint "1".
         */
        public static Params forNotificationPrint(String orderKey, int paperSize, String PrintMode) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("type", TYPE_TZD);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            paramsMap.put("isServerPrint", PrintMode.equals("LOCAL_PRINT") ? "0" : "1");
            return new Params(paramsMap);
        }

        public static Params forCheckoutPrint(String orderKey, int paperSize, String PrintMode) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("type", TYPE_JZQD);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            paramsMap.put("isServerPrint", PrintMode.equals("LOCAL_PRINT") ? "0" : "1");
            return new Params(paramsMap);
        }

        public static Params forKitchenPrint(String orderKey, int paperSize, String PrintMode) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("type", TYPE_HCD);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            paramsMap.put("isServerPrint", PrintMode.equals("LOCAL_PRINT") ? "0" : "1");
            return new Params(paramsMap);
        }

        /**
         * Uses the same type code as forCheckoutPrint and adds autoPrint "1". It is the only
         * factory that asks for the one-second delay before the request.
         */
        public static Params forAutoPrint(String orderKey, int paperSize, String PrintMode) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("type", TYPE_JZQD);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            paramsMap.put("autoPrint", "1");
            paramsMap.put("isServerPrint", PrintMode.equals("LOCAL_PRINT") ? "0" : "1");
            return new Params(paramsMap, true);
        }

        public static Params forDetailPrint(String orderKey, int paperSize, String PrintMode) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("type", TYPE_XFQD);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            paramsMap.put("isServerPrint", PrintMode.equals("LOCAL_PRINT") ? "0" : "1");
            return new Params(paramsMap);
        }

        public static Params forPreCheckoutPrint(String orderKey, int paperSize, String PrintMode) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("type", TYPE_YJZD);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            paramsMap.put("isServerPrint", PrintMode.equals("LOCAL_PRINT") ? "0" : "1");
            return new Params(paramsMap);
        }

        /**
         * Uses the checkout type code with isReprint "1" added, and no delay.
         */
        public static Params forSupplementPrint(String orderKey, int paperSize, String PrintMode) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("type", TYPE_JZQD);
            paramsMap.put("orderKey", orderKey);
            paramsMap.put("isReprint", "1");
            paramsMap.put("paperSize", String.valueOf(paperSize < 0 ? DEFAULT_PAGE_SIZE : paperSize));
            paramsMap.put("isServerPrint", PrintMode.equals("LOCAL_PRINT") ? "0" : "1");
            return new Params(paramsMap);
        }
    }
}
