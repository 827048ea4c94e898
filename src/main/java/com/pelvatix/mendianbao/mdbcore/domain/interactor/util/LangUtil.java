/*
 * Builds a request-parameter map holding langVals only when the argument is non-empty; otherwise
 * the map is a mutable, empty HashMap.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class LangUtil {

    private LangUtil() {

    }

    public static Map<String, String> buildLangParam(String langParam) {
        Map<String, String> paramMap = new HashMap<>(1);
        if (!TextUtils.isEmpty(langParam)) {
            paramMap.put("langVals", langParam);
        }
        return paramMap;
    }
}
