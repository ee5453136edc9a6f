// Stand-in for Material Components internals that the first commit's copies call: only those members.
package com.google.android.material.tabs;

/** Told when a tab is selected. */
public interface l {
    void f(g tab);
}
