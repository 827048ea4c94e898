/*
 * Shows a customer's member vouchers as RecyclerView rows, each with a name, an expiry date, a
 * face value, the usable count, a picker for how many to use and a cancel area. The use count
 * lives in each ExecuteV2Model's voucher, and changing any picker first resets every row to zero,
 * so only one row has a nonzero use count at a time. That row is also stored in chooseCount and
 * exposed through getChooseExecuteV2Model. Callers pass the list with setList, and
 * VoucherChangeListener hears about every picker change and about cancel taps.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.base.ui.view.NumberPickerView;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberVoucherLstAdapter extends RecyclerView.Adapter<MemberVoucherLstAdapter.ViewHolder> {
    private final static String TAG = "MemberVoucherLstAdapter";
    private LayoutInflater mInflater;
    private Context mContext;
    private List<ExecuteV2Model> mList;
    /**
     * Holds at most one entry, under the key "choose": the row whose use count was last set above
     * zero.
     */
    private Map<String, ExecuteV2Model> chooseCount = new HashMap<>();
    private VoucherChangeListener voucherChangeListener;
    /**
     * When false, the cancel area is hidden and cancel taps are ignored. Changed through
     * setCanExecutePromotion.
     */
    private boolean canExecute = true;
    private static final String PATTERN = "yyyyMMddHHmmss";
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat(PATTERN);
    /**
     * Read once in the constructor from the current user's config. When true, the picker's step
     * equals the voucher's full gift count, so it can only move between zero and all of them.
     */
    private boolean isFuckLXJ = false;

    public MemberVoucherLstAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        isFuckLXJ = App.getMdbConfig().getUser().isLXJVoucherCountChangeSet();
    }

    /**
     * Drops the previous selection but does not call notifyDataSetChanged, so the caller must
     * refresh the list itself.
     */
    public void setList(List<ExecuteV2Model> list) {
        mList = list;
        chooseCount.clear();
    }


    /**
     * Rebinds every row so the cancel area's visibility and colour follow the new flag.
     */
    public void setCanExecutePromotion(boolean canExecutePromotion) {
        this.canExecute = canExecutePromotion;
        notifyDataSetChanged();
    }

    public void setVoucherChangeListener(VoucherChangeListener voucherChangeListener) {
        this.voucherChangeListener = voucherChangeListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        // A row whose voucher is null gets no text or listeners set, so a recycled holder keeps
        // what it showed before.
        ExecuteV2Model.Voucher voucher = mList.get(position).getVoucher();
        if (voucher != null) {
            //优惠券名字
            holder.tv_name.setText(voucher.getGiftName());
            //优惠券有效期
            String voucherValidDate = voucher.getVoucherValidDate();
            // If the string is empty or fails to parse, tv_time is left unchanged and keeps any
            // text from a recycled row.
            if (!TextUtils.isEmpty(voucherValidDate)) {
                try {
                    Date date = sDateFormat.parse(voucherValidDate);
                    // Drops the time of day and shows only year, month and day separated by dots.
                    String format = new SimpleDateFormat("yyyy.MM.dd").format(date);
                    holder.tv_time.setText(mContext.getResources().getString(R.string.caption_member_checkout_voucher_valid_date, format));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            //优惠券面值
            BigDecimal giftValue = voucher.getGiftValue();
            // A zero or negative face value shows as an empty label instead of a price.
            if (giftValue.compareTo(BigDecimal.ZERO) > 0) {//有面值
                holder.tv_value.setText(ValueUtil.formatPrice(giftValue));
            } else {//没面值
                holder.tv_value.setText("");
            }
            //优惠券可用张数
            int giftCount = voucher.getGiftCount().intValue();
            holder.tv_can_use.setText(String.format(context.getString(R.string.caption_checkout_voucher_pager), String.valueOf(giftCount)));

            //优惠券使用张数
            holder.numberPickerView.setCanNotInput();
            // The picker range runs from zero up to the full gift count, so a voucher with 3 left
            // allows picking 0 to 3.
            holder.numberPickerView.setRange(BigDecimal.ZERO, voucher.getGiftCount());
            BigDecimal useNumber = mList.get(position).getVoucher().getUseNumber();
            // The cancel label is accent coloured only when promotions can run and this row
            // already has a use count above zero. In every other case it is grey.
            if (canExecute) {
                holder.rl_cancel.setVisibility(View.VISIBLE);
                if (useNumber.compareTo(BigDecimal.ZERO) > 0) {
                    holder.tv_cancel.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                } else {
                    holder.tv_cancel.setTextColor(mContext.getResources().getColor(R.color.grey));
                }
            } else {
                holder.rl_cancel.setVisibility(View.GONE);
                holder.tv_cancel.setTextColor(mContext.getResources().getColor(R.color.grey));
            }
            if (isFuckLXJ) {
                holder.numberPickerView.setStep(voucher.getGiftCount());
            }
            holder.numberPickerView.setValue(useNumber);
            // The callback resets every row to zero before applying the new value to this row.
            // Example: if row 0 uses 2 and the user picks 1 on row 1, row 0 goes back to 0, row 1
            // becomes the choice, and the listener gets the whole list.
            holder.numberPickerView.setOnNumberChangeListener(value -> {
                clearLst();
                ExecuteV2Model executeV2Model = mList.get(position);
                executeV2Model.getVoucher().setUseNumber(value);
                if (value.compareTo(BigDecimal.ZERO) == 0) {
                    // Picking zero removes the stored choice, so getChooseExecuteV2Model then
                    // returns null.
                    clean();
                } else {
                    chooseCount.put("choose", executeV2Model);
                }
                if (voucherChangeListener != null) {
                    voucherChangeListener.voucherChange(mList);
                }
            });

            //取消优惠券
            holder.rl_cancel.setOnClickListener(v -> {
                if (voucherChangeListener != null) {
                    if (canExecute && useNumber.compareTo(BigDecimal.ZERO) > 0) {
                        voucherChangeListener.voucherUsed(mList, position);
                    }
                }
            });
        }
    }

    /**
     * Returns null when nothing is chosen, for example after setList or after the chosen row was
     * set back to zero.
     */
    public ExecuteV2Model getChooseExecuteV2Model() {
        return chooseCount.get("choose");
    }

    public void clean() {
        chooseCount.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent, because RecyclerView attaches
        // it itself.
        View v = mInflater.inflate(R.layout.item_checkout_member_voucher_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // Fills the holder's @BindView fields through the generated binding before the holder is
        // returned for onBindViewHolder.
        ButterKnife.bind(viewHolder, v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    interface VoucherChangeListener {
        void voucherUsed(List<ExecuteV2Model> list, int position);

        void voucherChange(List<ExecuteV2Model> list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_value)
        TextView tv_value;
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.tv_can_use)
        TextView tv_can_use;
        @BindView(R.id.rl_cancel)
        RelativeLayout rl_cancel;
        @BindView(R.id.npv_modify_voucher_number)
        NumberPickerView numberPickerView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Sets every voucher's use count to zero and asks for a full rebind so the pickers show the
     * reset.
     */
    private void clearLst() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).getVoucher().setUseNumber(BigDecimal.ZERO);
            notifyDataSetChanged();
        }
    }
}
