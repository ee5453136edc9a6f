package ai.prinolix.background

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap at the centre of a laid-out view, sent to its window as the screen sends it, so it
 * reaches whatever lies on top there (the view itself only when the layout places it so).
 */
fun View.tapCentre() {
    assertTrue("$this is not laid out", width > 0 && height > 0 && isShown)
    val at = IntArray(2).also(::getLocationInWindow)
    val t = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + width / 2f, at[1] + height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
