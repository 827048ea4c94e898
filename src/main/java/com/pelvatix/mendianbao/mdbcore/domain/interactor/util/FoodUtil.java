/*
 * Helpers for food data. processMnemonicCode derives extra mnemonic strings for each record from
 * its semicolon-separated code. buildGetFoodListParam builds device request parameters from
 * MdbConfig.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.util;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodUtil {

    private static final String LOG_TAG = FoodUtil.class.getSimpleName();

    private FoodUtil() {

    }

    public static void processMnemonicCode(List<FoodRecord> foodRecords) {
        // A null or empty list is a no-op.
        if (null == foodRecords || foodRecords.isEmpty()) {
            return;
        }
        for (FoodRecord foodRecord : foodRecords) {
            String foodMnemonicCode = foodRecord.getFoodMnemonicCode();
            // Records without a code are skipped, and both supplementary fields keep whatever
            // value they had.
            if (null == foodMnemonicCode) {
                continue;
            }
            // String.split drops trailing empty parts, so "" gives one empty part and ";" gives
            // zero parts. Only an input made wholly of separators reaches a length of 0.
            List<String> subPaths = Arrays.asList(foodMnemonicCode.split(";"));
            int pathLength = subPaths.size();//总的路径数
            if (pathLength != 0) {
                //数组至少含有fn;
                int loc = pathLength - 1;
                String fPathSuffix = subPaths.get(loc);
                // The short code is the last part, e.g. "a;b;c;d" gives "d".
                foodRecord.setSupplementaryFoodMnemonicCodeShort(fPathSuffix);
                // With one or two parts, such as "a;b", only the short code is set.
                if (pathLength <= 2) {
                    continue;
                }
                StringBuilder fPathOptionBuilder = new StringBuilder(foodMnemonicCode);
                // For "a;b;c;d" (4 parts), i runs 0..1 and appends "abc;" then "bc;", each the run
                // of parts from i up to the second-to-last. With the leading ";" added below, the
                // result is ";a;b;c;dabc;bc;".
                for (int i = 0; i < pathLength - 2; i++) {
                    StringBuilder subStringBuilder = new StringBuilder();
                    for (int j = i; j < pathLength - 1; j++) {
                        String subString = subPaths.get(j);
                        subStringBuilder.append(subString);
                    }
                    fPathOptionBuilder.append(subStringBuilder);
                    fPathOptionBuilder.append(";");
                }
                fPathOptionBuilder.insert(0, ";");
                String fMnemonicCode = fPathOptionBuilder.toString();
                foodRecord.setSupplementaryFoodMnemonicCode(fMnemonicCode);
            }
        }
    }

    public static Map<String, String> buildGetFoodListParam(MdbConfig mdbConfig) {
        // Both the key and the name must be non-null. Empty strings still pass and are sent.
        if (null != mdbConfig.getDeviceKey() && null != mdbConfig.getDeviceName()) {
            Map<String, String> params = new HashMap<>();
            params.put("deviceKey", mdbConfig.getDeviceKey());
            params.put("deviceName", mdbConfig.getDeviceName());
            return params;
        }
        // Returns the immutable empty map, so callers must not add entries to the result.
        return Collections.emptyMap();
    }
}
