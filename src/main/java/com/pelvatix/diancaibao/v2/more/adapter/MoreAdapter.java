/*
 * Supplies the rows of the "more" menu list. setShowMode picks one of two fixed pairs of icon and
 * caption arrays, depending on fast mode, and refreshes the list. Binding then draws the icon to
 * the left of the caption, hides the divider under the last row, and makes a tap report that row's
 * caption resource id to the registered listener. Until setShowMode is called both lists are null
 * and the list shows no rows.
 */
package com.pelvatix.diancaibao.v2.more.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;

import java.util.Arrays;
import java.util.List;

/**
 * Function: 更多界面Adapter
 * <p>
 *
 * @see {@link RecyclerView.Adapter}
 **/
public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ViewHolder> {

    private static final String LOG_TAG = MoreAdapter.class.getSimpleName();

    /**
     * Each icon array is read in step with the caption array of the same mode, so their lengths
     * and order must match: entry i of IC_FAST belongs with entry i of CONTENT_FAST.
     */
    private static final Integer[] IC_NO_FAST = {
            R.drawable.ic_manage_table,// 餐台管理
            R.drawable.ic_bill,// 查询账单
            R.drawable.ic_guqing,// 估清
            R.drawable.ic_scan_bind_table,// 扫码绑定餐台
    };
    private static final Integer[] CONTENT_NO_FAST = {
            R.string.caption_more_table_manager,
            R.string.caption_more_bill,
            R.string.caption_more_sold_out,
            R.string.caption_more_scan_bind,
    };
    private static final Integer[] IC_FAST = {
            R.drawable.ic_vip_more,// 会员
            R.drawable.ic_bill,// 查询账单
            R.drawable.ic_guqing,// 估清
            R.drawable.ic_jiedan,// 接单
            R.drawable.icon_report,// 报表
            R.drawable.ic_endday,// 日结
    };
    private static final Integer[] CONTENT_FAST = {
            R.string.caption_more_member,
            R.string.caption_more_bill,
            R.string.caption_more_sold_out,
            R.string.caption_more_rec_order,
            R.string.caption_more_reports,
            R.string.caption_more_daily_settlement,
    };
    // 数据源
    private List<Integer> content;
    private List<Integer> ic_drawable;
    // 点击事件
    private OnMoreClickListener mListener;
    private boolean mIsFastMode;

    /**
     * 设置展示模式
     *
     * @param fastMode 快餐模式
     */
    public void setShowMode(boolean fastMode) {
        mIsFastMode = fastMode;
        if (mIsFastMode) {
            // Arrays.asList wraps the shared static array in a fixed-size list, so these lists
            // cannot grow or shrink.
            content = Arrays.asList(CONTENT_FAST);
            ic_drawable = Arrays.asList(IC_FAST);
        } else {
            content = Arrays.asList(CONTENT_NO_FAST);
            ic_drawable = Arrays.asList(IC_NO_FAST);
        }
        // Both lists were swapped at once, so every row is rebound against the new arrays, and
        // getItemCount now reports the new mode's length.
        notifyDataSetChanged();
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                                  .inflate(R.layout.item_more, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        renderContent(viewHolder, i);
    }

    /**
     * 加载标题内容
     *
     * @param viewHolder ViewHolder
     * @param position   Position
     */
    private void renderContent(ViewHolder viewHolder, final int position) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is given
        // bounds at its minimum size before it is attached.
        Drawable drawable = ContextCompat.getDrawable(
                viewHolder.itemView.getContext(), ic_drawable.get(position));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewHolder.mTvItem.setCompoundDrawables(drawable, null, null, null);
        viewHolder.mTvItem.setText(content.get(position));
        // Only the last row hides its divider; with the six fast-mode rows, position 5 gets GONE
        // and positions 0 to 4 get VISIBLE. Both branches set the value because a recycled holder
        // keeps the previous row's visibility.
        if (position == content.size() - 1) {
            viewHolder.mVLine.setVisibility(View.GONE);
        } else {
            viewHolder.mVLine.setVisibility(View.VISIBLE);
        }
        // The click reports the caption string id, not the position, so the listener tells actions
        // apart by that id. mListener is read at click time, so a listener set after binding still
        // receives taps.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onMoreClick(content.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setShowMode, counts as zero rows.
        return content == null ? 0 : content.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_more_item)
        TextView  mTvItem;// 标题
        @BindView(R.id.v_more_item_bottom_line)
        View      mVLine;// 下边线

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * MoreClick - 回调接口
     */
    public interface OnMoreClickListener {
        /**
         * 点击回调
         *
         * @param contentId ContentId
         */
        void onMoreClick(int contentId);
    }
}
