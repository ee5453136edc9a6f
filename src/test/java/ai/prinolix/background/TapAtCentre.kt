package ai.prinolix.background

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap at the centre of the view: a down and an up sent to its window from the root, as the screen
 * sends them, so the tap lands on whatever lies on top at that point. Fails when the view is not shown with a
 * size; true when the tap clicked this view itself.
 */
fun View.tapAtCentre(): Boolean {
    // Pending layout and posts run first, so isShown and the size reflect the view as laid out.
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("$this is not shown with a size", isShown && width > 0 && height > 0)
    var clicked = false
    val previous = accessibilityDelegate
    // The view that handles a click sends TYPE_VIEW_CLICKED. This delegate records it instead of
    // sending it, and the click itself still runs.
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked = true
        }
    }
    try {
        val at = IntArray(2).also(::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one time, so the tap never counts as a long press.
            val event = MotionEvent.obtain(time, time, action, at[0] + width / 2f, at[1] + height / 2f, 0)
            // Sent through the root, so a view lying on top at that point gets the touch first.
            rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    } finally {
        // The previous delegate is restored even when dispatch throws.
        accessibilityDelegate = previous
    }
    return clicked
}

/**
 * The words a user reads for this control: the shown texts drawn within its bounds (its own, or a label laid over it,
 * which a tap also reaches it through) and the shown labels that name it by android:labelFor.
 */
fun View.word(): String {
    shadowOf(Looper.getMainLooper()).idle()
    fun bounds(view: View) = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
    fun texts(view: View): List<CharSequence> = when {
        !view.isShown -> emptyList()
        // A text counts when it labels this view by labelFor (with an id set) or lies wholly
        // inside this view's bounds in window coordinates.
        view is TextView -> listOf(view.text).filter { it.isNotBlank() && (view.labelFor == id && id != View.NO_ID || bounds(this).contains(bounds(view))) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    return texts(rootView).joinToString(" ")
}

/** The view's top edge in its window's pixels. */
fun View.topInWindow(): Int = IntArray(2).also(::getLocationInWindow)[1]
