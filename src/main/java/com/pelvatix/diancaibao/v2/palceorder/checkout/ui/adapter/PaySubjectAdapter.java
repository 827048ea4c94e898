/*
 * Shows a list of payment subjects as icon-and-name rows and reports which one the user taps. The
 * caller supplies the list through setData and a callback through setOnSelectListener.
 * onBindViewHolder then picks each row's icon and label from the subject at that position. A tap
 * on either the icon or the whole row sends that subject to the callback. Every row is inflated
 * from one layout, and its views are located through the ButterKnife binding in ViewHolder.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter;

import android.annotation.SuppressLint;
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
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.common.ui.style.PaySubjectStyleUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class PaySubjectAdapter extends RecyclerView.Adapter<PaySubjectAdapter.ViewHolder> {

    private List<PaySubjectModel> data;
    /**
     * Read once, when the adapter is built, and then used for every row's name.
     */
    private final int mLanguageIndex = App.getMdbConfig().getLangeIndex();
    /**
     * May stay null, in which case taps do nothing.
     */
    private PaySubjectAdapter.OnSelectListener mListener;

    @androidx.annotation.NonNull
    @Override
    public PaySubjectAdapter.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_sheet_menu, parent, false);
        return new PaySubjectAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull PaySubjectAdapter.ViewHolder holder, int position) {
        renderData(holder, position);
    }

    private void renderData(PaySubjectAdapter.ViewHolder holder, int position) {
        // The style utility's icon is looked up from group name and subject key for every row, but
        // it is shown only when none of the fixed subject keys below matches.
        Drawable drawable = PaySubjectStyleUtil.getPaySubjectIconByName(holder.itemView.getContext(), data.get(position).getSubjectGroupName(),
                data.get(position).getSubjectKey(), true);

        // Keys are tested in order and the first match wins. TextUtils.equals accepts a null key
        // without throwing, so a subject without a key falls through to the utility icon.
        if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_51010507")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_daijinquan);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_10020050")) {
            holder.mImgIcon.setImageResource(R.drawable.union_pos_pay);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_130000015") && TextUtils.equals(data.get(position).getGroupId(), "92172")) {
            holder.mImgIcon.setImageResource(R.drawable.icon_union_scan_pay);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_11310090")) {
            holder.mImgIcon.setImageResource(R.drawable.img_third_voucher);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_11310020")
                || TextUtils.equals(data.get(position).getSubjectKey(), "dummy_key_dpmt")
                || TextUtils.equals(data.get(position).getSubjectKey(), "ps_11310021")) {
            holder.mImgIcon.setImageResource(R.drawable.icon_meituan_dianping);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_51010520")) {
            holder.mImgIcon.setImageResource(R.drawable.icon_koubei);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "dummy_key_scan_collection")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_scan_code);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "dummy_key_qrcode_collection")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_qr_code);
        } else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_11311032")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_decp);
        }else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_51010530")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_douyin);
        }else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_90000047")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_bihe);
        }else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_90000048")) {
            holder.mImgIcon.setImageResource(R.drawable.ic_biguiyuan);
        }else if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_90000018")) {
            holder.mImgIcon.setImageResource(R.drawable.wp_mpay_icon);
        } else {
            holder.mImgIcon.setImageDrawable(drawable);
        }

        // The same key that gets a fixed icon above also replaces the subject's multi-language
        // name with a string resource.
        if (TextUtils.equals(data.get(position).getSubjectKey(), "ps_10020050")) {
            holder.mTvName.setText(R.string.caption_union_pos_pay_subject);
        } else {
            holder.mTvName.setText(data.get(position).getSubjectNameMultiLange(mLanguageIndex));
        }
        // The icon and the row both forward the subject at the bound position, so a tap on either
        // gives the same result.
        holder.mImgIcon.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelect(data.get(position));
            }
        });
        holder.mRelPaySubject.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSelect(data.get(position));
            }
        });
    }

    public void setData(List<PaySubjectModel> data) {
        // The caller's list is kept as it is, not copied, and every row is redrawn.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnSelectListener(PaySubjectAdapter.OnSelectListener listener) {
        this.mListener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_sheet_menu_icon)
        ImageView mImgIcon;

        @BindView(R.id.tv_sheet_menu_name)
        TextView mTvName;

        @BindView(R.id.rel_pay_subject)
        RelativeLayout mRelPaySubject;

        /**
         * ButterKnife.bind fills the three annotated fields through
         * PaySubjectAdapter$ViewHolder_ViewBinding, and they stay null until it returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSelectListener {
        void onSelect(PaySubjectModel paySubjectModel);
    }
}
