/*
 * Shows one toast at a time: either an icon with text taken from a layout, or a plain styled text
 * view placed at the top, centre or bottom. Both paths move to the main thread when called from
 * elsewhere and cancel the toast already showing. They then build and show the new toast and
 * record it in lastToast and currentToast, so the next call can cancel it. On Android 7.1 the
 * toast view's context is replaced by a SafeToastContext through reflection before the toast is
 * shown.
 */
package com.renralia.hll_uikit.alert;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.renralia.hll_uikit.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class HLLToastUtil {
    /**
     * Bound to the main looper; it re-posts calls made from other threads and schedules the
     * release in holdWhileShown.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so the static field does not keep a finished toast and its context alive.
     * cancelLast also uses currentToast, held strongly only while the toast can be on screen.
     */
    private static WeakReference<Toast> lastToast;
    /**
     * A strong reference, cleared 3.5 s after showing or by cancelLast; it is written and read
     * only on the main thread.
     */
    private static Toast currentToast;

    public static void showSuccess(Context context, @StringRes int text) {
        showCustom(context, R.drawable.hll_sdk_alert_ic_success, text);
    }

    public static void showSuccess(Context context, CharSequence text) {
        showCustom(context, R.drawable.hll_sdk_alert_ic_success, text);
    }

    public static void showFailed(Context context, @StringRes int text) {
        showCustom(context, R.drawable.hll_sdk_alert_ic_failed, text);
    }

    public static void showFailed(Context context, CharSequence text) {
        showCustom(context, R.drawable.hll_sdk_alert_ic_failed, text);
    }

    public static void showCustom(Context context, @DrawableRes int drawable, @StringRes int text) {
        showCustom(context, drawable, context.getString(text));
    }

    public static void showCustom(final Context context, @DrawableRes int drawableId, final CharSequence text) {
        // Null or empty text shows nothing and leaves any earlier toast on screen.
        if (text == null || text.length() == 0) {
            return;
        }
        // Re-posts the same call to the main thread and returns, so inflation and show happen only
        // there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCustom(context, drawableId, text);
                }
            });
            return;
        }
        // Cancelling first makes a quick second call replace the first toast instead of queueing
        // after it.
        cancelLast();
        View view = LayoutInflater.from(context).inflate(R.layout.hll_sdk_alert_layout_drawable_toast, null);
        ((ImageView) view.findViewById(R.id.img)).setImageDrawable(ContextCompat.getDrawable(context, drawableId));
        ((TextView) view.findViewById(R.id.text)).setText(text);

        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);

        setContextCompat(toast.getView(), new com.renralia.hll_uikit.alert.SafeToastContext(context, toast));
        toast.show();
        lastToast = new WeakReference<>(toast);
        holdWhileShown(toast);
    }

    public static void showToast(Context context, @StringRes int text) {
        showToast(context, text, 2);
    }

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, 2);
    }

    public static void showToast(Context context, @StringRes int text, int position) {
        showToast(context, context.getString(text), position);
    }

    // position: 1 = top, 2 = center, 3 = bottom
    public static void showToast(final Context context, final CharSequence text, final int position) {
        // Same empty-text and thread rules as showCustom.
        if (text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> showToast(context, text, position));
            return;
        }
        cancelLast();
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        // Horizontal padding of 20 and vertical padding of 10, each passed through Utils.dp2px.
        int paddingH = Utils.dp2px(context, 20);
        int paddingV = Utils.dp2px(context, 10);
        view.setPadding(paddingH, paddingV, paddingH, paddingV);
        // Long messages are cut to two lines, with an ellipsis at the end.
        view.setMaxLines(2);

        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setBackgroundResource(R.drawable.hll_sdk_alert_bg_toast);
        view.setTextSize(14);
        Toast toast = new Toast(context);
        toast.setView(view);
        // Top and bottom toasts sit 70 from the edge; any position other than 1, 2 or 3 keeps the
        // toast's default gravity.
        if (position == 1) {
            toast.setGravity(Gravity.TOP, 0, Utils.dp2px(context, 70));
        } else if (position == 2) {
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        } else if (position == 3) {
            toast.setGravity(Gravity.BOTTOM, 0, Utils.dp2px(context, 70));
        }
        setContextCompat(toast.getView(), new com.renralia.hll_uikit.alert.SafeToastContext(context, toast));
        toast.show();
        lastToast = new WeakReference<>(toast);
        holdWhileShown(toast);
    }


    // 3.5 s covers the longer toast length; after that the toast is gone and is released.
    private static void holdWhileShown(final Toast toast) {
        currentToast = toast;
        mainHandler.postDelayed(() -> {
            // The identity check protects a newer toast. Toast A is shown at 0 ms and B at 1000
            // ms; A's callback at 3500 ms finds B and leaves it, and B's callback at 4500 ms
            // clears it.
            if (currentToast == toast) currentToast = null;
        }, 3500);
    }

    private static void cancelLast() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
        // lastToast can still reach a toast whose strong hold has expired but which has not yet
        // been collected.
        if (lastToast != null) {
            Toast toast = lastToast.get();
            if (toast != null) {
                toast.cancel();
            }
        }
    }

    /**
     * On Android 7.1 replaces the toast view's context with a safe wrapper.
     *
     * @param view
     * @param context
     */
    private static void setContextCompat(@NonNull View view, @NonNull Context context) {
        // On any other SDK the view is left as it is; a failed reflective lookup only prints a
        // stack trace, and the toast is still shown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Class<?> viewClass = View.class;
                Field contextField = viewClass.getDeclaredField("mContext");
                contextField.setAccessible(true);
                contextField.set(view, context);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

    }
}
