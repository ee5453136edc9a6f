/*
 * Shows a comparison while the user holds a compare control. On press it swaps in a comparison
 * view, and on release it restores the normal one. The classType given at construction picks one
 * of four screens. That choice also fixes the concrete types that uiCallback and visibleView must
 * have, and a mismatch throws ClassCastException at the cast. Most branches log an analytics
 * event, while the remove screen is instead told through a posted BooleanEvent.
 */
package ai.prinolix.framework.binding

import ai.prinolix.background.databinding.AdjustCompareBinding
import ai.prinolix.background.databinding.ApplyBinding
import ai.prinolix.background.databinding.EditorBaseBinding
import ai.prinolix.framework.ui.UiCallback
import ai.prinolix.framework.utils.BooleanEvent
import ai.prinolix.photoeditor.remove.ui.RemoveFragment
import android.annotation.SuppressLint
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.photoeditorone.editor.ui.fragments.AdjustFragment
import com.mirator.photoeditorone.editor.ui.fragments.EditorFiltersFragment

/**
 * classType 0 expects a RemoveFragment and a View, 1 an EditorBaseBinding and an
 * EditorMainActivity, 2 an AdjustCompareBinding and an AdjustFragment, and any other value an
 * ApplyBinding and an EditorFiltersFragment.
 */
class CompareTouchListener(
    private val classType: Int,
    private val uiCallback: Any?,
    private val visibleView: Any?
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // In each branch only ACTION_DOWN and ACTION_UP change anything, and event must be
        // non-null because every branch asserts it with !!.
        when (classType) {
            0 -> {
                // uiCallback may be null here, in which case no event is posted but the click and
                // the touch forwarding still run.
                val callback = uiCallback as UiCallback?
                visibleView as View

                Log.d("BindingAdapter", "toggleCompare: ${event!!.action}")
                when (event.action) {
                    // Pressing posts false and releasing posts true, so observers of compareEvent
                    // see each hold as a pair of values.
                    MotionEvent.ACTION_DOWN ->
                        if (callback != null) (callback as RemoveFragment).compareEvent.postValue(BooleanEvent(false))
                    MotionEvent.ACTION_UP -> {
                        if (callback != null) (callback as RemoveFragment).compareEvent.postValue(BooleanEvent(true))
                        visibleView.performClick()
                    }
                }
                // Unlike the other branches, this one lets v run its own touch handling and
                // returns its result, or true when v is null.
                return v?.onTouchEvent(event) ?: true
            }
            1 -> {
                uiCallback as EditorBaseBinding
                visibleView as EditorMainActivity


                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        uiCallback.defaultImageView.visibility = View.VISIBLE
                        uiCallback.imagePreview.visibility = View.GONE
                        // Half alpha marks the compare control as pressed, and release sets it
                        // back to 1.
                        uiCallback.compareClick.alpha = 0.5f
                    }
                    MotionEvent.ACTION_UP -> {
                        uiCallback.defaultImageView.visibility = View.GONE
                        uiCallback.imagePreview.visibility = View.VISIBLE
                        uiCallback.compareClick.alpha = 1f
                        // Logged on release, so one full press and release counts as one compare.
                        visibleView.analyticsLogger("Editor_Compare")
                    }
                }
                // Returning true consumes the gesture, so later events such as the matching
                // ACTION_UP keep arriving at this listener.
                return true

            }
            2 -> {
                uiCallback as AdjustCompareBinding
                visibleView as AdjustFragment


                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        (uiCallback.opacity as AppCompatImageView).visibility = View.VISIBLE
                        // This branch logs on press rather than on release, and isAdjustment picks
                        // the event name.
                        if (visibleView.isAdjustment)
                            visibleView.logEvent("Adjustment_Compare")
                        else
                            visibleView.logEvent("Structure_Compare")
                    }
                    MotionEvent.ACTION_UP -> {
                        (uiCallback.opacity as AppCompatImageView).visibility = View.GONE
                    }
                }
                return true
            }
            else -> {
                uiCallback as ApplyBinding
                visibleView as EditorFiltersFragment

                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        uiCallback.originalImage.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_UP -> {
                        uiCallback.originalImage.visibility = View.GONE
                        // isFilters picks between the two event names, and the original image is
                        // hidden before logging.
                        if (visibleView.isFilters)
                            visibleView.logEvent("Filters_Compare")
                        else
                            visibleView.logEvent("Overlays_Compare")
                    }
                }
                return true
            }
        }
    }
}
