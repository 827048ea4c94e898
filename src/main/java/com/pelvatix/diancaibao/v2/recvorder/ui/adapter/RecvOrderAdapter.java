/*
 * Shows received orders as cards in a RecyclerView and turns taps on those cards back into order
 * actions for a listener. setData and setrDeliveryPlatform each replace a backing list and redraw
 * every row, and onBindViewHolder fills one card through renderData. Each bind first resets the
 * four operate buttons to visible, clickable and default colour. A scene method chosen by the
 * order's transform status then relabels, hides or greys them, and validateRefunded adjusts the
 * refund button. A button tap is mapped to a callback by matching the button's current label
 * against string resources, so the labels set while binding decide which action runs; a tap on the
 * card body asks to toggle details.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DistributyItemData;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecvOrderAdapter extends RecyclerView.Adapter<RecvOrderAdapter.ViewHolder> {

    /**
     * Rows in display order. getItemCount and renderData both index into this list.
     */
    private List<RecvOrderModel> mData = new ArrayList<>();
    /**
     * May be null. Taps on the card or its buttons are then ignored.
     */
    private RecvOrderOperationListener mRecvOrderOperationListener;
    /**
     * Only whether this list is empty is read here. A non-empty list turns on the deliver source
     * icon and the choose-delivery button.
     */
    private List<DistributyItemData> mPlatformDatas = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        final View view = inflater.inflate(R.layout.item_recv_order, parent, false);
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

    public void setListener(RecvOrderOperationListener listener) {
        this.mRecvOrderOperationListener = listener;
    }

    /**
     * Copies the elements into the adapter's own list, then redraws all rows without item
     * animations.
     */
    public void setData(List<RecvOrderModel> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Fills every field of one card. A time field that cannot be parsed is logged; the elapsed
     * time is then hidden and the order time is shown as given.
     */
    private void renderData(@NonNull ViewHolder holder, int position) {
            // The holder may be recycled from another order, so every view touched below is set on
            // both sides of each condition.
            RecvOrderModel model = mData.get(position);
            Context context = holder.itemView.getContext();
            // Both gender captions are loaded up front; the userSex branch below picks between
            // them.
            final String male = context.getString(R.string.caption_recv_order_user_gender_male);
            final String female = context.getString(R.string.caption_recv_order_user_gender_female);
            // render order type
            renderOrderTypeIcon(holder, model.getOrderSubtype(), model.getChannelKey());
            // render order status pay
            renderOrderPayStatusIcon(holder, model.getPayStatus());
            // reset bottom operate buttons
            resetBottomOperateBtn(holder);
            // These reset steps must come before renderOrderStatus. The scene methods change only
            // some buttons, and without the reset a recycled card would keep the hidden or greyed
            // buttons of its previous order.
            resetBottomOperateButton(holder);
            // Sets the text colour again on all four buttons and leaves clickability as
            // resetBottomOperateButton set it.
            resetBottomOperateBtnStyle(holder);
            renderOrderStatus(holder, model);
            // The source icon needs a loaded platform list and a non-zero deliver source.
            // Otherwise the drawable is cleared so a recycled card does not keep an old icon.
            if (!mPlatformDatas.isEmpty() && model.getDeliverSource() != 0) {
                renderDeliverSourceIcon(holder, model);
            } else {
                holder.mTvOrderName.setCompoundDrawables(null, null, null, null);
            }
            // render elapsed time since order creation
            if (model.getOrderSubtype() == 10 || model.getOrderSubtype() == 11) {
                // Elapsed time appears only for subtype 10 or 11 with pay status 1 or 2; every
                // other combination hides it.
                if (model.getPayStatus() == 1 || model.getPayStatus() == 2) {
                    // createTime must be fourteen digits in the form yyyyMMddHHmmss.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        Date date = sdf.parse(model.getCreateTime());
                        holder.mTvOrderStatusTime.setText(TimeUtil.getElapseTime(context, date));
                        holder.mTvOrderStatusTime.setVisibility(View.VISIBLE);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        holder.mTvOrderStatusTime.setVisibility(View.GONE);
                    }
                } else {
                    holder.mTvOrderStatusTime.setVisibility(View.GONE);
                }
            } else {
                holder.mTvOrderStatusTime.setVisibility(View.GONE);
            }
            // render order advance
            final boolean advance = TextUtils.equals(model.getAdvanceorderflag(), "1");
            holder.mImgOrderAdvance.setVisibility(advance ? View.VISIBLE : View.GONE);
            // userSex 2 gives an empty gender, 1 gives male, and any other value, 0 included,
            // gives female. The initial male value is overwritten in every branch.
            String gender = male;
            if (model.getUserSex() == 2) {
                gender = "";
            } else if (model.getUserSex() == 1) {
                gender = male;
            } else {
                gender = female;
            }
            holder.mTvOrderName.setText(String.format(context.getString(R.string.caption_recv_order_content_name), model.getUserName(), gender));
            holder.mTvOrderPhone.setText(String.format(context.getString(R.string.caption_recv_order_content_phone), model.getUserMobile()));
            // order time
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmm");
            // orderTime is parsed as twelve digits yyyyMMddHHmm and shown as yyyy/MM/dd HH:mm. If
            // parsing fails, the raw string is shown.
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            String localDateStr;
            try {
                localDateStr = sdf3.format(sdf1.parse(model.getOrderTime()));
            } catch (ParseException e) {
                e.printStackTrace();
                localDateStr = model.getOrderTime();
            }
            // Uses the same subtype test as the elapsed time. Subtypes 10 and 11 get the eat-time
            // caption and no address; every other subtype gets the expected-time caption plus the
            // delivery address.
            if (model.getOrderSubtype() == 10 || model.getOrderSubtype() == 11) {
                holder.mTvOrderArrayTime.setText(String.format(context.getString(R.string.caption_recv_order_content_eat_time), localDateStr));
                holder.mTvOrderAddr.setVisibility(View.GONE);
            } else {
                holder.mTvOrderArrayTime.setText(String.format(context.getString(R.string.caption_recv_order_content_expected_time), localDateStr));
                holder.mTvOrderAddr.setText(String.format(context.getString(R.string.caption_recv_order_content_takeout_delivery_address), model.getTakeoutAddress()));
                holder.mTvOrderAddr.setVisibility(View.VISIBLE);
            }
            // TextUtils.isEmpty treats null as empty, so a missing table name hides the whole
            // table and person-count row.
            if (TextUtils.isEmpty(model.getTableName())) {
                holder.mLlOrderTable.setVisibility(View.GONE);
            } else {
                holder.mLlOrderTable.setVisibility(View.VISIBLE);
                holder.mTvOrderTableNo.setText(String.format(context.getString(R.string.caption_recv_order_content_table_no), model.getTableName()));
                // The person count is turned into a string before formatting; the outer
                // String.valueOf returns the formatted string unchanged.
                holder.mTvOrderPersonCount.setText(String.valueOf(String.format(context.getString(R.string.caption_recv_order_content_person_count), String.valueOf(model.getPerson()))));
            }
            // The order-number view shows orderId and the work-number view shows orderNo.
            holder.mTvOrderNo.setText(String.format(context.getString(R.string.caption_recv_order_content_order_no), String.valueOf(model.getOrderId())));
            holder.mTvOrderWorkNo.setText(String.format(context.getString(R.string.caption_recv_order_content_serial_no), String.valueOf(model.getOrderNo())));
            // The total shows sumOrderTotalAmount and the real price shows orderTotal, both passed
            // through ValueUtil.formatPrice.
            holder.mTvOrderTotalPrice.setText(String.format(context.getString(R.string.caption_recv_order_content_order_price), ValueUtil.formatPrice(model.getSumOrderTotalAmount())));
            holder.mTvOrderRealPrice.setText(String.format(context.getString(R.string.caption_recv_order_content_order_real_price), ValueUtil.formatPrice(model.getOrderTotal())));
    }

    /**
     * Picks the icon pair for the deliver source, then the variant by deliver status. Status 2 or
     * 3 uses the "already" drawable, while 0, 1, 4 to 7 and any other value use the in-progress
     * drawable.
     */
    private void renderDeliverSourceIcon(@NonNull ViewHolder holder, RecvOrderModel model) {
        Context context = holder.itemView.getContext();
        final int deliveringIcon = getDeliverIcon(model.getDeliverSource());
        final int deliverAlreadyIcon = getDeliverAlreadyIcon(model.getDeliverSource());
        Drawable drawable;
        switch (model.getDeliverStatus()) {
            case 2:
            case 3:
                drawable = ContextCompat.getDrawable(context, deliverAlreadyIcon);
                break;
            case 0:
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                drawable = ContextCompat.getDrawable(context, deliveringIcon);
                break;
        }
        // setCompoundDrawables draws nothing until bounds are set, so the drawable is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon goes to the right of the name text, and the other three sides are cleared.
        holder.mTvOrderName.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * All rows are redrawn because the list's emptiness changes the source icon and the
     * choose-delivery button on every card.
     */
    public void setrDeliveryPlatform(List<DistributyItemData> platforms) {
        mPlatformDatas.clear();
        mPlatformDatas.addAll(platforms);
        notifyDataSetChanged();
    }

    /**
     * Maps transform status to a caption and a button scene. Status 8 gives not accepted; 0 gives
     * accepted; 1 and 13 share the submitted scene with different captions; 4, 5 and 7 give
     * finished; 2, 6 and 9 give refunded with the rejected caption; 10 and 11 give abnormal with
     * the refund-request scene. Any other status keeps the unknown caption and calls no scene,
     * leaving the buttons as the reset steps left them.
     */
    private void renderOrderStatus(@NonNull ViewHolder holder, RecvOrderModel model) {
        @StringRes int status = R.string.caption_recv_order_status_filter_unknow;
        switch (model.getOrderTransformStatus()) {
            case 8: {
                status = R.string.caption_recv_order_status_filter_un_accept;
                sceneModelNotAccept(holder);
                break;
            }
            case 0: {
                status = R.string.caption_recv_order_status_filter_already_accept;
                sceneModelAccepted(holder, model);
                break;
            }
            case 1: {
                status = R.string.caption_recv_order_status_filter_submitted;
                sceneModelSubmitted(holder, model);
                break;
            }
            case 13: {
                status = R.string.caption_recv_order_status_filter_complete;
                sceneModelSubmitted(holder, model);
                break;
            }
            case 4:
            case 5: {
                status = R.string.caption_recv_order_status_filter_completed;
                sceneModelFinished(holder, model);
                break;
            }
            case 7: {
                status = R.string.caption_recv_order_status_filter_completed;
                sceneModelFinished(holder, model);
                break;
            }
            case 6:
            case 9: {
                status = R.string.caption_recv_order_status_filter_rejected;
                sceneModelRefunded(holder);
                break;
            }
            case 2: {
                status = R.string.caption_recv_order_status_filter_rejected;
                sceneModelRefunded(holder);
                break;
            }
            case 10:
                // fall through
            case 11: {
                status = R.string.caption_recv_order_status_filter_abnormal;
                sceneModelRefund(holder);
                break;
            }
        }
        holder.mTvOrderStatusPay.setText(status);
    }

    /**
     * Subtypes 0, 41 and any value not listed keep the plain order icon.
     */
    private void renderOrderTypeIcon(@NonNull ViewHolder holder, int orderSubtype, String channelKey) {
        @DrawableRes int icon = R.drawable.img_recv_order_icon_order;
        switch (orderSubtype) {
            case 0:
                icon = R.drawable.img_recv_order_icon_order;
                break;
            case 10:
                icon = R.drawable.img_recv_order_icon_reserve;
                break;
            case 11:
                icon = R.drawable.img_recv_order_icon_flash;
                break;
            case 20:
                // Only these two exact channel keys get their own icon; any other key with subtype
                // 20 gets the generic take-out icon.
                switch (channelKey) {
                    case "200_meituan":
                        icon = R.drawable.img_recv_order_icon_meituan;
                        break;
                    case "200_eleme":
                        icon = R.drawable.img_recv_order_icon_eleme;
                        break;
                    default:
                        icon = R.drawable.img_recv_order_icon_take_out;
                        break;
                }
                break;
            case 21:
                icon = R.drawable.img_recv_order_icon_pick_up;
                break;
            case 41:
                icon = R.drawable.img_recv_order_icon_order;
                break;
        }
        holder.mImgOrderType.setImageResource(icon);
    }

    /**
     * Pay status 0 shows unpaid, 2 shows refund, and 1 or any other value shows paid.
     */
    private void renderOrderPayStatusIcon(@NonNull ViewHolder holder, int payStatus) {
        @DrawableRes int icon = R.drawable.orders_icon_paid;
        switch (payStatus) {
            case 0:
                icon = R.drawable.orders_icon_unpaid;
                break;
            case 1:
                icon = R.drawable.orders_icon_paid;
                break;
            case 2:
                icon = R.drawable.orders_icon_refund;
                break;
        }
        holder.mImgOrderStatusPay.setImageResource(icon);
    }

    /**
     * 调度场景1：未接单
     */
    private void sceneModelNotAccept(@NonNull ViewHolder holder) {
        // 接单，提交订单，拒单，打印订单信息。
        holder.mQmrbOrderOperate01.setText(R.string.caption_recv_order_accept);
        // These labels are what dispatchOperateEvent matches later: accept calls onAccept, submit
        // calls onSubmit, refund calls onReject, and print calls onPrint.
        holder.mQmrbOrderOperate02.setText(R.string.caption_recv_order_submit);
        holder.mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund);
        holder.mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
    }

    /**
     * 调度场景2：已接单
     */
    private void sceneModelAccepted(@NonNull ViewHolder holder, RecvOrderModel model) {
        // 按钮1隐藏，提交订单，退款，打印订单信息。
        holder.mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
        // Button 3 uses the refund_price label here, which dispatches to onRefund rather than
        // onReject.
        holder.mQmrbOrderOperate02.setText(R.string.caption_recv_order_submit);
        holder.mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund_price);
        holder.mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
        // May grey out button 3 depending on pay status and channel.
        validateRefunded(holder, model);
    }

    /**
     * 调度场景3：已提交
     */
    private void sceneModelSubmitted(@NonNull ViewHolder holder, RecvOrderModel model) {
        // 按钮1隐藏，按钮2随订单类型与配送状态变化，退款，打印订单信息。
        holder.mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
        // Button 1 stays hidden unless the take-out branch below shows it again.
        holder.mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund_price);
        holder.mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
        // Button 2 depends on the subtype. Subtype 20 decides by deliver status, 21 offers confirm
        // pick-up, and any other subtype hides button 2.
        switch (model.getOrderSubtype()) {
            case 20:
                switch (model.getDeliverStatus()) {
                    case 0:
                    case 5:
                    case 6:
                    case 7:
                        // Button 1 returns as the choose-delivery action, which dispatches to
                        // onPlatform, only when delivery platforms are loaded.
                        if (!mPlatformDatas.isEmpty()) {
                            holder.mQmrbOrderOperate01.setVisibility(View.VISIBLE);
                            holder.mQmrbOrderOperate01.setText(R.string.caption_recv_order_choose_delivered);
                        }
                        // The confirm_delivered label dispatches to onDelivering.
                        holder.mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_delivered);
                        validateRefunded(holder, model);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // Deliver status 1 to 3 offers cancel delivery, which dispatches to
                        // onCancelPlatform.
                        holder.mQmrbOrderOperate02.setText(R.string.caption_recv_order_cancel_delivered);
                        validateRefunded(holder, model);
                        break;
                    default:
                        // Any other deliver status gets the same label as 0, 5, 6 and 7, but
                        // without the choose-delivery button.
                        holder.mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_delivered);
                        validateRefunded(holder, model);
                        break;
                }
                break;
            case 21:
                holder.mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_pick_up);
                validateRefunded(holder, model);
                break;
            default:
                holder.mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
                validateRefunded(holder, model);
                break;
        }
    }

    /**
     * Only button 3 is affected. Pay status 1 leaves it usable except for the two platform
     * channels, where it is greyed. Status 0 greys it. Status 2 and any other value leave it as
     * the reset steps set it, clickable in the default colour.
     */
    private void validateRefunded(@NonNull ViewHolder holder, RecvOrderModel model) {
        //0 未支付,1 已支付,2 已退款
        switch (model.getPayStatus()) {
            case 1:
                switch (model.getChannelKey()) {
                    case "200_meituan":
                        // fallthrough
                    case "200_eleme":
                        setBottomOperateBtnState(holder.mQmrbOrderOperate03, false);
                        break;
                    default:
                        setBottomOperateBtnState(holder.mQmrbOrderOperate03, true);
                }
                break;
            case 0:
                setBottomOperateBtnState(holder.mQmrbOrderOperate03, false);
                break;
        }
    }

    /**
     * 调度场景4：已完成
     */
    private void sceneModelFinished(@NonNull ViewHolder holder, RecvOrderModel model) {
        // 按钮1隐藏，外卖单按钮2显示为不可用的确认送达，退款，打印订单信息。
        holder.mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
        // Both buttons 1 and 2 start hidden; only a take-out order brings button 2 back below.
        holder.mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
        holder.mQmrbOrderOperate03.setText(R.string.caption_recv_order_refund_price);
        holder.mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
        if (model.getOrderSubtype() == 20) {
            holder.mQmrbOrderOperate02.setVisibility(View.VISIBLE);
            holder.mQmrbOrderOperate02.setText(R.string.caption_recv_order_confirm_delivered);
            // setClickable(false) stops taps from reaching onClick, so this confirm button is
            // shown but inert.
            setBottomOperateBtnState(holder.mQmrbOrderOperate02, false);
        } else {
            holder.mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
        }
        validateRefunded(holder, model);
    }

    /**
     * 调度场景5：已退单
     */
    private void sceneModelRefunded(@NonNull ViewHolder holder) {
        // 按钮1-3隐藏，打印订单信息。
        holder.mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the space of the hidden buttons, so print stays in its
        // usual slot.
        holder.mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
        holder.mQmrbOrderOperate03.setVisibility(View.INVISIBLE);
        holder.mQmrbOrderOperate04.setText(R.string.caption_recv_order_print);
    }

    /**
     * 调度场景6：异常单
     */
    private void sceneModelRefund(@NonNull ViewHolder holder) {
        // 按钮1、按钮2不可用，同意退单，拒绝退单。
        holder.mQmrbOrderOperate01.setVisibility(View.INVISIBLE);
        holder.mQmrbOrderOperate02.setVisibility(View.INVISIBLE);
        // Buttons 3 and 4 become accept and reject refund request, which dispatch to
        // onAcceptRefund and onRejectRefund. No print action is offered in this scene.
        holder.mQmrbOrderOperate03.setText(R.string.caption_recv_order_accept_refund_request);
        holder.mQmrbOrderOperate04.setText(R.string.caption_recv_order_reject_refund_request);
    }

    private void resetBottomOperateBtn(@NonNull ViewHolder holder) {
        // Undoes any INVISIBLE left by a previous bind of this recycled holder.
        holder.mQmrbOrderOperate01.setVisibility(View.VISIBLE);
        holder.mQmrbOrderOperate02.setVisibility(View.VISIBLE);
        holder.mQmrbOrderOperate03.setVisibility(View.VISIBLE);
        holder.mQmrbOrderOperate04.setVisibility(View.VISIBLE);
    }

    private void resetBottomOperateBtnStyle(@NonNull ViewHolder holder) {
        Context context = holder.itemView.getContext();
        // Changes only the text colour; clickability is handled by resetBottomOperateButton.
        holder.mQmrbOrderOperate01.setTextColor(ContextCompat.getColor(context, R.color.theme_text_content));
        holder.mQmrbOrderOperate02.setTextColor(ContextCompat.getColor(context, R.color.theme_text_content));
        holder.mQmrbOrderOperate03.setTextColor(ContextCompat.getColor(context, R.color.theme_text_content));
        holder.mQmrbOrderOperate04.setTextColor(ContextCompat.getColor(context, R.color.theme_text_content));
    }

    private void resetBottomOperateButton(@NonNull ViewHolder holder) {
        setBottomOperateBtnState(holder.mQmrbOrderOperate01, true);
        setBottomOperateBtnState(holder.mQmrbOrderOperate02, true);
        setBottomOperateBtnState(holder.mQmrbOrderOperate03, true);
        setBottomOperateBtnState(holder.mQmrbOrderOperate04, true);
    }

    /**
     * Grey text and clickability change together, so a greyed button also ignores taps, and
     * passing true restores both.
     */
    private void setBottomOperateBtnState(QMUIRoundButton qmrb, boolean available) {
        if (available) {
            qmrb.setTextColor(ContextCompat.getColor(qmrb.getContext(), R.color.theme_text_content));
        } else {
            qmrb.setTextColor(ContextCompat.getColor(qmrb.getContext(), R.color.grey));
        }
        qmrb.setClickable(available);
    }

    /**
     * The class is an inner (non-static) class so its handlers can read the adapter's current
     * listener field.
     */
    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item_recv_order_type)
        ImageView mImgOrderType;
        @BindView(R.id.img_item_recv_order_status_pay)
        ImageView mImgOrderStatusPay;
        @BindView(R.id.img_item_recv_order_advance)
        ImageView mImgOrderAdvance;
        @BindView(R.id.tv_item_recv_order_status_pay)
        TextView mTvOrderStatusPay;
        @BindView(R.id.tv_item_recv_order_status_time)
        TextView mTvOrderStatusTime;
        @BindView(R.id.tv_item_recv_order_name)
        TextView mTvOrderName;
        @BindView(R.id.tv_item_recv_order_phone)
        TextView mTvOrderPhone;
        @BindView(R.id.tv_item_recv_order_array_time)
        TextView mTvOrderArrayTime;
        @BindView(R.id.tv_item_recv_order_addr)
        TextView mTvOrderAddr;
        @BindView(R.id.tv_item_recv_order_table_no)
        TextView mTvOrderTableNo;
        @BindView(R.id.tv_item_recv_order_person_count)
        TextView mTvOrderPersonCount;
        @BindView(R.id.ll_item_recv_order_table)
        LinearLayout mLlOrderTable;
        @BindView(R.id.tv_item_recv_order_no)
        TextView mTvOrderNo;
        @BindView(R.id.tv_item_recv_order_work_no)
        TextView mTvOrderWorkNo;
        @BindView(R.id.tv_item_recv_order_total_price)
        TextView mTvOrderTotalPrice;
        @BindView(R.id.tv_item_recv_order_real_price)
        TextView mTvOrderRealPrice;
        @BindView(R.id.qmrb_recv_order_operate01)
        QMUIRoundButton mQmrbOrderOperate01;
        @BindView(R.id.qmrb_recv_order_operate02)
        QMUIRoundButton mQmrbOrderOperate02;
        @BindView(R.id.qmrb_recv_order_operate03)
        QMUIRoundButton mQmrbOrderOperate03;
        @BindView(R.id.qmrb_recv_order_operate04)
        QMUIRoundButton mQmrbOrderOperate04;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields and connects the @OnClick method to the four buttons.
            ButterKnife.bind(this, itemView);
            // A tap on the card body sends its adapter position to onToggleDetail. That position
            // can be RecyclerView.NO_POSITION while the item is being removed, and it is passed on
            // unchanged.
            itemView.setOnClickListener(v -> {
                if (mRecvOrderOperationListener != null) {
                    mRecvOrderOperationListener.onToggleDetail(getAdapterPosition());
                }
            });
        }

        /**
         * One handler serves all four buttons. The view id picks which button's label is read, and
         * the label then picks the action.
         */
        @OnClick({
                R.id.qmrb_recv_order_operate01,
                R.id.qmrb_recv_order_operate02,
                R.id.qmrb_recv_order_operate03,
                R.id.qmrb_recv_order_operate04
        })
        public void onClick(View view) {
            final Context context = view.getContext();
            switch (view.getId()) {
                case R.id.qmrb_recv_order_operate01: {
                    // The label is converted to a String so it can be compared with resource
                    // strings.
                    String data = String.valueOf(mQmrbOrderOperate01.getText());
                    dispatchOperateEvent(context, data);
                    break;
                }
                case R.id.qmrb_recv_order_operate02: {
                    String data = String.valueOf(mQmrbOrderOperate02.getText());
                    dispatchOperateEvent(context, data);
                    break;
                }
                case R.id.qmrb_recv_order_operate03: {
                    String data = String.valueOf(mQmrbOrderOperate03.getText());
                    dispatchOperateEvent(context, data);
                    break;
                }
                case R.id.qmrb_recv_order_operate04: {
                    String data = String.valueOf(mQmrbOrderOperate04.getText());
                    dispatchOperateEvent(context, data);
                    break;
                }
            }
        }

        /**
         * Compares the label with each caption in turn, and the first match wins. A label that
         * matches none does nothing, and the cancel caption is matched and ignored. Because
         * matching is by text, two captions that resolve to the same text in a locale would always
         * route to the earlier branch.
         */
        private void dispatchOperateEvent(Context context, String data) {
            if (mRecvOrderOperationListener == null) return;
            if (TextUtils.equals(context.getString(R.string.caption_recv_order_accept), data)) {
                mRecvOrderOperationListener.onAccept(getAdapterPosition());
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_submit), data)) {
                mRecvOrderOperationListener.onSubmit(getAdapterPosition());
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_refund), data)) {
                mRecvOrderOperationListener.onReject(getAdapterPosition());
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_refund_price), data)) {
                mRecvOrderOperationListener.onRefund(getAdapterPosition());
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_cancel), data)) {
                // no action for cancel
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_confirm_delivering), data)) {
                // The confirm_delivering caption calls onDelivered, while confirm_delivered
                // further down calls onDelivering.
                mRecvOrderOperationListener.onDelivered(getAdapterPosition());
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_confirm_pick_up), data)) {
                mRecvOrderOperationListener.onPickUp(getAdapterPosition());
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_confirm_delivered), data)) {
                mRecvOrderOperationListener.onDelivering(getAdapterPosition());
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_choose_delivered), data)) {
                mRecvOrderOperationListener.onPlatform(getAdapterPosition());
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_cancel_delivered), data)) {
                mRecvOrderOperationListener.onCancelPlatform(getAdapterPosition());
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_accept_refund_request), data)) {
                mRecvOrderOperationListener.onAcceptRefund(getAdapterPosition());
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_reject_refund_request), data)) {
                mRecvOrderOperationListener.onRejectRefund(getAdapterPosition());
            } else if (TextUtils.equals(context.getString(R.string.caption_recv_order_print), data)) {
                mRecvOrderOperationListener.onPrint(getAdapterPosition());
            }
        }
    }

    /**
     * Sources 2, 4 and 5 get their own "already" drawable; 1, 3 and any other value keep the
     * default.
     */
    private int getDeliverAlreadyIcon(int deliverSource) {
        @DrawableRes int icon = R.drawable.img_recv_order_icon_mt_already;
        switch (deliverSource) {
            case 1:
                break;
            case 2:
                icon = R.drawable.img_recv_order_icon_fn_already;
                break;
            case 3:
                break;
            case 4:
                icon = R.drawable.img_recv_order_icon_dd_already;
                break;
            case 5:
                icon = R.drawable.img_recv_order_icon_sf_already;
                break;
        }
        return icon;
    }

    /**
     * Uses the same source numbering as getDeliverAlreadyIcon, so one source gets a matching pair
     * of icons as its status changes. Sources 1, 3 and any other value keep the default.
     */
    private int getDeliverIcon(int deliverSource) {
        @DrawableRes int icon = R.drawable.img_recv_order_icon_meituan;
        switch (deliverSource) {
            case 1:
                break;
            case 2:
                icon = R.drawable.img_recv_order_icon_fn;
                break;
            case 3:
                break;
            case 4:
                icon = R.drawable.img_recv_order_icon_dd;
                break;
            case 5:
                icon = R.drawable.img_recv_order_icon_sf;
                break;
        }
        return icon;
    }

}
