// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy;

/** A placement the placement listener is told about; the copies call none of its members. */
public class TJPlacement {
}
