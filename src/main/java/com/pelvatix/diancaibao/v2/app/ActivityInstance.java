/*
 * Keeps a process-wide weak handle to the most recently started activity, so other code can reach
 * the foreground screen without keeping a finished activity alive; the single instance is created
 * lazily by the nested holder class.
 */
package com.pelvatix.diancaibao.v2.app;

import android.app.Activity;
import android.util.Log;

import java.lang.ref.WeakReference;

public class ActivityInstance {
    private static final String TAG = ActivityInstance.class.getSimpleName();
    private WeakReference<Activity> ref;

    private ActivityInstance() {

    }

    public static ActivityInstance getInstance() {
        return ActivityInstance.Holder.INSTANCE;
    }

    public Activity current() {
        return ref != null ? ref.get() : null;
    }

    public void remove(Activity activity) {
        if (ref != null) {
            ref.clear();
        }
    }

    /**
     * Each call replaces the previous reference, so current() returns the last activity passed
     * here until it is collected or cleared.
     */
    public void addRef(Activity activity) {
        Log.i(TAG, "addRef: " + activity.getPackageName() + "." + activity.getClass().getSimpleName());
        ref = new WeakReference<>(activity);
    }

    private static class Holder {
        private static final ActivityInstance INSTANCE = new ActivityInstance();
    }
}
