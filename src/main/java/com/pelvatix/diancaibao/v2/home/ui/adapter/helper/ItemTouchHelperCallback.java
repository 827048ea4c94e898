package com.pelvatix.diancaibao.v2.home.ui.adapter.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper.Callback
 * 方法1 getMovementFlags 获取可以拖拽和滑动的菜单类型
 * 方法2 onMove 拖拽的回调
 * 方法3 onSwiped 侧滑删除的回调
 * 状态 方法4 是否开启长按拖拽功能
 * 状态 方法5 是否开启侧滑删除功能
 * 方法6 onChildDraw 侧滑中
 * 状态 方法7 onSelectedChanged 被选中
 * 方法8 clearView 用户操作结束
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private static final String TAG = ItemTouchHelperCallback.class.getSimpleName();
    /**
     * 拖拽或滑动item时的透明度
     */
    public static final float ALPHA_FULL = 1.0f;
    private final ItemTouchHelperAdapter mAdapter;
    /**
     * Set to ACTION_STATE_DRAG in onSelectedChanged; clearView restores the alpha only while it
     * holds that value, then resets it to -1.
     */
    private int action = -1 ;

    public ItemTouchHelperCallback(ItemTouchHelperAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * 这是一个方法让我们设置支持哪些类型拖动或侧滑。
     * 关于拖动
     * 这很大程度上取决于布局管理LayoutManager
     * GridLayoutManager支持上下左右四个方向，其他布局只支持上下拖拽
     * 这里不支持侧滑
     * makeMovementFlags方法可以产生后续合适的标记
     * makeFlag(int actionState, int directions)  {directions << (actionState * DIRECTION_FLAG_COUNT);}
     * actionState 动作状态
     * directions 方向
     *
     * @param recyclerView RecyclerView
     * @param viewHolder   ViewHolder
     * @return int
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Log.i(TAG, "getMovementFlags: ");
        int dragFlags = 0;
        // Grid layouts can be dragged in four directions, other layout managers only vertically.
        // Swipe flags are 0 in both cases, so onSwiped is never reached.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int swipeFlags = 0;
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        int swipeFlags = 0;
        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN ;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 拖动时，会不断的回调此方法，返回true，则表示数据交换成功，ItemView会自动按照拖动效果移动布局；
     * 否则ItemView会回到原来的位置
     *
     * @param recyclerView   RecyclerView
     * @param viewHolderFrom ViewHolder
     * @param viewHolderTo   ViewHolder
     * @return boolean
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolderFrom, RecyclerView.ViewHolder viewHolderTo) {
        Log.i(TAG, "onMove: ");
        // 不同的ViewHolder时，返回false，表示拒绝移动
        if (viewHolderFrom.getItemViewType() != viewHolderTo.getItemViewType()) {
            return false;
        }
        // Returning true tells ItemTouchHelper the move took place, so onItemMove must really move
        // the item in the adapter's data.
        mAdapter.onItemMove(viewHolderFrom.getAdapterPosition(), viewHolderTo.getAdapterPosition());
        return true;
    }

    /**
     * 滑动删除方法
     *
     * @param viewHolder ViewHolder
     * @param direction  direction
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Log.i(TAG, "onSwiped: ");
        // 滑动删除 目前不需要滑动删除效果
    }

    /**
     * 如果支持侧滑的话，我们可能需要在滑动一部分距离以后处理绘制部分的内容，通过{@link Canvas}进入绘制。
     *
     * @param canvas                          Canvas
     * @param recyclerView                    RecyclerView
     * @param viewHolder                      ViewHolder
     * @param dX                              dX
     * @param dY                              dY
     * @param actionState                     actionState
     * @param isCurrentlyActive isCurrentlyActive
     */
    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        Log.i(TAG, "onChildDraw: ");
    }

    /**
     * 这里回调当前触摸位置的ViewHolder
     * 可以在此处获取当前View并变换
     *
     * @param viewHolder ViewHolder
     * @param actionState actionState
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        Log.i(TAG, "onSelectedChanged: " + actionState);
        // 当ViewHolder不是空闲状态时回调
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Any non-idle state is recorded as a drag. With swipe disabled, dragging is the only
            // non-idle state that reaches here.
            action = ItemTouchHelper.ACTION_STATE_DRAG;
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemTouchHelperViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                // 选中或拖动时,需更换背景色，停止拖动时恢复
                itemTouchHelperViewHolder.onItemSelected();
                // 拖拽的item半透明
                viewHolder.itemView.setAlpha(0.6F);
            }
        }
    }

    /**
     * Scales both axes together from scaleValSrc to scaleValBig over 80 ms.
     */
    private void zoomAnimator(View target, float scaleValSrc, float scaleValBig) {
        ObjectAnimator thumb_scaleX = ObjectAnimator.ofFloat(target, "scaleX", scaleValSrc, scaleValBig);
        ObjectAnimator thumb_scaleY = ObjectAnimator.ofFloat(target, "scaleY", scaleValSrc, scaleValBig);
        AnimatorSet animatorSetThumb = new AnimatorSet();
        animatorSetThumb.play(thumb_scaleX).with(thumb_scaleY);
        animatorSetThumb.setDuration(80);
        animatorSetThumb.start();
    }

    /**
     * 用户操作完成时回调
     *
     * @param recyclerView  RecyclerView
     * @param viewHolder ViewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        Log.i(TAG, "clearView: ");
        // 移动内容完成时
        mAdapter.onCompleted();
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemTouchHelperViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemTouchHelperViewHolder.onItemClear();
            // 拖拽结束时恢复透明度
            if (action == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setAlpha(1.0f);
                // Cleared so the next release without a new drag does not reset alpha again.
                action = -1 ;
            }
        }
    }

    /**
     * Swipe is off, which is why onSwiped can stay empty.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        // 不开启侧滑
        return false;
    }

    /**
     * A long press starts the drag by itself, so no manual startDrag call is needed.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // 拖拽 长按 由ItemTouchHelper的api实现
        return true;
    }
}
