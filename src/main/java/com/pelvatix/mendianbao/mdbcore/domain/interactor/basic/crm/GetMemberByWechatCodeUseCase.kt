/*
 * Fetches a member card list from the cloud repository by WeChat pay code and turns the response
 * into a MemberCardListModel. Callers fill a Params.Builder with string-valued request fields,
 * call build, and pass the resulting Params to the use case. buildUseCaseObservable then sends the
 * params map, runs two response checks in sequence and maps the entity to the model. Each setter
 * writes into the mParams map inherited from BaseParams, and build wraps that same map.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm

import com.pelvatix.mendianbao.mdbcore.core.Context
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel
import com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper.MemberCardListMapper
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardListRespEntity
import io.reactivex.Observable

/**
 * @file       GetMemberByWechatCodeUseCase.kt
 * @brief      通过微信支付码获取会员
 */

class GetMemberByWechatCodeUseCase(context: Context) : MdbUseCase<MemberCardListModel, GetMemberByWechatCodeUseCase.Params>(context) {

    override fun buildUseCaseObservable(params: Params): Observable<MemberCardListModel> {
        // The two checks run in order, success first and then non-null data, and each result is
        // cast back to MemberCardListRespEntity so the chain keeps that type. An exception thrown
        // inside map ends the stream with onError, so the mapper runs only after both checks
        // return.
        return mRepositoryFactory.cloudRepository.getByWechatPayCode(params.params).map<MemberCardListRespEntity> { Precondition.checkSuccess(it as BaseResponse<*>) as MemberCardListRespEntity }
                .map<MemberCardListRespEntity> { Precondition.checkDataNotNull(it as BaseResponse<*>) as MemberCardListRespEntity }
                .map { MemberCardListMapper.transform(it) }
    }

    /**
     * Request fields stay as a flat String-to-String map handed to BaseParams, so every value,
     * including flags, is sent as text.
     */
    class Params(params: Map<String, String>) : BaseParams(params) {

        class Builder : BaseParams.Builder<Params>() {

            /**
             * Each setter puts one entry under a fixed key and returns the builder for chaining;
             * calling the same setter twice keeps only the last value.
             */
            fun authCode(authCode: String): Builder {
                mParams["authCode"] = authCode
                return this
            }

            /**
             * The need* options take strings rather than booleans, so the caller decides the exact
             * text placed in the map.
             */
            fun needCardAdditional(needCardAdditional: String): Builder {
                mParams["needCardAdditional"] = needCardAdditional
                return this
            }

            fun needCardDiscountParam(needCardDiscountParam: String): Builder {
                mParams["needCardDiscountParam"] = needCardDiscountParam
                return this
            }

            fun needCardInterest(needCardInterest: String): Builder {
                mParams["needCardInterest"] = needCardInterest
                return this
            }

            fun needCardTypeCrmParams(needCardTypeCrmParams: String): Builder {
                mParams["needCardTypeCrmParams"] = needCardTypeCrmParams
                return this
            }

            fun needCustomerDetailInfo(needCustomerDetailInfo: String): Builder {
                mParams["needCustomerDetailInfo"] = needCustomerDetailInfo
                return this
            }

            fun needSaveMoneySetIDs(needSaveMoneySetIDs: String): Builder {
                mParams["needSaveMoneySetIDs"] = needSaveMoneySetIDs
                return this
            }

            fun needVoucherList(needVoucherList: String): Builder {
                mParams["needVoucherList"] = needVoucherList
                return this
            }

            fun sourceWay(sourceWay: String): Builder {
                mParams["sourceWay"] = sourceWay
                return this
            }

            fun sourceType(sourceType: String): Builder {
                mParams["sourceType"] = sourceType
                return this
            }

            fun source(source: String): Builder {
                mParams["source"] = source
                return this
            }

            fun saasOrderKey(saasOrderKey: String): Builder {
                mParams["saasOrderKey"] = saasOrderKey
                return this
            }

            /**
             * The key is written exactly as FJZFlag, with the same casing as the method name.
             */
            fun FJZFlag(FJZFlag: String): Builder {
                mParams["FJZFlag"] = FJZFlag
                return this
            }

            fun clientType(clientType: String): Builder {
                mParams["clientType"] = clientType
                return this
            }

            fun printInvoiceQrcode(printInvoiceQrcode: String): Builder {
                mParams["printInvoiceQrcode"] = printInvoiceQrcode
                return this
            }

            /**
             * Setters that were never called leave their keys out of the map entirely rather than
             * sending empty values.
             */
            override fun build(): Params {
                return Params(mParams)
            }
        }

        companion object {

        }
    }
}
