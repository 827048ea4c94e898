/*
 * Stores key/value settings in a single private SharedPreferences file, reached through the App
 * context. Writes use apply(), so they are committed in the background and the method returns at
 * once. putObject and getObject store any object as a Gson JSON string under a key. A missing,
 * empty or unparseable value reads back as null and does not throw.
 */
package com.pelvatix.diancaibao.v2.base.ui.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvatix.diancaibao.v2.app.App;

public class SpUtil {
    private static final String LOG_TAG = "SpUtil";

    private static final String FILE_NAME = "DIANCAIBAO_DATA";

    /**
     * The key under which the app config object is kept as JSON.
     */
    public static final String KEY_MDB_CONFIG = "com.pelvatix.diancaibao.v2.base.ui.misc.mdb_config";

    /**
     * One Gson instance is shared by putObject and getObject, so objects are written and read with
     * the same default settings.
     */
    private static final Gson sGon = new Gson();

    private SpUtil() {
    }

    /**
     * apply() does not report a failure. A read made right after this call still sees the new
     * value in memory.
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(String key, int defValue) {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static <T> void putObject(String key, T object) {
        putString(key, sGon.toJson(object));
    }

    /**
     * Returns null when the key is absent or stored as an empty string, and also when the JSON
     * does not match the class.
     */
    @Nullable
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key, "");

        if (!TextUtils.isEmpty(json)) {
            try {
                return sGon.fromJson(json, clazz);
            } catch (JsonSyntaxException err) {
                // the stored json may hold tokens, so it is not logged
                Log.e(LOG_TAG, "getObject(): Error parsing key = " + key, err);
            }
        }

        return null;
    }

    private static SharedPreferences.Editor getDefaultEditor() {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
    }
}
