/*
 * Wraps the cloud repository's checkoutcanceltablelocked call as a use case that produces a
 * TableLockedInfoModel for one table. The caller builds Params from a table name, and the base
 * MdbUseCase runs buildUseCaseObservable with it. Each response then passes two Precondition
 * checks before transform maps it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout

import com.pelvatix.mendianbao.mdbcore.core.Context
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.TableLockedInfoModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.mapper.transform
import io.reactivex.Observable

class CheckOutCancelTableLocked(context: Context?) :
    MdbUseCase<TableLockedInfoModel, CheckOutCancelTableLocked.Params>(context) {

    override fun buildUseCaseObservable(params: Params): Observable<TableLockedInfoModel> {
        // Precondition.checkSuccess and checkDataNotNull run first, so the data!! below acts only
        // on a successful response that passed both checks.
        return mRepositoryFactory.cloudRepository.checkoutcanceltablelocked(params.params).map { Precondition.checkSuccess(it) }
            .map { Precondition.checkDataNotNull(it) }
            .map { it.data!!.transform(it.data) }
    }

    class Params(var params: String) {
        companion object {
            /**
             * Passes tableName through as is, so an empty name reaches the request unchanged.
             */
            fun lockByTableName(tableName: String): Params {
                return Params(tableName)
            }
        }
    }

}
