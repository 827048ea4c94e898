/*
 * Unchecked exception reporting that no cached record exists for a given record class, with the
 * class's canonical name in its message.
 */
package com.pelvatix.mendianbao.mdbdata.local.exception;

public class CacheNotFoundException extends RuntimeException {

    private Class mClass;

    public CacheNotFoundException(Class c) {
        mClass = c;
    }

    @Override
    public String getMessage() {
        return "Cache not found for " + mClass.getCanonicalName();
    }
}
