// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.google.android.material.snackbar;

/**
 * The shrunk transient bar base of Material's Snackbar; a(event) dismisses the bar with that event.
 */
public class k {
    public int dismissEvent = -1;

    public void a(int event) {
        dismissEvent = event;
    }
}
