package com.pelvatix.diancaibao.v2.base.ui;

/**
 * A view that shows a loading state and errors while data is requested.
 */
public interface LoadDataView {

    void showLoading();

    void hideLoading();

    void showError(String title, String message);

    void showError(int title, String message);

    void showError(int title, int message);
}
