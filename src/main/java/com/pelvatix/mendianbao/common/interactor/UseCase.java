package com.pelvatix.mendianbao.common.interactor;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents a execution unit for different use cases.
 * <p>
 * By convention each UseCase implementation will return the result using a
 * {@link DisposableObserver} that will execute its job in a background thread
 * and will post the result on the post execution thread.
 */
public abstract class UseCase<T, Params> {

    private final ThreadExecutor mThreadExecutor;
    private final ExecutionThread mPostExecutionThread;

    protected CompositeDisposable mDisposables;

    public UseCase(ThreadExecutor threadExecutor,
                   ExecutionThread postExecutionThread) {
        mThreadExecutor = threadExecutor;
        mPostExecutionThread = postExecutionThread;
        mDisposables = new CompositeDisposable();
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link UseCase}.
     */
    public abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * Executes the current use case.
     *
     * @param useCaseSubscriber The guy who will be listen to the observable build
     *                          with {@link #buildUseCaseObservable(Params)}.
     */
    public void execute(DisposableObserver<T> useCaseSubscriber, Params params) {
        // Fails fast before any observable is built or subscribed.
        if (useCaseSubscriber == null) {
            throw new NullPointerException();
        }
        // subscribeOn runs the built observable on the injected executor. observeOn delivers every
        // callback on the post-execution scheduler.
        final Observable<T> observable = this.buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(mPostExecutionThread.getScheduler());
        final DisposableObserver<T> disposableObserver = observable.subscribeWith(useCaseSubscriber);
        // Tracked so that dispose() cancels every subscription still running.
        addDisposable(disposableObserver);
    }

    public void dispose() {
        // Once the composite is disposed, RxJava disposes anything added later at once. An
        // execute() call after dispose() therefore delivers nothing, and the use case cannot be
        // reused.
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
    }

    /**
     * use <code>mDisposables</code> to add <code>disposable</code> and dispose it
     * after finish using
     *
     * @param disposable disposable returned by
     *                   <code>observable.subscribeWith(disposableObserver);</code>
     */
    private void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
