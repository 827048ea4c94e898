/*
 * Restricts numeric text typed into an editable field. On each edit Android passes the typed chunk
 * and the current content. filter then checks the chunk against a regex, limits the fractional
 * part to four digits, and rewrites a leading "." as "0.". It also parses the number that would
 * result and refuses it when it is above the maximum. Refusals return either "" or the replaced
 * part of dest. The listeners are told when a value goes above the maximum or when a leading 0
 * meets a positive minimum. setHasSelection must be called before each edit that replaces a
 * selection, since the flag clears after one use.
 */
package com.pelvatix.diancaibao.v2.misc;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextInputFilter implements InputFilter {

    private static final String LOG_TAG = EditTextInputFilter.class.getSimpleName();

    private static final int DEFAULT_POINT_LENGTH = 4; //小数点后保留四位

    private static final int DEFAULT_MIN_VALUE = -1; //最小值

    private static final int DEFAULT_MAX_VALUE = 9999; //最大值

    private static final String REGEX_FORMAT = "([0-9]|\\.)*"; //匹配数字和小数点的正则表达式

    private static final String CONSTANT_POINT = ".";

    private final Pattern pattern;

    private OnLargerThanListener onLargerThanListener;

    private onLittleThanListener onLittleThanListener; //小于指定值的监听

    private BigDecimal mMaxValue = BigDecimal.valueOf(DEFAULT_MAX_VALUE);
    /**
     * Defaults are a maximum of 9999 and a minimum of -1; only the leading-zero check reads the
     * minimum.
     */
    private BigDecimal mMinValue = BigDecimal.valueOf(DEFAULT_MIN_VALUE);


    public EditTextInputFilter(int beforeDecimal, int afterDecimal) {
        // For beforeDecimal 5 and afterDecimal 3 the pattern is
        // "[0-9]{0,4}+((\.[0-9]{0,2})?)||(\.)?"; it is matched against the typed chunk only, not
        // against the whole resulting text.
        pattern = Pattern.compile("[0-9]{0," +
                (beforeDecimal - 1) + "}+((\\.[0-9]{0," +
                (afterDecimal - 1) + "})?)||(\\.)?");
    }

    public EditTextInputFilter() {
        // Accepts any run of digits and dots in the typed chunk.
        pattern = Pattern.compile(REGEX_FORMAT);
    }

    public void setMaxValue(BigDecimal value) {
        this.mMaxValue = value;
    }

    public void setMinValue(BigDecimal value) {
        this.mMinValue = value;
    }

    /**
     * 设置大于指定数值的监听
     */
    public void setOnLargerThanListener(OnLargerThanListener onLargerThanListener) {
        this.onLargerThanListener = onLargerThanListener;
    }

    /**
     * 设置小于指定数值的监听
     * @param onLittleThanListener
     */
    public void setOnLittleThanListener(EditTextInputFilter.onLittleThanListener onLittleThanListener) {
        this.onLittleThanListener = onLittleThanListener;
    }

    /**
     * One-shot flag: while it is set, the next filter call treats the field as empty and inserts
     * at position 0, then clears the flag.
     */
    private boolean isHasSelection; //当前是否有选中text

    public void setHasSelection(boolean hasSelection) {
        isHasSelection = hasSelection;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceString = source.toString();
        String destString = dest.toString();
        if (isHasSelection) {
            isHasSelection = false;
            destString = "";
            dstart = 0;
            dend = 0;
        }

        //当删除的时候,返回"
        if (TextUtils.isEmpty(sourceString)) {
            // Deleting the first character of text such as "5.25" (a point at index 1) replaces it
            // with "0", leaving "0.25"; other deletions go through.
            if (dstart == 0 && destString.indexOf(".") == 1) {
                return "0";
            } else {
                return "";
            }
        }

        Matcher matcher = pattern.matcher(source);

        //判断求和内容是否全是有效内容.
        if (destString.contains(CONSTANT_POINT)) {

            if (!matcher.matches()) {
                return "";
            } else {
                if (CONSTANT_POINT.contentEquals(source)) { //如果输入的是点
                    return "";
                }
                //已经输入小数点的情况下
                int pointIndex = destString.indexOf(CONSTANT_POINT);
                // For "1.234" this is 5 - 1 = 4, not above 4, so a fourth decimal may still be
                // typed; "1.2345" gives 5 and blocks typing after the point. Edits before the
                // point are not limited here.
                if ((destString.trim().length() - pointIndex) > DEFAULT_POINT_LENGTH) { //小数部分的长度大于指定数目
                    if (dstart > pointIndex) { //在小数点之后输入
                        return "";
                    }
                }
            }
        } else { //尚未输入小数点
            if (!matcher.matches()) { // 不满足正则表达式
                return "";
            } else {
                // A point typed into an empty position 0 becomes "0.".
                if (CONSTANT_POINT.contentEquals(source) && dstart == 0) { //如果输入的是点
                    return "0.";
                }

                // With a positive minimum and a listener set, the listener is notified and "1" is
                // typed instead; without a listener "0" is kept.
                if ("0".contentEquals(source) && dstart == 0) { //如果第一位是0
                    if (mMinValue.compareTo(BigDecimal.ZERO) > 0) { //最小值大于0
                        if (onLittleThanListener != null) {
                            onLittleThanListener.littleThan(this.mMinValue);
                            return "1";
                        }
                    }
                    return "0";
                }

            }
        }

        // The candidate keeps all of dest and inserts the chunk at dstart, since the tail starts
        // at dstart and not dend. Example: dest "999" with "9" typed at 3 gives 9999, which is
        // accepted under the default maximum; one more "9" gives 99999 and is refused.
        String sourceText = destString.substring(0, dstart);
        sourceText += source;
        sourceText += destString.substring(dstart, destString.length());

        BigDecimal sourceValue;
        try {
            // Text that BigDecimal cannot parse, such as "1.2.3", leaves the field as it was.
            sourceValue = new BigDecimal(sourceText);
        } catch (NumberFormatException e) {
            //相当于不输入
            return dest.subSequence(dstart, dend);
        }

        if (sourceValue.compareTo(this.mMaxValue) > 0) { //均大于最大值
            if (onLargerThanListener != null) {
                onLargerThanListener.largerThan(this.mMaxValue);
            }
            //相当于不输入
            return dest.subSequence(dstart, dend);
        }

        CharSequence result = dest.subSequence(dstart, dend) + sourceString;
        Log.i(LOG_TAG, "filter: " + result);
        // For a plain insertion dstart equals dend, so this returns just the typed chunk.
        return dest.subSequence(dstart, dend) + sourceString;
    }

    /**
     * 超过指定值的监听
     */
    public interface OnLargerThanListener {
        void largerThan(BigDecimal limitValue);
    }

    /**
     * 小于指定值的监听
     */
    public interface onLittleThanListener {
        void littleThan(BigDecimal limitValue);
    }

}
