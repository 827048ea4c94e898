/*
 * Shows a list of local orders as bill rows in a RecyclerView and reports row taps by position.
 * setOrders replaces the whole list and uses DiffUtil, keyed on the order key, so only changed
 * rows are rebound. onBindViewHolder then fills a recycled holder by running four render steps
 * over that row's model. Because holders are reused, each step sets the views it touches in every
 * branch. Their order matters, because renderOrderSubType overwrites the table caption that
 * renderLabels writes. The click listener is read from the adapter at tap time, so it can be set
 * or replaced after holders exist.
 */
package com.pelvatix.diancaibao.v2.more.bill;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalOrderModel;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

    /**
     * The list the adapter renders. setOrders copies into it rather than replacing it, so it is
     * never null here.
     */
    private List<LocalOrderModel> mOrders = new ArrayList<>();

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        LocalOrderModel model = mOrders.get(position);
        renderOrderInfo(holder, model);
        renderLabels(holder, model);
        // This must run after renderLabels, because for takeout and pick-up orders it replaces the
        // table-name text set there.
        renderOrderSubType(holder, model);
        renderChargeBackFlat(holder, model);
    }

    /**
     * Flags 1 and 2 show two different drawables. Any other value hides the image, which also
     * clears a flag left on a recycled holder.
     */
    private void renderChargeBackFlat(ViewHolder holder, LocalOrderModel model) {
        switch (model.getChargeBackFlag()) {
            case 1:
                holder.mImgTypeFlag.setVisibility(View.VISIBLE);
                holder.mImgTypeFlag.setBackgroundResource(R.drawable.img_bill_reject);
                break;
            case 2:
                holder.mImgTypeFlag.setVisibility(View.VISIBLE);
                holder.mImgTypeFlag.setBackgroundResource(R.drawable.img_bill_reject_cx);
                break;
            default:
                holder.mImgTypeFlag.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return  mOrders == null ? 0 : mOrders.size();
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clSubject) View clSubject;
        @BindView(R.id.img_bill_item_vip)
        ImageView mImgVip;
        @BindView(R.id.img_bill_item_fjz)
        ImageView mImgFjz;
        @BindView(R.id.img_item_bill_type)
        ImageView mImgType;
        @BindView(R.id.tv_bill_item_service)
        TextView mTvService;
        @BindView(R.id.tv_bill_pay_subject)
        TextView mTvPaySubject;
        @BindView(R.id.tv_item_bill_no_content)
        TextView mTvBillNo;
        @BindView(R.id.tv_bill_item_bill_content)
        TextView mTvPrice;
        @BindView(R.id.tv_bill_item_real_content)
        QMUIFontFitTextView mTvRealPrice;
        @BindView(R.id.tv_bill_item_offer_content)
        QMUIFontFitTextView mTvOfferPrice;
        @BindView(R.id.tv_bill_item_table_no)
        TextView mTvTableNo;
        @BindView(R.id.img_bill_item_type_flag) ImageView mImgTypeFlag;
        @BindView(R.id.tvStatus) TextView tvStatus;
        @BindView(R.id.tvTime) TextView tvTime;
        @BindView(R.id.tvTimeLabel) TextView tvTimeLabel;
        @BindView(R.id.tvOperator) TextView tvOperator;
       public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is tapped while
            // being removed or before a pending layout, and the listener receives that value as
            // is.
            itemView.setOnClickListener((view) -> {
                if(mListener != null) {
                    mListener.onOrderClick(getAdapterPosition());
                }
            });
        }
    }

    private void renderOrderSubType(ViewHolder holder, LocalOrderModel model) {
        int img, textResId;
        // Subtypes 20 and 21 each pick their own icon and caption. Anything else gets the hall
        // icon and textResId -1, so the check below skips setText and the table caption from
        // renderLabels stays.
        switch (model.getOrderSubType()) {
            case 20: // takeout
                img = R.drawable.mdbui_ic_order_subtype_takeout;
                textResId = R.string.caption_bill_item_type_takeout;
                break;
            case 21: // pick-up
                img = R.drawable.mdbui_ic_order_subtype_pick_up;
                textResId = R.string.caption_bill_item_type_pick;
                break;
            default:
                img = R.drawable.mdbui_ic_order_subtype_hall;
                textResId = -1;
                break;
        }

        holder.mImgType.setImageResource(img);
        // Android resource ids are positive, so -1 marks that no caption applies.
        if(textResId > 0) {
            holder.mTvTableNo.setText(textResId);
        }
    }

    private void renderOrderInfo(ViewHolder holder, LocalOrderModel model) {
        // An empty count or the exact text "0" hides the icon; any other text, such as "2", shows
        // it.
        if(TextUtils.isEmpty(model.getFJZCount()) || model.getFJZCount().equals("0")) {
            holder.mImgFjz.setVisibility(View.GONE);
        } else {
            holder.mImgFjz.setVisibility(View.VISIBLE);
        }

        // The VIP icon shows whenever a card number is present.
        holder.mImgVip.setVisibility(TextUtils.isEmpty(model.getCardNo()) ? View.GONE : View.VISIBLE);
    }

    private void renderLabels(ViewHolder holder, LocalOrderModel model) {
        holder.mTvBillNo.setText(model.getSaasOrderNo());
        // The table name is formatted into the caption string, and renderOrderSubType may
        // overwrite this text afterwards.
        holder.mTvTableNo.setText(holder.mTvTableNo.getContext().getString(R.string.caption_bill_detail_table, model.getTableName()));

        String checkoutBy = model.getCheckoutBy();

        // The checkout operator is preferred. When none is recorded, the row falls back to the
        // creator and switches the operator caption to match.
        if (!TextUtils.isEmpty(checkoutBy)) {
            holder.mTvService.setText(checkoutBy);
            holder.tvOperator.setText("收  银  员：");
        } else {
            holder.mTvService.setText(model.getCreateBy());
            holder.tvOperator.setText("开  台  人：");
        }

        // All three amounts are formatted by ValueUtil.formatPrice before display.
        holder.mTvPrice.setText(ValueUtil.formatPrice(model.getFoodAmount()));
        holder.mTvRealPrice.setText(ValueUtil.formatPrice(model.getPaidAmount()));
        holder.mTvOfferPrice.setText(ValueUtil.formatPrice(model.getPromotionAmount()));

        // clSubject and mTvPaySubject are shown or hidden together, depending only on whether a
        // pay alert exists.
        String label = model.getPayAlert();
        if(TextUtils.isEmpty(label)) {
            holder.clSubject.setVisibility(View.GONE);
            holder.mTvPaySubject.setVisibility(View.GONE);
        } else {
            holder.clSubject.setVisibility(View.VISIBLE);
            holder.mTvPaySubject.setVisibility(View.VISIBLE);
            holder.mTvPaySubject.setText(label);
        }

        // order status 40 means the order has been checked out
        boolean isCheckout = model.getOrderStatus() == 40;

        // Checked-out orders get gray text (0xFF999999) and the other state gets red (0xFFEB4646);
        // both are fully opaque ARGB values.
        holder.tvStatus.setText(isCheckout ? "已结账" : "未结账");
        holder.tvStatus.setTextColor(isCheckout ? 0xFF999999 : 0xFFEB4646);
        // The displayed time and its label follow the same flag: checkout time for checked-out
        // orders, creation time otherwise.
        holder.tvTime.setText(TimeUtil.getOrderDateFormat(isCheckout ? model.getCheckoutTime() : model.getCreateTime()));
        holder.tvTimeLabel.setText(isCheckout ? "结账时间：" : "下单时间：");
    }

    private OnOrderClickListener mListener;

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        mListener  = listener;
    }

    public interface OnOrderClickListener{
        void onOrderClick(int position);
    }

    public void setOrders(List<LocalOrderModel> orders) {
        // The diff must be computed before mOrders is cleared, because DiffCompart keeps a
        // reference to that same list as the old data. detectMoves is false, so a reordered order
        // shows up as a removal plus an insertion.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCompart(orders, mOrders), false);
        mOrders.clear();
        // Copying keeps mOrders owned by the adapter, so later changes to the caller's list do not
        // reach it until setOrders is called again.
        mOrders.addAll(orders);
        // Updates are dispatched after the swap, so the notified ranges match the list the adapter
        // now returns.
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Holds both lists by reference and reads them only while calculateDiff runs.
     */
    private final class DiffCompart extends DiffUtil.Callback {
        private List<LocalOrderModel> newOrders;
        private List<LocalOrderModel> oldOrders;

        public DiffCompart(List<LocalOrderModel> newOrders, List<LocalOrderModel> oldOrders) {
            this.newOrders = newOrders;
            this.oldOrders = oldOrders;
        }

        @Override
        public int getOldListSize() {
            return oldOrders == null ? 0 : oldOrders.size();
        }

        @Override
        public int getNewListSize() {
            return newOrders == null ? 0 : newOrders.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            LocalOrderModel oldOrder = oldOrders.get(oldItemPosition);
            LocalOrderModel newOrder = newOrders.get(newItemPosition);
            // The order key decides identity, and two null keys count as the same item under
            // TextUtils.equals.
            return TextUtils.equals(oldOrder.getSaasOrderKey(), newOrder.getSaasOrderKey());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            LocalOrderModel oldOrder = oldOrders.get(oldItemPosition);
            LocalOrderModel newOrder = newOrders.get(newItemPosition);
            // An item counts as unchanged only if both its key and its full toString text match.
            // Any difference rebinds the row.
            return TextUtils.equals(oldOrder.getSaasOrderKey(), newOrder.getSaasOrderKey()) &&
                    TextUtils.equals(oldOrder.toString(), newOrder.toString());
        }
    }
}
