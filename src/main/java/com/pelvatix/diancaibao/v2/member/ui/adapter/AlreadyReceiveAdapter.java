/*
 * Lists vouchers a member has already received in a RecyclerView whose items may be VoucherModel
 * or ExchangeVoucherModel objects, mixed in one list. Each row shows the voucher name with its
 * count, the formatted value and the validity date converted from the server's timestamp format.
 * Tapping the row's action text passes that voucher's gift password to the listener the caller
 * set. setData replaces the list and redraws every row.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.ExchangeVoucherModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AlreadyReceiveAdapter
  extends RecyclerView.Adapter<AlreadyReceiveAdapter.ViewHolder> {

  /**
   * Held as given, not copied; null counts as an empty list.
   */
  private List<Object> mData;
  private OnAlreadyClickListener mOnClickListener;

  /**
   * Parses the server's fourteen-digit timestamp, year first down to seconds.
   */
  private final SimpleDateFormat sdfServer =
    new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

  /**
   * Display pattern year.month.day, so the time of day is dropped.
   */
  private final SimpleDateFormat sdfLocal =
      new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

  @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.item_already_receive, parent, false);
    return new ViewHolder(itemView);
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    renderData(holder, position);
  }

  @Override public int getItemCount() {
    // Guarding null here keeps renderData from being called while mData is null.
    return mData == null ? 0 : mData.size();
  }

  public void setOnAlreadyClickListener(OnAlreadyClickListener listener) {
    this.mOnClickListener = listener;
  }

  public void setData(List<Object> data) {
    mData = data;
    notifyDataSetChanged();
  }

  private void renderData(ViewHolder holder, int position) {
    Context context = holder.itemView.getContext();
    // An item of neither model type gets no text or listener from this method.
    if (mData.get(position) instanceof VoucherModel) {
      VoucherModel model = (VoucherModel)mData.get(position);
      int               quanCount = model.getGiftCount();
      // A voucher named Coupon with a gift count of 3 shows as Coupon(3张).
      holder.mTvName.setText(model.getVoucherName() + "(" + quanCount + "张)");
      holder.mTvPrice.setText(ValueUtil.formatPrice(model.getVoucherValue()));
      // If the date fails to parse, the stack trace is printed and the date view keeps whatever it
      // showed before.
      try {
        Date dd = sdfServer.parse(model.getVoucherValidDate());
        String day = sdfLocal.format(dd);
        holder.mTvDate.setText(
          String.format(context.getString(R.string.caption_member_validity_period), day));
      } catch (ParseException e) {
        e.printStackTrace();
      }
      // The listener is set again on every bind so a recycled row reports the gift password of the
      // item it now shows; with no listener set, taps do nothing.
      holder.mTvClick.setOnClickListener(v -> {
        if (mOnClickListener != null) {
          mOnClickListener.onClick(model.getGiftPWD());
        }
      });
    }

    if (mData.get(position) instanceof ExchangeVoucherModel) {
      ExchangeVoucherModel model = (ExchangeVoucherModel)mData.get(position);
      int               quanCount = model.getGiftCount();
      holder.mTvName.setText(model.getVoucherName() + "(" + quanCount + "张)");
      // Unlike the VoucherModel case, the value is wrapped with BigDecimal.valueOf before
      // formatting.
      holder.mTvPrice.setText(ValueUtil.formatPrice(BigDecimal.valueOf(model.getVoucherValue())));
      try {
        Date dd = sdfServer.parse(model.getVoucherValidDate());
        String day = sdfLocal.format(dd);
        holder.mTvDate.setText(
            String.format(context.getString(R.string.caption_member_validity_period), day));
      } catch (ParseException e) {
        e.printStackTrace();
      }
      holder.mTvClick.setOnClickListener(v -> {
        if (mOnClickListener != null) {
          mOnClickListener.onClick(model.getGiftPWD());
        }
      });
    }
  }

  /**
   * Receives the gift password of the voucher whose action text was tapped.
   */
  public interface OnAlreadyClickListener {
    void onClick(String giftPwd);
  }

  final class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_already_receive_item_name)
    TextView mTvName;
    @BindView(R.id.tv_voucher_item_price)
    TextView mTvPrice;
    @BindView(R.id.tv_already_receive_item_date)
    TextView mTvDate;
    @BindView(R.id.tv_already_receive_item)
    TextView mTvClick;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
