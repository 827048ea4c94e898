/*
 * Screen callback that renders OrderNoteModel flavor notes and exposes the screen's Context,
 * shaped like PracticeView.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;

import java.util.List;

public interface TasteView extends BaseView {
    Context getContext();

    void renderFlavors(List<OrderNoteModel> orderNoteModels);
}
