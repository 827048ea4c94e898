/*
 * An abstract DisposableObserver whose three callbacks all do nothing, so subclasses override only
 * the ones they need.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay;

import io.reactivex.observers.DisposableObserver;

public abstract class DefaultPosObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        //do nothing;
    }

    @Override
    public void onError(Throwable e) {
        //do nothing;
    }

    @Override
    public void onComplete() {
        //do nothing;
    }
}
