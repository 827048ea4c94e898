package com.pelvatix.mendianbao.mdbcore.domain.interactor;

import io.reactivex.observers.DisposableObserver;

/**
 * Default observer handed to UseCase.execute. Every callback does nothing, so subclasses override
 * only the ones they need and may call super in each.
 */
public class DefaultObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
