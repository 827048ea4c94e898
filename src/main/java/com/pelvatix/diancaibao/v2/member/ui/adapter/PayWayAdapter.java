/*
 * Shows a list of payment subjects as tappable rows, each with an icon, a name and a check mark.
 * setData swaps in the list and redraws everything. renderData picks the icon by matching the
 * subject's name and group name against localized captions. A row click reports that subject to
 * the optional listener, then records its position as the single selection and redraws all rows so
 * only that row shows as checked.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;

import java.util.List;

public class PayWayAdapter extends RecyclerView.Adapter<PayWayAdapter.ViewHolder> {
  /**
   * Held by reference, not copied; when null, getItemCount reports 0.
   */
  private List<PaySubjectModel> mPaySubjects;

  public interface OnItemClickListener {
    void onItemClick(PaySubjectModel paySubject);
  }

  private OnItemClickListener mOnItemClickListener;

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  /**
   * Position of the checked row; -1 means no row is checked, because no position equals -1.
   */
  private int mSelectedPosition = -1;

  @Override
  public int getItemCount() {
    return mPaySubjects == null ? 0 : mPaySubjects.size();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_way,
        parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    renderData(holder, position);
  }

  public void setData(List<PaySubjectModel> paySubjects) {
    mPaySubjects = paySubjects;
    notifyDataSetChanged();
  }

  private void renderData(ViewHolder holder, int position) {
    Context context = holder.itemView.getContext();
    PaySubjectModel paySubject = mPaySubjects.get(position);
    // Clears the icon first so a recycled row matching none of the checks shows no icon rather
    // than the previous subject's.
    holder.imgIcon.setImageDrawable(null);
    if (paySubject.getSubjectName().contains(context.getString(R.string.caption_pelvatix_pay_title))) {
      holder.imgIcon.setImageResource(R.drawable.icon_scan_pay);
    }
    if (paySubject.getSubjectName().contains(context.getString(R.string.caption_checkout_wechat))) {
      holder.imgIcon.setImageResource(R.drawable.ic_weixin);
    }
    if (paySubject.getSubjectName().contains(context.getString(R.string.caption_checkout_alipay))) {
      holder.imgIcon.setImageResource(R.drawable.ic_zhifubao);
    }
    // Cash is matched either by a fixed literal inside the name or by an exact group-name match,
    // so either one is enough.
    if ( paySubject.getSubjectName().contains("人民币") || TextUtils.equals(paySubject.getSubjectGroupName(),context.getString(R.string.caption_checkout_cash))) {
      holder.imgIcon.setImageResource(R.drawable.ic_cash);
    }
    if (paySubject.getSubjectGroupName().contains(context.getString(R.string.caption_checkout_bank_card))) {
      holder.imgIcon.setImageResource(R.drawable.ic_bank_card_new2);
    }
    if (paySubject.getSubjectName().contains(context.getString(R.string.caption_checkout_statement))) {
      holder.imgIcon.setImageResource(R.drawable.ic_statement);
    }
    if(paySubject.getSubjectGroupName().equals("其他")) {
      holder.imgIcon.setImageResource(R.drawable.img_custom_pay_subject);
    }
    holder.tvName.setText(paySubject.getSubjectName());
    // With mSelectedPosition at 2, only the row at position 2 gets the checked image and every
    // other row gets the unchecked one.
    if (mSelectedPosition == position) {
      holder.imgState.setImageResource(R.drawable.ic_checkbox2_checked);
    } else {
      holder.imgState.setImageResource(R.drawable.ic_checkbox2_unchecked);
    }
  }

  final class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_pay_way_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_pay_way_name)
    TextView tvName;
    @BindView(R.id.img_pay_way_state)
    ImageView imgState;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(v -> {
        // NO_POSITION comes back while the row is being removed or the data is changing; ignoring
        // the click then avoids an out-of-range list lookup.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        if (mOnItemClickListener != null) {
          // The listener sees the tapped subject before the selection moves, so it is notified
          // even when the same row is tapped again.
          mOnItemClickListener.onItemClick(mPaySubjects.get(position));
        }
        mSelectedPosition = position;
        // A full refresh is needed because the row that was checked before must also be redrawn as
        // unchecked.
        notifyDataSetChanged();
      });
    }
  }
}
