// Stand-in for shrunk SDK internals that DialogClickListener calls: only those members.
package com.applovin.impl.mediation.debugger;

import android.content.DialogInterface;

/** The debugger's prompt; a(prompt, dialog, which) answers it by closing the dialog. */
public class b_2 {
    public int lastAnswer;

    public static void a(b_2 prompt, DialogInterface dialog, int which) {
        prompt.lastAnswer = which;
        dialog.dismiss();
    }
}
