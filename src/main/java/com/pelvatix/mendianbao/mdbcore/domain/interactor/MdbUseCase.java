/*
 * Base for use cases built from the app Context. It hands the context's thread executor and
 * post-execution thread to UseCase, and keeps the repository factory, config and context for each
 * subclass's buildUseCaseObservable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbdata.repository.RepositoryFactory;

public abstract class MdbUseCase<T, Params> extends UseCase<T, Params> {

    protected final RepositoryFactory mRepositoryFactory;

    protected final MdbConfig mMdbConfig;

    protected final Context mContext;

    public MdbUseCase(Context context) {
        super(context.getThreadExecutor(), context.getPostExecutionThread());
        mRepositoryFactory = context.getRepositoryFactory();
        mMdbConfig = context.getMdbConfig();
        mContext = context;
    }
}
