package com.pelvatix.diancaibao.v2.misc.mulitlanguage;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Applies the chosen language to the application and to each screen's context. The listener
 * given to init says which locale that is.
 */
public class MultiLanguage {
    private static LanguageLocalListener sListener;

    private MultiLanguage() {
    }

    public static void init(LanguageLocalListener listener) {
        sListener = listener;
    }

    /**
     * A context that shows the chosen locale; the context itself until init has run.
     */
    public static Context setLocal(Context context) {
        if (sListener == null) {
            return context;
        }
        Locale locale = sListener.getSetLanguageLocale(context);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        setLocale(configuration, locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Sets the chosen locale on the application's own resources.
     */
    @SuppressWarnings("deprecation")
    public static void setApplicationLanguage(Context context) {
        if (sListener == null) {
            return;
        }
        Locale locale = sListener.getSetLanguageLocale(context);
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        setLocale(configuration, locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * A system language change must not override the chosen one.
     */
    public static void onConfigurationChanged(Context context) {
        setApplicationLanguage(context);
    }

    private static void setLocale(Configuration configuration, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(locale));
        } else {
            configuration.setLocale(locale);
        }
    }
}
