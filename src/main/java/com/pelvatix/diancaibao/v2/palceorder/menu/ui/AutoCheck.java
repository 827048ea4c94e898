/*
 * Each checkAsr call starts a new thread that refills the shared errors list while holding the
 * object's lock. It always checks record-audio, checks internet only when offline mode is off, and
 * records a null parameter map. The message is sent after the lock is released. obtainErrorMessage
 * takes the same lock, so a reader sees the previous run or a finished one, never a half-filled
 * list. With no errors it returns a fixed success text; otherwise it joins the errors with
 * newlines.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks, off the main thread, what speech recognition needs before it starts: the permissions
 * and the start parameters. When done it sends message 100 with itself as obj to the handler,
 * which reads the outcome through obtainErrorMessage.
 */
public class AutoCheck {

    private static final int MSG_CHECK_FINISHED = 100;

    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    private final List<String> errors = new ArrayList<>();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void checkAsr(final Map<String, Object> params) {
        new Thread(() -> {
            synchronized (AutoCheck.this) {
                errors.clear();
                checkPermission(Manifest.permission.RECORD_AUDIO);
                if (!enableOffline) {
                    checkPermission(Manifest.permission.INTERNET);
                }
                // Only a null map is reported here; the entries of a non-null map are not
                // inspected.
                if (params == null) {
                    errors.add("识别参数为空");
                }
            }
            handler.obtainMessage(MSG_CHECK_FINISHED, AutoCheck.this).sendToTarget();
        }).start();
    }

    private void checkPermission(String permission) {
        if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            errors.add("缺少权限：" + permission);
        }
    }

    public synchronized String obtainErrorMessage() {
        if (errors.isEmpty()) {
            return "检查完成，未发现问题";
        }
        StringBuilder builder = new StringBuilder();
        for (String error : errors) {
            // A separator goes only before the second and later entries, so errors a and b give a,
            // newline, b, with no trailing newline.
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(error);
        }
        return builder.toString();
    }
}
