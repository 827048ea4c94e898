/*
 * Converts to and from JSON through one shared Gson instance. Every toObject, toList and toMap
 * overload forwards to the toAnything overload for its input kind: string, JsonElement,
 * InputStream or JsonReader. Each toAnything asks getOkType for the target type. getOkType turns a
 * raw class plus optional type arguments into a ParameterizedType, so List.class with Foo.class
 * becomes List<Foo>, and Map.class with String.class and Integer.class becomes Map<String,
 * Integer>. Without arguments the raw type is used as is, and the result is cast, unchecked, to
 * whatever T the caller expects.
 */
package com.pelvatix.diancaibao.v2.misc;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Json 转换工具
 */
public class GsonUtil {


    /**
     * Gson instances are thread-safe, so this single instance is shared by all calls.
     */
    public static final Gson gson = new Gson();

    //*************************************json解析方法*********************************************
    /**
     * 对象 解析到字符串
     *
     * @param value
     * @return
     */
    public static String toJson(Object value) {
        return gson.toJson(value);
    }
    /**
     * 中间对象生成例如
     *  class ObjectResponse<T> {
     *         private int error;
     *         private T data;
     *     }
     * @param value
     * @param originType  最外层的类
     * @param elementType 泛型的类
     * @param <T>
     * @return
     */
    public static <T> String toJson(Object value,Class<T> originType,Type... elementType) {
        // Passing the parameterized type lets Gson write generic fields by their element type; a
        // wrapper whose field data is of type T, given Foo.class, writes data as a Foo.
        return gson.toJson(value, getOkType(originType, elementType));
    }

    /**
     * 转换为对象
     *
     * @param <T>
     * @return
     */
    public static <T> T toObject(String reader, Class<T> originType,Type... elementType) {
        // With no elementType the target is originType itself.
        return toAnything(reader, originType, elementType);
    }

    /**
     * 转换为对象
     *
     * @param <T>
     * @return
     */
    public static <T> T toObject(JsonElement jsonElement, Class<T> originType,Type... elementType) {
        return toAnything(jsonElement, originType, elementType);
    }

    /**
     * 转换为对象
     *
     * @param <T>
     * @return
     */
    public static <T> T toObject(InputStream reader, Class<T> originType,Type... elementType) {
        return toAnything(reader, originType, elementType);
    }

    /**
     * 转换为对象
     *
     * @param <T>
     * @return
     */
    public static <T> T toObject(JsonReader reader, Class<T> originType,Type... elementType) {
        return toAnything(reader, originType, elementType);
    }

    //*************************************json解析方法*********************************************

    //*************************************json解析List ************************************************
    /**
     * 转换为List
     *
     * @param <T>
     * @return
     */
    public static <T> List<T> toList(String jsonElement, Class<T> elementType) {
        // Targets List<elementType>, so JSON objects become instances of that class rather than
        // Gson's default maps.
        return toAnything(jsonElement, List.class, elementType);
    }

    /**
     * 转换为List
     *
     * @param <T>
     * @return
     */
    public static <T> List<T> toList(JsonElement jsonElement, Class<T> elementType) {
        return toAnything(jsonElement, List.class, elementType);
    }

    public static <T> List<T> toList(InputStream reader, Class<T> elementType) {
        return toAnything(reader, List.class, elementType);
    }

    public static <T> List<T> toList(JsonReader reader, Class<T> elementType) {
        return toAnything(reader, List.class, elementType);
    }

    //*************************************json解析List************************************************

    //*************************************json解析Map************************************************
    public static <K, V> Map<K, V> toMap(String jsonElement, Class<K> keyClass, Class<V> valueClass) {
        // The key and value classes become Map's two type arguments, in that order.
        return toAnything(jsonElement, Map.class, keyClass, valueClass);
    }

    public static <K, V> Map<K, V> toMap(JsonElement jsonElement, Class<K> keyClass, Class<V> valueClass) {
        return toAnything(jsonElement, Map.class, keyClass, valueClass);
    }

    public static <K, V> Map<K, V> toMap(JsonReader jsonElement, Class<K> keyClass, Class<V> valueClass) {
        return toAnything(jsonElement, Map.class, keyClass, valueClass);
    }
    //*************************************json解析Map*****************************************************

    /**
     * 统一进行泛型的吧请确保类型一定为可cast
     *
     * @param value
     * @param <T>
     * @return
     */
    public static <T> T toAnything(String value, Type origalType, Type... elementType) {
        // T is not checked against the computed type; a mismatch fails with ClassCastException
        // where the caller uses the result.
        return gson.fromJson(value, getOkType(origalType, elementType));
    }

    /**
     * 统一进行泛型的吧请确保类型一定为可cast
     *
     * @param value
     * @param <T>
     * @return
     */
    public static <T> T toAnything(InputStream value, Type origalType, Type... elementType) {
        // The reader uses the platform default charset and is not closed here, so the caller keeps
        // ownership of the stream.
        InputStreamReader inputStreamReader = new InputStreamReader(value);
        return gson.fromJson(inputStreamReader, getOkType(origalType, elementType));
    }

    /**
     * 统一进行泛型的吧请确保类型一定为可cast
     *
     * @param value
     * @param <T>
     * @return
     */
    public static <T> T toAnything(JsonElement value, Type origalType, Type... elementType) {
        return gson.fromJson(value, getOkType(origalType, elementType));
    }

    public static <T> T toAnything(JsonReader value, Type origalType, Type... elementType) {
        return gson.fromJson(value, getOkType(origalType, elementType));
    }


    /**
     * 中间对象生成例如
     *  class ObjectResponse<T> {
     *         private int error;
     *         private int errorstring;
     *         private T data;
     *     }
     * @return
     */
    public static Type getOkType(final Type type,final Type... typeArguments) {
        // A null or empty typeArguments means a plain class target.
        if (typeArguments == null || typeArguments.length <= 0) {
            return type;
        } else {
            // getOwnerType returns null, so this describes a top-level generic such as List<Foo>,
            // not a nested Outer.Inner<Foo>; the arguments array is returned as it was passed.
            return new ParameterizedType() {
                @Override
                public Type getRawType() {
                    return type;
                }

                @Override
                public Type[] getActualTypeArguments() {
                    return typeArguments;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };
        }
    }
}
