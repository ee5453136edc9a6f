package com.singular.sdk.internal;

/**
 * Marker interface.
 */
public interface MarkerInterface {
}
