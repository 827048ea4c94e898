/*
 * Immutable flag telling a data request whether cached data may be used. useCache makes a new
 * instance on every call, so compare instances through isUseCache, not ==.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.util;

public class CacheParam {

    public static final CacheParam USE_CACHE = useCache(true);

    public static final CacheParam INVALIDATE_CACHE = useCache(false);

    private final boolean mUseCache;

    private CacheParam(boolean useCache) {
        mUseCache = useCache;
    }

    public static CacheParam useCache(boolean useCache) {
        return new CacheParam(useCache);
    }

    public boolean isUseCache() {
        return mUseCache;
    }
}
