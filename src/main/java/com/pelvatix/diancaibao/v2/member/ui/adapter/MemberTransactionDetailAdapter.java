/*
 * Lists member card transactions, one row per MemberTransDetailItemModel. Each row shows the type,
 * shop and preformatted time, the changes in cash, gift money and points, and the balances after
 * the transaction. Rows accumulate in memberTransDetails: setData appends a batch and clean
 * empties the list, and each is followed by a full refresh. onBindViewHolder hands off to
 * renderData. A tap on a row passes that row's item to the registered OnItemClickListener.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailItemModel;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MemberTransactionDetailAdapter extends RecyclerView.Adapter<MemberTransactionDetailAdapter.ViewHolder> {

    /**
     * Fourteen-digit pattern with no separators: four-digit year, then month, day, 24-hour hour,
     * minute and second.
     */
    private static final String PATTERN = "yyyyMMddHHmmss";

    @SuppressLint( "SimpleDateFormat" )
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat( PATTERN );

    private OnItemClickListener onItemClickListener;

    /**
     * Starts empty and is never reassigned, only cleared or appended to, so getItemCount and the
     * click handler never see null.
     */
    private List<MemberTransDetailItemModel> memberTransDetails = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        View view = LayoutInflater
                .from( parent.getContext() )
                .inflate( R.layout.item_member_transaction_detail, parent, false );
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder( @NonNull MemberTransactionDetailAdapter.ViewHolder holder, int position ) {
        renderData( holder, position );
    }

    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView( R.id.tv_card_transaction_type )
        TextView tvCardTransactionType;

        @BindView( R.id.tv_card_transaction_shop_name )
        TextView tvCardTransactionShopName;

        @BindView( R.id.tv_card_transaction_time )
        TextView tvCardTransactionTime;

        @BindView( R.id.tv_card_transaction_change_cash_value )
        QMUIFontFitTextView tvCardTransactionChangeCash;

        @BindView( R.id.tv_card_transaction_change_send_value )
        QMUIFontFitTextView tvCardTransactionChangeSend;

        @BindView( R.id.tv_card_transaction_change_point_value )
        QMUIFontFitTextView tvCardTransactionChangePoint;

        @BindView( R.id.tv_card_transaction_balance_cash_value )
        QMUIFontFitTextView tvCardTransactionBalanceCash;

        @BindView( R.id.tv_card_transaction_balance_send_value )
        QMUIFontFitTextView tvCardTransactionBalanceSend;

        @BindView( R.id.tv_card_transaction_balance_point_value )
        QMUIFontFitTextView tvCardTransactionBalancePoint;

        public ViewHolder( View itemView ) {
            super( itemView );
            ButterKnife.bind( this, itemView );
            // The listener and the list are read through the enclosing adapter at click time, so a
            // listener set after this holder was created is still called.
            itemView.setOnClickListener( v -> {
                int position = getAdapterPosition();
                // A negative position means the holder has no current adapter position; this check
                // keeps that value from being used as a list index.
                if( getAdapter().onItemClickListener != null && position >= 0 ) {
                    getAdapter().onItemClickListener.onItemClick( getAdapter().memberTransDetails.get( position ));
                }
            } );
        }

        /**
         * Returns the enclosing adapter instance, which this inner ViewHolder can reach because
         * the class is not static.
         */
        private MemberTransactionDetailAdapter getAdapter() {
            return MemberTransactionDetailAdapter.this;
        }
    }

    @Override
    public int getItemCount() {
        return memberTransDetails.size();
    }

    public void setOnItemClickListener( OnItemClickListener onItemClickListener ) {
        this.onItemClickListener = onItemClickListener;
    }

    private void renderData( @NonNull MemberTransactionDetailAdapter.ViewHolder holder, int position ) {
        Context context = holder.itemView.getContext();

        MemberTransDetailItemModel detailItemModel = memberTransDetails.get( position );

        holder.tvCardTransactionType.setText( detailItemModel.getTransTypeName() );
        holder.tvCardTransactionShopName.setText( detailItemModel.getTransShopName() );
        holder.tvCardTransactionTime.setText( detailItemModel.getTransTimeFormat() );

        // 充值金额
        if( detailItemModel.getCashMoneyChange().compareTo( BigDecimal.ZERO ) > 0) {
            // The sign of the change picks the color. A positive value such as 5 gets the accent
            // color, while 0 or -5 gets the common text color.
            holder.tvCardTransactionChangeCash.setTextColor( ContextCompat.getColor( context, R.color.mdbui_main_accent ) );
        } else {
            holder.tvCardTransactionChangeCash.setTextColor( ContextCompat.getColor( context, R.color.common_text_color ));
        }
        // The value text itself is shown whatever its sign; only the color above depends on it.
        holder.tvCardTransactionChangeCash.setText( ValueUtil.stripTrailingZeros( detailItemModel.getCashMoneyChange() ));

        // 赠送金额
        if( detailItemModel.getGiveMoneyChange().compareTo( BigDecimal.ZERO ) > 0 ) {
            // The gift money change follows the same rule: positive values use the accent color,
            // and zero or negative values use the common text color.
            holder.tvCardTransactionChangeSend.setTextColor( ContextCompat.getColor( context, R.color.mdbui_main_accent ) );
        } else {
            holder.tvCardTransactionChangeSend.setTextColor( ContextCompat.getColor( context, R.color.common_text_color ));
        }
        holder.tvCardTransactionChangeSend.setText( ValueUtil.stripTrailingZeros( detailItemModel.getGiveMoneyChange() ));

        // 积分
        if( detailItemModel.getPointChange().compareTo( BigDecimal.ZERO ) > 0 ) {
            // Point changes use the same positive-only accent rule.
            holder.tvCardTransactionChangePoint.setTextColor( ContextCompat.getColor( context, R.color.mdbui_main_accent ) );
        } else {
            holder.tvCardTransactionChangePoint.setTextColor( ContextCompat.getColor( context, R.color.common_text_color ));
        }
        holder.tvCardTransactionChangePoint.setText( ValueUtil.stripTrailingZeros( detailItemModel.getPointChange() ));

        // 余额
        holder.tvCardTransactionBalanceCash.setText( ValueUtil.stripTrailingZeros( detailItemModel.getTransAfterMoneyBalance() ) );
        // Balances get no sign-based color, unlike the three change values, so they keep whatever
        // color the layout gives them.
        holder.tvCardTransactionBalanceSend.setText( ValueUtil.stripTrailingZeros( detailItemModel.getTransAfterGiveBalance() ) );
        holder.tvCardTransactionBalancePoint.setText( ValueUtil.stripTrailingZeros( detailItemModel.getTransAfterPointBalance() ) );
    }

    /**
     * Call this before loading a fresh set, because setData appends onto whatever rows are already
     * present.
     */
    public void clean() {
        memberTransDetails.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so successive calls accumulate rows until clean is called. The
     * elements are added to the adapter's own list, so adding to or removing from the caller's
     * list later does not change the rows.
     */
    public void setData( List<MemberTransDetailItemModel> datas ) {
        memberTransDetails.addAll( datas );
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick( MemberTransDetailItemModel detailItemModel );
    }
}
