/*
 * Supplies the RxJava Scheduler on which UseCase delivers its results.
 */
package com.pelvatix.mendianbao.common.interactor.executor;

import io.reactivex.Scheduler;

public interface ExecutionThread {

    Scheduler getScheduler();

}
