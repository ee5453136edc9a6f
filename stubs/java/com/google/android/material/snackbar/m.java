// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.google.android.material.snackbar;

/**
 * The shrunk Snackbar whose action click the app's ClickHandler (kind 5) forwards.
 */
public class m extends k {
}
