/*
 * Callback with one method for failure and one for a typed success result.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

public interface OnResultListener<T> {

    void onError(Throwable e);
    void onSuccess(T result);
}
