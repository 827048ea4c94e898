/*
 * Renders one flat list that mixes Section headers and Item rows. Each element's class picks its
 * view type, and the type value is the layout resource to inflate. Taps do not change models here.
 * A section tap reports its flipped expanded state to the section listener and its name to the
 * click listener; an item tap reports its flipped checked state to the item listener. Binding also
 * calls itemClicked, once for the first expanded section ever bound and every time a checked item
 * is bound.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable.Item;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable.ItemStateChangeListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable.OnExpandableClickListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable.Section;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.expandable.SectionStateChangeListener;

import java.util.List;

public class SectionedExpandableAdapter
        extends RecyclerView.Adapter<SectionedExpandableAdapter.ViewHolder> {

    private static final String TAG = SectionedExpandableAdapter.class.getSimpleName();

    private final OnExpandableClickListener mItemClickListener;

    private final ItemStateChangeListener mItemStateChangeListener;

    private final SectionStateChangeListener mSectionStateChangeListener;

    private List<Object> mDataArrayList;

    /**
     * Counts up to 1 on the first expanded section and is never reset, so that section's automatic
     * itemClicked happens only once per adapter.
     */
    private int firstInitTag = 0;

    /**
     * Layout ids double as view types: they are distinct ints, and onCreateViewHolder can inflate
     * viewType directly.
     */
    private static final int VIEW_TYPE_SECTION = R.layout.item_menu_lv_01;
    private static final int VIEW_TYPE_ITEM = R.layout.item_menu_lv_02;

    public SectionedExpandableAdapter(List<Object> mDataArrayList,
                                      OnExpandableClickListener listener,
                                      ItemStateChangeListener itemChangeListener,
                                      SectionStateChangeListener sectionStateChangeListener) {
        this.mDataArrayList = mDataArrayList;
        this.mItemClickListener = listener;
        this.mItemStateChangeListener = itemChangeListener;
        this.mSectionStateChangeListener = sectionStateChangeListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        return new ViewHolder(row, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (holder.viewType) {
            case VIEW_TYPE_ITEM:
                renderItemData(holder, position);
                break;
            case VIEW_TYPE_SECTION:
                renderSectionData(holder, position);
                break;
        }

        renderEvent(holder, position);
    }

    /**
     * The listener is set again on every bind, so it always captures the element now at this
     * position. Elements that are neither Section nor Item get a listener that does nothing.
     */
    private void renderEvent(ViewHolder holder, int position) {
        Object data = mDataArrayList.get(position);
        View.OnClickListener clickListener = view -> {
            if (data instanceof Section) {
                final Section model = (Section) data;
                // Passes the requested new state; the section's isExpanded flag is left for the
                // listener to update.
                mSectionStateChangeListener.onSectionStateChanged(model, !model.isExpanded);
                mItemClickListener.itemClicked(model.getName());
            }
            if (data instanceof Item) {
                final Item model = (Item) data;
                mItemStateChangeListener.onItemStateChanged(model.getGroupName(),
                        model,
                        !model.isChecked());
            }
        };
        holder.itemView.setOnClickListener(clickListener);
    }

    private void renderSectionData(ViewHolder holder, int position) {
        Context mContext = holder.itemView.getContext();
        final Section model = (Section) mDataArrayList.get(position);
        holder.sectionTextView.setText(model.getName());
        if (model.isExpanded && firstInitTag == 0) {
            mItemClickListener.itemClicked(model.getName());
            firstInitTag++;
        }
        // Expanded sections get a white background with accent text; collapsed ones get grey with
        // black text.
        holder.itemView.setBackgroundColor(model.isExpanded
                ? ContextCompat.getColor(mContext, R.color.white)
                : ContextCompat.getColor(mContext, R.color.grey)
        );
        holder.sectionTextView.setTextColor(model.isExpanded
                ? ContextCompat.getColor(mContext, R.color.mdbui_main_text_accent)
                : ContextCompat.getColor(mContext, R.color.black));
    }

    private void renderItemData(ViewHolder holder, int position) {
        // Item logic
        final Item model = (Item) mDataArrayList.get(position);
        holder.radioButton.setText(model.getName());
        holder.radioButton.setChecked(model.isChecked());
        // Runs on every bind, so scrolling a checked item back into view reports it again.
        if (model.isChecked()) {
            mItemClickListener.itemClicked(model.getName());
        }
    }

    @Override
    public int getItemCount() {
        return mDataArrayList == null ? 0 : mDataArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isSection(position)) {
            return VIEW_TYPE_SECTION;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    private boolean isSection(int position) {
        return mDataArrayList.get(position) instanceof Section;
    }

    /**
     * Only the view matching viewType is looked up; the other field stays null, so it must only be
     * read for its own row type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;
        TextView sectionTextView;
        View view;
        int viewType;

        public ViewHolder(View itemView, final int viewType) {
            super(itemView);
            this.viewType = viewType;
            this.view = itemView;

            if (viewType == VIEW_TYPE_ITEM) {
                radioButton = itemView.findViewById(R.id.rb_menu_category_name);
            } else {
                sectionTextView = itemView.findViewById(R.id.tv_menu_category_group_name);
            }
        }
    }
}
