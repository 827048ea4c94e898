/*
 * Drives a grid of up to fifteen order-action buttons for a table. Each index has a fixed icon
 * pair, a name caption and an enabled flag kept in one shared map. The public check and select
 * methods flip the flags of fixed index groups and redraw every row. Binding then picks the normal
 * or disabled icon and a grey or dark caption from that flag. Only the first five buttons are
 * listed until the more toggle is set, and each tap goes to the registered listener with its row
 * position.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.ViewHolder> {

    private static final String LOG_TAG = "BottomMenuAdapter";

    /**
     * Index constants into the icon and name tables below. Indexes above ten are written elsewhere
     * as POSITION_TEN plus an offset, up to POSITION_TEN+4 for the last entry.
     */
    public static final int POSITION_ZERO = 0;
    public static final int POSITION_ONE = 1;
    public static final int POSITION_TOW = 2;
    public static final int POSITION_THREE = 3;
    public static final int POSITION_FOUR = 4;
    public static final int POSITION_FIVE = 5;
    public static final int POSITION_SIX = 6;
    public static final int POSITION_SEVEN = 7;
    public static final int POSITION_EIGHT = 8;
    public static final int POSITION_NINE = 9;
    public static final int POSITION_TEN = 10;


    /**
     * Codes read by setSelectedItem; any other value behaves like SELECT_NONE.
     */
    private static final int SELECT_NONE = 0;
    private static final int SELECT_ONE = 1;
    private static final int SELECT_EMPTY = 2;

    /**
     * Icons shown while an index is enabled. This table must keep the same length and order as
     * MENU_ICON_DISABLE and both name tables, because all four are read with the same position.
     * Its length also sets the expanded item count.
     */
    private static final int[] MENU_ICON_NORMAL = new int[]{
            R.drawable.ic_add_normal,
            R.drawable.ic_call_food_enable,
            R.drawable.ic_served_normal,
            R.drawable.ic_foodback_normal,
            R.drawable.ic_more_,
            R.drawable.ic_givefood_normal,
            R.drawable.ic_cancel_normal,
            R.drawable.ic_price_normal,
            R.drawable.ic_break_normal,
            R.drawable.ic_change_normal,
            R.drawable.img_cuidan,
            R.drawable.img_subimtted_wait_call_normal,
            R.drawable.img_jiaoqi,
            R.drawable.img_merge_normal,
            R.drawable.img_jiaoqi_all
    };
    private static final int[] MENU_ICON_DISABLE = new int[]{
            R.drawable.ic_add_disabled,
            R.drawable.ic_call_food_disable,
            R.drawable.ic_served_disabled,
            R.drawable.ic_foodback_disabled,
            R.drawable.ic_more,
            R.drawable.ic_givefood_disabled,
            R.drawable.ic_cancel_disabled,
            R.drawable.ic_price_disabled,
            R.drawable.ic_break_disabled,
            R.drawable.ic_change_disabled,
            R.drawable.img_cuidan_disable,
            R.drawable.img_subimtted_wait_call_disable,
            R.drawable.img_jiaoqi_disable,
            R.drawable.img_merge_normal_disable,
            R.drawable.img_jiaoqi_all_disable
    };

    /**
     * Captions for the non-save mode. They match MENU_NAME_SAVE at every index except 3.
     */
    private static final Integer[] MENU_NAME_PAID = new Integer[]{
            R.string.caption_table_detail_order_dishes,
            R.string.caption_table_detail_urgent,
            R.string.caption_table_detail_hc,
            R.string.caption_table_detail_cancel,
            R.string.caption_table_detail_more,
            R.string.caption_table_detail_free,
            R.string.caption_table_detail_free_cancel,
            R.string.caption_table_detail_modify_price,
            R.string.caption_table_detail_modify_split,
            R.string.caption_table_detail_change_table,
            R.string.caption_table_detail_cuidan,
            R.string.caption_food_detail_status_dj,
            R.string.caption__table_detail_jiaoqi,
            R.string.caption_table_detail_merge_same_name,
            R.string.caption_table_full_call_up
    };

    private static final Integer[] MENU_NAME_SAVE = new Integer[]{
            R.string.caption_table_detail_order_dishes,
            R.string.caption_table_detail_urgent,
            R.string.caption_table_detail_hc,
            R.string.caption_table_detail_delete,
            R.string.caption_table_detail_more,
            R.string.caption_table_detail_free,
            R.string.caption_table_detail_free_cancel,
            R.string.caption_table_detail_modify_price,
            R.string.caption_table_detail_modify_split,
            R.string.caption_table_detail_change_table,
            R.string.caption_table_detail_cuidan,
            R.string.caption_food_detail_status_dj,
            R.string.caption__table_detail_jiaoqi,
            R.string.caption_table_detail_merge_same_name,
            R.string.caption_table_full_call_up
    };

    /**
     * Captions in use, copied once in the constructor from one of the two tables and not changed
     * afterwards.
     */
    private final List<Integer> MENU_NAME = new ArrayList<>();

    /**
     * Enabled flag per index. renderData unboxes these values directly, so every shown index needs
     * an entry.
     */
    private final HashMap<Integer, Boolean> mItemSelected = new HashMap<>();


    /**
     * While false, only the first five buttons are listed.
     */
    private boolean showItemMore;

    private OnItemClickListener mOnItemClickListener;


    /**
     * Picks the caption set, marks every index enabled, then disables groups. Worked example:
     * selectCheck(false) turns off 1, 2, 3, 5 to 9, 11, 12 and 13. checkJiaoQi repeats 12 and
     * singleSel repeats 5. That leaves only 0, 4, 10 and 14 enabled.
     */
    public BottomMenuAdapter(boolean isSave) {

        if (isSave) {
            MENU_NAME.addAll(Arrays.asList(MENU_NAME_SAVE));
        } else {
            MENU_NAME.addAll(Arrays.asList(MENU_NAME_PAID));
        }

        // Must run before the disabling calls, so that every index from 0 to 14 has a value when
        // renderData unboxes it.
        for (int i = 0; i < MENU_NAME.size(); i++) {
            mItemSelected.put(i, true);
        }


        selectCheck(false);
        checkJiaoQi(false);
        singleSel(false); // 默认不选中
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Sets one flag for the main group: 1 to 3, 5 to 9, and 11 to 13. Indexes 0, 4, 10 and 14 keep
     * their values. Returns its argument unchanged.
     */
    public boolean selectCheck(boolean isSelected) {
        mItemSelected.put(BottomMenuAdapter.POSITION_ONE, isSelected);
        mItemSelected.put(BottomMenuAdapter.POSITION_TOW, isSelected);
        mItemSelected.put(BottomMenuAdapter.POSITION_THREE, isSelected);
        mItemSelected.put(BottomMenuAdapter.POSITION_FIVE, isSelected);
        mItemSelected.put(BottomMenuAdapter.POSITION_SIX, isSelected);
        mItemSelected.put(BottomMenuAdapter.POSITION_SEVEN, isSelected);
        mItemSelected.put(BottomMenuAdapter.POSITION_EIGHT, isSelected);
        mItemSelected.put(BottomMenuAdapter.POSITION_NINE, isSelected);
        mItemSelected.put(BottomMenuAdapter.POSITION_TEN+1, isSelected);
        mItemSelected.put(BottomMenuAdapter.POSITION_TEN+2, isSelected);
        mItemSelected.put(BottomMenuAdapter.POSITION_TEN+3, isSelected);
        notifyDataSetChanged();
        return isSelected;
    }

    public void checkJiaoQi(boolean isSelected) {
        // Index 12 is also in the selectCheck group, so a later selectCheck call overwrites this
        // value.
        mItemSelected.put(BottomMenuAdapter.POSITION_TEN+2, isSelected);
        notifyDataSetChanged();
    }

    /**
     * Turns off 1 to 3, 5, 6 and 8 to 12, and leaves 0, 4, 7, 13 and 14 as they were. It takes no
     * argument, so turning these back on is left to the other check and select calls.
     */
    public void checkDepositFood() {
        mItemSelected.put(BottomMenuAdapter.POSITION_ONE, false);
        mItemSelected.put(BottomMenuAdapter.POSITION_TOW, false);
        mItemSelected.put(BottomMenuAdapter.POSITION_THREE, false);
        mItemSelected.put(BottomMenuAdapter.POSITION_FIVE, false);
        mItemSelected.put(BottomMenuAdapter.POSITION_SIX, false);
        mItemSelected.put(BottomMenuAdapter.POSITION_EIGHT, false);
        mItemSelected.put(BottomMenuAdapter.POSITION_NINE, false);
        mItemSelected.put(BottomMenuAdapter.POSITION_TEN, false);
        mItemSelected.put(BottomMenuAdapter.POSITION_TEN + 1, false);
        mItemSelected.put(BottomMenuAdapter.POSITION_TEN + 2, false);
        notifyDataSetChanged();
    }

    public void checkFullJiaoQi(boolean isSelected) {
        // Only index 14 is touched. No group method writes it, so this flag survives selectCheck
        // and setSelectedItem.
        mItemSelected.put(BottomMenuAdapter.POSITION_TEN+4, isSelected);//全扫校弃调整的坐标
        notifyDataSetChanged();
    }

    public void checkMerge(boolean isSelected) {
        // Index 13 belongs to the selectCheck group, so a later selectCheck call replaces this
        // value.
        mItemSelected.put(BottomMenuAdapter.POSITION_TEN + 3, isSelected);//单桌合并调整的坐标
        notifyDataSetChanged();
    }

    public void checkCuiDan(boolean isSelected) {
        // Index 10 lies outside the selectCheck group and keeps its value through it.
        mItemSelected.put(BottomMenuAdapter.POSITION_TEN, isSelected);
        notifyDataSetChanged();
    }

    public void checkWait(boolean isSelected) {
        // Index 11 belongs to the selectCheck group, so a later selectCheck call replaces this
        // value.
        mItemSelected.put(BottomMenuAdapter.POSITION_TEN + 1, isSelected);
        notifyDataSetChanged();
    }

    //只有menu 按钮,默认是选中的
    public void singleMore(boolean isSelected) {
        // No other method here writes index 4. renderData keeps its caption dark even while the
        // flag is off, so only the icon changes.
        mItemSelected.put(BottomMenuAdapter.POSITION_FOUR, isSelected);
        notifyDataSetChanged();
    }

    /**
     * Reached from the constructor and from setSelectedItem with SELECT_ONE. It changes only index
     * 5 and leaves the rest as they were.
     */
    private void singleSel(boolean isSelected) {
        mItemSelected.put(BottomMenuAdapter.POSITION_FIVE, isSelected);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attach set to false, so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_sheet_menu,
                parent, false);
        return new BottomMenuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    private void renderData(ViewHolder holder, int position) {

        // The flag picks between the two icon tables at the same index. getItemCount keeps the
        // position below fifteen, the length of both tables.
        if (mItemSelected.get(position)) {
            holder.mImgIcon.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                    MENU_ICON_NORMAL[position]));
        } else {
            holder.mImgIcon.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),
                    MENU_ICON_DISABLE[position]));
        }

        // The caption is grey only when the index is disabled and is not 4. For example, a
        // disabled index 5 shows #CCCCCC, while index 4 stays #333333 either way.
        holder.mTvName.setTextColor(Color.parseColor(
                !mItemSelected.get(position)&&position!=POSITION_FOUR? "#CCCCCC" : "#333333"));
        holder.mTvName.setText(MENU_NAME.get(position));
    }

    @Override
    public int getItemCount() {
        // Expanded, this is fifteen, the table length; otherwise it is five, covering indexes 0 to
        // 4.
        return showItemMore ? MENU_ICON_NORMAL.length : 5;
    }

    public void setShowItemMore(boolean showItemMore) {
        this.showItemMore = showItemMore;
        notifyDataSetChanged();
    }

    public boolean getShowItemMore() {
        return showItemMore;
    }


    /**
     * SELECT_NONE and unknown codes enable the selectCheck group, and SELECT_EMPTY disables it.
     * SELECT_ONE enables only index 5.
     */
    public void setSelectedItem(int selectStatus) {

        switch (selectStatus) {
            case SELECT_NONE:
                selectCheck(true); // 选中
                break;
            case SELECT_ONE:
                singleSel(true);
                break;
            case SELECT_EMPTY:
                selectCheck(false); // 清空
                break;
            default:
                selectCheck(true);
                break;

        }
        notifyDataSetChanged();
    }


    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_sheet_menu_icon)
        ImageView mImgIcon;

        @BindView(R.id.tv_sheet_menu_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tap is passed on whatever the row's enabled flag says. getAdapterPosition can
            // return RecyclerView.NO_POSITION while the row is being removed or re-laid out.
            itemView.setOnClickListener(v -> {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Receives the adapter position of the tapped button, which is an index into the tables above.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
