/*
 * Shows a list of CallVoiceModel entries as rows and lets the user tick exactly one. The row click
 * handler clears every entry's flag, sets the clicked one, tells the listener whether it was the
 * last row, and redraws the whole list. Rendering reads only the models, so selection state lives
 * in the data list, not in the views. setData must be called before the list is laid out, because
 * getItemCount reads data.size().
 */
package com.pelvatix.diancaibao.v2.more.call.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.more.call.ui.vmodel.CallVoiceModel;

import java.util.List;

public class CallSettingVoiceAdapter extends RecyclerView.Adapter<CallSettingVoiceAdapter.ViewHolder> {

  private List<CallVoiceModel> data;
  private OnItemSelected mOnItemSelected;

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_call_voice, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    renderData(holder, position);
  }

  /**
   * Replaces the list reference as given and redraws every row; later outside changes to the same
   * list show up on the next redraw.
   */
  public void setData(List<CallVoiceModel> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  final class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_item_call_voice)
    TextView mTvName;

    @BindView(R.id.img_item_selected_call_voice)
    ImageView mImgSelected;

    @BindView(R.id.v_call_setting_item)
    View mLine;

    private ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // getAdapterPosition returns a negative value while the holder is detached or a
              // layout is pending, so such clicks are ignored.
              int pos = getAdapterPosition();
              if (pos < 0) return;
              // With no listener set, a click changes nothing, not even the tick.
              if (mOnItemSelected != null) {
                // Clearing all flags before setting the clicked one keeps selection single.
                resetCheck();
                CallVoiceModel model = data.get(pos);
                model.setChecked(1);
                if (model.isChecked()) {
                  // Passes true only for the final row, e.g. with 3 entries a click at pos 2 gives
                  // 2 + 1 == 3.
                  mOnItemSelected.selectedItem(pos + 1 == data.size());
                }
                notifyDataSetChanged();
              }
            }
          });
    }
  }

  public void setListener(OnItemSelected listener) {
    this.mOnItemSelected = listener;
  }

  public List<CallVoiceModel> getData() {
    return this.data;
  }

  private void resetCheck() {
    for (CallVoiceModel model : data) {
      model.setChecked(0);
    }
  }

  private void renderData(ViewHolder holder, int position) {
    CallVoiceModel model = data.get(position);
    holder.mTvName.setText(model.getName());
    holder.mImgSelected.setVisibility(model.isChecked() ? View.VISIBLE : View.GONE);
    // The divider is hidden only when the ticked row is also the last row; every other row, ticked
    // or not, keeps it.
    holder.mLine.setVisibility((model.isChecked() && position + 1 == data.size()) ? View.GONE : View.VISIBLE);
  }

  public interface OnItemSelected {

    /**
     * isLast is true when the chosen entry is the last one in the list.
     */
    void selectedItem(boolean isLast);
  }
}
