/*
 * Callback interface whose single method supplies the Locale to use for a context.
 */
package com.pelvatix.diancaibao.v2.misc.mulitlanguage;

import android.content.Context;

import java.util.Locale;

/**
 * 关联切换语言的类监听者
 */
public interface LanguageLocalListener {

    Locale getSetLanguageLocale(Context context);
}
