/*
 * Holds the shared state of an ordering session: the configuration, a REST client and repository
 * factory built from it, the executors for background work and result delivery, and one instance
 * each of the food, order, table, member, pay-subject, sold-out and taste sold-out managers. The
 * constructor builds the REST client from the config first and hands that same client to the
 * repository factory. Managers are created once per instance and exposed through getters. The
 * executors and the print provider can be swapped later through setters. Subclasses build on this
 * state.
 */
package com.pelvatix.mendianbao.mdbcore.core;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.TableManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.member.MemberManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutForTasteMakeManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.pay.PaySubjectManager;
import com.pelvatix.mendianbao.mdbdata.net.RestClient;
import com.pelvatix.mendianbao.mdbdata.repository.RepositoryFactory;
import com.pelvatix.mendianbao.mdbdata.repository.RepositoryFactoryImpl;

public abstract class Context {

    /**
     * Assigned once in the constructor and never replaced.
     */
    protected final MdbConfig mMdbConfig;
    protected final RepositoryFactory mRepositoryFactory;
    protected final RestClient mRestClient;

    /**
     * Not final, so setThreadExecutor and setPostExecutionThread can replace these after
     * construction.
     */
    protected ThreadExecutor mThreadExecutor;
    protected ExecutionThread mPostExecutionThread;

    /**
     * 点餐的一些属性
     */

    //菜品选项选择管理
    protected final FoodManager mFoodManager = new FoodManager();
    //当前订单管理
    protected final OrderManager mOrderManager = new OrderManager();
    //桌台数据管理
    protected final TableManager mTableManager = new TableManager();
    //会员数据管理
    protected final MemberManager mMemberManager = new MemberManager();
    //付款主体管理
    protected final PaySubjectManager mPaySubjectManager;
    //售罄菜品管理
    protected final SoldOutManager mSoldOutManager = new SoldOutManager();
    //沽清口味管理
    protected final SoldOutForTasteMakeManager mTasteMakeManager = new SoldOutForTasteMakeManager();
    //打印相关
    protected PrintProvider mPrintProvider;

    /**
     * mdbConfig must not be null; it is read for the REST client settings and passed to
     * PaySubjectManager.
     */
    public Context(final MdbConfig mdbConfig, final ThreadExecutor threadExecutor, final ExecutionThread postExecutionThread) {
        this.mMdbConfig = mdbConfig;
        this.mThreadExecutor = threadExecutor;
        this.mPostExecutionThread = postExecutionThread;

        // The repository factory below receives this same client, so the client must be assigned
        // first.
        this.mRestClient = new RestClient(mMdbConfig.getRestClientConfig());
        this.mPaySubjectManager = new PaySubjectManager(mMdbConfig);

        this.mRepositoryFactory = new RepositoryFactoryImpl(mRestClient);
    }

    public MdbConfig getMdbConfig() {
        return mMdbConfig;
    }

    public ThreadExecutor getThreadExecutor() {
        return mThreadExecutor;
    }

    /**
     * Replaces the executor for later getThreadExecutor calls; any reference fetched earlier still
     * points to the old executor.
     */
    public void setThreadExecutor(ThreadExecutor threadExecutor) {
        this.mThreadExecutor = threadExecutor;
    }

    public ExecutionThread getPostExecutionThread() {
        return mPostExecutionThread;
    }

    public void setPostExecutionThread(ExecutionThread postExecutionThread) {
        this.mPostExecutionThread = postExecutionThread;
    }

    public RestClient getRestClient() {
        return mRestClient;
    }

    public RepositoryFactory getRepositoryFactory() {
        return mRepositoryFactory;
    }

    public SoldOutManager getSoldOutManager() {
        return mSoldOutManager;
    }

    public SoldOutForTasteMakeManager getSoldOutForTasteMakeManager() {
        return mTasteMakeManager;
    }

    public FoodManager getFoodManager() {
        return mFoodManager;
    }

    public TableManager getTableManager() {
        return mTableManager;
    }

    public MemberManager getMemberManager() {
        return mMemberManager;
    }

    public OrderManager getOrderManager() {
        return mOrderManager;
    }

    public PaySubjectManager getPaySubjectManager() {
        return mPaySubjectManager;
    }

    /**
     * Returns null until setPrintProvider has been called, because no constructor assigns it.
     */
    public PrintProvider getPrintProvider() {
        return mPrintProvider;
    }

    public void setPrintProvider(PrintProvider printProvider) {
        this.mPrintProvider = printProvider;
    }


}
