/*
 * Shows a member's vouchers in a list that can mix two model types, VoucherModel and
 * ExchangeVoucherModel. setData replaces the list and redraws all rows. For each row, renderData
 * checks the item's type and fills in the name, the valid-until time and the price. The time comes
 * in as a compact fourteen-digit timestamp and is shown with dots, a space and colons.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.annotation.SuppressLint;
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

public class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.ViewHolder> {

  /**
   * One shared parser for the incoming compact timestamps; the lint warning is suppressed because
   * it uses the default locale.
   */
  @SuppressLint("SimpleDateFormat")
  private final static SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
  private final static String PATTERN = "yyyyMMddHHmmss";

  /**
   * Objects of any other type get no text set at all, so a recycled row would keep whatever it
   * showed before.
   */
  private List<Object> mData;

  @Override
  public int getItemCount() {
    return mData == null ? 0 : mData.size();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_voucher, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    renderData(holder, position);
  }

  public void setData(List<Object> data) {
    mData = data;
    notifyDataSetChanged();
  }

  private void renderData(ViewHolder holder, int position) {
    Object object = mData.get(position);
    if (object instanceof VoucherModel) {
      VoucherModel voucher = (VoucherModel) object;
      holder.tvVoucherItemName.setText(voucher.getVoucherName());
      Date date;
      try {
        // Parses digits in year-month-day-hour-minute-second order, then reformats them with dot
        // and colon separators for display.
        date = sDateFormat.parse(voucher.getVoucherValidDate());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String validDate = simpleDateFormat.format(date);
        holder.tvVoucherItemData.setText(validDate);
      } catch (ParseException e) {
        e.printStackTrace();
        holder.tvVoucherItemData.setText("");
      }
      holder.tvVoucherItemPrice.setText(ValueUtil.formatPrice(voucher.getVoucherValue()));
    }
    if (object instanceof ExchangeVoucherModel) {
      ExchangeVoucherModel exchangeVoucher = (ExchangeVoucherModel) object;
      holder.tvVoucherItemName.setText(exchangeVoucher.getVoucherName());
      Date date;
      try {
        date = sDateFormat.parse(exchangeVoucher.getVoucherValidDate());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String validDate = simpleDateFormat.format(date);
        holder.tvVoucherItemData.setText(validDate);
      } catch (ParseException e) {
        e.printStackTrace();
        holder.tvVoucherItemData.setText("");
      }
      // Unlike VoucherModel, the exchange voucher's value is wrapped in a new BigDecimal before
      // formatting.
      holder.tvVoucherItemPrice.setText(ValueUtil.formatPrice(new BigDecimal(exchangeVoucher.getVoucherValue())));
    }
  }

  final class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_voucher_item_name)
    TextView tvVoucherItemName;
    @BindView(R.id.tv_voucher_item_price)
    TextView tvVoucherItemPrice;
    @BindView(R.id.tv_voucher_item_data)
    TextView tvVoucherItemData;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
