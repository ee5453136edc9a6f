// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.applovin.impl.mediation.debugger.ui.a;

import android.content.DialogInterface;

/**
 * The shrunk AppLovin mediation debugger screen; c(screen, dialog) handles the dismissal of one
 * of its dialogs.
 */
public class a {
    public DialogInterface dismissed;

    public static void c(a screen, DialogInterface dialog) {
        screen.dismissed = dialog;
    }
}
