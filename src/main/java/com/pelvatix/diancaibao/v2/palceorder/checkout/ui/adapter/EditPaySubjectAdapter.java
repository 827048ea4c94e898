/*
 * Shows payment subjects for editing, each row with an icon, a name and either a remove or an add
 * badge, and supports drag reordering through the item-touch callbacks. setData sets the badge
 * mode and the list together and redraws every row. Binding picks the icon from a table of fixed
 * subject keys and falls back to the styled icon for the subject's group and key. It also wires
 * taps on the icon and on the row to the select listener. A move reorders the backing list in
 * place, so the caller's list shows the new order.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.home.ui.adapter.helper.ItemTouchHelperAdapter;
import com.pelvatix.mendianbao.common.ui.style.PaySubjectStyleUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;

import java.util.List;

public class EditPaySubjectAdapter extends RecyclerView.Adapter<EditPaySubjectAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Badge modes for setData: COMMON shows the red remove badge on every row, and any other
     * value, such as MORE, shows the green add badge.
     */
    public static final int VISIBLE_TYPE_COMMON = 1;
    public static final int VISIBLE_TYPE_MORE = 2;

    private int visibleType = VISIBLE_TYPE_COMMON;
    /**
     * Held by reference, not copied; onItemMove reorders it in place.
     */
    private List<PaySubjectModel> data;
    private OnSelectListener mListener;


    public interface OnSelectListener {
        void onSelect(int position, PaySubjectModel paySubjectModel);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_subject, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    private void renderData(ViewHolder holder, int position) {
        // Computed on every bind, but shown only when the subject key matches none of the fixed
        // keys below.
        Drawable icon = PaySubjectStyleUtil.getPaySubjectIconByName(holder.itemView.getContext(), data.get(position).getSubjectGroupName(), data.get(position).getSubjectKey(), true);
        // Exact key matches pick a fixed drawable; TextUtils.equals accepts null, so a subject
        // with no key falls through to the styled icon.
        if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_51010507")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_daijinquan);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_10020050")) {
            holder.mImgIcon.setImageResource(R.drawable.union_pos_pay);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_130000015")) {
            holder.mImgIcon.setImageResource(R.drawable.icon_union_scan_pay);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_11310090")) {
            holder.mImgIcon.setImageResource(R.drawable.img_third_voucher);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_11310020") || TextUtils.equals(data.get(position).getSubjectKey(), "dummy_key_dpmt")) {
            holder.mImgIcon.setImageResource(R.drawable.icon_meituan_dianping);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_51010520")) {
            holder.mImgIcon.setImageResource(R.drawable.icon_koubei);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "dummy_key_scan_collection")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_scan_code);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "dummy_key_qrcode_collection")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_qr_code);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_11311032")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_decp);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_51010530")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_douyin);
        }  else {
            holder.mImgIcon.setImageDrawable(icon);
        }
        // Only one key gets a fixed caption from resources; every other row shows the subject's
        // own name.
        if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_10020050")) {
            holder.mTvName.setText(R.string.caption_union_pos_pay_subject);
        } else {
            holder.mTvName.setText(data.get(position).getSubjectName());
        }

        // The badge depends only on the mode last passed to setData, so all rows show the same
        // badge.
        if (visibleType == VISIBLE_TYPE_COMMON) {
            holder.mImgAddRemove.setImageResource(R.drawable.ic_remove_circle_red_24dp);
        } else {
            holder.mImgAddRemove.setImageResource(R.drawable.ic_add_circle_green_24dp);
        }

        // The icon and the whole row report the same selection. The position passed is the row's
        // current adapter position.
        holder.mImgIcon.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION means the row is no longer in the adapter, for example during removal,
            // so the tap is ignored.
            if (mListener != null && pos != RecyclerView.NO_POSITION) {
                mListener.onSelect(pos, data.get(pos));
            }
        });

        holder.mRelPaySubject.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos != RecyclerView.NO_POSITION) {
                mListener.onSelect(pos, data.get(pos));
            }
        });
    }

    /**
     * Changing the mode needs a full redraw because every row's badge depends on it;
     * notifyDataSetChanged covers that as well as the new list.
     */
    public void setData(int visibleType, List<PaySubjectModel> data) {
        this.visibleType = visibleType;
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
        PaySubjectModel bean = data.get(fromPosition);
        data.remove(fromPosition);
        data.add(toPosition, bean);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void onCompleted() {

    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_sheet_menu_icon)
        ImageView mImgIcon;
        @BindView(R.id.tv_sheet_menu_name)
        TextView mTvName;
        @BindView(R.id.img_add_remove)
        ImageView mImgAddRemove;
        @BindView(R.id.rel_pay_subject)
        RelativeLayout mRelPaySubject;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
