/*
 * Static conversions between wire-format strings and Java values, plus null-tolerant helpers that
 * apply a Transformer to one value or to each element of a list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.mapper;

import android.util.SparseArray;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapperUtil
{
    private static final String LOG_TAG = "MapperUtil";

    public static boolean mapBoolean(String number)
    {
        // Only null, empty, "0" and any casing of "false" give false. Anything else, such as "1",
        // "2" or "no", gives true.
        return !(null == number || "".equals(number) || "0".equals(number) || "false".equalsIgnoreCase(number));
    }

    public static boolean mapBoolean(int number)
    {
        return number != 0;
    }

    public static String mapString(boolean bool)
    {
        return bool ? "1" : "0";
    }

    public static BigDecimal mapDecimal(String s)
    {
        // Other text must be a valid decimal; "1.50" keeps its scale, while surrounding spaces
        // make the constructor throw NumberFormatException.
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    public static int mapInt(String s)
    {
        // "12" gives 12, while " 12" or "1.5" throw NumberFormatException because nothing is
        // trimmed or rounded.
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    public static float mapFloat(String s)
    {
        return s == null || s.isEmpty() ? 0.0f : Float.parseFloat(s);
    }

    public interface Transformer<From, To>
    {
        To transform(From from);
    }

    public static <From, To> To transform(From from, Transformer<From, To> transformer)
    {
        // A null input returns null without calling the transformer.
        return from == null ? null : transformer.transform(from);
    }

    public static <T> SparseArray<T> transform(List<T> list)
    {
        if (list != null) {
            // Keys are the list positions 0 to size-1, so a list [a, b] becomes {0: a, 1: b}; null
            // elements are stored as they are.
            SparseArray<T> sparseArray = new SparseArray<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                sparseArray.put(i, list.get(i));
            }
            return sparseArray;
        } else {
            return new SparseArray<>();
        }
    }

    public static <From, To> List<To> transformList(List<From> list, Transformer<From, To> transformer)
    {
        if (list != null) {
            List<To> newList = new ArrayList<>(list.size());
            for (From from : list) {
                newList.add(transformer.transform(from));
            }
            return newList;
        } else {
            // Null input gives an immutable empty list, whereas the SparseArray helper above
            // returns a new, mutable, empty SparseArray.
            return Collections.emptyList();
        }
    }
}
