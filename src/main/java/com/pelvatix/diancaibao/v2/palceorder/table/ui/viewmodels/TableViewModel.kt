/*
 * Looks up member cards by card number or mobile through GetMemberCardUseCase and, when records
 * come back, loads the cards, customer tags and consumed food list into MemberHelper, marked as
 * direct and reached from the table. Loading is flagged on start and cleared on either a result or
 * an error, and errors are also posted to mErrorInfo.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.viewmodels

import android.app.Application
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel

class TableViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Lazy, so the use case is created on the first query and reused for later ones.
     */
    private val mGetMemberCardUseCase by lazy {
        App.getMdbService().create(GetMemberCardUseCase::class.java)
    }

    //查询会员信息
    fun getMemberInformation(cardNo: String) {
        // Every need flag is sent as "1" except needCardInterest, which is "0".
        mGetMemberCardUseCase.execute(MemberManagerObservable(), GetMemberCardUseCase.Params.Builder().run {
            needCardDiscountParam("1")
            needCardAdditional("1")
            needCustomerDetailInfo("1")
            needSaveMoneySetIDs("1")
            needCardTypeCrmParams("1")
            needVoucherList("1")
            needCardInterest("0")
            sourceType("20")
            source("PC")
            sourceWay("0")
            cardNoOrMobile(cardNo)
            build()
        })
    }

    private inner class MemberManagerObservable : DefaultObserver<MemberCardListModel>(){

        override fun onStart() {
            super.onStart()
            // postValue can be called from any thread, unlike setValue.
            mLoadingState.postValue(true)
        }
        override fun onNext(memberCardListModel: MemberCardListModel) {
            super.onNext(memberCardListModel)
            mLoadingState.postValue(false)
            val records = memberCardListModel.records

            // When records is null, MemberHelper keeps whatever it already held and no error is
            // posted.
            if (records != null) {
                //设置会员
                MemberHelper.newInstance().clean()
                MemberHelper.newInstance().setMultipleCardType(records)
                MemberHelper.newInstance().setDirect(true)
                MemberHelper.newInstance().setNavigateFromTable(true)
                MemberHelper.newInstance().setCustomerTagDetail(memberCardListModel.customerTagDetail)
                MemberHelper.newInstance().setConsumeFoodList(memberCardListModel.consumeFoodList)
            }
        }

        override fun onError(exception: Throwable) {
            super.onError(exception)
            mLoadingState.postValue(false)
            mErrorInfo.postValue(exception)
        }
    }
}
