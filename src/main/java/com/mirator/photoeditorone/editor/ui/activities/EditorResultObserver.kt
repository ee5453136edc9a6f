/*
 * Serves as an observer callback whose mode, fixed at construction, decides how each emitted value
 * is read. Modes 0 and 1 expect a nullable Boolean, mode 2 an ImageLoadState, and any other mode a
 * Boolean that finishes the activity when true. Mode 0 handles a finished edit: it advances the
 * file index, updates undo and redo, saves the view model's bitmap to a numbered file, then
 * appends that file's Uri to history and previews it. Mode 1 records whether a sub-fragment is
 * shown. Mode 2 toggles the save button and progress indicator and, on success, offers a share
 * dialog.
 */
package com.mirator.photoeditorone.editor.ui.activities

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.models.BackgroundModel
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tapjoy.internal.p3
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.ShareFragment
import com.mirator.photoeditorone.editor.ui.utils.ErrorState
import com.mirator.photoeditorone.editor.ui.utils.ImageLoadState
import com.mirator.photoeditorone.editor.ui.utils.LoadingState
import com.mirator.photoeditorone.editor.ui.utils.SuccessState

class EditorResultObserver(
    private val activity: EditorMainActivity,
    private val mode: Int
) : (Any?) -> Unit {

    // MARK: - Invoke
    override fun invoke(result: Any?) {
        when (mode) {
            // Modes 0 and 1 share handleResult, which switches on mode again.
            0 -> handleResult(result as Boolean?)
            1 -> handleResult(result as Boolean?)
            2 -> handleImageLoadState(result as ImageLoadState)
            else -> {
                // Here result must be a non-null Boolean; null or another type throws.
                if (result as Boolean) {
                    activity.finish()
                }
            }
        }
    }

    // MARK: - Result Handling
    private fun handleResult(result: Boolean?) {
        when (mode) {
            0 -> {
                // Both null and false leave everything unchanged.
                if (result == true) {
                    activity.viewModel.isLoading.value = false
                    // fileIndex is incremented and the new value copied to currentIndex; for
                    // example, fileIndex 2 makes both 3.
                    activity.currentIndex = (activity.fileIndex + 1).also { activity.fileIndex = it }
                    when {
                        // Redo is disabled in every branch, and undo is enabled once the index is
                        // 1 or more.
                        activity.currentIndex <= 0 -> {
                            activity.setUndoEnabled(false)
                            activity.setRedoEnabled(false)
                        }
                        activity.currentIndex == 1 -> {
                            activity.setUndoEnabled(true)
                            activity.setRedoEnabled(false)
                        }
                        else -> {
                            activity.setUndoEnabled(true)
                            activity.setRedoEnabled(false)
                        }
                    }
                    // The name combines ".bitmap_initial" with the new fileIndex, so each edit is
                    // saved under its own name.
                    val fileName = AnalyticsLogger.appendInt(".bitmap_initial", activity.fileIndex)
                    val repository = com.google.firebase.perf.logging.b.u()!!
                    val backgroundModel = repository.value as BackgroundModel
                    // viewModel.bitmap must be non-null here, both for the model and for the save
                    // call below.
                    backgroundModel.setSourceBitmap(activity.viewModel.bitmap!!)
                    val outputPath = com.google.firebase.crashlytics.internal.model.m1.V(
                        activity,
                        activity.viewModel.bitmap!!,
                        fileName
                    )
                    // With no output path, history and preview stay unchanged although both
                    // indices have already advanced.
                    if (outputPath != null) {
                        val fileUri = Uri.fromFile(outputPath)
                        activity.viewModel.history.add(fileUri)
                        activity.loadBitmapPreview(fileUri!!)
                    }
                }
            }
            1 -> { // Sub-fragment result
                // A null result throws at !! here.
                activity.isSubFragmentShown = result!!
            }
        }
    }

    // MARK: - Image Load State Handling
    private fun handleImageLoadState(state: ImageLoadState) {
        // The save button is disabled and hidden while loading, then restored for both success and
        // error.
        when (state) {
            is LoadingState -> {
                activity.binding!!.apply {
                    saveCardView.isEnabled = false
                    saveCardView.visibility = View.INVISIBLE
                    saveImageProgress.visibility = View.VISIBLE
                }
            }
            is SuccessState -> {
                activity.binding!!.apply {
                    saveCardView.isEnabled = true
                    saveCardView.visibility = View.VISIBLE
                    saveImageProgress.visibility = View.INVISIBLE
                }
                // A null contentUri restores the button but offers no share dialog.
                state.contentUri?.let { uri ->
                    p3.j(activity).launchWhenResumed {
                        // Any exception while building or showing the dialog is reported to
                        // Crashlytics with its message appended to a fixed prefix.
                        try {
                            com.singular.sdk.Singular.event("ImageSaved")
                            val shareDialog = ShareFragment()
                            shareDialog.imageUri = uri
                            val transaction = activity.supportFragmentManager.beginTransaction()
                            if (!shareDialog.isAdded) {
                                shareDialog.show(transaction, "share_dialogue")
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(Exception(AnalyticsLogger.appendString(" EditorMainActivty share dialogue ", e.message)))
                        }
                    }
                }
            }
            is ErrorState -> {
                activity.binding!!.apply {
                    saveCardView.isEnabled = true
                    saveCardView.visibility = View.VISIBLE
                    saveImageProgress.visibility = View.INVISIBLE
                }
                // The failure is reported with the activity's log tag and the exception text, then
                // a short toast tells the user to retry.
                FirebaseCrashlytics.getInstance().recordException(Exception("${activity.logTag} Editor Saving | ${state.exception}"))
                Toast.makeText(activity, "Cannot Save Image, Please try again.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
