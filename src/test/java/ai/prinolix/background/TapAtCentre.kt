package ai.prinolix.background

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Taps [view] as a finger would: a down and an up at the centre of its laid-out bounds, dispatched
 * through its window from the root, so the tap lands on whatever lies on top at that point. Fails
 * when the view is not shown or has no size.
 */
fun tapAtCentre(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("$view is not shown with a size",
        view.isShown && view.width > 0 && view.height > 0)
    val at = IntArray(2).also(view::getLocationInWindow)
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}
