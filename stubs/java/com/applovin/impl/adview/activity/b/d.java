// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.n;

/**
 * The shrunk AppLovin full-screen ad presenter; v(presenter, activity, sdk, view) handles a click
 * on one of its views.
 */
public class d {
    public View lastClicked;

    public static void v(d presenter, Activity activity, n sdk, View view) {
        presenter.lastClicked = view;
    }
}
