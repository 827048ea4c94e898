/*
 * Lists the payments already applied to an order, each with its subject name and amount, and
 * offers delete and multi-part refund actions per row. setData scans the list once and totals
 * refund amounts per original paymentId into partRefundCache. renderData consults that cache to
 * decide which rows may be deleted or refunded. setMode turns the refund button on or off for all
 * rows. Callers learn of actions through OnSwipeListener and OnMultiPartRefundListener.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class UsedPaySubjectAdapter extends RecyclerView.Adapter<UsedPaySubjectAdapter.ViewHolder> {

    private List<OrderPayModel> data;
    private OnSwipeListener mOnSwipeListener;
    private OnMultiPartRefundListener mOnMultiPartRefundListener;
    private final int mLangIndex;
    /**
     * Set through setMode, and while it is false every row hides the multi-part refund button.
     */
    private boolean isFjz;
    // 退款的会通过同一个paymentId关联在一起，这里做一个缓存。
    // Each paymentId maps to the sum of its refunds.
    private final Map<String, BigDecimal> partRefundCache = new HashMap<>();

    public UsedPaySubjectAdapter() {
        mLangIndex = App.getMdbConfig().getLangeIndex();
    }

    @androidx.annotation.NonNull
    @Override
    public ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_used_subject, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull UsedPaySubjectAdapter.ViewHolder holder, int position) {
        renderData(holder, position);
    }

    public void setData(List<OrderPayModel> data) {
        // Cleared first so that totals from a previous list never carry over.
        partRefundCache.clear();
        this.data = data;
        for (OrderPayModel item : this.data) {
            String refundBy = item.getRefundBy();
            if (!TextUtils.isEmpty(refundBy)) {
                BigDecimal sum = partRefundCache.get(refundBy);
                // Example: a payment with paymentId "p1" has two rows whose refundBy is "p1", with
                // debit amounts -60 and -40. After the scan, "p1" maps to -100, so the key is the
                // refunded payment's id.
                partRefundCache.put(refundBy, sum == null ? item.getDebitAmount() : sum.add(item.getDebitAmount()));
            }
        }
        notifyDataSetChanged();
    }

    public void setMode(boolean isFjz) {
        this.isFjz = isFjz;
        notifyDataSetChanged();
    }

    public void setOnMultiPartRefundListener(OnMultiPartRefundListener listener) {
        this.mOnMultiPartRefundListener = listener;
    }

    private void renderData(UsedPaySubjectAdapter.ViewHolder holder, int position) {
        OrderPayModel model = data.get(position);
        holder.mTvName.setText(model.getPaySubjectName(mLangIndex));

        // Rows for which isShowMember is true show "--" in place of the amount.
        if (!model.isShowMember()) {
            holder.mTvValue.setText(ValueUtil.formatPrice(model.getDebitAmount()));
        } else {
            holder.mTvValue.setText("--");
        }

        // Reset on every bind because holders are recycled, and nothing in this adapter enables
        // swiping again.
        holder.mRootView.setSwipeEnable(false);
        String refundBy = model.getRefundBy();
        String paymentId = model.getPaymentId();
        String paySubjectKey = model.getPaySubjectKey();
        if ((isFjz) && (!TextUtils.isEmpty(paymentId))) {
            // 支付金额+退款金额=0的，不显示分餐退款入口。
            if (!TextUtils.isEmpty(refundBy) || !partRefundCache.containsKey(paymentId)) {
                holder.mBtnMultiPartRefund.setVisibility(View.VISIBLE);
            } else {
                BigDecimal refunded = partRefundCache.get(paymentId);
                // Continuing the example, -100 plus the payment's 100 is zero, so the button is
                // hidden, while a single -60 refund leaves 40 and keeps it shown. compareTo treats
                // 0 and 0.00 as equal, which equals would not.
                if (refunded.add(model.getDebitAmount()).compareTo(BigDecimal.ZERO) == 0) {
                    holder.mBtnMultiPartRefund.setVisibility(View.GONE);
                } else {
                    holder.mBtnMultiPartRefund.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.mBtnMultiPartRefund.setVisibility(View.GONE);
        }

        // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout does not shift.
        if (!TextUtils.isEmpty(refundBy) || partRefundCache.containsKey(paymentId)) {
            // 退款的支付项只能查看，不能删除
            holder.mTvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvDel.setVisibility(View.VISIBLE);
        }

        // 该支付科目的支付项不能被删除
        if (TextUtils.equals(paySubjectKey, "ps_90000049")) {
            holder.mTvDel.setVisibility(View.INVISIBLE);
        }

        // Passes the model captured at bind time, while the delete handlers below read the list
        // again at the bound position.
        holder.mBtnMultiPartRefund.setOnClickListener(v -> {
            if (mOnMultiPartRefundListener != null) {
                mOnMultiPartRefundListener.onMultiPartRefund(model);
            }
        });

        holder.mTvDel.setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onDelete(data.get(position));
            }
        });

        // The delete button and the delete icon report to the same listener.
        holder.mBtnDelete.setOnClickListener(v -> {
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onDelete(data.get(position));
            }
        });
    }

    /**
     * The callback serves both delete views, and without it their taps are ignored.
     */
    public void setOnDeleteListener(OnSwipeListener onDeleteListener) {
        this.mOnSwipeListener = onDeleteListener;
    }

    public interface OnSwipeListener {
        void onDelete(OrderPayModel pay);
    }

    public interface OnMultiPartRefundListener {
        void onMultiPartRefund(OrderPayModel pay);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sml)
        SwipeMenuLayout mRootView;

        @BindView(R.id.tv_pay_subject_del)
        ImageView mTvDel;

        @BindView(R.id.tv_pay_subject_name)
        TextView mTvName;

        @BindView(R.id.tv_pay_subject_value)
        TextView mTvValue;

        @BindView(R.id.btn_delete_pay_subject)
        Button mBtnDelete;

        @BindView(R.id.tv_pay_subject_multi_part_refund)
        QMUIRoundButton mBtnMultiPartRefund;

        /**
         * ButterKnife.bind fills the six fields through
         * UsedPaySubjectAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
