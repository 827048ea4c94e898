/*
 * Shows call orders in a RecyclerView. renderData fills each row from its CallOrderModel: showType
 * picks the cancel controls or the call and fetch controls, orderChannel and channelKey choose the
 * channel tag, the creation time is reformatted, and click handlers forward the row's model to
 * whichever listeners are set. callTags holds a per-position calling flag that a call click sets
 * and a Handler clears 2000 ms later, and each change triggers a redraw that switches the call
 * button's text and color. setData replaces the rows and resets the flags, while setIntendData and
 * setAlreadyData only replace the rows.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.more.call.misc.CallingIpUtils;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.call.CallOrderModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CallAdapter extends RecyclerView.Adapter<CallAdapter.ViewHolder> {
    private static final String LOG_TAG = "CallAdapter";
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat mSimpleDataFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private final List<CallOrderModel> data = new ArrayList<>();
    /**
     * 0意向,1 已取
     */
    private int showType;
    /**
     * The no-argument Handler uses the Looper of the thread that builds the adapter, so it must be
     * built on a thread with a Looper; the delayed flag resets run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Calling flag by adapter position, not by order; a position with no entry reads as false.
     */
    private final SparseBooleanArray callTags = new SparseBooleanArray();
    private OnCallListener onCallListener;
    private OnCallingListener onCallingListener;
    private OnCancelListener onCancelListener;
    private OnFetchListener onFetchListener;

    @NonNull
    @Override
    public CallAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.item_call_number, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CallAdapter.ViewHolder holder, int position) {
        renderData(holder, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnCallListener(OnCallListener onCallListener) {
        this.onCallListener = onCallListener;
    }

    public void setOnCallingListener(OnCallingListener onCallingListener) {
        this.onCallingListener = onCallingListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnFetchListener(OnFetchListener onFetchListener) {
        this.onFetchListener = onFetchListener;
    }

    private void renderData(CallAdapter.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Holders are recycled, so every view state below is set on each bind rather than only
        // when it differs from the default.
        CallOrderModel model = data.get(position);

        // showType 0 shows the call and fetch controls; any other value shows the cancel control
        // instead.
        if (showType == 0) {
            holder.mRlCallCancel.setVisibility(View.GONE);
            holder.mLlCallNumber.setVisibility(View.VISIBLE);
        } else {
            holder.mRlCallCancel.setVisibility(View.VISIBLE);
            holder.mLlCallNumber.setVisibility(View.GONE);
        }
        //判断是否是会员 - 尊享标志
        holder.mllVipTag.setVisibility(model.isPriority() ? View.VISIBLE : View.GONE);
        // 叫号号码
        holder.mTvCallNumber.setText(model.getCallNumber());
        //处理订单的渠道来源，做相应的标记
        String orderChannel = model.getOrderChannel();
        String channelKey = model.getChannelKey();
        // When orderChannel is empty, the tag views are cleared and hidden. A non-numeric value
        // makes parseInt throw.
        if (!TextUtils.isEmpty(orderChannel)) {
            // Resets the takeout block first so a recycled row does not keep another order's
            // platform icon or table name.
            holder.mLlTag.setVisibility(View.VISIBLE);
            holder.mLlTakeoutTag.setVisibility(View.GONE);
            holder.mTvCallTagName.setText("");
            // For example "20" gives the blue takeout tag, "21" the green pick-up tag, and any
            // other number, such as "1", the red dine-in tag with the takeout block hidden.
            switch (Integer.parseInt(orderChannel)) {
                case 20://外卖
                    holder.mLlTakeoutTag.setVisibility(View.GONE);
                    // Only these channel keys show a platform icon with the table name; any other
                    // key leaves the takeout block hidden.
                    if (TextUtils.equals(channelKey, "200_meituan") || TextUtils.equals(channelKey, "399_meituan")) {
                        holder.mLlTakeoutTag.setVisibility(View.VISIBLE);
                        holder.mImgCallTagIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_meituan_icon));
                        holder.mTvCallTagName.setText(model.getTableName());
                    }
                    if (TextUtils.equals(channelKey, "200_eleme") || TextUtils.equals(channelKey, "399_eleme")) {
                        holder.mLlTakeoutTag.setVisibility(View.VISIBLE);
                        holder.mImgCallTagIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_eleme_icon));
                        holder.mTvCallTagName.setText(model.getTableName());
                    }
                    holder.mTvTag.setText(context.getText(R.string.caption_header_info_type_takeout));
                    holder.mTvTag.setTextColor(ContextCompat.getColor(context, R.color.mdbui_blue));
                    holder.mLlTag.setBackgroundResource(R.drawable.layer_bg_border_blue);
                    break;
                case 21://到店自取
                    holder.mLlTakeoutTag.setVisibility(View.GONE);
                    if (TextUtils.equals(channelKey, "200_meituan") || TextUtils.equals(channelKey, "399_meituan")) {
                        holder.mLlTakeoutTag.setVisibility(View.VISIBLE);
                        holder.mImgCallTagIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_meituan_icon));
                        holder.mTvCallTagName.setText(model.getTableName());
                    }
                    // Pick-up also treats "200_ele" as the eleme platform, which the takeout case
                    // above does not.
                    if (TextUtils.equals(channelKey, "200_eleme") || TextUtils.equals(channelKey, "200_ele") || TextUtils.equals(channelKey, "399_eleme")) {
                        holder.mLlTakeoutTag.setVisibility(View.VISIBLE);
                        holder.mImgCallTagIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_eleme_icon));
                        holder.mTvCallTagName.setText(model.getTableName());
                    }
                    holder.mTvTag.setText(context.getText(R.string.caption_header_info_type_pick));
                    holder.mTvTag.setTextColor(ContextCompat.getColor(context, R.color.green));
                    holder.mLlTag.setBackgroundResource(R.drawable.layer_bg_border_green);
                    break;
                default:
                    holder.mTvTag.setText(context.getText(R.string.caption_header_info_type_hall));
                    holder.mTvTag.setTextColor(ContextCompat.getColor(context, R.color.red));
                    holder.mLlTag.setBackgroundResource(R.drawable.layer_bg_border_red);
                    break;
            }
        } else {
            holder.mLlTakeoutTag.setVisibility(View.GONE);
            holder.mTvCallTagName.setText("");
            holder.mTvTag.setText("");
            holder.mLlTag.setVisibility(View.GONE);
        }
        //下单时间
        try {
            // Concatenating "" turns createTime into text whatever its type. If parsing fails, the
            // time view is cleared.
            Date date = mSimpleDataFormat.parse(model.getCreateTime() + "");
            // Reformats the parsed time to minute precision, dropping the seconds.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat orderDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String orderTime = orderDateFormat.format(date);
            holder.mTvTime.setText(orderTime);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.mTvTime.setText("");
        }

        // Listeners are replaced on each bind and capture this row's model, so a recycled holder
        // reports its current order.
        holder.mBtnCallCancel.setOnClickListener(view -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel(model);
            }
        });
        holder.mBtnCallFetch.setOnClickListener(view -> {
            if (onFetchListener != null) {
                onFetchListener.onFetch(model);
            }
        });
        // position is captured at bind time, so the flag and the delayed reset apply to that index
        // even if rows move before the 2000 ms pass.
        holder.mBtnCallNumber.setOnClickListener(v -> {
            boolean isCallFlag = callTags.get(position);

            // A click while the flag is set does nothing; otherwise the row is redrawn as calling
            // and a reset is scheduled.
            if (onCallListener != null && !isCallFlag) {
                callTags.put(position, true);
                notifyItemChanged(position);
                handler.postDelayed(() -> {
                    callTags.put(position, false);
                    notifyItemChanged(position);
                }, 2000);
                onCallListener.onCall(model);
            }

            /*局域网叫号*/
            if (!TextUtils.isEmpty(CallingIpUtils.getCallIp())) {
                if (onCallingListener != null && !isCallFlag) {
                    callTags.put(position, true);
                    notifyItemChanged(position);
                    handler.postDelayed(() -> {
                        callTags.put(position, false);
                        notifyItemChanged(position);
                    }, 2000);
                    onCallingListener.onCalling(data, model);
                }
            }

        });
        // Orders called at least once get the orange border; while the calling flag is set the
        // text uses the light color in both cases.
        if (model.getMakeCallCount() > 0) {
            holder.mBtnCallNumber.setTextColor(callTags.get(position) ? ContextCompat.getColor(context, R.color.common_text_color_light) : ContextCompat.getColor(context, R.color.mdbui_main_text_accent));
            holder.mBtnCallNumber.setBackgroundResource(R.drawable.layer_bg_border_orange);
        } else {
            holder.mBtnCallNumber.setTextColor(callTags.get(position) ? ContextCompat.getColor(context, R.color.common_text_color_light) : ContextCompat.getColor(context, R.color.common_text_color));
            holder.mBtnCallNumber.setBackgroundResource(R.drawable.layer_bg_border);
        }
        // While flagged the button shows the calling caption; otherwise it shows the call caption
        // followed by getMakeCallCountWithAttach's text.
        holder.mBtnCallNumber.setText(callTags.get(position) ? context.getString(R.string.caption_call_calling_number) : context.getString(R.string.caption_call_call_number).concat(model.getMakeCallCountWithAttach()));
    }

    /**
     * Copies the given orders into the adapter's own list, so later changes to the caller's list
     * do not show until the next set call.
     */
    public void setData(List<CallOrderModel> callOrderModelList, int showType, int mOrderType) {
        this.showType = showType;
        data.clear();
        data.addAll(callOrderModelList);
        int size = data.size();
        // Flags for indices 0 to size-1 are set to false; flags beyond the new size from a longer
        // earlier list stay, and already scheduled resets still fire.
        for (int i = 0; i < size; i++) {
            callTags.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * -1 returns the input list itself; any other value builds a new list of the orders whose
     * parsed channel equals it, and a null or non-numeric channel throws.
     */
    private List<CallOrderModel> filterByOrderSubType(List<CallOrderModel> model, int orderSubType) {
        if (orderSubType == -1) {
            return model;
        }

        List<CallOrderModel> res = new ArrayList<>(model.size());
        for (CallOrderModel order : model) {
            if (Integer.parseInt(order.getOrderChannel()) == orderSubType) {
                res.add(order);
            }

        }

        return res;
    }

    /**
     * Replaces the rows without touching showType or the calling flags.
     */
    public void setIntendData(List<CallOrderModel> orderModels) {
        data.clear();
        data.addAll(orderModels);
        notifyDataSetChanged();
    }

    /**
     * Same as setIntendData: the rows change, while showType and the calling flags keep their
     * values.
     */
    public void setAlreadyData(List<CallOrderModel> orderModels) {
        data.clear();
        data.addAll(orderModels);
        notifyDataSetChanged();
    }

    /**
     * Receives the row's order when the call button is clicked and the row is not already flagged.
     */
    public interface OnCallListener {
        void onCall(CallOrderModel orderModel);
    }

    /**
     * Receives the whole current list and the clicked order for LAN calling.
     */
    public interface OnCallingListener {
        void onCalling(List<CallOrderModel> orderModels, CallOrderModel orderModel);
    }

    /**
     * Receives the row's order when its cancel button is clicked.
     */
    public interface OnCancelListener {
        void onCancel(CallOrderModel orderModel);
    }

    /**
     * Receives the row's order when its fetch button is clicked.
     */
    public interface OnFetchListener {
        void onFetch(CallOrderModel orderModel);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_call_tag)
        LinearLayout mLlTag;
        @BindView(R.id.tv_item_call_tag)
        TextView mTvTag;
        @BindView(R.id.tv_item_call_time)
        TextView mTvTime;
        @BindView(R.id.tv_item_call_number)
        TextView mTvCallNumber;
        @BindView(R.id.ll_item_call_takeout_tag)
        LinearLayout mLlTakeoutTag;
        @BindView(R.id.img_item_call_tag_icon)
        ImageView mImgCallTagIcon;
        @BindView(R.id.tv_item_call_tag_name)
        TextView mTvCallTagName;
        @BindView(R.id.rl_item_call_cancel)
        RelativeLayout mRlCallCancel;
        @BindView(R.id.btn_item_call_cancel)
        Button mBtnCallCancel;
        @BindView(R.id.ll_item_call_number)
        LinearLayout mLlCallNumber;
        @BindView(R.id.btn_item_call_fetch)
        Button mBtnCallFetch;
        @BindView(R.id.btn_item_call_number)
        Button mBtnCallNumber;
        @BindView(R.id.ll_item_call_vip_tag)
        LinearLayout mllVipTag;

        /**
         * Binding runs once when the holder is created, so the fields stay set for the holder's
         * lifetime across rebinds.
         */
        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
