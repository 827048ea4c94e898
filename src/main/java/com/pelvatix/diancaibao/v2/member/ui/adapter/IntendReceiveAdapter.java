/*
 * Lists IntendVolumeModel items by event name in a RecyclerView and hands the tapped item's model
 * to an OnIntendClickListener the caller set. setData replaces the list, kept as given, and
 * redraws all rows; a null list shows no rows.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.IntendVolumeModel;

import java.util.List;

public class IntendReceiveAdapter
    extends RecyclerView.Adapter<IntendReceiveAdapter.ViewHolder> {

  private List<IntendVolumeModel> data;
  private OnIntendClickListener mOnIntendClickListener;

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_intend_receive, parent, false);
    return new ViewHolder(itemView);
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    renderData(holder, position);
  }

  @Override public int getItemCount() {
    return data == null ? 0 : data.size();
  }

  public void setOnIntendClickListener(OnIntendClickListener listener) {
    this.mOnIntendClickListener = listener;
  }

  public void setData(List<IntendVolumeModel> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  private void renderData(ViewHolder holder, int position) {
    // Runs only for positions below getItemCount, so data is non-null here.
    IntendVolumeModel model = data.get(position);
    holder.mTvName.setText(model.getEventName());
    // The whole row takes the tap, not mTvClick. The listener is reset on each bind so a recycled
    // row reports its current model, and taps before a listener is set are ignored.
    holder.itemView.setOnClickListener(v -> {
      if (mOnIntendClickListener != null) {
        mOnIntendClickListener.onClick(model);
      }
    });
  }

  public interface OnIntendClickListener {
    void onClick(IntendVolumeModel model);
  }

  final class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_intend_receive_item_name)
    TextView mTvName;
    @BindView(R.id.tv_intend_receive_item)
    TextView mTvClick;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
