/*
 * Maps clicks in the shadow editor to ShadowActivity actions by actionId. Pairs of ids select the
 * same tab (0 and 2 colour, 3 and 4 opacity, 5 and 6 softness), so two views can share one tab.
 * Undo and redo move states between the shadow model's undoStack and redoStack, make a clone of
 * the top undo entry current and re-render the shadow. They then resync the view matrix, tabs and
 * stroke icon. Done disables its button and shows a timed progress dialog whose callback schedules
 * a recreate through ActivityCallbackAdapter.
 */
package ai.prinolix.background.activities

import ai.prinolix.adapter.ActivityCallbackAdapter
import ai.prinolix.background.Fragments.dialog.TimedProgressDialog
import ai.prinolix.background.R
import ai.prinolix.background.shadow.ShadowModel
import ai.prinolix.background.shadow.ShadowModel as ShadowState
import android.util.Log
import android.view.View

class ShadowClickListener(val activity: ShadowActivity, val actionId: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        val b = activity

        when(actionId) {

            0, 2 -> {
                b.logEvent("Shadow_Color")
                b.selectTab(0)
            }

            1 -> {
                ShadowActivity.onBackClick(b)
            }

            3, 4 -> {
                b.logEvent("Shadow_Opacity")
                b.selectTab(1)
            }

            5, 6 -> {
                b.logEvent("Shadow_soft")
                b.selectTab(2)
            }

            7 -> {
                b.logEvent("Shadow_Undo")
                with (b.shadowModel!!) {
                    if (isReady) {
                        // The bottom undo entry is never popped, so undo needs at least two
                        // entries. For example, with three entries one undo leaves two and the
                        // reset icon is not dimmed; a second undo leaves one and dims it to 0.5.
                        if (undoStack.size > 1) {
                            redoStack.add(undoStack.pop())

                            try {
                                Log.d("ShadowProcessingTAG", "matrix of first: " + undoStack.peek().matrix)
                                // The entry below the popped one becomes current, and the shadow
                                // image is rebuilt for its type before rendering.
                                current = undoStack.peek().clone() as ShadowState
                                shadowImage = ShadowModel.withType(shadowImage, current.type)
                                render(shadowImage)
                                Log.d("ShadowProcessingTAG", "undo: $current")
                                // Only the initial state is left, so undo is dimmed
                                if (undoStack.size <= 1) {
                                    (listener as ShadowActivity).binding!!.ivReset.alpha = 0.5f
                                }
                                (listener as ShadowActivity).binding!!.ivShadow.alpha = 1.0f
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // These lines run even if the try block threw, and they resync the
                            // view from whatever current holds.
                            b.binding!!.shadowView.setMatrix(current.matrix)
                            b.initViews()
                            b.selectTab(b.currentTab)
                            b.updateStrokeIcon(current.type)
                        }
                    }
                }
            }

            8 -> {
                b.logEvent("Shadow_Redo")
                with (b.shadowModel!!) {
                    if (isReady)
                        if (redoStack.size > 0) {
                            try {
                                // Redo moves the newest redo entry back onto the undo stack and
                                // makes it current. Emptying the redo stack dims the shadow icon,
                                // and the reset icon returns to full alpha because an undo is
                                // possible again.
                                undoStack.add(redoStack.pop())
                                current = undoStack.peek().clone() as ShadowState
                                shadowImage = ShadowModel.withType(shadowImage, current.type)
                                render(shadowImage)
                                if (redoStack.size <= 0) {
                                    (listener as ShadowActivity).dimShadowIcon()
                                }
                                (listener as ShadowActivity).binding!!.ivReset.alpha = 1.0f
                            } catch (ex: CloneNotSupportedException) {
                                ex.printStackTrace()
                            }
                            b.binding!!.shadowView.setMatrix(current.matrix)
                            b.selectTab(b.currentTab)
                            b.initViews()
                            b.updateStrokeIcon(current.type)
                        }
                }
            }

            9 -> {
                // Action 9 hides the hint layout and clears the shadow view's click listener.
                b.binding!!.hintLayout.visibility = View.GONE
                b.binding!!.shadowView.setOnClickListener(null)
            }
            else -> {
                b.logEvent("Shadow_Done")
                // Any other id is Done. It hides the done icon, shows progress and disables the
                // button while the effect is applied.
                b.binding!!.ivDone.visibility = View.INVISIBLE
                b.binding!!.progressBar.visibility = View.VISIBLE
                b.binding!!.btnDone.isEnabled = false
                TimedProgressDialog({ ActivityCallbackAdapter(b, 4).scheduleRecreate(it) },
                    R.string.progress_applying_effect_image,
                    false ).show(b.supportFragmentManager, "LoadingDialog")
            }

        }

    }
}
