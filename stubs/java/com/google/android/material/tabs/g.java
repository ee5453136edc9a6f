// Stand-in for Material Components internals that the first commit's copies call: only those members.
package com.google.android.material.tabs;

/** A tab; the copies only receive it. */
public class g {
}
