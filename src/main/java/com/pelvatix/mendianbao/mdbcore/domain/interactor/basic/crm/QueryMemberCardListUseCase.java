/*
 * Fetches a page of member cards from the cloud repository, optionally filtered by keyword and
 * date range. The reply is checked with Precondition.checkSuccess and mapped into a
 * MemberCardListModel. Each Builder method stores one string under a fixed key, and keys never set
 * are absent from the request map.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberCardListMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class QueryMemberCardListUseCase extends MdbUseCase<MemberCardListModel,QueryMemberCardListUseCase.Params> {

    public QueryMemberCardListUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberCardListModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository().queryMemberCardList(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberCardListMapper::transform);
    }

    /**
     * The map is taken from the builder without copying, so the built Params changes if the
     * builder is used again.
     */
    public static final class Params {
        private Map<String,String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            public Builder keyword(String val) {
                params.put("keyword", val);
                return this;
            }

            /**
             * Values are kept as strings with no parsing or range check; for example, pageNo("2")
             * and pageSize("20") are sent as written.
             */
            public Builder pageNo(String val) {
                params.put("pageNo", val);
                return this;
            }

            public Builder pageSize(String val) {
                params.put("pageSize", val);
                return this;
            }

            public Builder startDate(String val) {
                params.put("startDate", val);
                return this;
            }

            public Builder endDate(String val) {
                params.put("endDate", val);
                return this;
            }

            public Params build() {
                return new Params(params);
            }
        }

    }
}
