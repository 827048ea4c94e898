/*
 * Before Gson reads a JSON tree into the target class (or a direct subclass, as the base factory
 * matches them), this deletes one named property whose value reads as an empty string, so the
 * delegate adapter never sees that field. Only the read path is changed; writing keeps the base
 * class's empty hook.
 */
package com.pelvatix.mendianbao.mdbdata.net.jsonadapter;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * DESCRIBE：该类用于在反序列化前移除值为空字符串的目标字段
 */

public class EmptyObjAdapterFactory<T> extends BaseCustomTypeAdapterFactory<T> {

    private final static String LOG_TAG = "EmptyObjAdapterFactory";

    private final Class<T> mClass;

    private final String mTargetName;

    public EmptyObjAdapterFactory(Class<T> cls, String targetName) {
        super(cls);
        mClass = cls;
        mTargetName = targetName;
    }

    @Override
    protected void afterRead(JsonElement jsonObj) {
        // A JSON null tree is left alone, because getAsJsonObject would throw on it.
        if (jsonObj.isJsonNull()) {
            return;
        }
        JsonObject o = jsonObj.getAsJsonObject();
        JsonElement oldElement = o.get(mTargetName);

        // 获取命中项
        if (oldElement != null) {
            try {
                // Numbers and booleans read as their text, so they are never empty; for example
                // {"price":""} loses price while {"price":"0"} keeps it.
                if (oldElement.getAsString().isEmpty()) {
                    Log.w(LOG_TAG, "afterRead(): <" + mClass.getSimpleName() +
                            "> Removed empty field \"" + mTargetName +"\" = " + oldElement + " in " + jsonObj);
                    o.remove(mTargetName);
                }
            } catch (Exception e) {
                // 无法按字符串读取的字段保持不变
            }
        }
    }
}
