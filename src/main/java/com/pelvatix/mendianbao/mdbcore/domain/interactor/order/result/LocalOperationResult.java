/*
 * Base result of a local order operation. It carries one of the ERROR_* codes and a list position,
 * where -1 means no position. Both values are final and set once by the three-argument
 * constructor, which the other constructors delegate to. isSuccess is true only for ERROR_NONE.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class LocalOperationResult {

    public static final int ERROR_NONE = 0;

    public static final int ERROR_FOOD_NOT_FOUND = 1;

    public static final int ERROR_FOOD_SOLD_OUT = 2;

    public static final int ERROR_OPERATION_NOT_ALLOWED_ON_SET_FOOD_DETAIL = 3;

    public static final int ERROR_OPERATION_NOT_ALLOWED_ON_SUBMITTED_FOOD = 4;

    /**
     * Source-retained marker for ints that hold ERROR_* codes; it lists no allowed values itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Error {

    }

    protected final int mError;

    protected final int mPosition;

    /**
     * Yields a success result with no position (-1).
     */
    public LocalOperationResult() {
        this(ERROR_NONE, -1);
    }

    public LocalOperationResult(@Error int error) {
        this(error, -1);
    }

    public LocalOperationResult(@Error int error, int position) {
        mError = error;
        mPosition = position;
    }

    @Error
    public int getError() {
        return mError;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Every code other than ERROR_NONE counts as failure, including values outside the declared
     * constants.
     */
    public boolean isSuccess() {
        return mError == ERROR_NONE;
    }
}
