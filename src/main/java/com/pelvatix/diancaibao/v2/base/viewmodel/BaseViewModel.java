/*
 * A base ViewModel that exposes two UnPeekLiveData streams, one for errors and one for the loading
 * flag, so an observing Activity can handle both in one place. The inner observer is a non-static
 * class, so it writes into these streams of its enclosing ViewModel. It raises the loading flag on
 * start and lowers it on onNext or onError when needLoadingState is set, and it reports every
 * error whatever that flag is.
 */
package com.pelvatix.diancaibao.v2.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

public class BaseViewModel extends AndroidViewModel {
    //Activity缓存错误信息 统一处理
    public final UnPeekLiveData<Throwable> mErrorInfo;

    //Activity缓存加载状态信息 统一处理
    public final UnPeekLiveData<Boolean> mLoadingState;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        mErrorInfo = new UnPeekLiveData<>();
        mLoadingState = new UnPeekLiveData<>();
    }

    /**
     * setValue on LiveData has to run on the main thread, so the use case must deliver these
     * callbacks there.
     */
    public class ViewModelStateObserver<T> extends DefaultObserver<T> {
        public final boolean needLoadingState;

        public ViewModelStateObserver() {
            this.needLoadingState = false;
        }

        public ViewModelStateObserver(boolean needLoadingState) {
            this.needLoadingState = needLoadingState;
        }

        @Override
        protected void onStart() {
            super.onStart();
            if (needLoadingState)
                mLoadingState.setValue(true);
        }

        @Override
        public void onNext(T t) {
            super.onNext(t);
            if (needLoadingState)
                mLoadingState.setValue(false);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (needLoadingState)
                mLoadingState.setValue(false);
            mErrorInfo.setValue(e);
        }
    }
}
