package ai.prinolix.background.activities

import ai.prinolix.ads.AdHolderAccessor
import ai.prinolix.ads.AdManager
import ai.prinolix.ads.ui.AdCallbackAdapter
import ai.prinolix.ads.ui.OpenAppAdViewModel
import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows the app-open ad when one is loaded and none is on screen yet; [viewModel] keeps the
 * on-screen flag across configuration changes, and the flag clears when the ad closes or fails to
 * show.
 */
fun Activity.showOpenAppAd(adManager: AdManager, viewModel: OpenAppAdViewModel) {
    // Checked first, so a second onStart while the ad is up does not show it again.
    if (viewModel.isAdShowing) return
    val ad = AdHolderAccessor(adManager, 0).invoke() as AppOpenAd? ?: return
    // Set before show(), so a call made during show returns early; the callback clears it when the
    // ad closes.
    viewModel.isAdShowing = true
    val onClosed: (Boolean) -> Unit = { viewModel.isAdShowing = false }
    ad.fullScreenContentCallback = AdCallbackAdapter(onClosed, 0)
    ad.show(this)
}
