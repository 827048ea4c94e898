/*
 * Loads the member tags for a group and submits a member's chosen tag rules, publishing results, a
 * shared loading flag and errors through LiveData. Each request builds its parameters and runs its
 * use case with a new observer that is also kept in mObservers, so onCleared can dispose any
 * request still pending. Both observer types set mState to true on start and back to false on a
 * result or an error. They report failures through the same mErrorInfo, and they use postValue so
 * callbacks need not run on the main thread.
 */
package com.pelvatix.diancaibao.v2.member.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberTagUseCase
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.MemberAddTagUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTagLstModel
import com.pelvatix.mendianbao.mdbcore.domain.model.member.TagRuleResponsesModel

class MemberTagEditViewModel(context: Application) : AndroidViewModel(context) {

    companion object {
        private val LOG_TAG = MemberTagEditViewModel::class.java.simpleName
    }


    /**
     * Both use cases are created lazily from App.getMdbService() the first time their request
     * method is called.
     */
    private val mAddTagUseCase: MemberAddTagUseCase by lazy {
        App.getMdbService().create(MemberAddTagUseCase::class.java)
    }

    private val mGetTagUseCase: GetMemberTagUseCase by lazy {
        App.getMdbService().create(GetMemberTagUseCase::class.java)
    }


    private var mMemberTagLst = MutableLiveData<List<MemberTagLstModel>>()
    private val mState = MutableLiveData<Boolean>()
    private val mErrorInfo = MutableLiveData<Throwable>()
    private val mMemberAddTag = MutableLiveData<Boolean>()
    /**
     * One entry is added per fetchTagLst or addTag call and entries are only removed in onCleared,
     * so the list grows with every request made during the ViewModel's life.
     */
    private val mObservers = mutableListOf<DefaultObserver<*>>()


    fun getStatusLiveData(): MutableLiveData<Boolean> {
        return mState
    }

    fun getMemberTagLstLiveData(): MutableLiveData<List<MemberTagLstModel>> {
        return mMemberTagLst
    }

    fun getErrorInfoLiveData(): MutableLiveData<Throwable> {
        return mErrorInfo
    }

    fun getMemberAddTagLiveData(): MutableLiveData<Boolean> {
        return mMemberAddTag
    }

    /**
     * The tag list for groupId arrives in mMemberTagLst through GetTagLstObserver.
     */
    fun fetchTagLst(groupId: String) {
        val param = GetMemberTagUseCase.Params.Builder()
                .setGroupID(groupId)
                .build()
        mGetTagUseCase.execute(GetTagLstObserver().also { mObservers.add(it) }, param)
    }

    /**
     * Sends the full selected rule list for memberId; the Boolean outcome arrives in mMemberAddTag
     * through AddTagLstObserver.
     */
    fun addTag(memberId: String, tagRuleLst: List<TagRuleResponsesModel>) {
        val param = MemberAddTagUseCase.Params.Builder()
                .memberId(memberId)
                .customerLabelList(tagRuleLst)
                .build()
        mAddTagUseCase.execute(AddTagLstObserver().also { mObservers.add(it) }, param)
    }

    /**
     * Pending requests are disposed before the LiveData values are reset, so their callbacks
     * should not post over the idle values set afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        mObservers.forEach { it.dispose() }
        mObservers.clear()
        mState.postValue(false)
        mErrorInfo.postValue(null)
        mMemberTagLst.postValue(null)
        mMemberAddTag.postValue(false)
    }

    private inner class GetTagLstObserver : DefaultObserver<List<MemberTagLstModel>>() {

        override fun onStart() {
            super.onStart()
            mState.postValue(true)
        }

        /**
         * The loading flag is cleared before the list is posted, so observers see loading end and
         * then the data.
         */
        override fun onNext(t: List<MemberTagLstModel>) {
            super.onNext(t)
            mState.postValue(false)
            mMemberTagLst.postValue(t)
        }


        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mState.postValue(false)
            mErrorInfo.postValue(throwable)
        }
    }

    private inner class AddTagLstObserver : DefaultObserver<Boolean>() {

        override fun onStart() {
            super.onStart()
            mState.postValue(true)
        }

        /**
         * Here the order is reversed: the add result is posted before the loading flag is cleared.
         */
        override fun onNext(t: Boolean) {
            super.onNext(t)
            mMemberAddTag.postValue(t)
            mState.postValue(false)

        }


        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            mState.postValue(false)
            mErrorInfo.postValue(throwable)
        }
    }
}
