// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy;

/** A purchase or reward request handed to the placement listener; the copies call none of its members. */
public interface TJActionRequest {
}
