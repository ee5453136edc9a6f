// Stand-in for Material Components internals that the first commit's copies call: only those members.
package com.google.android.material.slider;

/** Formats a slider value as its label. */
public interface e {
    String d(float value);
}
