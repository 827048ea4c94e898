/*
 * Stores language settings in a private SharedPreferences file: the selected language string, its
 * index and a reset flag, through one process-wide instance from getInstance. Each write uses
 * apply, so the value is visible to reads at once and reaches disk later. The system locale is
 * held only in memory and starts as English.
 */
package com.pelvatix.diancaibao.v2.misc.mulitlanguage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class SPUtil {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    private static volatile SPUtil instance;
    private final SharedPreferences mSharedPreferences;

    private static final String TAG_RESET = "language_reset"; //重置
    private static final String SP_NAME = "language_setting"; //保存语言的文件名称
    private static final String TAG_LANGUAGE = "language_select"; //当前选择的语言
    private static final String TAG_LANGUAGE_INDEX = "language_select_index";
    private static final String TAG_SYSTEM_LANGUAGE = "system_language"; //系统语言

    /**
     * Not stored in the preferences file, so it is lost when the process ends unless set again.
     */
    private Locale systemCurrentLocal = Locale.ENGLISH; //默认的系统语言

    /**
     * Public, so other instances can exist besides the getInstance one; they read the same file
     * but each has its own systemCurrentLocal.
     */
    public SPUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存选择的语言
     */
    public void saveLanguage(String language) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(TAG_LANGUAGE, language);
        edit.apply();//异步提交
    }

    public void saveLanguageIndex(int index) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(TAG_LANGUAGE_INDEX, index);
        editor.apply();
    }

    public int getSelectLanguageIndex() {
        // Returns -1 when no index has been saved.
        return mSharedPreferences.getInt(TAG_LANGUAGE_INDEX, -1);
    }

    public void reset() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Clears every key in the file, including the reset flag, so resetTag reads true again
        // afterwards.
        editor.clear();
        editor.apply();
    }

    /**
     * 获取重置标识
     */
    public boolean resetTag() {
        // True while no flag is stored, since a missing key defaults to 0; false once setTagReset
        // has written 1.
        return mSharedPreferences.getInt(TAG_RESET, 0) == 0;
    }

    /**
     * 设置重置标识
     */
    public void setTagReset() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(TAG_RESET, 1);
        editor.apply();
    }

    /**
     * 获取选择的语言，默认为 system；存储类型不符时清空设置
     */
    public String getSelectLanguage() {

        // The first read only probes the stored type: if the key holds a non-string value,
        // getString throws ClassCastException, the file is cleared and the flag set, and the
        // second read then finds no key and returns "system".
        try {
            mSharedPreferences.getString(TAG_LANGUAGE, "system");
        } catch (ClassCastException e) {
            reset();
            setTagReset();
        }

        return mSharedPreferences.getString(TAG_LANGUAGE, "system");
    }

    /**
     * 获取系统语言
     */
    public Locale getSystemCurrentLocal() {
        return systemCurrentLocal;
    }

    /**
     * 设置系统语言
     */
    public void setSystemCurrentLocal(Locale systemCurrentLocal) {
        this.systemCurrentLocal = systemCurrentLocal;
    }

    /**
     * 初始化
     */
    public static SPUtil getInstance(Context context) {
        // Only the first call's context is used; contexts passed in later calls are ignored.
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new SPUtil(context);
                }
            }
        }
        return instance;
    }
}
