package com.pelvatix.diancaibao.v2.base.presenter;

/**
 * Lifecycle calls that a screen passes on to its presenter.
 */
public interface Presenter {

    void resume();

    void pause();

    void destroy();
}
