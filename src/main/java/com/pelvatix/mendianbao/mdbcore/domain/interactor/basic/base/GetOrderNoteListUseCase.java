/*
 * Gets the store's order note list either from saved records or from the cloud, and can narrow it
 * to one note type. On the network path the response is checked, its records are saved through the
 * cloud repository, and they are mapped to models and then filtered in memory. On the cache path
 * the note type goes to the repository load and the result is only mapped. A null Params takes the
 * network path with no filter.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.OrderNoteModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.GetOrderNotesLstResponse;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class GetOrderNoteListUseCase extends MdbUseCase<List<OrderNoteModel>, GetOrderNoteListUseCase.Params> {

    public GetOrderNoteListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<OrderNoteModel>> buildUseCaseObservable(Params params) {
        final CloudRepository repository = mRepositoryFactory.getCloudRepository();
        // Only a non-null Params with mUseCache true reads saved records. The note type is passed
        // to loadOrderNoteRecords, so filter() is not run on this path.
        if (params != null && params.mUseCache) {
            return repository.loadOrderNoteRecords(params.mNoteType).map(OrderNoteModelMapper::transformCloudList);
        } else {
            // The flatMap selector drops the Integer from the save and forwards the original
            // response. Mapping and filtering therefore wait until saveOrderNoteRecords emits, and
            // a failed save fails the whole stream.
            return repository.getOrderNotesLst()
                    .map(Precondition::checkSuccess)
                    .map(Precondition::checkDataRecordsNotNull)
                    .flatMap(this::cacheCloudData, (response, count) -> response)
                    .map(OrderNoteModelMapper::transform)
                    .map(list -> params != null ? filter(list, params.mNoteType) : list);
        }
    }

    private Observable<Integer> cacheCloudData(GetOrderNotesLstResponse response) {
        return mRepositoryFactory.getCloudRepository().saveOrderNoteRecords(response.getData().getRecords());
    }

    /**
     * Returns the same list object when noteType is null or empty. Otherwise it builds a new list
     * of models whose getNotesType() equals noteType as a string. For example, NOTE_TYPE_FLAVOR
     * "30" keeps models typed "30" and drops "10" and "300".
     */
    private List<OrderNoteModel> filter(List<OrderNoteModel> orderNoteModelList, String noteType) {
        if (noteType == null || noteType.isEmpty()) {
            return orderNoteModelList;
        }

        List<OrderNoteModel> filteredList = new ArrayList<>();
        for (OrderNoteModel orderNoteModel : orderNoteModelList) {
            if (orderNoteModel.getNotesType().equals(noteType)) {
                filteredList.add(orderNoteModel);
            }
        }
        return filteredList;
    }

    public static final class Params {

        /**
         * Type codes that filter() compares by string equality and that the cache path passes to
         * loadOrderNoteRecords.
         */
        public static final String NOTE_TYPE_ORDER_REMARK = "10";
        public static final String NOTE_TYPE_RECIPE = "20";
        public static final String NOTE_TYPE_FLAVOR = "30";
        public static final String NOTE_TYPE_REJECT_FOOD_REASON = "40";
        public static final String NOTE_TYPE_FREE_FOOD_REASON = "50";
        public static final String NOTE_TYPE_MODIFY_PRICE_REASON = "60";
        public static final String NOTE_TYPE_MODIFY_ORDER_REASON = "70";
        public static final String NOTE_TYPE_CANCEL_PRE_ORDER_REASON = "80";
        public static final String NOTE_TYPE_REJECT_TAKEOUT_REASON = "90";
        public static final String NOTE_TYPE_REFUND_REASON = "100";
        public static final String NOTE_TYPE_BILL_INVALID_REASON = "110";
        public static final String NOTE_TYPE_BILL_DISCOUNT_REASON = "120";
        public static final String NOTE_TYPE_REPAY_REASON = "130";

        private final boolean mUseCache;
        private final String mNoteType;

        /**
         * Shared instances with a null note type. USE_CACHE reads saved records, and
         * INVALIDATE_CACHE refetches and returns every type.
         */
        public static final Params USE_CACHE = useCache(true);
        public static final Params INVALIDATE_CACHE = useCache(false);

        private Params(String noteType, boolean useCache) {
            mNoteType = noteType;
            mUseCache = useCache;
        }

        public static Params useCache(boolean useCache) {
            return new Params(null, useCache);
        }

        public static Params forNoteType(String noteType, boolean useCache) {
            return new Params(noteType, useCache);
        }

        /**
         * Defaults to the cache path. Use the two-argument form to force a network refresh for one
         * type.
         */
        public static Params forNoteType(String noteType) {
            return new Params(noteType, true);
        }
    }
}
