package com.pelvatix.diancaibao.v2.home.ui.adapter.helper;

/**
 * use {@link RecyclerView.Adapter},implements this.
 */

public interface ItemTouchHelperAdapter {

    /**
     * on item is moving
     *  @param fromPosition
     * @param toPosition
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     *  on item is dismiss
     *
     * @param position
     */
    void onItemDismiss(int position);

    /**
     * Called from clearView when a dragged item is released, after any onItemMove calls for that
     * drag.
     */
    void onCompleted();
}
