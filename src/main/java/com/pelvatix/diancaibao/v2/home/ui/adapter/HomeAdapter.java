/*
 * Backs a list of home tiles, each item a HomeViewModel whose icon and name are indexes into
 * AppConfig tables. visibleType decides whether tiles show a red remove badge, a green add badge
 * or no badge. setData swaps in a new list and redraws it. onItemMove, called through
 * ItemTouchHelperAdapter, reorders that same list in place, so getAdapterData returns the order
 * the user left. Taps are forwarded to an OnItemClickListener with the tile's current position.
 */
package com.pelvatix.diancaibao.v2.home.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.AppConfig;
import com.pelvatix.diancaibao.v2.home.ui.adapter.helper.ItemTouchHelperAdapter;
import com.pelvatix.diancaibao.v2.home.ui.viewmodel.AppConfigModel.HomeViewModel;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder>  implements ItemTouchHelperAdapter {


    /**
     * Must be set through setData before the adapter is asked for its item count, because
     * getItemCount reads it directly.
     */
    private LinkedList<HomeViewModel> mData;

    /**
     * Takes one of the three VISIBLE_TYPE constants; any other value is drawn like
     * VISIBLE_TYPE_DEFAULT.
     */
    private int visibleType = VISIBLE_TYPE_DEFAULT;
    private final static String LOG_TAG = HomeAdapter.class.getSimpleName();
    public final static int VISIBLE_TYPE_DEFAULT = 0;
    public final static int VISIBLE_TYPE_HOME = 1;
    public final static int VISIBLE_TYPE_MORE = 2;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each tile is a third of the parent's height, so with a 900px parent every tile is 300px
        // tall and three rows fill it.
        layoutParams.height = parent.getHeight() / 3;//高度设置
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        renderData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 设置状态
     * @param visibleType
     */
    public void setVisibleType(int visibleType) {
        // Takes effect only on the next bind, because this call does not refresh the list.
        this.visibleType = visibleType;
    }

    public List<HomeViewModel>  getAdapterData(){
        // Returns the live list rather than a copy, so it shows the order left by onItemMove.
        return this.mData;
    }



    public void setData(List<HomeViewModel> list) {
        // The argument must be a LinkedList, since it is cast to one; the list is kept as given,
        // not copied.
        this.mData = (LinkedList<HomeViewModel>) list;
        notifyDataSetChanged();
    }


    private void renderData(@NonNull ViewHolder holder, int position) {
        HomeViewModel homeViewModel = mData.get(position);
        Context context = holder.itemView.getContext();

        // Both edit modes hide the background image and show the badge on the edit-colored
        // background; they differ only in the badge icon.
        switch (visibleType){
            case VISIBLE_TYPE_HOME:
                holder.mImgbg.setVisibility(View.GONE);
                holder.mImgAddRemove.setVisibility(View.VISIBLE);
                holder.mImgAddRemove.setImageResource(R.drawable.ic_remove_circle_red_24dp);
                holder.mRlbg.setBackgroundColor(ContextCompat.getColor(context,R.color.theme_bg_button_edit_special));
                break;
            case VISIBLE_TYPE_MORE:
                holder.mImgbg.setVisibility(View.GONE);
                holder.mImgAddRemove.setVisibility(View.VISIBLE);
                holder.mImgAddRemove.setImageResource(R.drawable.ic_add_circle_green_24dp);
                holder.mRlbg.setBackgroundColor(ContextCompat.getColor(context,R.color.theme_bg_button_edit_special));
                break;
            case VISIBLE_TYPE_DEFAULT:
            default:
                holder.mImgbg.setVisibility(View.GONE);
                holder.mImgAddRemove.setVisibility(View.GONE);
                holder.mRlbg.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
                break;

        }
        // getIcon and getName return array indexes, so each value must lie within AppConfig.ICON
        // and AppConfig.NAME.
        holder.mImgIcon.setImageResource(AppConfig.ICON[homeViewModel.getIcon()]);
        holder.nTvDes.setText(AppConfig.NAME[homeViewModel.getName()]);

        // A new listener is set on every bind and reads the position at click time. A tile moved
        // by onItemMove without a rebind therefore still reports where it now sits.
        holder.itemView.setOnClickListener(v ->{
            int currentPosition = holder.getAdapterPosition();
            if (mOnItemClickListener != null && currentPosition != RecyclerView.NO_POSITION)
                mOnItemClickListener.onItemClick(currentPosition);
        });


    }

    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Walks the item one step at a time with adjacent swaps, keeping the others in order.
        // Moving from 1 to 4 swaps 1-2, 2-3 and 3-4, so the item lands at 4 and the old items at
        // 2..4 shift up to 1..3. A single swap of 1 and 4 would instead trade their places.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // One move notification matches the net effect of the swaps, so only the moved item
        // animates.
        notifyItemMoved(fromPosition, toPosition);
        // Returning true reports the move as accepted.
        return true;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Treats a null list as empty and compares items by equals for both identity and contents.
     */
    private class CompareDiff extends DiffUtil.Callback {

        private List<HomeViewModel> oldData;
        private List<HomeViewModel> newData;

        private CompareDiff(List<HomeViewModel> oldData, List<HomeViewModel> newData) {
            this.oldData = oldData;
            this.newData = newData;
        }

        @Override
        public int getOldListSize() {
            return oldData == null ? 0 : oldData.size();
        }

        @Override
        public int getNewListSize() {
            return newData == null ? 0 : newData.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldData.get(oldItemPosition).equals(newData.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldData.get(oldItemPosition).equals(newData.get(newItemPosition));
        }

    }

    @SuppressLint("NonConstantResourceId")
    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_home_bg)
        ImageView mImgbg;
        @BindView(R.id.rl_item_home_bg)
        RelativeLayout mRlbg;
        @BindView(R.id.img_home_icon)
        ImageView mImgIcon;
        @BindView(R.id.img_add_remove)
        ImageView mImgAddRemove;
        @BindView(R.id.tv_home_des)
        TextView nTvDes;

        private ViewHolder(View view) {
            super(view);
            // ButterKnife finds HomeAdapter$ViewHolder_ViewBinding by name and fills the @BindView
            // fields, which is why those fields are not private.
            ButterKnife.bind(this, view);
        }

    }



    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
