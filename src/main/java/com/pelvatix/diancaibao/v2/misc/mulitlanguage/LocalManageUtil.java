package com.pelvatix.diancaibao.v2.misc.mulitlanguage;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The language the user chose (its value and its position in the shop's language list) and the
 * system language, kept by SPUtil. "system" means follow the system language.
 */
public class LocalManageUtil {
    private static final String LANGUAGE_SYSTEM = "system";

    private LocalManageUtil() {
    }

    /**
     * The locale to show: the chosen language, or the system language while none is chosen.
     */
    public static Locale getSetLanguageLocale(Context context) {
        String language = getSelectLanguage(context);
        if (TextUtils.isEmpty(language) || LANGUAGE_SYSTEM.equals(language)) {
            return getSystemLocale(context);
        }
        return toLocale(language);
    }

    public static Locale getSystemLocale(Context context) {
        return SPUtil.getInstance(context).getSystemCurrentLocal();
    }

    public static String getSelectLanguage(Context context) {
        return SPUtil.getInstance(context).getSelectLanguage();
    }

    public static void saveSelectLanguage(Context context, String language) {
        SPUtil.getInstance(context).saveLanguage(language);
    }

    /**
     * -1 while no language is chosen.
     */
    public static int getSelectLanguageIndex(Context context) {
        return SPUtil.getInstance(context).getSelectLanguageIndex();
    }

    public static void saveSelectLanguageIndex(Context context, int index) {
        SPUtil.getInstance(context).saveLanguageIndex(index);
    }

    public static void saveSystemCurrentLanguage(Context context) {
        SPUtil.getInstance(context).setSystemCurrentLocal(localeOf(context.getResources().getConfiguration()));
    }

    public static void saveSystemCurrentLanguage(Context context, Configuration newConfig) {
        SPUtil.getInstance(context).setSystemCurrentLocal(localeOf(newConfig));
    }

    /**
     * Back to the system language: a newly registered shop starts without a chosen language.
     */
    public static void setDefaultLanguageEnvironment(Context context) {
        SPUtil.getInstance(context).reset();
    }

    private static Locale localeOf(Configuration configuration) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
    }

    /**
     * A shop language value is a language name ("english", "hindi") or a tag ("zh_CN", "en-US").
     */
    static Locale toLocale(String language) {
        for (Locale locale : Locale.getAvailableLocales()) {
            if (TextUtils.isEmpty(locale.getCountry())
                    && language.equalsIgnoreCase(locale.getDisplayLanguage(Locale.ENGLISH))) {
                return locale;
            }
        }
        return Locale.forLanguageTag(language.replace('_', '-'));
    }
}
