/*
 * Offers two union-card actions, pay or query, and forwards the choice to a CallBack before
 * closing. As in CashSelectDialog, the constructor inflates the layout, binds the views and sizes
 * the window, so the dialog is ready once constructed; the close image dismisses without notifying
 * anyone.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;

/**
 * Description :银联操作选择
 */
public class UnionOptionSelectDialog extends Dialog {
    /**
     * Package-private so UnionOptionSelectDialog_ViewBinding can assign it.
     */
    @BindView(R.id.btn_union_to_pay)
    Button btn_union_to_pay;
    @BindView(R.id.btn_union_to_query)
    Button btn_union_to_query;
    @BindView(R.id.img_close)
    ImageView mClose;

    private CallBack callBack;

    private Context context;

    private UnionOptionSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public UnionOptionSelectDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_union_option_select);
        ButterKnife.bind(this);

        //设置Dialog宽高
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Requires an Activity context for the cast; the width is 5/6 of the display, e.g. 720 px
        // gives 600 px.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 5 / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        initEvent();
    }

    private void initEvent() {
        mClose.setOnClickListener(view -> dismiss());
        btn_union_to_pay.setOnClickListener(view -> {
            // Without a callback, neither action button closes the dialog; the callback runs
            // before dismiss.
            if (callBack != null) {
                callBack.toPay();
                dismiss();
            }
        });
        btn_union_to_query.setOnClickListener(view -> {
            if (callBack != null) {
                callBack.toQuery();
                dismiss();
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void toPay();

        void toQuery();
    }
}
