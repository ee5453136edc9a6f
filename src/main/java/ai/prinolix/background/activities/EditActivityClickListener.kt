/*
 * Routes clicks on the edit screen's controls to EditActivity, with one listener instance per
 * control and actionId choosing the action. Most branches log a tracking event, toggle the effect
 * panel or open a sub-editor, then report an analytics CustomEvent. The shadow and stroke editors
 * are launched through secondResultLauncher so their result comes back to the activity. The eraser
 * is opened with a plain startActivity.
 */
package ai.prinolix.background.activities

import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.Fragments.dialog.DiscardDialog
import ai.prinolix.background.R
import android.content.Intent
import android.view.View
import android.widget.Toast

class EditActivityClickListener(val actionId: Int, val activity: EditActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        val b = activity
        when(actionId) {

            0 -> {
                // Action 0 asks for confirmation before discarding. The dialog's answer goes to
                // EditActivityCallback action 1, which returns to HomeActivity only when the
                // answer is true.
                DiscardDialog(EditActivityCallback(1, b), null)
                    .show(b.supportFragmentManager, "DiscardDialog")
            }

            1 -> {
                // Action 1 clears the stock fragment's view and hides the hints; either !! throws
                // if the fragment or binding has not been set yet.
                b.stockFragment!!.viewModel.clearView()
                b.binding!!.psHintsWrapper.visibility = View.GONE
            }

            2 -> {

                // The edit goes on to the photo editor only after the interstitial step, whether or
                // not an ad is returned.
                b.showInterstitialThen(
                    b.adManager?.getInterstitialAd()
                ) {
                    EditActivityLambda(2, b).invoke()
                }
            }

            3 -> {
                    b.trackEvent("Main_Screen_FAB_Arrow")
                    b.toggleEffectPanel()
                b.analytics!!.logEvent(CustomEvent("ES_Carrot", "OPENED", 0))
            }

            4 -> {
                b.trackEvent("Main_Screen_Eraser_Icon")
                b.startActivity(Intent(b, EraserActivity::class.java))
                b.analytics!!.logEvent(CustomEvent("ES_Eraser", "OPENED", 0))

            }
            5 -> {
                b.trackEvent("Main_Screen_Flip_Icon")
                b.toggleLayerVisibility()
                b.analytics!!.logEvent(CustomEvent("ES_Img_Inverter", "OPENED", 0))
            }

            6 -> {
                b.trackEvent("Main_Screen_Shadow_Icon ")
                b.toggleEffectPanel()
                // When hasBitmapError is set there is no image to shade, so a toast is shown
                // instead of launching. The panel toggle above runs in both cases.
                if (b.hasBitmapError) {
                    Toast.makeText(b, "No Image", Toast.LENGTH_SHORT).show()
                } else {
                    val shadowIntent = Intent(b, ShadowActivity::class.java)
                    b.secondResultLauncher.launch(shadowIntent)
                    b.analytics!!.logEvent(CustomEvent("ES_Carrrot_Shadow", "OPENED", 0))

                }
            }

            7 -> {
                b.trackEvent("Main_Screen_Stroke_Icon")
                b.toggleEffectPanel()

                if (b.hasBitmapError) {
                    Toast.makeText(b, "No Image", Toast.LENGTH_SHORT).show()
                } else {
                    val strokeIntent = Intent(b, StrokeActivity::class.java)
                    b.secondResultLauncher.launch(strokeIntent)
                    b.analytics!!.logEvent(
                        CustomEvent("ES_Carrort_stroke", "OPENED", 0)
                    )
                }
            }

            else -> {
                // Any other id, including negative ones, resets the highlighter background to
                // transparent and toggles the effect panel.
                b.binding!!.layoutHilighterWrapper.setBackgroundColor(b.resources.getColor(R.color.transparent))
                b.toggleEffectPanel()
            }

        }
    }
}
