/*
 * Handles every click on the crop screen through one listener type, with actionId choosing the
 * action. 0 selects a ratio item, 1 dismisses through the view model, 2 confirms the crop, 3
 * resets the rotation and ratio, and any other value rotates by 90 degrees. Each branch runs
 * inside cropFragment.run, so the fields and methods it uses are the fragment's.
 */
package com.mirator.photoeditorone.editor.ui.mucrop

import ai.prinolix.ads.AdCallback
import ai.prinolix.ads.ui.dialog.AdDialogAction
import ai.prinolix.analytics.CustomEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CropClickHandler(
    val cropFragment: CropFragment, val actionId: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                /*
                    * Select ratio item
                    */
                cropFragment.run {
                    // Clicking a ratio item that is already selected does nothing.
                    if (!v.isSelected) {
                        selectRatioItem(v.id)
                    }
                }
            }
            1 -> {
                cropFragment.run {
                    viewModel.dismissFragment(requireActivity())
                }
            }
            2 -> {
                /*
                 * Log the tick, then show an interstitial first when one is available
                 */
                cropFragment.run {
                    // The tick is logged before the ad check, so it is recorded whether or not an
                    // ad shows.
                    googleAnalytics.logEvent(CustomEvent("Crop_Tick", tickParam, 1))

                    val interstitialAd = googleManager.interstitialAd()
                    val onAdDismissed = AdDialogAction(this, 20)

                    // With an ad, the show runs in a main-thread coroutine in the fragment's
                    // lifecycle scope, and an AdCallback holding onAdDismissed is registered for
                    // when that job completes. Without an ad, the follow-up action runs at once.
                    if (interstitialAd != null) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            InterstitialAdShower(interstitialAd, this@run).show()
                        }.invokeOnCompletion(AdCallback(23, this, onAdDismissed))
                    } else {
                        onAdDismissed.invoke()
                    }
                }
            }
            3 -> {
                /*
                 * Undo the rotation and reset the aspect ratio
                 */
                cropFragment.run {
                    // Rotating by the negative of the current angle returns the image to zero, so
                    // a currentAngle of 90 gives rotate(-90).
                    cropImageView!!.rotate(-cropImageView!!.currentAngle)
                    cropImageView!!.setImageToWrapCropBounds(true)

                    cropImageView!!.setTargetAspectRatio(0f)
                    // After 200 ms, CropDelayedAction 0 refits the view to the drawable's
                    // intrinsic size. The wrap call on the next line runs now, before that refit.
                    cropImageView!!.postDelayed(CropDelayedAction(this, 0), 200)
                    cropImageView!!.setImageToWrapCropBounds(true)

                    val ratioAdapter = adapter!!
                    // -1 clears the ratio selection, and notifyDataSetChanged redraws every item
                    // so that no entry stays highlighted.
                    ratioAdapter.selectedPosition = -1
                    ratioAdapter.notifyDataSetChanged()

                    setRotationVisible(false)
                }
            }
            else -> {
                /*
                 * Rotate by 90 degrees
                 */
                cropFragment.run {
                    // Any actionId not matched above, negative values included, lands in this
                    // branch.
                    cropImageView!!.rotate(90f)
                    cropImageView!!.setImageToWrapCropBounds(true)

                    setRotationVisible(true)
                }
            }
        }
    }
}
