/*
 * Shows a modal tip with a title, a message, a confirm button and a close icon, set up through the
 * nested Builder. build() passes the Builder to the private constructor, which copies its values
 * and inflates the layout at once, so every value must be set before build(). When a listener is
 * present, each button only calls it and the dialog stays open until the listener dismisses it.
 * Without a listener, each button just dismisses the dialog.
 */
package com.pelvatix.mendianbao.common.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.mendianbao.common.ui.R;

public class TipDialog extends Dialog {

    private ImageView ivClose;
    private String mTitle;
    private String mInfo;
    private String mBtnText;
    private TipDialogClickListener listener;

    private TipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The fields must be copied before initView, because it reads them to fill the views.
     */
    private TipDialog(@NonNull Context context, Builder builder) {
        this(context,R.style.common_dialog);
        this.mTitle = builder.title;
        this.mInfo = builder.info;
        this.mBtnText = builder.btnText;
        this.listener = builder.listener;
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.mdbui_normal_dialog);
        ivClose = (ImageView) findViewById(R.id.ivClose);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvInfo = (TextView) findViewById(R.id.tvInfo);
        Button btnSure = (Button) findViewById(R.id.btnSure);

        // A null or empty title or message leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(mTitle)){
            tvTitle.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mInfo)){
            tvInfo.setText(mInfo);
        }

        btnSure.setText(TextUtils.isEmpty(mBtnText) ? getContext().getString(R.string.mdbui_caption_confirm) : mBtnText);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the button is clicked, so a listener set later
                // through setListener still takes effect.
                if (listener != null) {
                    listener.clickSure();
                } else {
                    dismiss();
                }

            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.clickCancel();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * close button visibility
     * @param boo true is visible, false is invisible
     */
    public void setBtnCloseStatus(boolean boo) {
        // INVISIBLE hides the icon but keeps its space in the layout, so the other views do not
        // shift.
        ivClose.setVisibility(boo ? View.VISIBLE : View.INVISIBLE);
    }

    public interface TipDialogClickListener {
        void clickSure();

        void clickCancel();
    }


    public static class Builder {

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

        /**
         * A context must be set first, because the dialog is created with it.
         */
        public TipDialog build() {
            return new TipDialog(mContext, this);
        }
    }

    /**
     * Replaces the listener given to the Builder. Passing null makes both buttons dismiss the
     * dialog again.
     */
    public void setListener(TipDialogClickListener listener) {
        this.listener = listener;
    }
}
