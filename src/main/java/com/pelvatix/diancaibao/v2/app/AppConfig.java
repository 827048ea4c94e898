/*
 * Keeps the home page's tile layout as a JSON string in preferences, and maps tile indexes to
 * their drawables and captions. getConfig reads the stored string and falls back to
 * DEFAULT_CONFIG. saveConfig stores whatever string it is given, and clearConfig writes the
 * default back. ICON and NAME are parallel tables: one index picks both a tile's icon and its
 * caption, and a layout's name and icon values index into them.
 */
package com.pelvatix.diancaibao.v2.app;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.misc.SpUtil;

/**
 * The home page tiles: their saved layout (an AppConfigModel as JSON) and, by tile position, the
 * icon and name each tile shows.
 */
public class AppConfig {
    /**
     * Preference key for the stored layout; renaming it makes every existing install fall back to
     * DEFAULT_CONFIG, because the old value is no longer found.
     */
    private static final String KEY_APP_CONFIG = "com.pelvatix.diancaibao.v2.app.app_config";

    /**
     * The layout used until the user saves one: position, name and icon are the same index, and
     * showAtHome 1 puts the tile on the home page, 0 on the more page.
     */
    public static final String DEFAULT_CONFIG = "{\"appConfig\":["
            + "{\"position\":0,\"name\":0,\"icon\":0,\"showAtHome\":1},"
            + "{\"position\":4,\"name\":4,\"icon\":4,\"showAtHome\":1},"
            + "{\"position\":5,\"name\":5,\"icon\":5,\"showAtHome\":1},"
            + "{\"position\":6,\"name\":6,\"icon\":6,\"showAtHome\":1},"
            + "{\"position\":9,\"name\":9,\"icon\":9,\"showAtHome\":0},"
            + "{\"position\":11,\"name\":11,\"icon\":11,\"showAtHome\":1},"
            + "{\"position\":12,\"name\":12,\"icon\":12,\"showAtHome\":1},"
            + "{\"position\":13,\"name\":13,\"icon\":13,\"showAtHome\":0},"
            + "{\"position\":17,\"name\":17,\"icon\":17,\"showAtHome\":0},"
            + "{\"position\":18,\"name\":18,\"icon\":18,\"showAtHome\":0},"
            + "{\"position\":19,\"name\":19,\"icon\":19,\"showAtHome\":1},"
            + "{\"position\":14,\"name\":14,\"icon\":14,\"showAtHome\":1},"
            + "{\"position\":20,\"name\":20,\"icon\":20,\"showAtHome\":0}]}";

    /**
     * Icons by tile index, kept in the same order as NAME; 22 entries, so any icon or name value
     * in a layout must be 0 to 21, or the array lookup fails.
     */
    public static final int[] ICON = {
            R.drawable.ic_home_func_scan_open,
            R.drawable.ic_home_func_input_open,
            R.drawable.ic_home_func_scan_order,
            R.drawable.ic_home_func_input_order,
            R.drawable.ic_home_func_vip,
            R.drawable.ic_home_func_operating,
            R.drawable.ic_home_func_status,
            R.drawable.ic_home_func_book,
            R.drawable.ic_home_func_flow,
            R.drawable.ic_home_func_scan_bind,
            R.drawable.ic_home_func_setting,
            R.drawable.ic_home_func_pass_dish,
            R.drawable.ic_home_func_history,
            R.drawable.ic_home_func_quick,
            R.drawable.ic_home_func_more,
            R.drawable.ic_home_func_first_menu,
            R.drawable.ic_home_func_take_order,
            R.drawable.ic_home_func_sold_out,
            R.drawable.ic_home_func_check_code,
            R.drawable.ic_home_func_call,
            R.drawable.ic_home_func_drink,
            R.drawable.ic_home_func_deposit
    };

    /**
     * Captions by tile index; an entry added here needs a matching entry at the same index in
     * ICON.
     */
    public static final int[] NAME = {
            R.string.caption_home_func_scan_open,
            R.string.caption_home_func_input_open,
            R.string.caption_home_func_scan_order,
            R.string.caption_home_func_input_order,
            R.string.caption_home_func_vip,
            R.string.caption_home_func_operating,
            R.string.caption_home_func_status,
            R.string.caption_home_func_book,
            R.string.caption_home_func_flow,
            R.string.caption_home_func_scan_bind,
            R.string.caption_home_func_setting,
            R.string.caption_home_func_pass_dish,
            R.string.caption_home_func_history,
            R.string.caption_home_func_quick,
            R.string.caption_home_func_more,
            R.string.caption_home_func_first_menu,
            R.string.caption_home_func_take_order,
            R.string.caption_home_func_sold_out,
            R.string.caption_home_func_check_code,
            R.string.caption_home_func_call,
            R.string.caption_home_func_drink,
            R.string.caption_home_func_deposit
    };

    /**
     * Only static members, so no instances are made.
     */
    private AppConfig() {
    }

    /**
     * The saved layout, or DEFAULT_CONFIG when none is saved.
     */
    public static String getConfig() {
        return SpUtil.getString(KEY_APP_CONFIG, DEFAULT_CONFIG);
    }

    /**
     * The string is stored as given, without parsing, so a malformed layout is returned unchanged
     * by the next getConfig call.
     */
    public static void saveConfig(String config) {
        SpUtil.putString(KEY_APP_CONFIG, config);
    }

    /**
     * Drops the saved layout, so getConfig returns the default again.
     */
    public static void clearConfig() {
        // The key is overwritten with the default text rather than removed, which gives getConfig
        // the same result as an empty store.
        SpUtil.putString(KEY_APP_CONFIG, DEFAULT_CONFIG);
    }
}
