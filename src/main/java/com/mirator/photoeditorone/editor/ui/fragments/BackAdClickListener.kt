/*
 * Handles the adjust screen's back controls. Type 0 goes back at once. Any other type builds an
 * AdDialogAction with code 17. If googleManager has an interstitial loaded, it shows the ad in a
 * main-thread coroutine and attaches an AdCallback with code 18 and that action to the coroutine's
 * completion. If there is no ad, it invokes the action straight away.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.ads.AdCallback
import ai.prinolix.ads.ui.dialog.AdDialogAction
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class BackAdClickListener(private val fragment: AdjustFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            when (type) {
                0 -> {
                    requireActivity().onBackPressed()
                }
                else -> {
                    val ad = googleManager.interstitialAd
                    val callback = AdDialogAction(fragment, 17)
                    if (ad != null) {
                        // invokeOnCompletion runs the AdCallback whether the coroutine ends
                        // normally, fails or is cancelled.
                        lifecycleScope.async(Dispatchers.Main) {
                            launchAdRunnable(ad)
                        }.invokeOnCompletion(
                            AdCallback(18, fragment, callback)
                        )
                    } else {
                        callback.invoke()
                    }
                }
            }
        }
    }
}
