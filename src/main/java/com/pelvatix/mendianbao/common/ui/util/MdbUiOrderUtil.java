/*
 * Converts numeric order codes (status, sub-type, discount range, gender and make status) and
 * boolean flags into localized captions from string resources, and reformats compact digit
 * timestamps for display. Each method is a standalone switch or string slice with no shared state.
 * Codes a method does not list fall back to a generic caption, which for status is the "all"
 * caption rather than "unknown".
 */
package com.pelvatix.mendianbao.common.ui.util;

import android.content.Context;

import com.pelvatix.mendianbao.common.ui.R;

public class MdbUiOrderUtil {
    private MdbUiOrderUtil(){};

    public static String getOrderStatusName(Context context, int status){
        String name;
        // Codes 30 and 0 both map to the disposed caption. Any other value, such as 10 or -1, gets
        // the "all" caption instead of the unknown caption the other lookups use.
        switch (status){
            case 20:
                name = context.getString(R.string.mdbui_caption_order_status_pending);
                break;
            case 30:
                name = context.getString(R.string.mdbui_caption_order_status_disposed);
                break;
            case 40:
                name = context.getString(R.string.mdbui_caption_order_status_completed);
                break;
            case 0:
                name = context.getString(R.string.mdbui_caption_order_status_disposed);
                break;
            default:
                name = context.getString(R.string.mdbui_caption_order_status_all);
                break;
        }
        return name;
    }

    public static String getOrderSubTypeName(Context context, int subType){
        String name;
        // -1 selects the "all" caption, and any code not listed, such as 12, shows the unknown
        // caption.
        switch (subType){
            case 0:
                name = context.getString(R.string.mdbui_caption_order_subtype_hall);
                break;
            case 10:
                name = context.getString(R.string.mdbui_caption_order_subtype_reserve);
                break;
            case 11:
                name = context.getString(R.string.mdbui_caption_order_subtype_flash);
                break;
            case 41:
                name = context.getString(R.string.mdbui_caption_order_subtype_self);
                break;
            case 20:
                name = context.getString(R.string.mdbui_caption_order_subtype_takeout);
                break;
            case 21:
                name = context.getString(R.string.mdbui_caption_order_subtype_pick_up);
                break;
            case -1:
                name = context.getString(R.string.mdbui_caption_order_subtype_all);
                break;
            default:
                name = context.getString(R.string.mdbui_caption_unknown);
                break;
        }
        return name;
    }

    public static String getDiscountRangeName(Context context, int rangeType){
        String name;
        // Only 0, 1 and 2 are recognized, and any other value, negative ones included, shows the
        // unknown caption.
        switch (rangeType){
            case 0:
                name = context.getString(R.string.mdbui_caption_order_discount_range_partial);
                break;
            case 1:
                name = context.getString(R.string.mdbui_caption_order_discount_range_all);
                break;
            case 2:
                name = context.getString(R.string.mdbui_caption_order_discount_range_category);
                break;
            default:
                name = context.getString(R.string.mdbui_caption_unknown);
                break;
        }
        return name;
    }

    public static String getGenderName(Context context, int gender){
        String name;
        // Only 0 and 1 are recognized, so 2 or any other value shows the unknown caption.
        switch (gender){
            case 0:
                name = context.getString(R.string.mdbui_caption_order_gender_female);
                break;
            case 1:
                name = context.getString(R.string.mdbui_caption_order_gender_male);
                break;
            default:
                name = context.getString(R.string.mdbui_caption_unknown);
                break;
        }
        return name;
    }


    public static String getMakeStatusName(Context context, int makeStatus){
        String name;
        // Codes 0 through 3 map to the wait, immediate, urgent and served captions, and anything
        // outside that range shows unknown.
        switch (makeStatus){
            case 0:
                name = context.getString(R.string.mdbui_caption_order_make_status_wait);
                break;
            case 1:
                name = context.getString(R.string.mdbui_caption_order_make_status_immediate);
                break;
            case 2:
                name = context.getString(R.string.mdbui_caption_order_make_status_urgent);
                break;
            case 3:
                name = context.getString(R.string.mdbui_caption_order_make_status_served);
                break;
            default:
                name = context.getString(R.string.mdbui_caption_unknown);
                break;
        }
        return name;
    }

    public static String getBooleanName(Context context, boolean flag){
        return flag ? context.getString(R.string.mdbui_caption_yes) : context.getString(R.string.mdbui_caption_no);
    }

    public static String formatDate(Context context, String date){
        // A null date throws NullPointerException on length(). With 14 or more characters, the
        // first 14 are cut into one 4-character field and five 2-character fields, so
        // "12345678901234" gives "1234", "56", "78", "90", "12" and "34" as format arguments in
        // that order. Characters past index 13 are dropped.
        if(date.length() >= 14){
            return String.format(context.getString(R.string.mdbui_caption_order_time_format),
                    date.substring(0, 4),
                    date.substring(4, 6),
                    date.substring(6, 8),
                    date.substring(8, 10),
                    date.substring(10, 12),
                    date.substring(12, 14));
        } else if(date.equals("0")){
            return "";
        }
        return date;
    }

    public static String formatDateShort(Context context, String date) {
        if(date.length() >= 14){
            // Uses the same slicing as formatDate but skips the leading 4-character field, so
            // "12345678901234" passes "56", "78", "90", "12" and "34" to the short format. Short
            // input and "0" are handled as in formatDate.
            return String.format(context.getString(R.string.mdbui_caption_order_time_format_short),
                    date.substring(4, 6),
                    date.substring(6, 8),
                    date.substring(8, 10),
                    date.substring(10, 12),
                    date.substring(12, 14));
        } else if(date.equals("0")){
            return "";
        }
        return date;
    }
}
