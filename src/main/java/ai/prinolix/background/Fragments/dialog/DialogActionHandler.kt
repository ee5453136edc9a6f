/*
 * Routes the values that ProcessingDialog's observers deliver to one of several branches picked by
 * kind. Kinds 0 and 2 take a Boolean through handleResult. On true, kind 0 starts progress polling
 * on the lifecycle scope and image loading on backgroundScope at the same time, while kind 2 waits
 * in DismissDelayCoroutine before reporting success. Kind 1 reacts to an ImageState, kind 3 to an
 * object detection flag, and any other kind to an exception. Failure paths mostly report false
 * through onProcessingEndListener and close the dialog.
 */
package ai.prinolix.background.Fragments.dialog

import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.ui.utils.Failed
import ai.prinolix.background.ui.utils.ImageState
import ai.prinolix.background.ui.utils.Loaded
import ai.prinolix.background.ui.utils.Loading
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Lambda

// Handles the dialog's observer callbacks; kind selects which handler runs.
class DialogActionHandler(
    val fragment: ProcessingDialog,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Any kind other than 0 takes the else branch, so calling this directly with kind 1 or 3
     * behaves like kind 2.
     */
    fun handleResult(result: Boolean) {
        when (kind) {
            0 -> {
                if (result) {
                    // Both launches start together and run independently; polling is tied to the
                    // fragment's lifecycle and is cancelled when that lifecycle is destroyed,
                    // whatever the image load is doing.
                    fragment.lifecycleScope.launch { PollModelCoroutine(fragment).run() }
                    fragment.backgroundScope.launch { LoadImageCoroutine(fragment).run() }
                } else {
                    // The listener is told first and then the dialog closes; the toast still calls
                    // requireContext, which throws if the fragment is no longer attached.
                    fragment.onProcessingEndListener?.invoke(false)
                    fragment.dialog?.dismiss()
                    Toast.makeText(
                        fragment.requireContext(),
                        "Something Went Wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                if (result) {
                    fragment.lifecycleScope.launch { DismissDelayCoroutine(fragment).run() }
                } else {
                    fragment.onProcessingEndListener?.invoke(false)
                    fragment.dialog?.dismiss()
                }
            }
        }
    }

    override fun invoke(data: Any?) {
        when (kind) {
            // The cast in each branch throws if the observed value has another type or is null.
            0 -> handleResult(data as Boolean)

            1 -> {
                when (val state = data as ImageState) {
                    is Loading -> {
                        Log.d("ProcessingDialog", "setObservers: Loading")
                    }
                    is Loaded -> {
                        // After a successful load the image is reprocessed, and only after that
                        // call returns is the shared imageSet flag reset.
                        fragment.viewModel.reprocessImage(context = fragment.requireContext())
                        ImageResizeRepository.imageSet = false
                    }
                    is Failed -> {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Image can not be processed",
                            Toast.LENGTH_SHORT
                        ).show()
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("bitmapConversion Failed " + state.exception))
                        // Unlike the other failure branches, this one does not dismiss the dialog.
                        fragment.onProcessingEndListener?.invoke(false)
                    }
                }
            }

            2 -> handleResult(data as Boolean)

            3 -> {
                val detectFlag = data as Boolean
                // The flag is written onto the BackgroundModel held by the repository; a null
                // repository or a value of another type throws here.
                val viewModel = fragment.viewModel
                (viewModel.repository!!.value as BackgroundModel).isSegmented = detectFlag
                if (!detectFlag) {
                    Log.d("jeje", "Object Not Detected")
                    // The context is taken before the IO launch, so the coroutine never calls
                    // requireContext itself; the work runs in viewModelScope and is bound to the
                    // view model's lifetime rather than the dialog's.
                    val context = fragment.requireContext()
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.segmentImage(context)
                    }
                } else {
                    if (com.bumptech.glide.P(fragment.requireContext())) {
                        Log.d("jeje", "Object Detected")
                        // If processedBitmap is null, nothing is launched and the dialog stays
                        // open.
                        val context = fragment.requireContext()
                        (viewModel.repository?.value as BackgroundModel?)?.processedBitmap?.let { bitmap ->
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.postSegmentImage(
                                    bitmap,
                                    context
                                )
                            }
                        }
                    } else {
                        // When the check fails, onNetworkError receives true and the dialog is
                        // dismissed without any report to onProcessingEndListener.
                        fragment.onNetworkError?.invoke(true)
                        fragment.dismiss()
                    }
                }
            }

            else -> {
                // The exception itself is not used; the cast only checks the type, and a mismatch
                // throws before the listener runs.
                data as Exception
                fragment.onProcessingEndListener?.invoke(false)
                fragment.dismiss()
            }
        }
    }
}
