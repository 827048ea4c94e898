/*
 * Builds a centered confirmation dialog whose confirm button stays disabled and grey for ten
 * seconds while it shows a countdown. Builder collects the title, info and button text, and build
 * passes them to the private constructor, which copies them and lays out the view at once. Confirm
 * and cancel clicks go to the listener set on the dialog through setListener; with no listener,
 * either button simply dismisses. When a listener is set, the dialog stays open unless the
 * listener closes it. dismiss cancels the timer so ticks stop changing the button after the dialog
 * closes.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;

public class ClearPaidOrderDialog extends Dialog {

    private String mTitle;
    private String mInfo;
    private String mBtnText;
    private TipDialogClickListener listener;
    private CountDownTimer countDownTimer;

    private ClearPaidOrderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The fields are copied before initView because initView reads them to fill the texts and the
     * button caption.
     */
    private ClearPaidOrderDialog(@NonNull Context context, Builder builder) {
        this(context, R.style.common_dialog);
        mTitle = builder.title;
        mInfo = builder.info;
        mBtnText = builder.btnText;
        initView(context);
    }

    /**
     * The context must be an Activity, since the width comes from its window manager; any other
     * context fails the cast.
     */
    private void initView(Context context) {
        setContentView(R.layout.dialog_clear_paid__table);
        TextView btnCancel = findViewById(R.id.btnCancel);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvInfo = findViewById(R.id.tvInfo);
        TextView btnSure = findViewById(R.id.btnSure);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The dialog is four fifths of the display width, for example 1080 px wide gives 864 px.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 4/5;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // A null or empty title or info leaves the layout's own text in place.
        if(!TextUtils.isEmpty(mTitle)){
            tvTitle.setText(mTitle);
        }
        if(!TextUtils.isEmpty(mInfo)){
            tvInfo.setText(mInfo);
        }

        //倒计时10秒确定按钮不可点
        btnSure.setEnabled(false);
        // The timer runs 10 s with ticks about a second apart. Each tick shows the whole seconds
        // left, truncated: 9500 ms left gives 9500/1000 = 9, so the label reads "确定(9s)", or
        // "text(9)" when custom text is set.
        countDownTimer = new CountDownTimer(10000, 999) {
            public void onTick(long millisUntilFinished) {
                String second = String.valueOf((int)(millisUntilFinished/1000));
                btnSure.setText(TextUtils.isEmpty(mBtnText) ? "确定(" + second + "s)"  : mBtnText + "(" +second+ ")");
                btnSure.setTextColor(getContext().getResources().getColor(R.color.common_hint_text_color));
            }

            // At the end the button turns accent-coloured, loses the count and becomes clickable.
            public void onFinish() {
                btnSure.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                btnSure.setText(TextUtils.isEmpty(mBtnText) ? getContext().getString(R.string.mdbui_caption_confirm) : mBtnText);
                btnSure.setEnabled(true);
            }
        }.start();

        // This plain caption shows until the timer's first tick replaces it with the countdown.
        btnSure.setText(TextUtils.isEmpty(mBtnText) ? getContext().getString(R.string.mdbui_caption_confirm) : mBtnText);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!= null) {
                    listener.clickSure();
                } else {
                    dismiss();
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!= null) {
                    listener.clickCancel();
                } else {
                    dismiss();
                }
            }
        });
    }


    @Override
    public void dismiss() {
        //销毁计时器
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }

    public void setListener(TipDialogClickListener listener) {
        this.listener = listener;
    }


    public interface TipDialogClickListener {
        void clickSure();

        void clickCancel();
    }

    /**
     * Set the context before build, because the dialog's initView casts it to Activity.
     */
    public static class Builder{
        private Context mContext;
        private String title;
        private String info;
        private String btnText;
        private TipDialogClickListener listener;

        public Builder context(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder info(String info) {
            this.info = info;
            return this;
        }

        public Builder btnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setListener(TipDialogClickListener listener) {
            this.listener = listener;
            return this;
        }


        public ClearPaidOrderDialog build(){
            return new ClearPaidOrderDialog(mContext, this);
        }
    }
}
