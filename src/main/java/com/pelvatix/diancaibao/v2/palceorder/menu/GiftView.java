/*
 * View contract for a screen that shows a list of order note models as reasons and exposes its
 * Android Context.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;

import java.util.List;

public interface GiftView extends BaseView {
    Context getContext();

    void renderReasons(List<OrderNoteModel> lstReasons);
}
