package com.pelvatix.diancaibao.v2.base.presenter;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;

/**
 * Presenter that holds its screen in mView. setView must be called before anything renders.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter {

    protected V mView;

    public void setView(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }
}
