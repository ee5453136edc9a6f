/*
 * Sends activity results back into the editor: every returned result re-runs the editor's storage
 * permission request, and an integer code picks between that request and the market page call.
 */
package com.mirator.photoeditorone.editor.ui.activities

import ai.prinolix.background.utilities.BitmapUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class EditorCallback(val activity: EditorMainActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(actionPerformed: ActivityResult) {
        activity.run {
            requestStoragePermission()
        }
    }

    /** The rate dialog's result: 5 re-runs the permission check, 6 opens the store page. */
    fun onResult(result: Int) = result.handlePermissionResult()

    /**
     * Any other value, including null, falls through to the empty branch and does nothing.
     */
    fun Int?.handlePermissionResult() = when (this) {
        5 -> activity.run {
            requestStoragePermission()
        }
        6 -> {
            BitmapUtils.openMarketPage(activity)
        }
        else -> {
        }
    }
}
