package com.pelvatix.diancaibao.v2.home.ui.adapter.helper;

/**
 * when onSelectedChanged or clearView
 */

public interface ItemTouchHelperViewHolder {

    /**
     * item is selected when drag or swipe.
     */
    void onItemSelected();

    /**
     * when finish the move or swipe.
     */
    void onItemClear();
}
