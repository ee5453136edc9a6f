/*
 * Feeds every touch on the canvas to the scale, rotate and two-finger move detectors, in that
 * order, but only while the fragment has a canvasView.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.mirator.photoeditorone.editor.ui.view.RotateGestureDetector
import com.mirator.photoeditorone.editor.ui.view.TwoFingerMoveDetector

class CanvasTouchListener(
    private val fragment: FitFinalFragment,
    private val scaleDetector: ScaleGestureDetector,
    private val rotateDetector: RotateGestureDetector,
    private val moveDetector: TwoFingerMoveDetector
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        with(fragment) {
            Log.d("TAG", "onTouch: setOnTouchListener")
            if (canvasView != null) {
                // event!! throws if a null event arrives; after it, event is smart-cast to
                // non-null for the other two detectors.
                scaleDetector.onTouchEvent(event!!)
                rotateDetector.handleTouch(event)
                moveDetector.handleTouch(event)
            }
            // Returns true even when canvasView is null, so the view consumes the gesture and
            // keeps getting the moves that follow.
            return true
        }
    }
}
