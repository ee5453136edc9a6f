// Stand-in for shrunk SDK internals that OverlayClickListener calls: only those members.
package com.google.android.material.textfield;

/** The drop-down end icon of a text field; u() shows or hides the drop-down. */
public class k {
    public boolean dropdownShown;

    public void u() {
        dropdownShown = !dropdownShown;
    }
}
