/*
 * Caches a row's child views by id, so findViewById runs once per id for each holder and later
 * binds reuse the stored view. The returned type is whatever the caller's variable asks for.
 */
package com.pelvatix.diancaibao.v2.chuanchuan.view;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
