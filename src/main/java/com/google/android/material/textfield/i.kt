package com.google.android.material.textfield

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * An app touch listener that the shrinker placed here; it is not part of Material. Kind 3 hands
 * the touches of a view (the crop tool's rotate wheel) to a gesture detector first; the view
 * still gets every touch the detector does not take.
 */
class i(private val target: Any, private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // kind is never read, so every instance sends touches to target as a GestureDetector; any
        // other target type throws ClassCastException. Returning the detector's result leaves the
        // view the touches it did not take.
        return (target as GestureDetector).onTouchEvent(event)
    }
}
