package com.pelvatix.diancaibao.v2.misc;

import java.util.Collection;

public class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * A null collection counts as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
