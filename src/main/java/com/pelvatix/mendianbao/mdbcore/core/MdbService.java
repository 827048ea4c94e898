/*
 * Wires the core context to the push channel and builds use cases. The constructor creates a
 * WebSocketService from the config and registers the inner WebSocketListener before anything can
 * start it; the start and stop methods only delegate. Incoming pushes reach that listener, which
 * forwards most of them to the optional outer PushListener and routes sold-out, taste and
 * food-sale pushes into the inherited managers. create instantiates MdbUseCase classes
 * reflectively, passing this service as their Context.
 */
package com.pelvatix.mendianbao.mdbcore.core;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.core.websocket.PushListener;
import com.pelvatix.mendianbao.mdbcore.core.websocket.WebSocketService;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.CheckOutLockedPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.FoodSalRangeChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.KdsStatusPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.LicenseWaringPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MemberStorePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MenuUpdateChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RefundResultPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.ScanPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.ShutDownPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.SoldOutPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableCrmInfoPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TasteMakePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.dingdd.ReserveOrderPush;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class MdbService extends Context implements UseCaseFactory {

    /**
     * Created once per service and bound to the config passed to the constructor.
     */
    private final WebSocketService mWebSocketService;
    /**
     * May stay null; every forward checks it first, so pushes arriving before setPushListener are
     * dropped, apart from the manager updates.
     */
    private PushListener mPushListener;

    public MdbService(
            MdbConfig config,
            ThreadExecutor threadExecutor,
            ExecutionThread executionThread) {
        super(config, threadExecutor, executionThread);
        mWebSocketService = new WebSocketService(config);
        // Registered here rather than in setPushListener, so the outer listener can be swapped
        // without touching the socket service.
        mWebSocketService.setPushListener(new WebSocketListener());
    }

    public MdbConfig getConfig() {
        return mMdbConfig;
    }

    public void setPushListener(PushListener pushListener) {
        mPushListener = pushListener;
    }

    public void startWebSocketService() {
        mWebSocketService.start();
    }

    public void stopWebSocketService() {
        mWebSocketService.stop();
    }

    /**
     * Looks up a declared constructor whose single parameter type is exactly Context, so one
     * taking MdbService or another subclass does not match. Each reflective failure is rethrown as
     * CreateUseCaseFailedException with the class name and original cause; an exception thrown
     * inside the use case constructor arrives through the InvocationTargetException branch.
     */
    @Override
    public <T extends MdbUseCase> T create(Class<T> clazz) {
        try {
            Class[] types = new Class[1];
            types[0] = Context.class;
            // getDeclaredConstructor also finds non-public constructors, but accessibility is not
            // changed, so one not accessible from this class ends in the IllegalAccessException
            // branch.
            Constructor<T> constructor = clazz.getDeclaredConstructor(types);
            return constructor.newInstance(this);
        } catch (NoSuchMethodException e) {
            throw new CreateUseCaseFailedException(clazz.getName() + " has no constructor with Context", e);
        } catch (InstantiationException e) {
            throw new CreateUseCaseFailedException("Failed to instantiation " + clazz.getName(), e);
        } catch (InvocationTargetException e) {
            throw new CreateUseCaseFailedException("Failed to invoke constructor of " + clazz.getName(), e);
        } catch (IllegalAccessException e) {
            throw new CreateUseCaseFailedException("Failed to access " + clazz.getName(), e);
        }
    }

    /**
     * Non-static inner class, so it reads the current mPushListener and the enclosing service's
     * managers at each event.
     */
    private class WebSocketListener implements PushListener {

        @Override
        public void onEstablished() {
            if (mPushListener != null) {
                mPushListener.onEstablished();
            }
        }

        @Override
        public void onClose(int code, String reason) {
            if (mPushListener != null) {
                mPushListener.onClose(code, reason);
            }
        }

        /**
         * Heartbeat errors and connection notices stop here and are not passed on.
         */
        @Override
        public void heartError() {

        }

        @Override
        public void onConnection() {

        }

        @Override
        public void onNewRecvOrder(RecvNewOrderPush push) {
            if (mPushListener != null) {
                mPushListener.onNewRecvOrder(push);
            }
        }

        @Override
        public void onOrderStatusChange(OrderStatusChangePush push) {
            if (mPushListener != null) {
                mPushListener.onOrderStatusChange(push);
            }
        }

        @Override
        public void onOrderPaid(OrderPaidPush push) {
            if (mPushListener != null) {
                mPushListener.onOrderPaid(push);
            }
        }

        @Override
        public void onScanPaid(ScanPaidPush push) {
            if (mPushListener != null) {
                mPushListener.onScanPaid(push);
            }
        }

        @Override
        public void onMenuUpdateChange(MenuUpdateChangePush push) {
            if (mPushListener != null) {
                mPushListener.onMenuUpdateChange(push);
            }
        }

        @Override
        public void onTableStatusChange(TableStatusChangePush push) {
            if (mPushListener != null) {
                mPushListener.onTableStatusChange(push);
            }
        }

        @Override
        public void onSoldOutChange(SoldOutPush push) {
            // Updates the sold-out manager only and is never forwarded; a push without message
            // data is ignored.
            if(push.getMsgData()!=null)
                mSoldOutManager.setSoldOut(push.getMsgData().getSoldOutFoods());
        }

        @Override
        public void onLicenseWarning(LicenseWaringPush push) {
            if (mPushListener != null) {
                mPushListener.onLicenseWarning(push);
            }
        }

        @Override
        public void onReserveChange(ReserveOrderPush push) {
            if (mPushListener != null) {
                mPushListener.onReserveChange(push);
            }
        }

        @Override
        public void onFoodSalChange(FoodSalRangeChangePush push) {
            // Updates the food manager before forwarding, so listeners see the new sale data;
            // message data is read here without a null check.
            mFoodManager.updateFoodSalModel(push.getMsgData().getFoodSal());
            if (mPushListener != null) {
                mPushListener.onFoodSalChange(push);
            }
        }

        @Override
        public void onKdsPush(KdsStatusPush push) {
            if (mPushListener != null) {
                mPushListener.onKdsPush(push);
            }
        }

        @Override
        public void shutDownApp(ShutDownPush push) {
            if (mPushListener != null) {
                mPushListener.shutDownApp(push);
            }
        }

        @Override
        public void onTableCrmInfoPush(TableCrmInfoPush push) {
            if (mPushListener != null) {
                mPushListener.onTableCrmInfoPush(push);
            }
        }

        @Override
        public void onMemberStore(MemberStorePush push) {
            if (mPushListener != null) {
                mPushListener.onMemberStore(push);
            }
        }

        @Override
        public void onTasteMakeChange(TasteMakePush push) {
            // Like sold-out pushes, taste settings go only to the manager and are skipped when
            // message data is null.
            if(push.getMsgData()!=null)
                mTasteMakeManager.setTasteMakeSoldOut(push.getMsgData().getTasteMakeSettings());
        }

        @Override
        public void onRefundResult(RefundResultPush push) {
            // Only refunds whose status flag is true are forwarded; others end here. getMsgData is
            // read before the listener check, so it must be non-null.
            if (push.getMsgData().isRefundStatus() && mPushListener != null) {
                mPushListener.onRefundResult(push);
            }

        }

        @Override
        public void onCheckLocked(CheckOutLockedPush push) {
            if(mPushListener!=null)mPushListener.onCheckLocked(push);
        }
    }
}
