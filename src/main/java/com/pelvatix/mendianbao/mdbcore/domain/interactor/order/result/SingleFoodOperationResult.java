/*
 * Result of an operation on one food. The constructor is private, so instances come only from the
 * two factories.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result;

public class SingleFoodOperationResult extends LocalOperationResult {

    private SingleFoodOperationResult(@Error int error, int position) {
        super(error, position);
    }

    /**
     * Copies the error code and position unchanged, so a failed lookup passes its error through as
     * the operation's result.
     */
    public static SingleFoodOperationResult from(GetLocalModifiableFoodResult result) {
        return new SingleFoodOperationResult(result.getError(), result.getPosition());
    }

    public static SingleFoodOperationResult forSuccess(int position) {
        return new SingleFoodOperationResult(ERROR_NONE, position);
    }
}
