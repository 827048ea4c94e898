package com.pelvatix.mendianbao.mdbdata.entity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters as the form field map the services post. Subclasses fill the map through
 * their Builder.
 */
public class BaseParams {

    protected final Map<String, String> mParams;

    public BaseParams(Map<String, String> params) {
        mParams = params;
    }

    /**
     * The map itself, not a copy, so a caller may still add keys before sending.
     */
    public Map<String, String> getParams() {
        return mParams;
    }

    public abstract static class Builder<T> {

        /**
         * For values that travel as one JSON string in a form field.
         */
        protected static final Gson sGson = new Gson();

        protected Map<String, String> mParams = new HashMap<>();

        public abstract T build();
    }
}
