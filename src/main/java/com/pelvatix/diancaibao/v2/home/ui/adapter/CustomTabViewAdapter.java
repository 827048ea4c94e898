/*
 * Draws one tab per area of a TableStatusBundleModel for a RecyclerTabLayout tied to a ViewPager.
 * Each tab shows the area title, a badge counting that area's tables, and a highlight when it
 * matches the current indicator position. setData must be called before any tab appears, because
 * with no model the item count is zero and binding returns early. A tap on a tab, unless rejected
 * as a fast double click, moves the ViewPager and the indicator to that position and then passes
 * the position to the registered onTabClickListener.
 */
package com.pelvatix.diancaibao.v2.home.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.List;

public class CustomTabViewAdapter extends RecyclerTabLayout.Adapter<CustomTabViewAdapter.ViewHolder> {

    private final static String TAG = CustomTabViewAdapter.class.getSimpleName();
    /**
     * Holds the areas and their tables; it stays null until setData, which leaves the tab strip
     * empty.
     */
    private TableStatusBundleModel model;
    /**
     * Optional; it is checked for null before each call.
     */
    public onTabClickListener onTabClickListener;

    public void setOnTabClickListener(CustomTabViewAdapter.onTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public CustomTabViewAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_custom_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    private void renderData(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Guards against a bind that arrives before setData.
        if (model == null) {
            return;
        }
        // Areas are looked up by adapter position, so tab order follows the order of getAreas().
        String str = model.getAreas().get(position);
        List<TableStatusModel> tableStatusModelList = model.getTables(str, 1);

        // Caps the badge at 99: with 150 tables count is 99 and the badge reads "99+", and with 5
        // tables it reads "5".
        final int count = Math.min(tableStatusModelList.size(), 99);
        // The table lookup above uses the raw key, so the key is swapped for its display label
        // only after the tables are fetched.
        if (TextUtils.equals("key_my_table", str)) {
            str = "我管理的";
        }

        holder.mTvTitle.setText(str);
        // With no tables, both the badge and the fill view are hidden.
        holder.mTvDot.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        holder.mVFill.setVisibility(count == 0 ? View.GONE : View.VISIBLE);

        if (tableStatusModelList.size() > 99) {
            holder.mTvDot.setText(String.valueOf(count) + "+");
        } else {
            holder.mTvDot.setText(String.valueOf(count));
        }
        // Only the tab at the current indicator position is checked and drawn in the accent color;
        // every other tab gets the normal text color.
        boolean checked = position == getCurrentIndicatorPosition();

        holder.mCbBg.setChecked(checked);
        holder.mTvTitle.setTextColor(checked ? ContextCompat.getColor(context, R.color.theme_accent)
                : ContextCompat.getColor(context, R.color.common_text_color));
    }


    public void setData(TableStatusBundleModel model) {
        this.model = model;
        // Rebinds every tab, so titles, counts and the highlight all follow the new model.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return model == null ? 0 : model.getAreas().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox mCbBg;
        private final TextView mTvTitle;
        private final TextView mTvDot;
        private final View mVFill;

        public ViewHolder(View itemView) {
            super(itemView);
            mCbBg = itemView.findViewById(R.id.cb_tab_bg);
            mTvTitle = itemView.findViewById(R.id.tv_tab_title);
            mTvDot = itemView.findViewById(R.id.tv_tab_dot);
            mVFill = itemView.findViewById(R.id.v_tab_filling);

            itemView.setOnClickListener(v -> {
                if (OnClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Read at click time so the position reflects any change since binding;
                // NO_POSITION means the holder is no longer bound to an item.
                int position = getAdapterPosition();
                Log.i(TAG, "position: " + position);
                Log.i(TAG, "befour getCurrentIndicatorPosition: " + getOuterAdapter().getCurrentIndicatorPosition());
                // The pager and indicator move only for a valid position, while the listener below
                // is called in either case.
                if (position != RecyclerView.NO_POSITION) {
                    getOuterAdapter().getViewPager().setCurrentItem(position);
                    getOuterAdapter().setCurrentIndicatorPosition(position);
                }
                if(getOuterAdapter().onTabClickListener != null){
                    getOuterAdapter().onTabClickListener.onTabClick(position);
                }

            });
        }

        /**
         * Lets the click lambda reach the adapter's members through the enclosing instance.
         */
        private CustomTabViewAdapter getOuterAdapter() {
            return CustomTabViewAdapter.this;
        }

    }

    public interface onTabClickListener {
        void onTabClick(int position);
    }
}
