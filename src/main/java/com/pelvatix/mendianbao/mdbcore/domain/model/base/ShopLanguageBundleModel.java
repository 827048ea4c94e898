/*
 * Turns the shop language settings list and an optional comma-separated language filter into the
 * set of languages this terminal supports. Instances are built only through the static
 * fromShopSetting factory. Its constructor filters the list, fills mShopLangsMap keyed by
 * langValue, and joins the kept langValue strings into mSupportLangs. containsLangs checks
 * requested languages against that joined string, and getPrintLangs picks a language by position,
 * treating the first list entry as the base language. setSupportLangs changes both answers;
 * setShopLangs replaces the list, and so the base language, without rebuilding the map or the
 * string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopLanguageBundleModel {

    /**
     * key:value 存储 shoplangModel 的result 结果
     */
    private final Map<String, ShopLanguageModel> mShopLangsMap = new HashMap<>();

    /**
     * Returns the live map, not a copy. If the input holds duplicate langValue entries, only the
     * last model is kept under that key.
     */
    public Map<String, ShopLanguageModel> getShopLangsMap() {
        return mShopLangsMap;
    }

    /**
     * 存储接口返回的原始结果
     */
    private List<ShopLanguageModel> mShopLangs = Collections.emptyList();

    /**
     * 该终端支持的语言
     */
    private String mSupportLangs;

    public void setShopLangs(List<ShopLanguageModel> shopLangs) {
        mShopLangs = shopLangs;
    }

    public void setSupportLangs(String supportLangs) {
        mSupportLangs = supportLangs;
    }

    @Override
    public String toString() {
        return "ShopLanguageBundleModel(" +
                "mShopLangsMap=" + getShopLangsMap() +
                ", mShopLangs=" + getShopLangs() +
                ", mSupportLangs=" + getSupportLangs() +
                ")";
    }

    /**
     * @param shopLangs     shopLang setting 接口返回的结果
     * @param paramLangsStr 逗号分隔的语言；非空时只保留第一个语言和其中包含的语言
     */
    private ShopLanguageBundleModel(List<ShopLanguageModel> shopLangs, String paramLangsStr) {
        // A null list leaves mShopLangs as the empty list and mSupportLangs as "".
        if (shopLangs != null) {
            mShopLangs = shopLangs;
        }
        StringBuilder sbLangs = new StringBuilder();
        if (shopLangs != null) {
            // With no filter, every entry is kept in list order; for example, values chinese,
            // english, hindi give "chinese,english,hindi".
            if (TextUtils.isEmpty(paramLangsStr)) {
                for (int i = 0; i < shopLangs.size(); i++) {
                    ShopLanguageModel shopLanguageModel = shopLangs.get(i);
                    sbLangs.append(shopLanguageModel.getLangValue()).append(",");
                    mShopLangsMap.put(shopLanguageModel.getLangValue(), shopLanguageModel);
                }
            } else {
                if (!shopLangs.isEmpty()) {
                    // The first entry's langValue is added to the filter, so the base language
                    // survives filtering. For example, values chinese, english, hindi with filter
                    // "hindi" become filter "chinese,hindi" and support string "chinese,hindi".
                    paramLangsStr = shopLangs.get(0).getLangValue() + "," + paramLangsStr;
                }
                Iterator<ShopLanguageModel> iterator = shopLangs.iterator();
                while (iterator.hasNext()) {
                    ShopLanguageModel shopLanguageModel = iterator.next();
                    // A language is kept when its langValue is one of the comma separated entries.
                    if (!containsEntry(paramLangsStr, shopLanguageModel.getLangValue())) {
                        // Removes from the passed list itself, which is also the list held in
                        // mShopLangs, so getShopLangs returns the filtered list.
                        iterator.remove();
                    } else {
                        sbLangs.append(shopLanguageModel.getLangValue()).append(",");
                        mShopLangsMap.put(shopLanguageModel.getLangValue(), shopLanguageModel);
                    }
                }
            }
        }
        // Only the single trailing comma left by the loops is cut off.
        mSupportLangs = sbLangs.toString();
        if (mSupportLangs.endsWith(",")) {
            mSupportLangs = mSupportLangs.substring(0, mSupportLangs.lastIndexOf(","));
        }
    }


    /**
     * 返回原始的 result 列表
     */
    public List<ShopLanguageModel> getShopLangs() {
        return mShopLangs;
    }

    public String getSupportLangs() {
        return mSupportLangs;
    }

    /**
     * 通过 shopLang setting 接口返回的结果和 ParamLangsStr 生成一个 model
     *
     * @param shopLangs     原始的 result 列表
     * @param paramLangsStr 逗号分隔的语言
     * @return ShopLanguageBundleModel 该终端支持的语言
     */
    public static ShopLanguageBundleModel fromShopSetting(List<ShopLanguageModel> shopLangs, String paramLangsStr) {
        return new ShopLanguageBundleModel(shopLangs, paramLangsStr);
    }

    /**
     * @param langs 逗号分隔的字符串
     * @return true 表示参数列表里面的每个语言都包含在 mSupportLangs
     */
    public boolean containsLangs(String langs) {
        // Null or empty langs returns true. Otherwise each entry passes when it is one of the
        // entries of mSupportLangs.
        if (!TextUtils.isEmpty(langs)) {
            boolean flag = true;
            // Entries of langs are compared as written, while entries of mSupportLangs are
            // trimmed. For example, against "chinese,hindi" the input "hindi,chinese" gives true
            // and "hindi,french" gives false.
            String[] langArgs = langs.split(",");
            for (String langArg : langArgs) {
                if (!containsEntry(mSupportLangs, langArg)) {
                    flag = false;
                    break;
                }
            }
            return flag;
        }
        return true;
    }

    /**
     * Splits list on commas, trims each piece, and tests exact, case-sensitive equality with
     * value.
     */
    private static boolean containsEntry(String list, String value) {
        for (String entry : list.split(",")) {
            if (entry.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 第一个语言作为基础语言，查询到基础语言时返回空串
     *
     * @param index 要查询的支持语言位置
     * @return 该位置的语言，index 为负时返回 null
     */
    public String getPrintLangs(int index) {
        if (index < 0) {
            return null;
        }
        // With support "chinese,hindi" and base chinese, index 0 gives "", index 1 gives "hindi",
        // and index 2 finds nothing and also gives "". An empty list leaves the base as "".
        String baseLang = "";
        if (!mShopLangs.isEmpty()) {
            baseLang = mShopLangs.get(0).getLangValue();
        }
        String langStr = "";
        if (mSupportLangs != null) {
            String[] langArgs = mSupportLangs.split(",");
            if (langArgs.length > index) {
                langStr = langArgs[index];
            }
        }
        if (baseLang.equals(langStr)) {
            return "";
        } else {
            return langStr;
        }
    }
}
