/*
 * Feeds every touch event to the scale, rotate and two-finger move detectors in that order and
 * returns true, so the view keeps receiving the rest of each gesture after ACTION_DOWN.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.mirator.photoeditorone.editor.ui.view.RotateGestureDetector
import com.mirator.photoeditorone.editor.ui.view.TwoFingerMoveDetector

class TouchGestureListener(
    private val scaleDetector: ScaleGestureDetector,
    private val rotateDetector: RotateGestureDetector,
    private val moveDetector: TwoFingerMoveDetector
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        rotateDetector.handleTouch(event)
        moveDetector.handleTouch(event)
        return true
    }
}
