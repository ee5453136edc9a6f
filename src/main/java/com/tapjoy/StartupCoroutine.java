/*
 * Web view set up for embedded content, with no scroll bars or scroll container, JavaScript and
 * DOM storage on, media allowed to play without a user gesture, and a transparent background.
 * Destroying it also detaches it from its parent.
 */
package com.tapjoy;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tapjoy.internal.WebViewGestureListener;

/**
* Transparent, non-scrolling web view with JavaScript enabled.
*/
public final class StartupCoroutine extends WebView {

    /// @name Initialization
    ///@{

    public StartupCoroutine(Context context) {
        super(context);

        // Disable scrollbars
        setScrollContainer(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        GestureDetector gestureDetector = new GestureDetector(new WebViewGestureListener());

        // Configure the WebView's settings
        WebSettings webSettings = getSettings();
        if (getSettings() != null) {
            webSettings.setJavaScriptEnabled(true);
            getSettings().setDomStorageEnabled(true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        // Zero is fully transparent, so whatever lies behind the view shows through.
        setBackgroundColor(0);
    }

    ///@}

    /// @name Lifecycle control
    ///@{

    @Override
    public final void destroy() {
        removeAllViews();
        // The parent is cast to ViewGroup, so it must be one, and removal runs before
        // super.destroy() so the view is detached before it is destroyed.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }

        super.destroy();
    }

    ///@}
}
