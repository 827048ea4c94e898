/*
 * An Rx observer of PrintResults whose handlers do nothing, so subclasses override only the events
 * they handle and a super call has no effect.
 */
package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.model.PrintResult;

import io.reactivex.observers.DisposableObserver;

public abstract class PrintObserver extends DisposableObserver<PrintResult> {
    @Override
    public void onNext(PrintResult printResult) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
