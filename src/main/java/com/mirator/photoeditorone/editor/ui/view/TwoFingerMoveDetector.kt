/*
 * Turns a drag into translation of the view held by the page's fragment, following the centroid of
 * all pointers. A down event resets state and records downEvent, and a later move sets inProgress.
 * Each move after that goes through trackEvent, which computes the centroid shift from downEvent.
 * That shift is converted into translateX and translateY, a render is requested, and the current
 * event becomes the new reference. totalDelta accumulates every shift trackEvent computes.
 */
package com.mirator.photoeditorone.editor.ui.view

import ai.prinolix.background.utilities.overlayView.glview.TouchGestureHandler
import android.content.Context
import android.graphics.PointF
import android.util.Log
import android.view.MotionEvent
import com.mirator.photoeditorone.editor.ui.fragments.EditorFiltersFragment
import com.mirator.photoeditorone.editor.ui.fragments.FitFinalFragment
import com.mirator.photoeditorone.editor.ui.fragments.FragmentPage

class TwoFingerMoveDetector(context: Context, listener: FragmentPage) : TouchGestureHandler(context, 1) {

    /**
     * Centroid shift from downEvent to the latest event, or NO_DELTA when their pointer counts
     * differ.
     */
    var focusDelta: PointF = PointF()
    val totalDelta: PointF = PointF()
    lateinit var currentFocus: PointF
    lateinit var previousFocus: PointF

    val listener: FragmentPage = listener

    override fun onTouchStart(event: MotionEvent, eventCode: Int) {
        when (eventCode) {
            // ACTION_DOWN only records the start; inProgress is set only on a later ACTION_MOVE.
            MotionEvent.ACTION_DOWN -> {
                reset()
                downEvent = MotionEvent.obtain(event)
                trackEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                inProgress = true
            }
        }
    }

    override fun onInProgressAction(event: MotionEvent, eventCode: Int) {

        when (eventCode) {

            MotionEvent.ACTION_MOVE -> {
                trackEvent(event)
                // Same pressure gate as in RotateGestureDetector; a skipped move keeps downEvent,
                // so the next delta spans both moves.
                if (pressure / previousPressure > 0.67f) {
                    val page = listener as FragmentPage
                    when (page.fragment) {
                        is EditorFiltersFragment -> {
                            val binding = (page.fragment as EditorFiltersFragment).binding

                            binding?.let {
                                val delta = focusDelta
                                (page.fragment as EditorFiltersFragment).overlayEffect?.run {

                                    // The delta is divided by the root width and doubled, so a
                                    // full-width drag maps to 2 units, and the result is divided
                                    // by scale: 50 px on a 1000 px root at scale 2 gives 0.05.
                                    translateX += ((delta.x/it.root.width) * 2.0f)/scale
                                    translateY -= ((delta.y/it.root.height) * 2.0f)/scale
                                }
                                (page.fragment as EditorFiltersFragment).renderer!!.requestRender()
                            }
                        }
                        is FitFinalFragment -> {
                            Log.d("TAG", "onMove : mMoveDetector")
                            val delta = focusDelta

                            (page.fragment as FitFinalFragment).canvasView?.run {
                                // Same conversion, using the size of the FitFinalFragment
                                // binding's root.
                                translateX += (delta.x/(page.fragment as FitFinalFragment).binding.root.width) * 2.0f/scale
                                translateY -= (delta.y/(page.fragment as FitFinalFragment).binding.root.height) * 2.0f/scale
                            }
                            (page.fragment as FitFinalFragment).glController!!.requestRender()
                        }
                    }
                    // The current event becomes the reference for the next delta; the previous
                    // copy is recycled.
                    downEvent.recycle()
                    downEvent = MotionEvent.obtain(event)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                reset()
            }
            MotionEvent.ACTION_UP -> {
                reset()
            }
        }
    }

    override fun trackEvent(event: MotionEvent) {
        super.trackEvent(event)
        val previousEvent = downEvent
        currentFocus = getCentroid(event)
        previousFocus = getCentroid(previousEvent)
        // A finger being added or lifted makes the centroid jump, so when the pointer counts
        // differ the delta is zeroed instead of counted as movement.
        focusDelta = if (previousEvent.pointerCount != event.pointerCount) {
            NO_DELTA
        } else
            PointF(
                currentFocus.x - previousFocus.x,
                currentFocus.y - previousFocus.y
            )
        totalDelta.x += focusDelta.x
        totalDelta.y += focusDelta.y
    }

    /**
     * Mean of all pointer positions: (100, 200) and (300, 400) give (200, 300).
     */
    fun getCentroid(event: MotionEvent): PointF {
        val pointerCount = event.pointerCount
        var x = 0f
        var y = 0f
        for (i in 0 until pointerCount) {
            x += event.getX(i)
            y += event.getY(i)
        }
        return PointF(x / pointerCount, y / pointerCount)
    }

    companion object {
        /**
         * Zero shift used by trackEvent when the pointer counts differ.
         */
        val NO_DELTA = PointF()
    }
}
