/*
 * Unchecked exception tied to the record class whose local update failed; it keeps that class and
 * builds its message from the class's canonical name.
 */
package com.pelvatix.mendianbao.mdbdata.local.exception;

public class LocalUpdateFailedException extends RuntimeException {

    private Class mClass;

    public LocalUpdateFailedException(Class c) {
        mClass = c;
    }

    @Override
    public String getMessage() {
        return "Cache not found for " + mClass.getCanonicalName();
    }
}
