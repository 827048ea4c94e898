/*
 * Screen callbacks for a detail view: its Context and updateAutoAddFood.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;

public interface DetailView extends BaseView {
    Context getContext();

    void updateAutoAddFood();
}
