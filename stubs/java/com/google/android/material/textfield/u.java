// Stand-in for shrunk SDK internals that OverlayClickListener calls: only those members.
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/** The password-toggle end icon of a text field: f is its edit text, q() refreshes the icon. */
public class u {
    public EditText f;
    public boolean passwordShown;

    public void q() {
        passwordShown = f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
