/*
 * Gesture callbacks that work in one of two modes, fixed by the constructor. In editor mode, a
 * confirmed single tap with a secondary layer present hit-scans all renderer layers at the tap on
 * the render thread. The first clicked layer then becomes the activity's selected layer index. In
 * list mode, a long press over a RecyclerView item shows a short toast and single tap ups are
 * consumed. Each callback falls back to the SimpleOnGestureListener default in the other mode, and
 * the fields of the other mode stay null.
 */
package ai.prinolix.background.ViewModels

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.models.RayTraceModel
import ai.prinolix.background.utilities.overlayView.glview.PixelHitScanTask
import ai.prinolix.utils.ItemClickHolder

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

class GestureListener : GestureDetector.SimpleOnGestureListener {

    // 0: layer selection in the editor, 1: long press on a list item
    val mode: Int
    val viewModel: EditActivityViewModel?
    val activity: EditActivity?
    val recyclerView: RecyclerView?
    val clickHolder: ItemClickHolder?

    constructor(viewModel: EditActivityViewModel, activity: EditActivity?) : super() {
        mode = 0
        this.viewModel = viewModel
        this.activity = activity
        recyclerView = null
        clickHolder = null
    }

    constructor(recyclerView: RecyclerView?, clickHolder: ItemClickHolder?) : super() {
        mode = 1
        viewModel = null
        activity = null
        this.recyclerView = recyclerView
        this.clickHolder = clickHolder
    }

    /**
     * Returns true in editor mode even when no secondary layer exists and nothing is done.
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        if (mode != 0) {
            return super.onSingleTapConfirmed(event)
        }
        if (activity!!.secondaryLayer != null) {
            val renderer = activity!!.renderer!!
            val x = event.x
            val y = event.y
            val size = renderer.layers.size
            // One result per layer, filled by PixelHitScanTask. If the tap lands in the margin, no
            // scan is queued and every entry keeps its defaults.
            val emptyRay = Array(size) { RayTraceModel() }
            val surfaceWidth = renderer.surfaceWidth
            val surfaceHeight = renderer.surfaceHeight
            val viewWidth = renderer.viewWidth
            val viewHeight = renderer.viewHeight
            // Same margin as in the touch listener: viewWidth 1000 with scaleX 0.8 leaves 100
            // pixels on each side where taps are not scanned.
            val marginX = (1.0f - renderer.scaleX) * viewWidth / 2.0f
            val marginY = (1.0f - renderer.scaleY) * viewHeight / 2.0f
            val halfWidth = viewWidth / 2.0f
            val halfHeight = viewHeight / 2.0f
            if (!(x < marginX) && !(x > viewWidth - marginX) && !(y < marginY) && !(y > viewHeight - marginY)) {
                // Map the tap from the scaled viewport back to full view coordinates
                val mappedX = if (x < halfWidth) x - (halfWidth - x) / (halfWidth - marginX) * marginX else (x - halfWidth) / (halfWidth - marginX) * marginX + x
                val mappedY = if (y < halfHeight) y - (halfHeight - y) / (halfHeight - marginY) * marginY else (y - halfHeight) / (halfHeight - marginY) * marginY + y
                // queueTask waits until the scan has run on the render thread.
                renderer.queueTask(PixelHitScanTask(renderer, surfaceWidth, surfaceHeight, mappedX, mappedY, emptyRay))
                renderer.requestRender()
            }
            AnalyticsLogger.debug("onSingleTapConfirmed: ", size, "RAY231")
            var hitCount = 0
            // With two layers, entry 0 is checked first; with three, entry 1. Otherwise the first
            // clicked index wins, and -1 means no layer was hit. Example: three layers with only
            // entry 2 clicked give 2.
            if (size == 2 && emptyRay[0].clicked) {
                hitCount = 0
            } else if (size == 3 && emptyRay[1].clicked) {
                hitCount = 1
            } else {
                hitCount = -1
                for (i in 0 until size) {
                    if (emptyRay[i].clicked) {
                        hitCount = i
                        break
                    }
                }
            }
            // With a tertiary layer the index shifts down by one, and a resulting 1 is then turned
            // into -1 below.
            if (activity!!.tertiaryLayer != null) hitCount -= 1
            activity!!.selectedLayerIndex = hitCount
            if (activity!!.selectedLayerIndex == 1 && activity!!.tertiaryLayer != null) activity!!.selectedLayerIndex =
                -1
            activity!!.setActiveLayer(activity!!.selectedLayerIndex)
            // Hint 1 is shown only when pinchHintShown is set and the second layer ends up
            // selected.
            if (activity!!.pinchHintShown && activity!!.selectedLayerIndex == 1) activity!!.showHints(
                1
            )
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        if (mode != 1) {
            super.onLongPress(e)
            return
        }
        // A toast is shown only when the press lands on a child view and the click holder has a
        // current fragment.
        val v = recyclerView!!.findChildViewUnder(e.x, e.y)
        if (v != null) {
            val currentFragment = clickHolder!!.currentFragment
            if (currentFragment != null) {
                val viewHolder = recyclerView!!.getChildViewHolder(v)
                viewHolder?.absoluteAdapterPosition
                Toast.makeText(currentFragment.callback.requireActivity(), "Please Click", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Returning true in list mode consumes the tap up.
        if (mode == 1) {
            return true
        }
        return super.onSingleTapUp(e)
    }

}
