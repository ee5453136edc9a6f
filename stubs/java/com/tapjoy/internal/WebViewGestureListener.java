// Stand-in for Tapjoy SDK (com.tapjoy:tapjoy-android-sdk): the gesture listener of the SDK's web view; it reacts to no gesture.
package com.tapjoy.internal;

import android.view.GestureDetector;

public class WebViewGestureListener extends GestureDetector.SimpleOnGestureListener {
}
