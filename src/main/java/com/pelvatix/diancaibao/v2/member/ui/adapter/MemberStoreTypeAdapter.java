/*
 * Shows a list of stored-value sets as selectable rows, each with a name, a formatted price, one
 * line per gift and a check icon. setData replaces the list, and onBindViewHolder hands off to
 * renderData, which compares each position with mSelectedPosition to pick the checked or unchecked
 * icon. A tap on a row records its adapter position as the selection and passes that item to the
 * registered listener. It then redraws every row so only the tapped one shows checked. reset
 * clears the selection the same way.
 */
package com.pelvatix.diancaibao.v2.member.ui.adapter;

import android.content.Context;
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
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GiftListItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.SaveMoneySetItemModel;

import java.util.List;

public class MemberStoreTypeAdapter extends RecyclerView.Adapter<MemberStoreTypeAdapter.ViewHolder> {

    private List<SaveMoneySetItemModel> mSaveMoneySets;
    private OnItemClickListener onItemClickListener;

    private static final String TAG = "MemberStoreTypeAdapter";

    /**
     * -1 means nothing is selected: adapter positions start at 0, so no row matches it in
     * renderData and every row shows unchecked.
     */
    private int mSelectedPosition = -1;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        View view = LayoutInflater
                .from( parent.getContext() )
                .inflate( R.layout.item_member_store_type, parent, false );
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder, int position ) {
        renderData( holder, position );
    }

    public void reset() {
        mSelectedPosition = -1;
        notifyDataSetChanged();
    }
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView( R.id.tv_store_type_name )
        TextView mTvName;

        @BindView( R.id.tv_store_type_price )
        TextView mTvPrice;

        @BindView( R.id.tv_store_type_send )
        TextView mTvIntegral;

        @BindView(R.id.img_member_store_type_check)
        ImageView imgCheck;

        public ViewHolder( View itemView ) {
            super( itemView );

            ButterKnife.bind( this, itemView );

            itemView.setOnClickListener( v -> itemClick() );
        }

        private synchronized void itemClick() {
            int position = getAdapterPosition();

            // getAdapterPosition returns a negative value when the holder has no current position,
            // for example while a data refresh is pending. Ignoring the tap then keeps that value
            // out of the selection and out of list indexing.
            if (position < 0) {
                return;
            }
            mSelectedPosition = position;

            if (onItemClickListener != null && mSaveMoneySets != null) {
                onItemClickListener.onItemClick( mSaveMoneySets.get( mSelectedPosition ) );
            }
            // A full refresh is used rather than a single-item update because the previously
            // checked row must also be redrawn unchecked.
            notifyDataSetChanged();
        }

    }

    private void renderData( ViewHolder holder, int position ) {
        Context context = holder.itemView.getContext();
        // There is no null check here because RecyclerView binds only positions below
        // getItemCount, which is 0 while mSaveMoneySets is null.
        SaveMoneySetItemModel item = mSaveMoneySets.get( position );
        holder.mTvName.setText( item.getSetName() );
        holder.mTvPrice.setText( String.format( context.getString( R.string.caption_member_member_store_price ), ValueUtil.formatPrice( item.getSetSaveMoney() ) ) );

        List<GiftListItemModel> giftLists = item.getGiftList();
        if( giftLists == null || giftLists.isEmpty() ) {
            holder.mTvIntegral.setText("");
        } else {
            StringBuilder builder = new StringBuilder();
            // Each gift adds one line: the formatted gift caption, its count in parentheses with a
            // suffix, and a newline. Two gifts give two lines, and the last line also ends in a
            // newline.
            for(GiftListItemModel model : giftLists) {
                builder.append( String.format( context.getString( R.string.caption_member_member_store_free ),
                        model.getGiftName()))
                        .append("(").append(model.getGiftCount()).append("张)").append("\n");
            }
            holder.mTvIntegral.setText(builder);
        }

        if(mSelectedPosition == position) {
            holder.imgCheck.setImageResource(R.drawable.ic_checkbox2_checked);
        } else {
            holder.imgCheck.setImageResource(R.drawable.ic_checkbox2_unchecked);
        }
    }

    public void setOnItemClickListener( OnItemClickListener onItemClickListener ) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mSaveMoneySets == null ? 0 : mSaveMoneySets.size();
    }

    public void setData( List<SaveMoneySetItemModel> data ) {
        this.mSaveMoneySets = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {

        void onItemClick( SaveMoneySetItemModel itemModel );

    }
}
