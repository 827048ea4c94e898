/*
 * Stores the list of call announcement options as JSON in the default MMKV store under a single
 * key. Reads fall back to a built-in five-entry list when nothing has been saved. By position, the
 * first entry acts as the MP3-mode switch and the last as the custom-text entry, and every checked
 * entry after the first supplies the phrase spoken after the number in TTS mode. Each getter that
 * needs the list parses the stored string again, so a successful saveCallConfig is seen by the
 * next read.
 */
package com.pelvatix.diancaibao.v2.more.call.misc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvatix.diancaibao.v2.more.call.ui.vmodel.CallVoiceModel;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Functions:
 * <p>
 * 叫号语音数据工具
 */
public class CallVoiceUtils {

    private CallVoiceUtils() {
    }

    private static final String CALL_CONFIG = "call_voice_config";
    private static final Gson gson = new Gson();

    /**
     * 获取叫号设置列表
     */
    public static List<CallVoiceModel> getCallSettingList() {
        String callConfig = getCallConfig();
        // The stored value defaults to "" when the key is absent, so an empty string means no
        // saved config. In that case the default list is returned without being written back.
        if (TextUtils.isEmpty(callConfig)) {
            String defaultConfig = "[\n" +
                    "{\"position\": 0,\"name\": \"默认MP3方式\",\"defaultNumber\": 1234,\"checked\": 1,\"customValue\":\"\"} ,\n" +
                    "{\"position\": 1,\"name\": \"请取餐\",\"defaultNumber\": 1234,\"checked\": 0,\"customValue\":\"\"} ,\n" +
                    "{\"position\": 2,\"name\": \"请您取餐\",\"defaultNumber\": 1234,\"checked\": 0,\"customValue\":\"\"} ,\n" +
                    "{\"position\": 3,\"name\": \"请取茶\",\"defaultNumber\": 1234,\"checked\": 0,\"customValue\":\"\"} ,\n" +
                    "{\"position\": 4,\"name\": \"自定义\",\"defaultNumber\": 1234,\"checked\": 0,\"customValue\":\"\"}]";
            return gson.fromJson(defaultConfig, new TypeToken<List<CallVoiceModel>>() {
            }.getType());
        } else {
            return gson.fromJson(callConfig, new TypeToken<List<CallVoiceModel>>() {
            }.getType());
        }
    }

    /**
     * 保存设置 callSettingList json
     */
    public static boolean saveCallConfig(List<CallVoiceModel> callSettingList) {
        String callConfigJson = gson.toJson(callSettingList);
        return MMKV.defaultMMKV()
                .putString(CALL_CONFIG, callConfigJson).commit();
    }

    /**
     * 获取内部存储的数据
     */
    public static String getCallConfig() {
        return MMKV.defaultMMKV().getString(CALL_CONFIG, "");
    }

    public static boolean isMP3Mode() {
        // This assumes a list with at least one entry, since index 0 is read as the MP3 toggle.
        CallVoiceModel mp3Model = getCallSettingList().get(0);
        return mp3Model.isChecked();
    }

    /**
     * 获取TTS模式下的语音播报内容
     */
    public static String getTtsContext(String number) {
        List<CallVoiceModel> callSettingList = getCallSettingList();
        // Index 0 is the MP3 entry, not a phrase, so the loop starts its search at index 1 and
        // returns on the first checked entry.
        for (int i = 0; i < callSettingList.size(); i++) {
            if (i == 0) {
                continue;
            }
            CallVoiceModel model = callSettingList.get(i);
            if (model.isChecked()) {
                // If no number is given, the entry's own defaultNumber is spoken instead.
                if (TextUtils.isEmpty(number)) {
                    number = model.getDefaultNumber();
                }
                // For example, number "12" with entry name "请取餐" and an empty customValue gives
                // "12请取餐". With customValue "到前台" it gives "12到前台" instead.
                return TextUtils.isEmpty(model.getCustomValue()) ? number + model.getName() : number + model.getCustomValue();
            }
        }
        // This happens when no entry after the first is checked, for example in MP3 mode, and the
        // result is "".
        return "";
    }

    /**
     * 合并自定义内容到实体中
     */
    public static void mergeCustomData(List<CallVoiceModel> callSettingList, String customValue) {
        // This changes the last element in place and does not persist it, so the caller must pass
        // the list to saveCallConfig afterwards.
        callSettingList.get(callSettingList.size() - 1).setCustomValue(customValue);
    }

    private static CallVoiceModel getCustom() {
        List<CallVoiceModel> callSettingList = getCallSettingList();
        return callSettingList.get(callSettingList.size() - 1);
    }

    /**
     * The custom text counts only when the last entry is checked and its text is non-empty.
     */
    public static boolean isCustom() {
        CallVoiceModel customModel = getCustom();
        return customModel.isChecked() && !TextUtils.isEmpty(customModel.getCustomValue());
    }

    public static String getCustomContext() {
        CallVoiceModel customModel = getCustom();
        return customModel.getCustomValue();
    }
}
