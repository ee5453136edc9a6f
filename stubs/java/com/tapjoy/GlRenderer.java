// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy;

/** A renderer that may carry its own context, else its view's. */
public class GlRenderer {
    public android.content.Context context;
    public android.view.View view;
}
