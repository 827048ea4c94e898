/*
 * Static helpers around one shared Gson instance that serialize objects and parse JSON from
 * strings, JsonElements, streams or JsonReaders. Each toObject, toList and toMap overload passes
 * through to the matching toAnything. toAnything asks getOkType to combine a raw type with
 * optional type arguments into a ParameterizedType, so Gson knows the generic element types.
 * Without arguments the raw type goes to Gson unchanged.
 */
package com.pelvatix.mendianbao.mdbdata.misc;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class GsonUtil {

    /**
     * Gson instances are thread-safe, so this single static instance can serve all callers at
     * once.
     */
    public static final Gson gson = new Gson();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    /**
     * The args describe generic parameters of rowClass. For example, toJson(value, List.class,
     * Foo.class) serializes value as a List<Foo>.
     */
    public static <T> String toJson(Object value, Class<T> rowClass, Type... args) {
        Type type = getOkType(rowClass, args);
        return gson.toJson(value, type);
    }

    public static <T> T toObject(String json, Class<T> rowClass, Type... args) {
        return toAnything(json, rowClass, args);
    }

    public static <T> T toObject(JsonElement json, Class<T> rowClass, Type... args) {
        return toAnything(json, rowClass, args);
    }

    public static <T> T toObject(InputStream is, Class<T> rowClass, Type... args) {
        return toAnything(is, rowClass, args);
    }

    public static <T> T toObject(JsonReader jsonReader, Class<T> rowClass, Type... args) {
        return toAnything(jsonReader, rowClass, args);
    }

    public static <T> List<T> toList(String json, Class<T> rowClass) {
        // Passing the element class yields List<T>. Parsing as a raw List would make Gson build
        // maps for JSON objects instead of T instances.
        return toAnything(json, List.class, rowClass);
    }

    public static <T> List<T> toList(JsonElement json, Class<T> rowClass) {
        return toAnything(json, List.class, rowClass);
    }

    public static <T> List<T> toList(InputStream is, Class<T> rowClass) {
        return toAnything(is, List.class, rowClass);
    }

    public static <T> List<T> toList(JsonReader jsonReader, Class<T> rowClass) {
        return toAnything(jsonReader, List.class, rowClass);
    }

    public static <K, V> Map<K, V> toMap(String json, Class<K> typeK, Class<V> typeV) {
        // Builds Map<K,V>, so keys and values are converted to typeK and typeV rather than left as
        // Gson's default types.
        return toAnything(json, Map.class, typeK, typeV);
    }

    public static <K, V> Map<K, V> toMap(JsonElement json, Class<K> typeK, Class<V> typeV) {
        return toAnything(json, Map.class, typeK, typeV);
    }

    public static <K, V> Map<K, V> toMap(JsonReader jsonReader, Class<K> typeK, Class<V> typeV) {
        return toAnything(jsonReader, Map.class, typeK, typeV);
    }

    public static <T> T toAnything(String json, Type type, Type... args) {
        Type t = getOkType(type, args);
        return gson.fromJson(json, t);
    }

    public static <T> T toAnything(InputStream is, Type type, Type... args) {
        InputStreamReader reader = new InputStreamReader(is);
        Type t = getOkType(type, args);
        return gson.fromJson(reader, t);
    }

    public static <T> T toAnything(JsonElement json, Type type, Type... args) {
        Type t = getOkType(type, args);
        return gson.fromJson(json, t);
    }

    public static <T> T toAnything(JsonReader jsonReader, Type type, Type... args) {
        Type t = getOkType(type, args);
        return gson.fromJson(jsonReader, t);
    }

    /**
     * Returns type alone when args is null or empty. Otherwise it returns a ParameterizedType with
     * type as the raw type, args as its arguments and no owner; for example, (List.class,
     * Foo.class) describes List<Foo>. The args array is handed out as is, not copied. Because args
     * are Types, a nested generic such as List<Map<K,V>> can be built by passing another getOkType
     * result as an argument.
     */
    public static Type getOkType(final Type type, final Type... args) {
        if (args == null || args.length <= 0) {
            return type;
        }

        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type getRawType() {
                return type;
            }
        };
    }
}
