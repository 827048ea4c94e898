/*
 * Shows a fixed bottom-sheet menu of ten food actions. Each action has an enabled flag kept by
 * position. An enabled row shows its normal icon and passes clicks to the listener, while a
 * disabled row shows its disabled icon and ignores clicks. The constructor picks one of two
 * caption arrays and sets all ten flags to true. setItemCheck then sets all ten flags, selectCheck
 * sets positions 0 to 6, singleMore sets position 4, and setSelectedItem chooses among these by a
 * selection type. Each setter redraws the whole list.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.annotation.SuppressLint;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SingleBottomMenuAdapter extends RecyclerView.Adapter<SingleBottomMenuAdapter.ViewHolder> {
    private final static String TAG = "SingleBottomMenuAdapter";
    /**
     * setSelectedItem has no case for SELECT_NONE, so it and any unknown value take the default
     * branch.
     */
    private final static int SELECT_NONE = 0;
    private final static int SELECT_ONE = 1;
    private final static int SELECT_EMPTY = 2;
    /**
     * Indexed by position, like MENU_ICON_DISABLE and the caption arrays, so all four must keep
     * the same order. Its length, 10, is the row count.
     */
    private final static int[] MENU_ICON_NORMAL = {R.drawable.ic_call_food_enable,
            R.drawable.ic_served_normal,
            R.drawable.ic_foodback_normal,
            R.drawable.ic_givefood_normal,
            R.drawable.ic_cancel_normal,
            R.drawable.ic_price_normal,
            R.drawable.ic_break_normal,
            R.drawable.img_confirm_count_normal,
            R.drawable.img_jiaoqi,
            R.drawable.img_subimtted_wait_call_normal,
    };
    private final static int[] MENU_ICON_DISABLE = {R.drawable.ic_call_food_disable,
            R.drawable.ic_served_disabled,
            R.drawable.ic_foodback_disabled,
            R.drawable.ic_givefood_disabled,
            R.drawable.ic_cancel_disabled,
            R.drawable.ic_price_disabled,
            R.drawable.ic_break_disabled,
            R.drawable.img_confirm_count_disable,
            R.drawable.img_jiaoqi_disable,
            R.drawable.img_subimtted_wait_call_disable,
    };
    /**
     * Differs from MENU_NAME_SAVED only at index 2, cancel against delete.
     */
    private final static Integer[] MENU_NAME = new Integer[]{
            R.string.caption_table_detail_urgent,
            R.string.caption_table_detail_hc,
            R.string.caption_table_detail_cancel,
            R.string.caption_table_detail_free,
            R.string.caption_table_detail_free_cancel,
            R.string.caption_table_detail_modify_price,
            R.string.caption_table_detail_modify_split,
            R.string.caption_chuan_confirm_number,
            R.string.caption__table_detail_jiaoqi,
            R.string.caption_food_detail_status_dj
    };
    private final static Integer[] MENU_NAME_SAVED = new Integer[]{
            R.string.caption_table_detail_urgent,
            R.string.caption_table_detail_hc,
            R.string.caption_table_detail_delete,
            R.string.caption_table_detail_free,
            R.string.caption_table_detail_free_cancel,
            R.string.caption_table_detail_modify_price,
            R.string.caption_table_detail_modify_split,
            R.string.caption_chuan_confirm_number,
            R.string.caption__table_detail_jiaoqi,
            R.string.caption_food_detail_status_dj
    };

    /**
     * Maps each position to whether that action is enabled. All keys 0 to 9 are set in the
     * constructor, so the lookups in renderData find a value.
     */
    private final HashMap<Integer, Boolean> mItemSelected;
    private final List<Integer> menu;
    private OnItemClickListener mOnItemClickListener;

    public SingleBottomMenuAdapter(boolean isSaveOrder) {
        mItemSelected = new HashMap<>();
        menu = Arrays.asList(isSaveOrder ? MENU_NAME_SAVED : MENU_NAME);
        for (int i = 0; i < menu.size(); i++) {
            mItemSelected.put(i, true);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItemCheck(boolean... selectorResult) {
        mItemSelected.put(0, selectorResult[0]);
        mItemSelected.put(1, selectorResult[1]);
        mItemSelected.put(2, selectorResult[2]);
        mItemSelected.put(3, selectorResult[3]);
        mItemSelected.put(4, selectorResult[4]);
        mItemSelected.put(5, selectorResult[5]);
        mItemSelected.put(6, selectorResult[6]);
        mItemSelected.put(7, selectorResult[7]);
        mItemSelected.put(8, selectorResult[8]);
        mItemSelected.put(9, selectorResult[9]);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Positions 7, 8 and 9 keep their flags. The argument is returned unchanged.
     */
    public boolean selectCheck(boolean selectorResult) {
        mItemSelected.put(0, selectorResult);
        mItemSelected.put(1, selectorResult);
        mItemSelected.put(2, selectorResult);
        mItemSelected.put(3, selectorResult);
        mItemSelected.put(4, selectorResult);
        mItemSelected.put(5, selectorResult);
        mItemSelected.put(6, selectorResult);
        notifyDataSetChanged();
        return selectorResult;
    }

    private void singleSel(boolean selectorResult) {
        // Changes only position 5; other flags are left as they were.
        mItemSelected.put(5, selectorResult);
        notifyDataSetChanged();
    }

    public void singleMore(boolean selectorResult) {
        mItemSelected.put(4, selectorResult);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_sheet_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    private void renderData(ViewHolder viewHolder, int position) {
        // The Boolean from the map is unboxed here. It is present for every position 0 to 9.
        if (mItemSelected.get(position)) {
            viewHolder.mImgIcon.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(),
                    MENU_ICON_NORMAL[position]));
        } else {
            viewHolder.mImgIcon.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(),
                    MENU_ICON_DISABLE[position]));
        }
        viewHolder.mTvName.setText(menu.get(position));
    }

    @Override
    public int getItemCount() {
        return MENU_ICON_NORMAL.length;
    }

    /**
     * SELECT_ONE enables position 5 and leaves the rest as they were. SELECT_EMPTY disables
     * positions 0 to 6. Any other value enables positions 0 to 6.
     */
    public void setSelectedItem(int selectedType) {
        switch (selectedType) {
            case SELECT_ONE:
                singleSel(true);
                break;
            case SELECT_EMPTY:
                selectCheck(false);
                break;
            default:
                selectCheck(true);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_sheet_menu_icon)
        ImageView mImgIcon;

        @BindView(R.id.tv_sheet_menu_name)
        TextView mTvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // The position is read at click time. While the holder is being removed it can be
                // NO_POSITION (-1), which has no map entry, so that click is dropped by the null
                // check.
                final int position = getAdapterPosition();
                Boolean itemIsClickable = mItemSelected.get(position);
                // The click is forwarded only when a listener is set and the row is enabled.
                if (mOnItemClickListener != null && itemIsClickable != null && itemIsClickable) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
