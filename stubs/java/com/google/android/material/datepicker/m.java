// Stand-in for shrunk SDK internals that OverlayClickListener calls: only those members.
package com.google.android.material.datepicker;

/** A date picker header toggle; i() flips it between calendar and text input. */
public class m {
    public boolean textInputMode;

    public void i() {
        textInputMode = !textInputMode;
    }
}
