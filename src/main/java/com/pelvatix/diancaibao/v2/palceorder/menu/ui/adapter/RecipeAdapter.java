/*
 * Shows a strip of text labels as checkboxes in which exactly one position, defaultChooseItem, is
 * drawn checked. A tap moves that selection, tells the listener the position and redraws every
 * row. Each row shares the screen width equally when that share is wider than 100dp; otherwise it
 * keeps the width from its layout.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil;
import com.pelvatix.diancaibao.v2.misc.ViewUtil;

import java.util.LinkedList;
import java.util.List;

public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.ViewHolder> {

  private static final String TAG = RecipeAdapter.class.getSimpleName();
  // 默认选中条目
  private int defaultChooseItem = 0;

  private Context mContext;

  /**
   * Read once, on the first onCreateViewHolder, together with the context.
   */
  private int mScreenWidth;

  private List<String> mData = new LinkedList<>();

  private OnItemClickListener mOnItemClickListener;

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (mContext == null) {
      mContext = parent.getContext();
      mScreenWidth = DeviceInfoUtil.getScreenWidth(mContext);
    }
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_practice, parent, false);
    return new ViewHolder(v);
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    renderData(holder, position);
  }

  @Override public int getItemCount() {
    return mData.size();
  }

  public void setOnIteClickListener(OnItemClickListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }

  public void setData(List<String> datas) {
    mData = datas;
    notifyDataSetChanged();
  }

  /**
   * Example: a 1080px screen with 4 items gives 270px each. If 100dp is 300px on that device, 270
   * is not larger, so the layout width is kept. renderData only runs for an existing position, so
   * the count is at least 1 in the division.
   */
  private void renderData(ViewHolder holder, int position) {
    int currentWidth = getItemCount();
    final int itemWidth = mScreenWidth / currentWidth;
    if (itemWidth > ViewUtil.dpToPx(100)) {
      holder.itemView.getLayoutParams().width = itemWidth;
    } else {
      holder.itemView.getLayoutParams().width = holder.mLayoutWidth;
    }

    holder.mCbGroupName.setText(mData.get(position));

    // 设置默认选中
    if (defaultChooseItem == position) {
      holder.mCbGroupName.setChecked(true);
    } else {
      holder.mCbGroupName.setChecked(false);
    }
  }

  final class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cb_item_practice) CheckBox mCbGroupName;

    /**
     * Captured before renderData overwrites the layout params width, so the layout's own width
     * stays available as the fallback.
     */
    private final int mLayoutWidth;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      mLayoutWidth = itemView.getLayoutParams().width;
      itemView.setOnClickListener(v -> {
        // Without a listener a tap does nothing, and the selection does not move either.
        if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
          defaultChooseItem = getAdapterPosition();
          mOnItemClickListener.onItemClick(defaultChooseItem);
          notifyDataSetChanged();
        }
      });
    }
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }
}
