/*
 * Single callback type for StartActivity whose fixed mode picks what a delivered value means.
 * Modes 0 to 4 take the value as is. Mode 0 routes the launch intent, 1 opens the language screen,
 * 2 opens processing, 3 starts a session, and 4 asks before discarding an image. Every other mode
 * casts the value to Boolean and handles a key check result. Image saving and session start run on
 * the view model's scope with Dispatchers.IO. Screen changes start the next activity before
 * finishing this one.
 */
package ai.prinolix.background.activities

import ai.prinolix.ads.ump.DispatchAction
import ai.prinolix.background.R
import ai.prinolix.background.ViewModels.SaveImageLambda
import ai.prinolix.background.ViewModels.StartSessionWithImageAction
import ai.prinolix.background.ui.model.GoToEditorAction
import ai.prinolix.background.ui.model.InAppImage
import ai.prinolix.background.ui.segmentation.ProcessingActivity
import ai.prinolix.cipher.CipherKeys
import ai.prinolix.background.Repositories.ImageResizeRepository

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File

class StartActivityHandler internal constructor(
    private val activity: StartActivity,
    private val handlerMode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (handlerMode) {
            0, 1, 2, 3, 4 -> onResult(p1)
            else -> {
                // Modes from 5 up must receive a Boolean or null; any other type makes this cast
                // throw.
                val p1Boolean = p1 as Boolean?
                onBooleanResult(p1Boolean)
            }
        }
    }

    private fun onResult(result: Any?) {
        when (handlerMode) {
            0 -> {
                val intent = activity.intent

                // regex to filter out irrelevant intent types
                val imagePattern = "(^image)(\\/)[a-zA-Z0-9_\\*]*".toRegex()
                val extra = intent.getStringExtra("FeatureActivity.DESTINATION")

                when {
                    /*Destination set*/
                    intent.action == Intent.ACTION_MAIN && extra != null -> {
                        activity.viewModel().postSession(extra)
                    }

                    /*Some Share was detected*/
                    intent.action == Intent.ACTION_SEND && intent.type != null && imagePattern.matches(
                        intent.type!!
                    ) -> {
                        val uri = intent
                            .getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                            ?: return
                        val model = activity.viewModel()
                        model.viewModelScope.launch(Dispatchers.IO) { SaveImageLambda(activity, uri, model) }
                    }

                    /*Some Action-Edit was detected*/
                    intent.action == Intent.ACTION_EDIT && intent.data != null && intent.type != null && imagePattern.matches(
                        intent.type!!
                    ) -> {
                        val model = activity.viewModel()
                        model.viewModelScope.launch(Dispatchers.IO) {
                            SaveImageLambda(activity, intent.data!!, model)
                        }
                    }

                    /*Nothing detected*/
                    else -> {
                        // Reached for any other action, and also for SEND or EDIT intents whose
                        // type fails the pattern or whose EDIT data is null.
                        activity.viewModel().navigateToBase()
                    }
                }
            }
            1 -> {
                Intent(activity, LanguageActivity::class.java).apply {
                    putExtra("is_iap_shown", true)
                    // LanguageActivity receives is_iap_shown set to true, and this screen then
                    // finishes so back navigation does not return to it.
                    activity.startActivity(this)
                }

                activity.finish()
            }
            2 -> {
                /** Navigate to the processing screen */
                val (refresh, image) = result as GoToEditorAction

                /* Set imagePath & imageUri in the repository */
                ImageResizeRepository.imagePath = image?.imageUri
                // imageUri is used as a file path here, and a null image sets both repository
                // fields to null.
                ImageResizeRepository.imageUri = image?.imageUri?.let { Uri.fromFile(File(it)) }

                Intent(activity, ProcessingActivity::class.java).apply {
                    putExtra("REFRESH", refresh)
                    activity.startActivity(this)
                }
                // The transition override follows startActivity directly so the fade applies to
                // this screen change.
                activity.overridePendingTransition(
                    R.anim.fade_in_animation, R.anim.fade_out_animation
                )
                activity.finish()
            }
            3 -> {
                /** Start session with image */
                val image = result as InAppImage
                val model = activity.viewModel()
                // The session starts on the IO dispatcher inside the view model's scope, so it is
                // not tied to this activity's lifecycle.
                model.viewModelScope.launch(Dispatchers.IO, block = StartSessionWithImageAction(model, image))
            }
            4 -> {
                /** Ask before discarding the previous image */
                val image = result as InAppImage

                val errorDialogCreator = activity.errorDialogCreator

                val onNegativeClick = StartActivityActions(activity, 4)
                // Only the positive choice dispatches the new image, while the negative choice
                // runs StartActivityActions with mode 4.
                val onPositiveClick: () -> Unit = { DispatchAction(1, activity, image)() }

                errorDialogCreator.showDiscardPreviousImageDialog(
                    activity,
                    onNegativeClick = onNegativeClick,
                    onPositiveClick = onPositiveClick
                )
            }
        }
    }

    private fun onBooleanResult(result: Boolean?) {
        when (handlerMode) {
            5 -> {
                // A null result throws here; a false result shows no dialog.
                val hasAnyResource = result!!
                if (hasAnyResource) {
                    val errorDialogCreator = activity.errorDialogCreator
                    val exit = FinishActivityRef(activity)
                    val adAction = StartActivityActions(activity, 3)
                    errorDialogCreator.apply {
                        // Declining the dialog finishes the activity, and accepting it runs
                        // StartActivityActions with mode 3.
                        showCipherKeyFailedDialog(
                            activity,
                            onNegativeClick = exit,
                            onPositiveClick = adAction
                        )
                    }
                }
            }
            else -> {
                // A null result throws here, and false does nothing at all.
                val isKeyValidated = result!!
                if (isKeyValidated) {
                    /* private data validated save root key */
                    val value = CipherKeys.cipherKey3.value
                    with(activity.getSharedPreferences("__ROOT_KEY_VALUE", Context.MODE_PRIVATE)) {
                        val editor = edit()
                        editor.putString("__ROOT_KEY_VALUE", value)
                        // apply commits the edit to memory at once and writes it to disk in the
                        // background.
                        editor.apply()
                    }

                    // launchWhenResumed holds the block until the activity is at least resumed, so
                    // the delay coroutine does not run while the screen is in the background.
                    activity.lifecycleScope.launchWhenResumed { StartAdDelayCoroutine(activity).invokeSuspend() }
                }
            }
        }
    }
}
