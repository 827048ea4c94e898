/*
 * Shows short, screen-centered custom toasts built from the mdbui_view_toast_info layout, with a
 * success icon, an error icon or no icon. One static Toast is shared by all entry points: each
 * call cancels whatever toast it holds before creating and showing a new one, so rapid calls
 * replace the message instead of queuing several. The int overloads of the positive and negative
 * variants resolve the text and then delegate to their CharSequence versions.
 */
package com.pelvatix.mendianbao.common.ui.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvatix.mendianbao.common.ui.R;

public class ToastUtil {

    /**
     * Holds the latest toast shown by any method here, and is null until the first call.
     */
    private static Toast mToast;

    public static void showPositiveIconToast(Context context, CharSequence message){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root means the layout_ attributes on the layout's root element are
        // not applied.
        View toastView = inflater.inflate(R.layout.mdbui_view_toast_info, null);
        ImageView ivIcon = toastView.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(R.drawable.mdbui_ic_toast_succes);
        TextView tvMsg = toastView.findViewById(R.id.tv_msg);
        tvMsg.setText(message);

        // Cancelling first hides the previous toast at once, so only the newest message stays
        // visible.
        if(mToast != null){
            mToast.cancel();
        }

        // A fresh Toast is built on the application context for each call. The Toast constructor
        // needs a Looper on the calling thread, normally the main thread.
        mToast = new Toast(context.getApplicationContext());
        mToast.setView(toastView);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showPositiveIconToast(Context context, int messageId){
        // getText keeps any styling spans in the string resource, which getString would drop.
        CharSequence message = context.getText(messageId);
        showPositiveIconToast(context, message);
    }

    public static void showNegativeIconToast(Context context, CharSequence message){
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(R.layout.mdbui_view_toast_info, null);
        ImageView ivIcon = toastView.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(R.drawable.mdbui_ic_toast_error);
        TextView tvMsg = toastView.findViewById(R.id.tv_msg);
        tvMsg.setText(message);

        if(mToast != null){
            mToast.cancel();
        }

        mToast = new Toast(context.getApplicationContext());
        mToast.setView(toastView);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showNegativeIconToast(Context context, int messageId){
        CharSequence message = context.getText(messageId);
        showNegativeIconToast(context, message);
    }

    /**
     * Unlike the other int overloads, this one does not delegate. It inflates the view itself and
     * sets the text from the resource id directly.
     */
    public static void showWithoutIconToast(Context context, int messageId){
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(R.layout.mdbui_view_toast_info, null);
        ImageView ivIcon = toastView.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(R.drawable.mdbui_ic_toast_error);
        TextView tvMsg = toastView.findViewById(R.id.tv_msg);
        // The error image is still assigned, but GONE removes the icon from layout so it takes no
        // space beside the message.
        ivIcon.setVisibility(View.GONE);
        tvMsg.setText(messageId);

        if(mToast != null){
            mToast.cancel();
        }

        mToast = new Toast(context.getApplicationContext());
        mToast.setView(toastView);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showWithoutIconToast(Context context, CharSequence message){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing false with a null root behaves the same as the two-argument inflate used by the
        // other methods.
        View toastView = inflater.inflate(R.layout.mdbui_view_toast_info, null, false);
        ImageView ivIcon = toastView.findViewById(R.id.iv_icon);
        ivIcon.setImageResource(R.drawable.mdbui_ic_toast_error);
        TextView tvMsg = toastView.findViewById(R.id.tv_msg);
        ivIcon.setVisibility(View.GONE);
        tvMsg.setText(message);

        if(mToast != null){
            mToast.cancel();
        }

        mToast = new Toast(context.getApplicationContext());
        mToast.setView(toastView);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }
}
