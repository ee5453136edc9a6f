/*
 * Handles the stroke editor's clicks through one listener whose integer clickType picks the
 * action: hiding the drag hint, going back, switching between single and double stroke, choosing a
 * tool, stepping undo or redo, or applying the result. Undo and redo move StrokeState snapshots
 * between the processor's two stacks, assign clones of the snapshot layers to the processor, then
 * refresh the stroke view, the colour selection and the tool controls. The top of the undo stack
 * is always the current state, so undo needs at least two entries.
 */
package ai.prinolix.background.activities

import ai.prinolix.adapter.ActivityCallbackAdapter
import ai.prinolix.background.R
import ai.prinolix.background.Fragments.dialog.TimedProgressDialog
import ai.prinolix.background.stroke.StrokeLayer
import ai.prinolix.background.stroke.StrokeState
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Each instance carries one fixed clickType; the activity's binding and strokeProcessor must be
 * set before any click, since both are force-unwrapped.
 */
class StrokeClickListener(val activity: StrokeActivity, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(clickType) {
            HIDE_HINT -> {
                activity.binding!!.ivDragToMove.visibility = View.GONE
                // Removing the view's listener means a later tap on the stroke view no longer
                // reaches this case.
                activity.binding!!.cvStrokeView.setOnClickListener(null)
            }

            BACK -> {
                StrokeActivity.handleBack(activity)
                return
            }

            SINGLE_STROKE -> {
                activity.logEvent("Stroke_Single_Stroke")
                activity.selectSingleStroke()
                return
            }

            DOUBLE_STROKE -> {
                activity.logEvent("Stroke_Double_Stroke")

                // The tool cases read currentFocus: 0 logs the single-stroke event name and any
                // other value logs the double-stroke one.
                activity.binding!!.cvStrokeView.currentFocus = 1
                activity.binding!!.btnDoubleStroke.setTextColor(ContextCompat.getColor(activity, R.color.white))
                activity.binding!!.btnSingleStroke.setTextColor(activity.unselectedColor)
                activity.binding!!.viewDoubleStrokeBottom.setBackgroundColor(activity.selectedColor)
                activity.binding!!.viewSingleStrokeBottom.setBackgroundColor(activity.unselectedColor)

                // Visibility is read before setLayerVisible(true), so an undo entry is pushed only
                // when the second layer was hidden; tapping double stroke while it is already
                // shown records nothing.
                val flag = activity.strokeProcessor!!.secondaryLayer.visible
                activity.strokeProcessor!!.setLayerVisible(true)
                activity.updateStroke()

                if (!flag) {
                    activity.strokeProcessor!!.addUndo(activity.binding!!.cvStrokeView.m1, activity.binding!!.cvStrokeView.m2)
                }
                // Re-selecting the current tool and moving the colour list to the second layer's
                // colour bring the controls in line with that layer.
                activity.selectTool(activity.selectedTool)
                activity.updateToolControls()
                activity.updateColorSelection(activity.strokeProcessor!!.secondaryLayer.color)
                activity.scrollColorListTo(activity.strokeProcessor!!.secondaryLayer.color)
                return
            }

            SINGLE_STROKE_COLOR -> {
                // These four cases differ only in the tool index passed (0 to 3) and the logged
                // event name.
                activity.selectTool(0)

                if (activity.binding!!.cvStrokeView.currentFocus == 0) {
                    activity.logEvent("Stroke_Single_Color")
                } else {
                    activity.logEvent("Stroke_Double_Color")
                }
            }

            SINGLE_STROKE_SIZE -> {
                activity.selectTool(1)

                if (activity.binding!!.cvStrokeView.currentFocus == 0) {
                    activity.logEvent("Stroke_Single_Size")
                } else {
                    activity.logEvent("Stroke_Double_Size")
                }
            }

            SINGLE_STROKE_OPACITY -> {
                activity.selectTool(2)

                if (activity.binding!!.cvStrokeView.currentFocus == 0) {
                    activity.logEvent("Stroke_Single_Opacity")
                } else {
                    activity.logEvent("Stroke_Double_Opacity")
                }
            }

            SINGLE_STENCIL_GLOW -> {
                activity.selectTool(3)

                if (activity.binding!!.cvStrokeView.currentFocus == 0) {
                    activity.logEvent("Stroke_Single_Glow")
                } else {
                    activity.logEvent("Stroke_Double_Glow")
                }
            }

            UNDO -> {
                activity.logEvent("Stroke_Undo")

                // undoStack holds StrokeState snapshots with the current state on top; redoStack
                // holds the states that were undone.
                val unto = activity.strokeProcessor!!.undoStack
                val redo = activity.strokeProcessor!!.redoStack

                // With one entry only the initial state is left and nothing happens; e.g. with
                // states [A, B], B moves to redo and A becomes current.
                if (unto.size > 1) {
                    redo.add(unto.pop())
                    try {
                        // peek rather than pop, so the restored state stays on the undo stack as
                        // the current one.
                        val stroke: StrokeState = unto.peek()
                        activity.strokeProcessor!!.primaryLayer = stroke.stroke1.clone() as StrokeLayer
                        activity.strokeProcessor!!.secondaryLayer = stroke.stroke2.clone() as StrokeLayer
                        // The processor's listener is cast to StrokeActivity to reach the undo and
                        // redo icons; if the cast fails, the inner catch only logs it and the
                        // layers stay restored.
                        val listener = activity.strokeProcessor!!.listener

                        try {
                            // Dim the undo button once only the initial state is left
                            if (unto.size <= 1) {
                                (listener as StrokeActivity).binding!!.ivUndo.alpha = 0.5f
                            }
                            (listener as StrokeActivity).binding!!.ivRedo.alpha = 1.0f
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e3: Exception) {
                        // A failed clone is only logged; the refresh below still runs with
                        // whatever layers the processor now holds.
                        e3.printStackTrace()
                    }

                    // The view gets both layer matrices so it picks up the restored transforms.
                    activity.binding!!.cvStrokeView.onStrokeModelChanged(
                        activity.strokeProcessor!!.primaryLayer.matrix,
                        activity.strokeProcessor!!.secondaryLayer.matrix
                    )
                    activity.updateColorSelection(activity.strokeProcessor!!.getLayerColor())

                    // Re-selecting the current tool and updating the controls bring the panels in
                    // line with the restored layers.
                    activity.selectTool(activity.selectedTool)
                    activity.updateToolControls()
                }
            }

            REDO -> {
                activity.logEvent("Stroke_Redo")

                val unto = activity.strokeProcessor!!.undoStack
                val redo = activity.strokeProcessor!!.redoStack

                // Redo needs one entry; e.g. with redo [B], B moves onto the undo stack as the new
                // current state and its layers are restored.
                if (redo.size > 0) {
                    try {
                        // The state moves to the undo stack before its layers are cloned, so it is
                        // on that stack even if cloning throws.
                        val stroke: StrokeState = redo.pop()
                        unto.add(stroke)
                        activity.strokeProcessor!!.primaryLayer = stroke.stroke1.clone() as StrokeLayer
                        activity.strokeProcessor!!.secondaryLayer = stroke.stroke2.clone() as StrokeLayer
                        val listener = activity.strokeProcessor!!.listener

                        // Dim the redo button once nothing is left to redo
                        if (redo.size <= 0) {
                            (listener as StrokeActivity).binding!!.ivRedo.alpha = 0.5f
                        }
                        (listener as StrokeActivity).binding!!.ivUndo.alpha = 1.0f
                    } catch (e2: CloneNotSupportedException) {
                        // Only CloneNotSupportedException is caught here, so a failed listener
                        // cast leaves onClick as an exception.
                        e2.printStackTrace()
                    }

                    activity.binding!!.cvStrokeView.onStrokeModelChanged(
                        activity.strokeProcessor!!.primaryLayer.matrix,
                        activity.strokeProcessor!!.secondaryLayer.matrix
                    )
                    activity.updateColorSelection(activity.strokeProcessor!!.getLayerColor())

                    activity.selectTool(activity.selectedTool)
                    activity.updateToolControls()
                }
            }

            else -> {
                // Reached by any clickType not listed in the companion.
                activity.logEvent("Stroke_Done")

                activity.binding!!.editTv.visibility = View.GONE
                activity.binding!!.icLoader.visibility = View.VISIBLE
                // Disabling close keeps the screen from being left through it while the dialog
                // runs.
                activity.binding!!.ivClose.isEnabled = false

                // The dialog invokes this lambda with its argument, which is passed to
                // scheduleRecreate on an adapter bound to this activity.
                val loadingDialog = TimedProgressDialog(
                    { ActivityCallbackAdapter(activity, 5).scheduleRecreate(it) },
                    R.string.progress_applying_effect_image,
                    false
                )
                loadingDialog.show(activity.supportFragmentManager, "LoadingDialog")
            }
        }
    }

    /** Click types handled by this listener; any other value applies the stroke. */
    private companion object {
        /**
         * Values 0 to 9 are in use; a new click type needs its own value and branch, or its clicks
         * take the apply path.
         */
        const val HIDE_HINT = 0
        const val BACK = 1
        const val SINGLE_STROKE = 2
        const val DOUBLE_STROKE = 3
        const val SINGLE_STROKE_COLOR = 4
        const val SINGLE_STROKE_SIZE = 5
        const val SINGLE_STROKE_OPACITY = 6
        const val SINGLE_STENCIL_GLOW = 7
        const val UNDO = 8
        const val REDO = 9
    }
}
