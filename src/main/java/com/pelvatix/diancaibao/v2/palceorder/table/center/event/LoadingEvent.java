package com.pelvatix.diancaibao.v2.palceorder.table.center.event;

import com.pelvatix.diancaibao.v2.palceorder.BasePlaceOrderEvent;

import lombok.Generated;

@Generated
public class LoadingEvent extends BasePlaceOrderEvent {

    public static final boolean SHOW_LOADING = true;
    public static final boolean DISMISS_LOADING = false;

    /**
     * Whether it is show loading
     * <p>
     * true -> show loading
     * false -> hide loading
     */
    private boolean mShowLoading = SHOW_LOADING;

    /**
     * Load the exceptions encountered (in some cases)
     */
    private Throwable mException;

    /**
     * Customize the display Loading window
     *
     * @param showLoading show loading
     */
    public LoadingEvent(boolean showLoading) {
        mShowLoading = showLoading;
    }

    public void setException(Throwable exception) {
        mException = exception;
    }

    public void setShowLoading(boolean showLoading) {
        mShowLoading = showLoading;
    }

    public boolean isShowLoading() {
        return mShowLoading;
    }

    public Throwable getException() {
        return mException;
    }

}
