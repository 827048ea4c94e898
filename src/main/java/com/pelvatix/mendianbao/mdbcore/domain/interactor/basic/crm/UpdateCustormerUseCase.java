/*
 * Updates a customer's profile through the cloud repository's updateCustomer call, checks the
 * reply with Precondition.checkSuccess and maps it with UpdateCustomerMapper into an
 * UpdateCustomerModel. Params.Builder offers one setter per profile field, and each writes a
 * string entry under a fixed key into one HashMap. build passes that same map to Params. Only
 * fields the caller sets appear in the request, so an unset field is absent rather than sent
 * empty.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.UpdateCustomerModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.UpdateCustomerMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UpdateCustormerUseCase extends MdbUseCase<UpdateCustomerModel, UpdateCustormerUseCase.Params> {
    public UpdateCustormerUseCase(Context _Context) {
        super(_Context);
    }

    @Override
    public Observable<UpdateCustomerModel> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .updateCustomer(params.mParamsMap)
                .map(Precondition::checkSuccess)
                .map(UpdateCustomerMapper::transform);
    }

    public static final class Params {
        /**
         * Kept as the builder's own map, so builder calls made after build() also change it.
         */
        private Map<String,String> mParamsMap;

        private Params(Map<String, String> paramsMap) {
            mParamsMap = paramsMap;
        }

        public static class Builder {

            /**
             * Holds one value per key, so calling a setter twice keeps only the last value, and a
             * null argument is stored as a null value.
             */
            private Map<String, String> params = new HashMap<>();

            //生日类型
            public Builder birthdayType(String val) {
                params.put("birthdayType", val);
                return this;
            }

            //客户性别
            public Builder customerSex(int val) {
                // The only setter that takes a number: String.valueOf turns it into text, so 1
                // becomes "1", and the value is not range-checked.
                params.put("customerSex", String.valueOf(val));
                return this;
            }

            //公司名称
            public Builder companyName(String val) {
                params.put("companyName", val);
                return this;
            }

            //客户固话
            public Builder telephone(String val) {
                params.put("telephone", val);
                return this;
            }

            //会员卡类型ID
            public Builder cardTypeID(String val) {
                params.put("cardTypeID", val);
                return this;
            }

            //备注
            public Builder description(String val) {
                params.put("description", val);
                return this;
            }

            //客户ID
            public Builder customerID(String val) {
                // The builder does not require this key; build succeeds without it.
                params.put("customerID", val);
                return this;
            }

            //农历生日
            public Builder customerLunarBirthDay(String val) {
                params.put("customerLunarBirthDay", val);
                return this;
            }

            //客户姓名
            public Builder customerName(String val) {
                params.put("customerName", val);
                return this;
            }

            //客户生日
            public Builder customerBirthday(String val) {
                params.put("customerBirthday", val);
                return this;
            }

            //客户地址
            public Builder address(String val) {
                params.put("address", val);
                return this;
            }

            //手机号码
            public Builder customerMobile(String val) {
                params.put("customerMobile", val);
                return this;
            }

            //邮箱
            public Builder customerEmail(String val) {
                params.put("customerEmail", val);
                return this;
            }

            //职位
            public Builder position(String val) {
                params.put("position", val);
                return this;
            }

            //身份证号码
            public Builder IDCard(String val) {
                // IDCard and IDCardType are separate keys, and nothing here checks one against the
                // other.
                params.put("IDCard", val);
                return this;
            }

            //证件类型
            public Builder IDCardType(String val) {
                params.put("IDCardType", val);
                return this;
            }

            //客户来源
            public Builder souceWay(String val) {
                params.put("souceWay", val);
                return this;
            }

            //邮编
            public Builder postalcode(String val) {
                params.put("postalcode", val);
                return this;
            }


            /**
             * Returns a Params over the builder's live map, so reusing one builder for a second
             * customer carries over every key set for the first.
             */
            public Params build() {
                return new Params(params);
            }
        }

    }
}
