/*
 * Before Gson reads the target class, this replaces one named property whose value is a JSON
 * object with a flat string built from that object's text, so a String field can still be filled.
 * Values of any other kind make getAsJsonObject throw, and the catch leaves them unchanged.
 */
package com.pelvatix.mendianbao.mdbdata.net.jsonadapter;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * DESCRIBE：该类用于解析字段由 String 变为 Object
 */
public class TransObjProperty2StringAdapterFactory<T> extends BaseCustomTypeAdapterFactory<T> {

    private final static String LOG_TAG = EmptyObjAdapterFactory.class.getSimpleName();

    private final Class<T> mClass;

    private final String mTargetName;

    public TransObjProperty2StringAdapterFactory(Class<T> cls, String targetName) {
        super(cls);
        mClass = cls;
        mTargetName = targetName;
    }

    @Override
    protected void afterRead(JsonElement jsonObj) {
        if (jsonObj.isJsonNull()) return;
        JsonObject o = jsonObj.getAsJsonObject();
        JsonElement oldElement = o.get(mTargetName);

        // 获取命中项
        if (oldElement != null) {
            try {
                // getAsJsonObject throws IllegalStateException for anything that is not an object,
                // so in practice this line is the object test.
                if (oldElement.getAsJsonObject() != null) {
                    Log.w(LOG_TAG, "afterRead(): <" + mClass.getSimpleName() +
                            "> Removed illegal field \"" + mTargetName +"\" = " + oldElement + " in " + jsonObj);
                    // Worked example: {"a":1,"b":"x"} becomes the string a:1,b:x, and the braces
                    // of nested objects are stripped the same way.
                    o.remove(mTargetName);
                    // 以去掉括号和引号后的对象文本作为字符串重新添加
                    o.addProperty(mTargetName,
                            oldElement.toString().replace("{", "")
                            .replace("}", "").replace("\"", ""));
                }
            } catch (Exception e) {
                // 非对象字段保持不变
            }
        }
    }
}
