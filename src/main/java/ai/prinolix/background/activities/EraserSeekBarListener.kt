/*
 * Routes IndicatorSeekBar events to the activity's maskEditView, with one listener instance per
 * bar. While dragging, the progress value goes straight to the matching mask setter, and an
 * analytics event is sent with it. Only the pointer-offset bar also switches a distance preview on
 * at touch start and off at touch stop. Every call is skipped while maskEditView is null.
 */
package ai.prinolix.background.activities

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.warkiz.widget.IndicatorSeekBar

// clickListnerId picks the seek bar: 0 stroke size, 1 pointer offset, anything else blur radius.
class EraserSeekBarListener(
    val activity: EraserActivity,
    val clickListnerId: Int
) : OnSeekChangeListener {

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
        when(clickListnerId) {
            0 -> {

            }

            1 -> {
                // Paired with the false call in onStopTrackingTouch, so the preview shows only
                // while a finger is on this bar.
                activity.maskEditView?.setVisualizeDistance(true)
            }

            else -> {

            }
        }
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        when(clickListnerId) {
            0 -> {

            }

            1 -> {
                activity.maskEditView?.setVisualizeDistance(false)
            }

            else -> {

            }
        }
    }

    override fun onSeeking(seekParams: SeekParams) {
        when(clickListnerId) {
            0 -> {
                activity.maskEditView?.apply {
                    setStrokeSize(seekParams.progress)
                    // Sent on every progress change, not once per drag, so one drag can log many
                    // events.
                    AnalyticsLogger.trackEvent("ES_Eraser_SeekbarXSIZE", "OPENED", 0, activity.googleAnalytics)
                }
            }

            1 -> {
                activity.maskEditView?.apply {
                    setPointerMargin(seekParams.progress)
                    AnalyticsLogger.trackEvent("ES_Eraser_SeekbarXOffset", "OPENED", 0, activity.googleAnalytics)
                }
            }

            else -> {
                activity.maskEditView?.apply {
                    setDegreeRadius(seekParams.progress)
                    AnalyticsLogger.trackEvent("ES_Eraser_SeekbarXBlur", "OPENED", 0, activity.googleAnalytics)
                }
            }
        }

    }
}
