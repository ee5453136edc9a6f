/*
 * Posts a GoToEditorAction for the image, flagged true, wrapped in a BooleanEvent on the start
 * screen view model's LiveData; postValue allows calling off the main thread.
 */
package ai.prinolix.background.ViewModels

import ai.prinolix.background.ui.model.GoToEditorAction
import ai.prinolix.background.ui.model.InAppImage
import ai.prinolix.framework.utils.BooleanEvent

class GoToEditorCoroutine(
    private val model: StartActivityViewModel,
    private val image: InAppImage,
) {
    suspend fun run() {
        val goToEditorAction = GoToEditorAction(true, image)
        model.baseMutable.postValue(BooleanEvent(goToEditorAction))
    }
}
