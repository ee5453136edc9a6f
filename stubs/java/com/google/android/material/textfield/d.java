// Stand-in for shrunk SDK internals that OverlayClickListener calls: only those members.
package com.google.android.material.textfield;

import android.widget.EditText;

/** The clear-text end icon of a text field: i is its edit text, q() refreshes the icon. */
public class d {
    public EditText i;
    public boolean iconVisible;

    public void q() {
        iconVisible = i != null && i.getText() != null && i.getText().length() > 0;
    }
}
