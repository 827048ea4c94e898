/*
 * Popup that shows a list of strings in a vertical RecyclerView with divider lines and passes the
 * tapped item's text to a listener. init builds the list and its adapter, so setData works only
 * after init has run. setData passes the list and the current type on to ListSelectedAdapter.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.view.BasePopupWindow;
import com.pelvatix.diancaibao.v2.recvorder.ui.adapter.ListSelectedAdapter;

import java.util.List;
import java.util.Objects;

/**
 * 下拉选择 PopupWindow
 */

public class ListSelectedPopupWindow extends BasePopupWindow {
    @BindView(R.id.rl_popup_selected)
    RecyclerView mRvList;
    private ListSelectedAdapter mAdapter;

    public interface OnItemTypeChangeListener{
        void onItemChange(String type);
    }

    private OnItemTypeChangeListener mOnItemTypeChangeListener;

    public ListSelectedPopupWindow(Context context) {
        super(context);
    }

    @Override
    public void init() {
        initializedLst();
    }

    public void setOnItemTypeChangeListener(OnItemTypeChangeListener onItemTypeChangeListener) {
        mOnItemTypeChangeListener = onItemTypeChangeListener;
    }

    private void initializedLst() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // requireNonNull fails at once with NullPointerException if the drawable cannot be loaded,
        // instead of passing null to setDrawable.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(),R.drawable.shape_common_split_line)));
        mRvList.addItemDecoration(dividerItemDecoration);
        mRvList.setLayoutManager(manager);
        mAdapter = new ListSelectedAdapter();
        mRvList.setAdapter(mAdapter);
        // Taps are dropped while no listener is set.
        mAdapter.setOnItemClickListener(type -> {
            if(mOnItemTypeChangeListener != null){
                mOnItemTypeChangeListener.onItemChange(type);
            }
        });
    }

    /**
     * The adapter decides how type is used alongside the list.
     */
    public void setData(List<String> list, String type) {
        mAdapter.setData(list,type);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_list_selected;
    }
}
