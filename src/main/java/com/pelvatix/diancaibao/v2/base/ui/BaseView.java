package com.pelvatix.diancaibao.v2.base.ui;

/**
 * What every screen offers its presenter. init runs once the content view is set and bound.
 */
public interface BaseView extends LoadDataView {

    void init();

    void showMessage(String title, String message);

    void showMessage(int titleId, String message);

    void showMessage(int titleId, int messageId);

    void finishView();
}
