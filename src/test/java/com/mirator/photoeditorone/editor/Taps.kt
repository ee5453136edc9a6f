package com.mirator.photoeditorone.editor

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap at the centre of the view, given to its window as the screen would give it: true when
 * the tap clicked this view (nothing over it took the touch, and it is laid out where it shows).
 */
fun View.tapAtCentre(): Boolean {
    var clicked = false
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked = true
        }
    }
    val at = IntArray(2).also(::getLocationInWindow)
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    val now = SystemClock.uptimeMillis()
    rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
    accessibilityDelegate = null
    return clicked
}
