/*
 * Holds one Callback in a final field, set once at construction.
 */
package com.singular.sdk.internal;

public final class ContextHolder {
    public final Callback context;

    public ContextHolder(Callback context) {
        this.context = context;
    }
}
