/*
 * Supplies the rows of a table-operation popup menu for an AdapterView. Two parallel linked lists
 * hold string and drawable resource ids, and index i of one belongs with index i of the other.
 * Every add in one list is therefore mirrored in the other. The no-argument constructor gives a
 * single member-info row. The three-argument constructor builds an optional member-info row first,
 * then change, merge, copy and cancel, then a split or cancel-split row, and a
 * cancel-connect-table row last. getView reuses row views through a holder kept in the view's tag.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.diancaibao.v2.R;

import java.util.Collections;
import java.util.LinkedList;

public class PopupMenuAdapter extends BaseAdapter {
    private boolean statusSplit = false;
    private LinkedList<Integer> menuItem;
    private LinkedList<Integer> menuIcon;

    /**
     * Used when statusSplit is false; its last caption is the split action.
     */
    private final Integer[] STATUS_SPLIT = new Integer[]{
            R.string.caption_table_operation_order_change,
            R.string.caption_table_operation_order_merge,
            R.string.caption_table_operation_order_copy,
            R.string.caption_table_operation_cancel,
            R.string.caption_table_operation_split};

    /**
     * Used when statusSplit is true; its last caption is cancel-split.
     */
    private final Integer[] STATUS_UNSPLIT = new Integer[]{
            R.string.caption_table_operation_order_change,
            R.string.caption_table_operation_order_merge,
            R.string.caption_table_operation_order_copy,
            R.string.caption_table_operation_cancel,
            R.string.caption_table_operation_cancel_split};

    /**
     * Icons for the first four captions of either caption array; the fifth icon is added in the
     * constructor's split branch.
     */
    private final Integer[] ICON = new Integer[]{
            R.drawable.img_table_operate_change,
            R.drawable.img_table_operate_merge,
            R.drawable.img_table_operate_copy,
            R.drawable.img_table_operate_cancel};

    public PopupMenuAdapter() {
        menuItem = new LinkedList<>();
        menuIcon = new LinkedList<>();

        menuItem.addFirst(R.string.caption_table_operation_crm_info);
        menuIcon.addFirst(R.drawable.img_table_operate_vip);
    }

    public PopupMenuAdapter(boolean statusEmpty, boolean statusSplit, boolean showCrmInfo) {
        this.statusSplit = statusSplit;
        menuItem = new LinkedList<>();
        menuIcon = new LinkedList<>();
        // The icons go in before the branch appends the fifth one, so both lists hold five entries
        // at this point.
        Collections.addAll(menuIcon, ICON);
        if (statusSplit) {
            Collections.addAll(menuItem, STATUS_UNSPLIT);
            menuIcon.add(R.drawable.img_table_operate_cancel_split);
        } else {
            Collections.addAll(menuItem, STATUS_SPLIT);
            menuIcon.add(R.drawable.img_table_split_fast);
        }

        // Prepending to both lists shifts every other row down by one, giving 7 rows with member
        // info and 6 without.
        if (showCrmInfo) {
            menuItem.addFirst(R.string.caption_table_operation_crm_info);
            menuIcon.addFirst(R.drawable.img_table_operate_vip);
        }

        // The cancel-connect-table row is always the last row, whatever the flags.
        menuItem.addLast(R.string.caption_button_pad_cancel_connect_table);
        menuIcon.addLast(R.drawable.img_table_operate_link);
    }

    private void renderData(ViewHolder viewHolder, int position) {
        // Both lists must be the same length, or an index error occurs here for the last rows.
        final int name = menuItem.get(position);
        final int icon = menuIcon.get(position);
        viewHolder.mTvName.setText(name);
        viewHolder.mMenuIcon.setImageResource(icon);
    }

    @Override
    public int getCount() {
        return menuItem.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the caption's string resource id, so a caller can tell which action was picked
        // even though positions move when member info is shown.
        return menuItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to reuse; a reused view already carries
        // its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_menu, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        renderData(viewHolder, position);
        return convertView;
    }

    final class ViewHolder {
        private ImageView mMenuIcon;
        private TextView mTvName;

        public ViewHolder(View view) {
            mMenuIcon = view.findViewById(R.id.img_item_popup_icon);
            mTvName = view.findViewById(R.id.img_item_popup_name);
        }
    }
}
