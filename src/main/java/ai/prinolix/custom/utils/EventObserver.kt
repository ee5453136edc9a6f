/*
 * Routes LiveData emissions to a stored handler, chosen by a numeric type code fixed at
 * construction. Codes 0 to 2 cast the value to an event wrapper and pass its unhandled content to
 * a lambda. Any other code goes through handleEvent with a ResultWrapper. There, code 3 calls the
 * lambda, and the EditEventHandler path switches on the handler's own type: it posts rotation
 * args, launches a picker or the custom activity, or runs an edit task with a bitmap.
 */
package ai.prinolix.custom.utils

import ai.prinolix.background.activities.EditEventHandler
import ai.prinolix.background.models.CustomDialogArgs
import ai.prinolix.background.utilities.ImageSaver
import ai.prinolix.custom.CustomActivity
import ai.prinolix.custom.custom_stock.CustomStock
import ai.prinolix.framework.utils.BooleanEvent
import ai.prinolix.gallery.utils.ConsumableEvent
import ai.prinolix.background.BackgroundThreads.newthreads.EditTaskRunnable
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.Observer
import vyro.networklibrary.utils.ResultWrapper

/**
 * Dispatches on type: 0, 1 and 2 unwrap Event, BooleanEvent and ConsumableEvent into the lambda; 3
 * unwraps a ResultWrapper into the lambda; 4 unwraps a ResultWrapper for an EditEventHandler.
 */
class EventObserver : Observer<Any?> {
    val type: Int
    val target: Any

    /**
     * The type decides which wrapper class onChanged casts to; an emitted value that doesn't match
     * it throws ClassCastException.
     */
    constructor(type: Int, onEventUnhandledContent: (Any?) -> Unit) {
        this.type = type
        this.target = onEventUnhandledContent
    }

    /**
     * This constructor always uses code 4, so emissions must be ResultWrapper values whose content
     * fits the handler's type.
     */
    constructor(onEventChanged: EditEventHandler) {
        this.type = 4
        this.target = onEventChanged
    }

    override fun onChanged(value: Any?) {
        when (type) {
            // When the content comes back null, the lambda is not called at all.
            0 -> {
                (value as Event<*>).getContentIfNotHandled()
                    ?.let { (target as (Any?) -> Unit).invoke(it) }
            }
            1 -> {
                (value as BooleanEvent<*>).getContentIfNotHandled()
                    ?.let { (target as (Any?) -> Unit).invoke(it) }
            }
            2 -> {
                (value as ConsumableEvent<*>).getContentIfNotHandled()
                    ?.let { (target as (Any?) -> Unit).invoke(it) }
            }
            else -> handleEvent(value as ResultWrapper?)
        }
    }

    fun handleEvent(wrapper: ResultWrapper?) {
        when (type) {
            3 -> wrapper?.getContentIfNotHandled()?.let { (target as (Any?) -> Unit).invoke(it) }
            else -> wrapper?.getContentIfNotHandled()?.let {
                val listener = target as EditEventHandler
                val activity = listener.activity
                when (listener.type) {
                    0 -> {
                        val customSource = it as CustomStock
                        // Type 0 wraps the chosen stock source in dialog args and posts them back
                        // through the view model's rotationData.
                        activity.viewModel!!.rotationData.postValue(ResultWrapper(CustomDialogArgs(customSource = customSource)))
                    }
                    1 -> {
                        val args = it as CustomDialogArgs
                        val isSubscribed = ImageSaver.isSubscribed(activity)
                        // Before leaving for another screen, this clears isActive and hides the
                        // seek bar, and only does so while the activity is active.
                        if (activity.isActive) {
                            activity.isActive = false
                            activity.binding!!.seekBar.visibility = View.GONE
                        }
                        activity.resultLauncher.apply {
                            when (args.customSource) {
                                CustomStock.Gallery -> {
                                    try {
                                        // On a device with no app to pick external images, this
                                        // throws; the exception is printed and nothing is
                                        // launched.
                                        launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
                                    } catch (e: ActivityNotFoundException) {
                                        e.printStackTrace()
                                    }
                                }
                                else -> {
                                    Intent(activity, CustomActivity::class.java)
                                        .apply {
                                            // The custom screen receives the subscription state
                                            // and the source's enum name as extras.
                                            putExtra("is_premium", isSubscribed)
                                            putExtra("custom_source", args.customSource.name)
                                        }
                                        .also { intent -> launch(intent) }
                                }
                            }
                        }
                    }
                    else -> {
                        val bitmap = it as Bitmap
                        // The tertiary layer is dropped before the edit task runs the bitmap on
                        // the UI thread with code 7.
                        if (activity.tertiaryLayer != null) {
                            activity.tertiaryLayer = null
                        }
                        activity.runOnUiThread(EditTaskRunnable(activity, bitmap, 7))
                    }
                }
            }
        }
    }

}
