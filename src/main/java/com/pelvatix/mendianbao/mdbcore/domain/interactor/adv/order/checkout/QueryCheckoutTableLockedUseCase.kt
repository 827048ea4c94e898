/*
 * Wraps the cloud repository's queryCheckoutTableLocked lookup as a use case that reports a
 * table's lock state as a TableLockedInfoModel. Params.name is the only input, and the
 * queryLockInfoByTableName factory just fills it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout

import com.pelvatix.mendianbao.mdbcore.core.Context
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.TableLockedInfoModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.mapper.transform
import io.reactivex.Observable

class QueryCheckoutTableLockedUseCase(context: Context?) :
    MdbUseCase<TableLockedInfoModel, QueryCheckoutTableLockedUseCase.Params>(context) {

    override fun buildUseCaseObservable(params: Params): Observable<TableLockedInfoModel> {
        // checkDataNotNull must stay before the map that extracts data, because an RxJava map that
        // returns null fails the stream with a NullPointerException.
        return mRepositoryFactory.cloudRepository.queryCheckoutTableLocked(params.name).map { Precondition.checkSuccess(it) }
            .map { Precondition.checkDataNotNull(it) }
            .map { it.data }
            .map { it.transform(it) }
    }

    class Params(var name: String) {
        companion object {
            fun queryLockInfoByTableName(tableName: String): Params {
                return Params(tableName)
            }
        }
    }

}
