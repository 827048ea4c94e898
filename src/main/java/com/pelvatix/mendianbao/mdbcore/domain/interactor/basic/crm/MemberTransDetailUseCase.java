/*
 * Queries a member's transaction details from the cloud repository and maps the reply into a
 * MemberTransDetailModel. Params.Builder collects each filter as a string entry in a map, under
 * the key its method names. build hands that map to Params, and buildUseCaseObservable passes it
 * to getMemberTransDetail, runs Precondition.checkSuccess on the reply, then applies
 * MemberTransDetailMapper.transform. Only keys the caller set are sent.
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

public class MemberTransDetailUseCase extends MdbUseCase<MemberTransDetailModel,MemberTransDetailUseCase.Params> {

    public MemberTransDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberTransDetailModel> buildUseCaseObservable(Params params) {
        // The map is read straight from the private field, which the enclosing class can reach
        // because Params is nested in it.
        return mRepositoryFactory.getCloudRepository().getMemberTransDetail(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(MemberTransDetailMapper::transform);
    }

    public static final class Params {
        /**
         * Holds the builder's own map rather than a copy, so builder calls made after build() also
         * change this Params.
         */
        private Map<String,String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {
            private Map<String, String> params = new HashMap<>();

            /**
             * Each setter stores its value as given, null included, and a repeat call with the
             * same key replaces the earlier value.
             */
            public Builder cardTypeID(String val) {
                params.put("cardTypeID", val);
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

            public Builder cardID(String val) {
                params.put("cardID", val);
                return this;
            }

            public Builder transWay(String val) {
                params.put("transWay", val);
                return this;
            }

            public Builder needSaveMoneySet(String val) {
                params.put("needSaveMoneySet", val);
                return this;
            }

            /**
             * Paging values are strings, for example pageNo("1") and pageSize("20"); no numeric
             * check is made here.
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
