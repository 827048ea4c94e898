package com.pelvatix.mendianbao.common.interactor.executor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Results of the use cases are delivered on the Android main thread.
 */
public class UiThread implements ExecutionThread {

    private static final UiThread INSTANCE = new UiThread();

    private UiThread() {
    }

    public static UiThread getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
