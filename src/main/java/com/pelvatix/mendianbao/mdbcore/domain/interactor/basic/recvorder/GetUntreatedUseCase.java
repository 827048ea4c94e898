/*
 * Fetches untreated orders for a date range from the cloud and maps them to a list of
 * UntreatedModel after checkSuccess. A null Params is allowed and replaced by a default window
 * from yesterday to the same day next month, the same window that
 * GetRecvOrderUseCase.Params.Builder starts with.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.recvorder;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.UntreatedModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.UntreatedModelMapper;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GetUntreatedUseCase extends MdbUseCase<List<UntreatedModel>, GetUntreatedUseCase.Params> {

    public GetUntreatedUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<UntreatedModel>> buildUseCaseObservable(Params params) {
        // Only null triggers the default; a Params from forRange is used as is, even with null or
        // empty bounds.
        if (params == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            Date from = calendar.getTime();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 1);
            Date to = calendar.getTime();
            // A new formatter per call means no SimpleDateFormat state is shared between threads;
            // both bounds come out as eight-digit yyyyMMdd strings.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            params = GetUntreatedUseCase.Params
                    .forRange(dateFormat.format(from), dateFormat.format(to));
        }
        return mRepositoryFactory.getCloudRepository().getUntreated(params.mFrom, params.mTo)
                .map(Precondition::checkSuccess).map(UntreatedModelMapper::transform);
    }

    public static final class Params {

        private final String mFrom;
        private final String mTo;

        private Params(String from, String to) {
            mFrom = from;
            mTo = to;
        }

        /**
         * Bounds are stored without parsing, so callers must pass them already formatted.
         */
        public static Params forRange(String from, String to) {
            return new Params(from, to);
        }
    }
}
