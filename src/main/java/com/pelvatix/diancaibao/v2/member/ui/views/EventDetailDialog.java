/*
 * Bottom dialog that shows one event's name, condition, remark, date span, the first gift's name
 * and that gift's validity period. setEventDetailData fills the views and stores the model, and
 * the confirm button later hands that model to the listener. The dialog cannot be cancelled by
 * back press or outside touch; inside this class only the close icon dismisses it.
 */
package com.pelvatix.diancaibao.v2.member.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.EventDetailModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 活动详情弹窗
 */
public class EventDetailDialog extends Dialog {

    private static final String TAG = "EventDetailDialog";
    private TextView mTvTitleName;
    private TextView mTvActiveCondition;
    private TextView mTvActiveRemark;
    private TextView mTvActiveDate;
    private TextView mTvGiftName;
    private TextView mTvValidateTime;
    private TextView mTvValidateTimeScope;
    private EventDetailModel mEvent;
    private ImageView mImgClose;
    private Button mBtnConfirm;
    private OnConfirmListener mOnConfirmListener;

    public EventDetailDialog(@NonNull Context context) {
        super(context, R.style.Theme_bottom_Dialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_bottom_event_detail);

        // Same sizing as the other bottom dialogs: wrap-content height, bottom-centred, width
        // equal to the smaller screen side. Unlike DatePickerDialog, getWindow is not null-checked
        // here.
        WindowManager.LayoutParams container = getWindow().getAttributes();
        container.height = WindowManager.LayoutParams.WRAP_CONTENT;
        container.gravity = Gravity.BOTTOM | Gravity.CENTER;
        container.width = Math.min(QMUIDisplayHelper.getScreenWidth(getContext()), QMUIDisplayHelper.getScreenHeight(getContext()));
        getWindow().setAttributes(container);
        // Both calls are needed: the first blocks touches outside the dialog, the second blocks
        // the back key.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    private void initView() {
        mTvTitleName = findViewById(R.id.tv_dialog_bottom_eventDetail_title);
        mTvActiveCondition = findViewById(R.id.tv_dialog_bottom_eventDetail_active_name_content);
        mTvActiveRemark = findViewById(R.id.tv_dialog_bottom_eventDetail_active_remark_content);
        mTvActiveDate = findViewById(R.id.tv_dialog_bottom_eventDetail_validate_active_time_content);
        mTvGiftName = findViewById(R.id.tv_dialog_bottom_eventDetail_giftName);
        mTvValidateTime = findViewById(R.id.tv_dialog_bottom_eventDetail_validate_content);
        mTvValidateTimeScope = findViewById(R.id.tv_dialog_bottom_eventDetail_validate_scope_content);
        mImgClose = findViewById(R.id.img_dialog_bottom_event_detail_close);
        mBtnConfirm = findViewById(R.id.rv_dialog_bottom_event_detail_confirm);
    }

    /**
     * This writes straight into views found in onCreate, so the dialog must already be created.
     * Only the first gift is shown, and an empty gift list makes get(0) throw.
     */
    public void setEventDetailData(EventDetailModel eventDetailData) {
        this.mEvent = eventDetailData;
        mTvTitleName.setText(eventDetailData.getEventName());
        mTvActiveCondition.setText(eventDetailData.getEventCondition());
        mTvActiveRemark.setText(eventDetailData.getEventRemark());
        // Start and end are joined with a plain hyphen, with no spaces.
        mTvActiveDate.setText(eventDetailData.getFormatEventStartDate() + "-" + eventDetailData.getFormatEventEndDate());
        EventDetailModel.GiftListBean giftListBean = eventDetailData.getGiftList().get(0);
        mTvGiftName.setText(giftListBean.getGiftName());
        renderValidateTime(giftListBean);
    }

    private void initEvent() {
        // Confirm does not dismiss the dialog. It passes whatever model was last set, which is
        // null if setEventDetailData was never called.
        mBtnConfirm.setOnClickListener(view -> {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm(mEvent);
            }
        });
        mImgClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * 渲染有效期
     */
    private void renderValidateTime(EventDetailModel.GiftListBean giftListBean) {
        // Effect type 2 shows two absolute timestamps. Types 1 and 3 show a relative start and a
        // day count. Any other type leaves both texts as they were, so a reused dialog can keep an
        // earlier event's text.
        switch (giftListBean.getEffectType()) {
            case 2:
                try {
                    // The stored form yyyyMMddHHmmss is reformatted to yyyy-MM-dd HH:mm, dropping
                    // the seconds.
                    SimpleDateFormat stringToDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    SimpleDateFormat outputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    Date start = stringToDate.parse(giftListBean.getEffectTime());
                    Date end = stringToDate.parse(giftListBean.getValidUntilDate());
                    String strStart = outputSdf.format(start);
                    String strEnd = outputSdf.format(end);
                    // Both texts are set only after both parses succeed, so a bad start or end
                    // string leaves both views unchanged.
                    mTvValidateTime.setText(strStart);
                    mTvValidateTimeScope.setText(strEnd);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // A zero value shows the take-effect-now caption. Otherwise the value is formatted
                // with the day caption. The scope line always shows the valid-until day count.
                int giftEffectTimeDay = giftListBean.getGiftEffectTimeHours();
                if (giftEffectTimeDay == 0) {
                    mTvValidateTime.setText(R.string.caption_take_effect_now);
                    mTvValidateTimeScope.setText(String.format(getContext().getString(R.string.caption_common_date_day), String.valueOf(giftListBean.getGiftValidUntilDayCount())));
                } else {
                    mTvValidateTime.setText(String.format(getContext().getString(R.string.caption_common_date_day), String.valueOf(giftEffectTimeDay)));
                    mTvValidateTimeScope.setText(String.format(getContext().getString(R.string.caption_common_date_day), String.valueOf(giftListBean.getGiftValidUntilDayCount())));
                }
                break;
            case 1:
                // Same as the previous case, except that a non-zero value is formatted with the
                // hours caption instead of the day caption.
                int giftEffectTimeHours = giftListBean.getGiftEffectTimeHours();
                if (giftEffectTimeHours == 0) {
                    //当前时间
                    mTvValidateTime.setText(R.string.caption_take_effect_now);
                    mTvValidateTimeScope.setText(String.format(getContext().getString(R.string.caption_common_date_day), String.valueOf(giftListBean.getGiftValidUntilDayCount())));
                } else {
                    //xxx小时后
                    mTvValidateTime.setText(String.format(getContext().getString(R.string.caption_common_date_hours), String.valueOf(giftEffectTimeHours)));
                    mTvValidateTimeScope.setText(String.format(getContext().getString(R.string.caption_common_date_day), String.valueOf(giftListBean.getGiftValidUntilDayCount())));
                }
                break;
            default:
                break;
        }
    }


    public interface OnConfirmListener {
        void onConfirm(EventDetailModel eventDetailData);
    }
}
