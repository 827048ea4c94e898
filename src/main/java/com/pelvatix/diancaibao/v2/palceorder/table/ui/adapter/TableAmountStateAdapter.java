/*
 * Lists three fixed amount-display labels for a list or spinner, and highlights the label whose
 * text equals the one given at construction. Views are recycled through a holder stored in each
 * view's tag.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvatix.diancaibao.v2.R;

import java.util.ArrayList;
import java.util.List;

public class TableAmountStateAdapter extends BaseAdapter {

    /**
     * Fixed label order: positions 0 to 2 always map to these three labels.
     */
    private static final List<String> STATUS = new ArrayList<String>() {{
        add("账单金额");
        add("人均金额");
        add("未付金额");
    }};

    /**
     * Matched against each label by text. A value that matches no label leaves every row
     * unhighlighted.
     */
    private final String defaultCheck;

    public TableAmountStateAdapter(String defaultCheck) {
        this.defaultCheck = defaultCheck;
    }

    @Override
    public int getCount() {
        return STATUS.size();
    }

    @Override
    public Object getItem(int position) {
        return STATUS.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. Otherwise its holder is
        // read back from the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tabel_amount_status, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        renderData(viewHolder, position);
        return convertView;
    }

    private void renderData(ViewHolder viewHolder, int position) {
        Context context = viewHolder.mRoot.getContext();
        String name = STATUS.get(position);
        viewHolder.mTvName.setText(name);
        // TextUtils.equals accepts nulls. The non-matching branch restores the default colours,
        // because a recycled row may still show a previous highlight.
        if (TextUtils.equals(defaultCheck, name)) {
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.mRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(context, R.color.common_text_color));
            viewHolder.mRoot.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public long getItemId(int position) {
        // Each row's position doubles as its id, which is stable because the list never changes.
        return position;
    }


    /**
     * Caches the two view lookups, so they are not repeated on every getView call.
     */
    final static class ViewHolder {
        private final TextView mTvName;
        private final RelativeLayout mRoot;

        public ViewHolder(View itemView) {
            mTvName = itemView.findViewById(R.id.img_item_table_amount_status);
            mRoot = itemView.findViewById(R.id.rv_item_table_amount_status_root);
        }

    }
}
