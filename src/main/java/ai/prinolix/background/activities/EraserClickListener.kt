/*
 * Click handler for the eraser screen whose fixed mode picks the action: undo, redo, close, finish
 * processing, or switch between draw and erase tabs. Each instance is bound to one button, so the
 * mode never changes after construction. The done action hands the current mask work to a
 * background MaskRunnable, sized from the view model's stored ImageSize, and reports back through
 * a MultiListener.
 */
package ai.prinolix.background.activities

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.ads.newStrategy.builders.MultiListener
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.ViewModels.MaskRunnable
import ai.prinolix.background.models.ImageSize

import android.os.AsyncTask
import android.view.View

class EraserClickListener(
    private val activity: EraserActivity,
    private val clickMode: Int
) : View.OnClickListener {

    /**
     * Modes 4 and 5 select the draw tab; any mode above 5 selects the erase tab.
     */
    override fun onClick(view: View) {
        when (clickMode) {
            0 -> {
                // undo
                activity.maskEditView?.let {
                    // The undo event is logged only while a mask view exists, so taps before it is
                    // set produce neither a log entry nor an undo.
                    AnalyticsLogger.trackEvent(
                        "ES_Eraser_Undo",
                        "OPENED",
                        0,
                        activity.googleAnalytics
                    )

                    activity.maskEditView?.undo()
                }
            }
            1 -> {
                // redo
                activity.maskEditView?.let {
                    AnalyticsLogger.trackEvent(
                        "ES_Eraser_Redo",
                        "OPENED",
                        0,
                        activity.googleAnalytics
                    )

                    activity.maskEditView?.redo()
                }
            }
            2 -> {
                // close
                activity.maskEditView?.history?.clear()
                // The history is cleared first so no undo steps remain on the view once the screen
                // closes.
                activity.finish()
            }
            3 -> {
                /** LOG EVENT ("Erase_Done") */
                activity.googleAnalytics.logEvent(CustomEvent("Erase_Done", "EraserActivity", 1))

                // clear the edit history
                activity.maskEditView?.history?.clear()

                // show the progress view
                activity.binding.eraseLayout.visibility = View.INVISIBLE
                activity.binding.progressLayout.visibility = View.VISIBLE
                // Disabling the next button keeps a second tap from starting the same processing
                // run twice while the progress view is shown.
                activity.binding.ivNext.isEnabled = false

                /** Process */
                val model = activity.viewModel
                if (model != null) {
                    val callback = MultiListener(activity, 5)
                    // sizeHolder must hold an ImageSize here, because the non-null cast throws on
                    // a null or other value.
                    val size = model.sizeHolder.value as ImageSize
                    // AsyncTask.execute runs the runnable on a background executor, so the mask
                    // work stays off the main thread.
                    AsyncTask.execute(MaskRunnable(model, activity, callback, size.width, size.height))
                }
            }
            4 -> {
                activity.selectDrawMode()
            }
            5 -> {
                activity.selectDrawMode()
            }
            else -> {
                activity.selectEraseMode()
            }
        }
    }
}
