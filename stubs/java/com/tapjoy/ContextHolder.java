// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy;

/** Holds a context. */
public class ContextHolder {
    public android.content.Context context;
}
