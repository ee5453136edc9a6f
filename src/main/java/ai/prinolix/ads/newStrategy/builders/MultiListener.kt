/*
 * Routes several unrelated callbacks through one class, where a target object plus an integer kind
 * decide what each callback does. Paid ad events always go to the target's AdStrategy callback.
 * Task completions branch on kind 0, 1, 2 or any other, and activity results branch on 6, 7 or any
 * other. Fragment results are forwarded upward. target is cast to the type the chosen branch
 * expects, so pairing a kind with a different target type throws ClassCastException.
 */
package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.ads.newStrategy.AdStrategy
import ai.prinolix.background.Repositories.ImageResizeRepository as ImageRepository
import ai.prinolix.background.activities.StartActivity
import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.background.ui.segmentation.ProcessingActivity
import ai.prinolix.gallery.presentation.gallery.ExtendedGalleryFragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.soldafen.UpdateFailed
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.a0
import com.google.firebase.messaging.y
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.io.File
import java.util.concurrent.ScheduledFuture

import timber.log.Timber

class MultiListener(
    val target: Any,
    private val kind: Int
) : OnPaidEventListener,
    OnCompleteListener<Any?>,
    ActivityResultCallback<Any?>,
    androidx.fragment.app.FragmentResultListener {

    /**
     * The stock-photo picker's result (kind 9): the picked photo reaches the MainFragment [target]
     * from its screens and goes on to the activity that hosts the picker.
     */
    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        (target as androidx.fragment.app.Fragment).parentFragmentManager.setFragmentResult(requestKey, result)
    }

    /**
     * kind is ignored here; if callback is null the event is dropped.
     */
    override fun onPaidEvent(adValue: AdValue) {
        (target as AdStrategy).callback?.invoke(adValue)
    }

    /**
     * This runs on success and failure alike, because no branch checks task.isSuccessful or reads
     * the task's result.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                // Each remote config entry is reduced to its string form so the whole map prints
                // in one log line.
                val configKeysValues = (target as FirebaseRemoteConfig).all
                    .mapValues { (it.value as com.google.firebase.remoteconfig.FirebaseRemoteConfigValue).asString() }
                Log.d("RemoteConfig", "fetchAndActivate: $configKeysValues")
            }
            1 -> {
                y.a(target as Intent)
            }
            2 -> {
                (target as a0).b.trySetResult(null)
            }
            else -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * result arrives as Any?, so each branch casts it: to ActivityResult for kind 6 and to Boolean
     * otherwise.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // For kind 6, any result code other than RESULT_OK, cancellation included, reports the
            // update as failed through updateManager.
            6 -> {
                val castedResult = result as ActivityResult
                if (castedResult.resultCode != Activity.RESULT_OK) {
                    (target as StartActivity).run {
                        com.bumptech.glide.e.Q0(this, "Update Failed :(")
                        updateManager.updateStatus(UpdateFailed("APP Update Failed! Try Again."))
                    }
                }
            }
            7 -> {
                // For kind 7, true copies the photo at capturedImageUri to a file and opens it in
                // ProcessingActivity; a null uri does nothing.
                if (result as Boolean) {

                    (target as HomeActivity).run {

                        capturedImageUri?.let { src ->
                            runCatching { fileUtils.copyUriToFile(this@run, src) }
                                .onSuccess { file ->
                                    val path = file.absolutePath
                                    // An empty path leaves the repository unchanged and does not
                                    // navigate.
                                    if (path.isNotEmpty()) {
                                        ImageRepository.selectedImagePath = path
                                        ImageRepository.selectedImageUri = Uri.fromFile(File(path))
                                        if (ImageRepository.selectedImageUri != null) {
                                            navigateTo(ProcessingActivity::class.java, "select_camera")
                                        }
                                    }
                                }.onFailure {
                                    // Any exception thrown while copying lands here, so nothing is
                                    // stored and no navigation happens.
                                    com.bumptech.glide.e.Q0(this@run, "Issue with selected file, try with a different one")
                                }
                        }
                    }

                } else {
                    Timber.tag((target as HomeActivity).logTag).e("Image capture failed")
                }
            }
            else -> {
                // Any kind besides 6 and 7 treats target as ExtendedGalleryFragment. true hands
                // cameraImageUri to the view model, skipped if it is null, and false only logs.
                if (result as Boolean) {
                    (target as ExtendedGalleryFragment).run {
                        cameraImageUri?.let { viewModel.onImageCaptured(it) }
                    }
                } else {
                    Log.d("ExtendedGalleryFragment", "CameraActivity: The image was not saved at given uri")
                }
            }
        }
    }
}
