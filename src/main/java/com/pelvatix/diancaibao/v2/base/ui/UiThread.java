package com.pelvatix.diancaibao.v2.base.ui;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Delivers use case results on the main thread.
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
