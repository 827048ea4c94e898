/*
 * RxJava DisposableObserver of ReadCardResult whose onNext, onError and onComplete all do nothing,
 * so subclasses override only the callbacks they need.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader;

import io.reactivex.observers.DisposableObserver;

public abstract class ReadCardObserver extends DisposableObserver<ReadCardResult> {

    @Override
    public void onNext(ReadCardResult result) {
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
