/*
 * Acts as a no-argument callback whose mode, fixed at construction, picks the action. Mode 0 runs
 * the download flow, and any other value opens this app's system details settings through the
 * activity's result launcher.
 */
package com.mirator.photoeditorone.editor.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.RateDialogFragment

class DownloadActionHandler(
    private val activity: EditorMainActivity,
    private val mode: Int
) : () -> Unit {

    // MARK: - Invoke
    override fun invoke() {
        when (mode) {
            0 -> downloadImage()
            else -> openAppSettings()
        }
    }

    // MARK: - Download Image
    private fun downloadImage() {
        // A missing "UserNever" preference reads as false, which leads to the rating dialog
        // instead of the direct storage permission request.
        val userNever = activity.getSharedPreferences(
            "UserNever",
            Context.MODE_PRIVATE
        ).getBoolean("UserNever", false)

        if (userNever) activity.requestStoragePermission() else {
            // On a finishing or destroyed activity no dialog is shown, but the analytics event
            // below still fires.
            if (!activity.isFinishing && !activity.isDestroyed) {
                val rateDialog = RateDialogFragment()
                rateDialog.show(activity.supportFragmentManager, "rating")
                rateDialog.callback = activity.resultCallback
                rateDialog.isCancelable = true
                rateDialog.isExitDialog = false
            }
        }

        // Logged on every mode 0 call, whichever branch ran.
        activity.analyticsLogger("ES_Edit_download_button")
    }

    // MARK: - Open App Settings
    private fun openAppSettings() {
        val settingsIntent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${activity.packageName}")
        )
        activity.activityResultLauncher.launch(settingsIntent)
    }
}
