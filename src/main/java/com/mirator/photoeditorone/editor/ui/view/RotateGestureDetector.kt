/*
 * Turns a multi-finger twist into rotation of the view held by the page's fragment. Tracking
 * starts when an extra finger goes down. Each accepted move subtracts getRotationAngle from the
 * rotation of the EditorFiltersFragment's overlayEffect or the FitFinalFragment's canvasView, then
 * requests a render. downEvent, the pressure values and the delta vectors are inherited from
 * TouchGestureView and are updated through trackEvent.
 */
package com.mirator.photoeditorone.editor.ui.view

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import com.mirator.photoeditorone.editor.ui.fragments.EditorFiltersFragment
import com.mirator.photoeditorone.editor.ui.fragments.FitFinalFragment
import com.mirator.photoeditorone.editor.ui.fragments.FragmentPageItem
import kotlin.math.atan2

class RotateGestureDetector(context: Context, listener: FragmentPageItem): TouchGestureView(context) {

    val listener: com.tapjoy.w = listener

    override fun onTouchStart(event: MotionEvent, eventCode: Int) {
        when(eventCode){
            // Only ACTION_POINTER_DOWN starts a rotation, so one-finger touches never set
            // inProgress here.
            MotionEvent.ACTION_POINTER_DOWN ->{
                reset()
                downEvent = MotionEvent.obtain(event)
                trackEvent(event)
                inProgress = true
            }
        }
    }

    override fun onInProgressAction(event: MotionEvent, eventCode: Int) {
        when(eventCode){
            MotionEvent.ACTION_MOVE ->{
            trackEvent(event)
            // A move is applied only when pressure is above 0.67 of the previous pressure: 0.5
            // after 0.8 gives 0.625 and is skipped, leaving downEvent unchanged.
            if(pressure/previousPressure>0.67f){
                val page = listener as FragmentPageItem
                when(page.fragment){
                    is EditorFiltersFragment -> {
                        (page.fragment as EditorFiltersFragment).overlayEffect?.run {
                            rotation -= getRotationAngle()
                            (page.fragment as EditorFiltersFragment).renderer!!.requestRender()
                        }
                    }
                    is FitFinalFragment -> {
                        Log.d("TAG", "onRotate : mRotateDetector")
                        (page.fragment as FitFinalFragment).canvasView?.run {
                            rotation -= getRotationAngle()
                        }
                        (page.fragment as FitFinalFragment).glController!!.requestRender()
                    }
                }
                // Replacing downEvent with a copy of this event makes the next angle measured from
                // here; the old copy goes back to the pool.
                downEvent.recycle()
                downEvent = MotionEvent.obtain(event)
            }
            }
            MotionEvent.ACTION_POINTER_UP ->{
                trackEvent(event)
                reset()
            }
            MotionEvent.ACTION_CANCEL ->{
                reset()
            }
        }
    }

    override fun reset() {
        super.reset()
    }

    /**
     * Angle of the previous delta minus that of the current one, in degrees: previous (1, 0) is
     * 0°, current (0, 1) is 90°, so the result is -90 and rotation grows by 90. Each atan2 lies in
     * -180..180, so the difference can approach ±360 across that boundary.
     */
    fun getRotationAngle(): Float{
        return ((atan2(previousDeltaY.toDouble(), previousDeltaX.toDouble()) -
                        atan2(currentDeltaY.toDouble(), currentDeltaX.toDouble())) * 180 / Math.PI).toFloat()
    }
}
