/*
 * Declares a marker interface with no methods for implementers to provide.
 */
package com.singular.sdk.internal;

public interface Listener {

}
