/*
 * Queries transaction details through the repository's queryTransDtail call, checks the reply with
 * Precondition.checkSuccess and maps it with MemberTransDetailMapper into the same
 * MemberTransDetailModel that MemberTransDetailUseCase yields. The filters differ: this builder
 * offers transType but no card fields, and shares paging, keyword, includeOnline and the dates.
 * Each setter writes one string entry into the map that build hands to Params.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberTransDetailMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryTransDetailUseCase extends MdbUseCase<MemberTransDetailModel,QueryTransDetailUseCase.Params> {

    public QueryTransDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberTransDetailModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().queryTransDtail(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberTransDetailMapper::transform);
    }

    public static final class Params {

        /**
         * Holds the builder's map itself, not a copy.
         */
        private Map<String, String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * Dates are passed through as strings; no format check or start-before-end check is
             * made here.
             */
            public Builder startDate(String val) {
                params.put("startDate", val);
                return this;
            }

            public Builder endDate(String val) {
                params.put("endDate", val);
                return this;
            }

            public Builder keyword(String val) {
                params.put("keyword", val);
                return this;
            }

            public Builder includeOnline(String val) {
                params.put("includeOnline", val);
                return this;
            }

            /**
             * A repeated call overwrites the earlier transType, since the map keeps one value per
             * key.
             */
            public Builder transType(String val) {
                params.put("transType", val);
                return this;
            }

            public Builder pageNo(String val) {
                params.put("pageNo", val);
                return this;
            }

            public Builder pageSize(String val) {
                params.put("pageSize", val);
                return this;
            }

            /**
             * Calling build twice returns two Params that share one map.
             */
            public Params build()
            {
                return new Params(params);
            }
        }
    }
}
