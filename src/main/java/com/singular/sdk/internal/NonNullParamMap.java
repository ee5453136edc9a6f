package com.singular.sdk.internal;

import java.util.HashMap;

/**
 * This class will ignore null or empty values in put operation
 */
public abstract class NonNullParamMap extends HashMap {

    /**
     * This will ignore null or empty values
     */
    public final String putIfValid(final String key, final String value) {
        if (Util.isEmptyOrNull(value))
            return null;
        return (String) super.put(key, value);
    }

    @Override
    public final Object put(final Object key, final Object value) {
        // Every put goes through putIfValid, so a non-String key or value throws
        // ClassCastException.
        return this.putIfValid((String) key, (String) value);
    }
}
