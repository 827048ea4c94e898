/*
 * Marks an Executor as the background executor type that UseCase accepts.
 */
package com.pelvatix.mendianbao.common.interactor.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
