/*
 * Turns RecyclerView drag and swipe gestures into calls on an ItemTouchHelperAdapter and adds
 * visual feedback on the item view. A drag onto an item of the same view type calls onItemMove
 * with both adapter positions, and a finished swipe calls onItemDismiss with the swiped position.
 * While swiping, the item fades in proportion to its horizontal offset. When the holder implements
 * ItemTouchHelperViewHolder, it gets onItemSelected when a gesture starts and onItemClear on
 * release, and alpha is reset on release. Long-press drag and swipe are both switched on.
 */
package com.pelvatix.diancaibao.v2.home.ui.adapter.helper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallbackV2 extends ItemTouchHelper.SimpleCallback {

    /**
     * 拖拽或滑动item时的透明度
     */
    public static final float ALPHA_FULL = 1.0f;
    private final ItemTouchHelperAdapter mAdapter;

    public ItemTouchHelperCallbackV2(ItemTouchHelperAdapter mAdapter) {
        // These directions feed SimpleCallback's own getDragDirs and getSwipeDirs, but
        // getMovementFlags below is overridden and builds its flags without them, so they take
        // effect only if that override is removed.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                // 默认不设置侧滑方向
                0);
        this.mAdapter = mAdapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grids may be dragged in all four directions and get no swipe directions. Other layout
        // managers get vertical drag plus swipe toward start or end, so only a non-grid list can
        // ever reach onSwiped.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 当我们的Item需要被移动的时候调用
     *
     * @param recyclerView RecyclerView@param viewHolder 拖动的ViewHolder@param target 目标位置的ViewHolder@return
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Item顺序改变，不同类型的ViewHolder拒绝移动
        if (source.getItemViewType() != target.getItemViewType()) {
            // Refusing moves between view types keeps items of different kinds from trading
            // places; for matching types true is returned whatever onItemMove returns.
            return false;
        }
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * 当我们的Item侧滑的时候调用
     * @param viewHolder ViewHolder
     * @param direction direction
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 移除(侧滑)Item
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    /**
     * 由于我们的Item有拖拽或者滑动的时候会有一些东西变化，我们可以在这里面定制我们的变化。
     * @param c @param recyclerView @param viewHolder @param dX @param dY @param actionState @param isCurrentlyActive
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 滑动时改变Item的透明度
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with the swipe distance. For example, an item 400 wide at dX
            // -100 gives 1 - 100/400 = 0.75, and at a full width it reaches 0. The translation is
            // set by hand because super.onChildDraw is skipped in this branch.
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drags and any other state are drawn by the default, which translates the view by dX
            // and dY.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * 这个方法会在拖拽或者滑动的Item的状态改变的时候被回调
     *
     * @param viewHolder @param actionState
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 滑动或者拖拽的Item的背景颜色
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Only holders implementing ItemTouchHelperViewHolder get the selected callback; the
            // superclass is still told of every state change, idle included.
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemTouchHelperViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemTouchHelperViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 当我们松开释放拖拽或者滑动Item的时候会被调用
     *
     * @param recyclerView RecyclerView@param viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 释放时Item的透明度
        super.clearView(recyclerView, viewHolder);
        // Alpha is restored after both drags and swipes, undoing the fade applied in onChildDraw.
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemTouchHelperViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemTouchHelperViewHolder.onItemClear();
        }
    }

    /**
     * 这个方法返回一个boolean值决定是否可以滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is enabled here, yet a GridLayoutManager still gets no swipe directions from
        // getMovementFlags.
        return true;
    }

    /**
     * 这个方法返回一个boolean值决定是否可以移动。
     * 返回为true的时候表示可以移动，返回为false的时候表示不可以移动。
     * 如果想要实现拖拽Item效果的话，需要返回True
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts the drag by itself, with no explicit startDrag call needed.
        return true;
    }
}
