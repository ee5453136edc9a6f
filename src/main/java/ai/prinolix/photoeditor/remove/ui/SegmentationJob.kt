/*
 * Runs a MaskResultCommand on the view model's renderer and hands it a SegmentationCallback
 * chained to a SettingCallback for the same fragment; ViewStateHandler launches it only when
 * auto-remove is enabled.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.background.setting.SettingCallback
import ai.prinolix.background.ui.segmentation.SegmentationCallback
import ai.prinolix.photoeditor.remove.glengine.commands.MaskResultCommand

class SegmentationJob(private val fragment: RemoverFragment) {
    suspend fun run() {
        val settingCallback = SettingCallback(fragment, 2)
        MaskResultCommand(
            fragment.viewModel.glRenderer,
            SegmentationCallback(1, fragment, settingCallback)
        ).execute()
    }
}
