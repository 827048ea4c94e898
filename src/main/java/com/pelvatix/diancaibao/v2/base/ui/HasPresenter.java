package com.pelvatix.diancaibao.v2.base.ui;

import com.pelvatix.diancaibao.v2.base.presenter.Presenter;

/**
 * A screen with a presenter; the base screens pass resume, pause and destroy on to it.
 */
public interface HasPresenter<P extends Presenter> {

    P getPresenter();
}
