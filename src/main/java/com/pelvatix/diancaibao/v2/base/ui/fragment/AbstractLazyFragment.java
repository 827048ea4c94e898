package com.pelvatix.diancaibao.v2.base.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class AbstractLazyFragment extends BaseFragment {

    private static final String TAG = "AbstractLazyFragment";

    protected boolean isLoaded = false;
    protected boolean isPrepared = false;

    public AbstractLazyFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        lazy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            lazy();
        }
    }

    /**
     * lazyLoad runs at most once per instance. It needs onActivityCreated to have run, the
     * user-visible hint set, and no earlier load. Either callback can arrive first, so both call
     * this. isLoaded is never cleared.
     */
    private void lazy() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
