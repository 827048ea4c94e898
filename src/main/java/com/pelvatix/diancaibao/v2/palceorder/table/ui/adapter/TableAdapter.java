/*
 * Renders restaurant table status cells in a RecyclerView. Each cell shows the table name, the
 * merged group name, an amount chosen by a display mode, a seat or guest count, a background for
 * the free, open or timed-out state, several tag views, a CRM or member icon, and the time elapsed
 * since the order opened. setTables swaps the list through a DiffUtil pass keyed on table id,
 * while setTableCrmInfo and setTableAmountType refresh every cell. CRM records are grouped by
 * their area-table id. Both renderData and the long-click handler look them up by joining the area
 * id and the table id, so records appear only when the two keys match. Click listeners must be set
 * before cells are created, because each ViewHolder attaches them only in its constructor.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import com.pelvatix.diancaibao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.diancaibao.v2.palceorder.misc.TableUtils;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.table.crm.info.TableCrmInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.ViewHolder> {

    private static final String TAG = "TableAdapter";
    /**
     * Backing list for every position. It changes only through setTables, which copies the
     * caller's elements in. Holder positions index straight into it.
     */
    private final List<TableStatusModel> mTables = new ArrayList<>();

    /**
     * CRM records grouped under the key returned by getAreaTableID. renderData treats a null or
     * empty group alike and hides the CRM record icon in that case.
     */
    private final MultiLinkedHashMap<String, TableCrmInfoModel> tableCrmInfos = MultiLinkedHashMap.create();
    /**
     * Amount display mode: 2 shows the amount per person, 1 shows the unreceived amount, and any
     * other value shows the order total.
     */
    private int mTableAmountType = 0;

    public TableAdapter() {
    }

    public TableAdapter(int tableAmountType) {
        mTableAmountType = tableAmountType;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setTableAmountType(int tableAmountType) {
        // Every bound cell's price text depends on the mode, so the whole set is rebound rather
        // than diffed.
        mTableAmountType = tableAmountType;
        notifyDataSetChanged();
    }

    public void setTables(List<TableStatusModel> tables) {
        // The callback holds a reference to mTables itself, not a copy. The diff must therefore be
        // calculated before the list is cleared, and dispatched only after the new contents are in
        // place. tables must not be null, since addAll is called on it.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NotifyDiffCallback(mTables, tables));
        mTables.clear();
        mTables.addAll(tables);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Tells DiffUtil which rows are the same table and which rows need rebinding.
     */
    private static class NotifyDiffCallback extends DiffUtil.Callback {
        private final List<TableStatusModel> oldTableData;
        private final List<TableStatusModel> newTableData;

        public NotifyDiffCallback(List<TableStatusModel> oldTableData, List<TableStatusModel> newTableData) {
            this.oldTableData = oldTableData;
            this.newTableData = newTableData;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty.
            return oldTableData == null ? 0 : oldTableData.size();
        }

        @Override
        public int getNewListSize() {
            return newTableData == null ? 0 : newTableData.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows are matched by table id, so a table keeps its row and can be moved across
            // updates. Every table id on the old list must be non-null.
            return oldTableData.get(oldItemPosition).getTableID().equals(newTableData.get(newItemPosition).getTableID());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            TableStatusModel oldTableStatusModel = oldTableData.get(oldItemPosition);
            TableStatusModel newTableStatusModel = newTableData.get(newItemPosition);
            // Contents count as equal only when both toString results and both order create times
            // match. A change that alters neither leaves the row unbound. The old item's create
            // time must be non-null.
            return oldTableStatusModel.toString().equals(newTableStatusModel.toString()) &&
                    oldTableStatusModel.getOrderCreateTime().equals(newTableStatusModel.getOrderCreateTime());
        }
    }


    /**
     * Read only when a ViewHolder is constructed. Holders created before this is set never get a
     * click handler.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        renderData(holder, position);
    }

    @Override
    public int getItemCount() {
        return mTables.size();
    }

    @SuppressLint("StringFormatMatches")
    private void renderData(ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        // Holders are recycled, so each view shown here is given its visibility and contents
        // explicitly, instead of relying on the state left by an earlier table.
        TableStatusModel item = mTables.get(position);
        boolean isFreeTable = TableUtils.Table.isTableFree(item);

        //合台名
        String unionTableGroupName = item.getUnionTableGroupName();
        holder.mTvTableGroupName.setText(unionTableGroupName);
        // The group name is hidden entirely when it is null or empty.
        holder.mTvTableGroupName.setVisibility(TextUtils.isEmpty(unionTableGroupName) ? View.GONE : View.VISIBLE);

        //桌名
        holder.mTvTableName.setText(item.getTableName());

        //金额
        holder.mTvTableOrderPrice.setVisibility(isFreeTable ? View.INVISIBLE : View.VISIBLE);
        // The price is INVISIBLE rather than GONE on free tables, so the cell keeps its layout.
        if (!isFreeTable) {
            switch (mTableAmountType) {
                case 2: //人均
                    // A guest count of zero or less is treated as 1 to avoid dividing by zero.
                    // divide keeps the total's scale with HALF_UP rounding: a total of 100.00 for
                    // 3 guests gives 33.33, while a total of 100 gives 33.
                    int person = item.getCurrPerson() <= 0 ? 1 : item.getCurrPerson();
                    BigDecimal orderTotalAmount = item.getOrderTotalAmount();
                    holder.mTvTableOrderPrice.setText(ValueUtil.formatPrice(orderTotalAmount.divide(BigDecimal.valueOf(person), RoundingMode.HALF_UP))
                            .concat("/人"));
                    break;
                case 1: //未收款
                    // The unreceived amount arrives as a string and is parsed into a BigDecimal,
                    // which throws on non-numeric text. When it is null, the order total is shown
                    // instead.
                    BigDecimal unReceivedAmount = item.getUnReceivedAmount() == null ? item.getOrderTotalAmount() : new BigDecimal(item.getUnReceivedAmount());
                    holder.mTvTableOrderPrice.setText(ValueUtil.formatPrice(unReceivedAmount));
                    break;
                default:
                    holder.mTvTableOrderPrice.setText(ValueUtil.formatPrice(item.getOrderTotalAmount()));
                    break;
            }
        }

        //座位人数
        holder.mTvTablePersonCount.setText(isFreeTable ?
                String.format(context.getString(R.string.caption_table_grid_seat), item.getDefaultPerson()) :
                String.format(context.getString(R.string.caption_table_grid_person), item.getCurrPerson()));


        //设置背景色
        if (TableUtils.Table.isTableTimeout(item) && !isFreeTable) {
            // The timeout colour applies only to open tables and takes precedence over the
            // ordinary open colour.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.mdbui_yellow_table));
        } else {
            holder.itemView.setBackgroundColor(isFreeTable ? ContextCompat.getColor(context, R.color.table_free_bg) :
                    ContextCompat.getColor(context, R.color.table_open_bg));
        }



        //钱包标签
        holder.mImgTableWallet.setVisibility(TableUtils.Table.hasWalletTarget(item) ? View.VISIBLE : View.GONE);

        //预下单标签
        // 已开台预见者标签 预见者标签无论开台未开台均显示
        holder.mTvTableTagPre.setVisibility(TableUtils.Table.hasPreFlag(item) ? View.VISIBLE : View.GONE);

        //订金标签
        holder.mTvTableTagDeposit.setVisibility(TableUtils.Table.hasDepositFlag(item) ? View.VISIBLE : View.GONE);

        //预定标签
        holder.mTvTableBook.setVisibility(TableUtils.Table.hasReserveFlag(item) ? View.VISIBLE : View.GONE);

        //呼叫标签
        holder.mTvTableTagWait.setVisibility(TableUtils.Table.hasWaitCallFlag(item) ? View.VISIBLE : View.GONE);

        // 台桌状态
        boolean clearedFlag = TableUtils.Table.hasClearedFlag(item);            // 已结账
        boolean confirmCountFlag = TableUtils.Table.hasConfirmCountFlag(item);  // 待确认菜品
        boolean allFoodCompletedFlag = TableUtils.Table.hasAllFoodCompletedFlag(item);  // 全部上齐
        boolean paddingOrderFlag = TableUtils.Table.hasPaddingOrderFlag(item);  // 待下单

        // The status tags are reset first, so a recycled holder does not keep tags from the table
        // it showed before.
        holder.mRlFlagContainer.setVisibility(View.GONE);                                   // 台位状态标签的布局
        holder.mTvTableConfirm.setVisibility(View.GONE);                                    // 待确认菜品
        holder.mTvTableAllFood.setVisibility(View.GONE);                                    // 全部上齐
        holder.mTvTableTagClean.setVisibility(View.GONE);                                   // 已结账
        holder.mTvTablePersonCount.setVisibility(View.VISIBLE);                            // 人数 和 座位数

        // A free table can show only the cleared tag, and only when that flag is set. Its person
        // count stays visible and shows the seat count.
        if (isFreeTable) {
            if (clearedFlag) {
                // 已结账状态
                holder.mRlFlagContainer.setVisibility(View.VISIBLE);
                holder.mTvTableConfirm.setVisibility(View.GONE);
                holder.mTvTableAllFood.setVisibility(View.GONE);
                holder.mTvTableTagClean.setVisibility(View.VISIBLE);
                holder.mTvTablePaddingOrder.setVisibility(View.GONE);
                ((GradientDrawable) holder.mTvTableTagClean.getBackground()).setColor(Color.parseColor("#647AD0"));
            }
        } else {
            // On an open table, the four checks below run in order and each one hides the other
            // tags, so the last matching flag wins: cleared, then pending order, then confirm,
            // then all food. For example, with both the confirm and all-food flags set, only the
            // confirm tag shows.
            if (confirmCountFlag || allFoodCompletedFlag || paddingOrderFlag || clearedFlag) {
                // 有高优先级的状态需要显示
                holder.mRlFlagContainer.setVisibility(View.VISIBLE);
                // 替代 人数 显示 台位状态
                holder.mTvTablePersonCount.setVisibility(View.GONE);
                // 全部上齐
                if (allFoodCompletedFlag) {
                    // Each tag's colour is applied by casting its background to GradientDrawable.
                    // The layout must therefore give these tags a GradientDrawable background, or
                    // the cast throws ClassCastException.
                    holder.mTvTableConfirm.setVisibility(View.GONE);
                    holder.mTvTableTagClean.setVisibility(View.GONE);
                    holder.mTvTablePaddingOrder.setVisibility(View.GONE);
                    holder.mTvTableAllFood.setVisibility(View.VISIBLE);
                    ((GradientDrawable) holder.mTvTableAllFood.getBackground()).setColor(Color.parseColor("#FEF9E8"));
                }
                // 待确认菜品
                if (confirmCountFlag) {
                    holder.mTvTableAllFood.setVisibility(View.GONE);
                    holder.mTvTableTagClean.setVisibility(View.GONE);
                    holder.mTvTablePaddingOrder.setVisibility(View.GONE);
                    holder.mTvTableConfirm.setVisibility(View.VISIBLE);
                    ((GradientDrawable) holder.mTvTableConfirm.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                }
                // 待下单
                if (paddingOrderFlag) {
                    holder.mTvTableAllFood.setVisibility(View.GONE);
                    holder.mTvTableTagClean.setVisibility(View.GONE);
                    holder.mTvTableConfirm.setVisibility(View.GONE);
                    holder.mTvTablePaddingOrder.setVisibility(View.VISIBLE);
                    ((GradientDrawable) holder.mTvTablePaddingOrder.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                }
                // 已结账状态
                if (clearedFlag) {
                    holder.mTvTableConfirm.setVisibility(View.GONE);
                    holder.mTvTableTagClean.setVisibility(View.VISIBLE);
                    holder.mTvTableAllFood.setVisibility(View.GONE);
                    holder.mTvTablePaddingOrder.setVisibility(View.GONE);
                    ((GradientDrawable) holder.mTvTableTagClean.getBackground()).setColor(Color.parseColor("#647AD0"));
                }
            } else {
                holder.mRlFlagContainer.setVisibility(View.GONE);
                holder.mTvTablePersonCount.setVisibility(View.VISIBLE);// 显示 人数
            }
        }

        //VIP标签
        String areaTableKey = item.getAreaID().concat(item.getTableID());
        // The key joins the area id and the table id. getAreaID must be non-null. Records
        // registered under a getAreaTableID that differs from this joined string never reach the
        // cell.
        LinkedList<TableCrmInfoModel> crmInfoModels = tableCrmInfos.get(areaTableKey);
        // CRM records take precedence over the member flag. A level icon is chosen only when there
        // is exactly one record. With several records, the tag gets the layout's own background.
        if (crmInfoModels != null && !crmInfoModels.isEmpty()) {
            holder.mTvTableTagCrm.setVisibility(View.VISIBLE);
            if (crmInfoModels.size() == 1) {

                int resourceId;
                // The card level name must be non-null, since a switch on a null String throws
                // NullPointerException. Any name outside VIP1 to VIP9 falls back to the level-0
                // icon.
                switch (crmInfoModels.get(0).getCardLevelName()) {
                    case "VIP1":
                        resourceId = R.drawable.img_table_tag_vip_1;
                        break;
                    case "VIP2":
                        resourceId = R.drawable.img_table_tag_vip_2;
                        break;
                    case "VIP3":
                        resourceId = R.drawable.img_table_tag_vip_3;
                        break;
                    case "VIP4":
                        resourceId = R.drawable.img_table_tag_vip_4;
                        break;
                    case "VIP5":
                        resourceId = R.drawable.img_table_tag_vip_5;
                        break;
                    case "VIP6":
                        resourceId = R.drawable.img_table_tag_vip_6;
                        break;
                    case "VIP7":
                        resourceId = R.drawable.img_table_tag_vip_7;
                        break;
                    case "VIP8":
                        resourceId = R.drawable.img_table_tag_vip_8;
                        break;
                    case "VIP9":
                        resourceId = R.drawable.img_table_tag_vip_9;
                        break;
                    default:
                        resourceId = R.drawable.img_table_tag_vip_0;
                        break;
                }

                holder.mTvTableTagCrm.setBackgroundResource(resourceId);
            } else {
                holder.mTvTableTagCrm.setBackgroundResource(R.color.mark_crm);
            }
        } else {
            // With no CRM records, the member flag alone shows the generic level-0 icon. Otherwise
            // the tag is hidden.
            if (TableUtils.Table.hasMemberFlag(item)) {
                holder.mTvTableTagCrm.setVisibility(View.VISIBLE);
                holder.mTvTableTagCrm.setBackgroundResource(R.drawable.img_table_tag_vip_0);
            } else {
                holder.mTvTableTagCrm.setVisibility(View.GONE);
            }
        }


        //开台时间
        try {
            // The open time is hidden, not removed, on free tables so the layout keeps its space.
            // The text is cleared first and set only for a non-empty value other than "0". A parse
            // failure is logged and the text stays empty.
            holder.mTvTableOpenTime.setVisibility(isFreeTable ? View.INVISIBLE : View.VISIBLE);
            holder.mTvTableOpenTime.setText("");
            if (!TextUtils.isEmpty(item.getOrderCreateTime()) && !"0".equals(item.getOrderCreateTime())) {
                // The create time must follow PATTERN. TimeUtil turns the parsed date into the
                // elapsed-time text.
                Date openDate = sDateFormat.parse(item.getOrderCreateTime());
                String elapsedTime = TimeUtil.getElapseTime(holder.itemView.getContext(), openDate) ;
                holder.mTvTableOpenTime.setText(elapsedTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner, non-static class, so each holder can reach the adapter's listeners, its table list
     * and its CRM map.
     */
    @SuppressLint("NonConstantResourceId")
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_table_name)
        TextView mTvTableName;
        @BindView(R.id.tv_table_tag_book)
        TextView mTvTableBook;

        @BindView(R.id.tv_table_crm_info)
        ImageView mTvTableTagCrm;

        @BindView(R.id.tv_table_tag_wait)
        TextView mTvTableTagWait;

        @BindView(R.id.tv_table_tag_preview)
        TextView mTvTableTagPre;
        @BindView(R.id.tv_table_tag_clean)
        TextView mTvTableTagClean; // 已结账

        @BindView(R.id.tv_table_tag_padding_order)
        TextView mTvTablePaddingOrder; // 待下单

        @BindView(R.id.tv_table_open_time)
        TextView mTvTableOpenTime;

        @BindView(R.id.tv_table_tag_confirm)
        TextView mTvTableConfirm;

        @BindView(R.id.tv_table_group_name)
        TextView mTvTableGroupName;


        @BindView(R.id.img_table_tag_all_food)
        TextView mTvTableAllFood;

        @BindView(R.id.img_table_order_wallet)
        ImageView mImgTableWallet;

        @BindView(R.id.tv_table_tag_deposit)
        TextView mTvTableTagDeposit;

        @BindView(R.id.tv_table_order_price)
        TextView mTvTableOrderPrice;

        @BindView(R.id.tv_table_person_count)
        TextView mTvTablePersonCount;

        @BindView(R.id.rl_table_flag_container) // 台位状态标签的布局
        RelativeLayout mRlFlagContainer;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the binding class above; an id missing from the
            // layout throws here.
            ButterKnife.bind(this, itemView);

            // Both listeners are checked once, at construction. They are attached only if they
            // were already set.
            if (onItemLongClickListener != null) {
                itemView.setOnLongClickListener(view -> {
                    // The position is NO_POSITION while the holder is being removed or before an
                    // update is applied. The event is then consumed without a callback.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return true;
                    }
                    TableStatusModel item = getOuterAdapter().mTables.get(position);
                    String areaTableKey = item.getAreaID().concat(item.getTableID());
                    LinkedList<TableCrmInfoModel> tableCrmInfoModels = getOuterAdapter().tableCrmInfos.get(areaTableKey);
                    if (tableCrmInfoModels != null && !tableCrmInfoModels.isEmpty()) {
                        // The CRM records are copied onto the model before the callback, so the
                        // listener can read them from the item. An empty list is stored when there
                        // are none.
                        item.setTableCrmInfoModels(tableCrmInfoModels);
                    } else {
                        item.setTableCrmInfoModels(Collections.emptyList());
                    }
                    // hasCrm is true when CRM records exist or when the item has a non-empty card
                    // number.
                    onItemLongClickListener.onItemLongClick(position, view,
                            (tableCrmInfoModels != null && !tableCrmInfoModels.isEmpty())
                                    || !TextUtils.isEmpty(item.getCardNo()));
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                });
            }
            if (onItemClickListener != null) {
                // getLayoutPosition is the position as currently laid out. It can differ from the
                // adapter position used for long clicks while an update is pending.
                itemView.setOnClickListener(v -> onItemClickListener.onItemClick(getLayoutPosition()));
            }
        }

        private TableAdapter getOuterAdapter() {
            return TableAdapter.this;
        }
    }


    /**
     * A 14-digit timestamp layout: year, month, day, hour, minute and second with no separators.
     */
    private static final String PATTERN = "yyyyMMddHHmmss";
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat(PATTERN);

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        /**
         * hasCrm tells the listener whether the table has CRM records or a card number.
         */
        void onItemLongClick(int position, View root, boolean hasCrm);
    }

    /**
     * Replaces every CRM record, then rebinds all cells. Several records with the same area-table
     * id pile up in one group, which later shows the plain CRM tag instead of a level icon. The
     * list must not be null, or the loop throws.
     */
    public void setTableCrmInfo(List<TableCrmInfoModel> tableCrmInfos) {
        this.tableCrmInfos.clear();
        for (TableCrmInfoModel model : tableCrmInfos) {
            String key = model.getAreaTableID();
            this.tableCrmInfos.putElement(key, model);
        }
        notifyDataSetChanged();
    }
}
