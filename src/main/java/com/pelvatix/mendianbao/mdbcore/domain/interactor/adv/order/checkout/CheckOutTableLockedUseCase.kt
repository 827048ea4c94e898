/*
 * Wraps the cloud repository's checkouttablelocked call as a use case that emits the resulting
 * TableLockedInfoModel. Params carries the table name into buildUseCaseObservable. The response
 * then goes through the same check-then-transform chain as the cancel use case in this package.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.checkout

import com.pelvatix.mendianbao.mdbcore.core.Context
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase
import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.TableLockedInfoModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.check.mapper.transform
import io.reactivex.Observable

class CheckOutTableLockedUseCase(context: Context?) :
    MdbUseCase<TableLockedInfoModel, CheckOutTableLockedUseCase.Params>(context) {

    override fun buildUseCaseObservable(params: Params): Observable<TableLockedInfoModel> {
        // Same pipeline as the cancel call: the success and data checks run before data!! and
        // transform.
        return mRepositoryFactory.cloudRepository.checkouttablelocked(params.params).map { Precondition.checkSuccess(it) }
            .map { Precondition.checkDataNotNull(it) }
            .map { it.data!!.transform(it.data) }
    }

    /**
     * params may be null: building Params() with no argument forwards null to checkouttablelocked,
     * while lockByTableName always supplies a name.
     */
    class Params(var params: String? = null) {
        companion object {
            fun lockByTableName(tableName: String): Params {
                return Params(tableName)
            }
        }
    }

}
