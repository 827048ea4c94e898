/*
 * Runs submitted commands one at a time on a single pooled thread, and serves as the executor
 * behind UseCase's subscribeOn.
 */
package com.pelvatix.mendianbao.common.interactor.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SingleThreadExecutor implements ThreadExecutor {
    private static final long TASK_TIMEOUT = 60;
    private static final int QUEUE_SIZE = 10;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    public SingleThreadExecutor() {
        // Core and maximum sizes are both 1, so the keep-alive never retires the thread. Once 10
        // commands are waiting, a new one evicts the oldest queued command instead of being
        // rejected.
        mThreadPoolExecutor = new ThreadPoolExecutor(1, 1,
                TASK_TIMEOUT, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(QUEUE_SIZE),
                new ThreadPoolExecutor.DiscardOldestPolicy());
    }

    @Override
    public void execute(@NonNull Runnable command) {
        mThreadPoolExecutor.execute(command);
    }
}
