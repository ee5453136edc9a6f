package ai.prinolix.background

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap at the centre of the view: a down and an up sent to its window from the root, as the screen
 * sends them, so the tap lands on whatever lies on top at that point. Fails when the view is not shown with a
 * size; true when the tap clicked this view itself.
 */
fun View.tapAtCentre(): Boolean {
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("$this is not shown with a size", isShown && width > 0 && height > 0)
    var clicked = false
    val previous = accessibilityDelegate
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked = true
        }
    }
    try {
        val at = IntArray(2).also(::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + width / 2f, at[1] + height / 2f, 0)
            rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    } finally {
        accessibilityDelegate = previous
    }
    return clicked
}
