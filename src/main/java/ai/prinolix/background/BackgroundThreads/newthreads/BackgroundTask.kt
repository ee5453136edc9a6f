/*
 * Runs one of many unrelated jobs chosen by the integer type, taking its two inputs from the
 * untyped first and second fields and casting them to what that case expects, so a wrong pairing
 * fails with ClassCastException inside run(). The app's own cases rebuild the renderer's layers,
 * attach scaling to a MaskEditView, build the eraser mask and hand its UI steps to runOnUiThread,
 * copy the edited bitmap into the value of b.u() before telling a result listener, and push seek
 * bar values into shadow and stroke settings. Most later cases pass their two inputs on to methods
 * in androidx and AppLovin classes.
 */
package ai.prinolix.background.BackgroundThreads.newthreads

import ai.prinolix.background.ViewModels.EditActivityViewModel
import ai.prinolix.background.ViewModels.EraserRunnable
import ai.prinolix.background.ViewModels.MaskViewModel
import ai.prinolix.background.ViewModels.ViewSetupTask
import ai.prinolix.background.MaskEdit.MaskEditView
import ai.prinolix.background.MaskEdit.ScaleGestureListener
import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.activities.EditActivityResultListener
import ai.prinolix.background.activities.EraserActivity
import ai.prinolix.background.activities.ShadowActivity
import ai.prinolix.background.activities.StrokeActivity
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.shadow.ShadowView
import ai.prinolix.background.stroke.StrokeView
import ai.prinolix.background.utilities.BitmapUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.webkit.WebView

import androidx.appcompat.app.n0
import androidx.profileinstaller.ProfileInstallerInitializer

import com.applovin.exoplayer2.l.w
import com.applovin.impl.adview.q
import com.applovin.sdk.AppLovinAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.warkiz.widget.SeekParams

import java.util.Queue
import java.util.Random

import vyro.networklibrary.models.Image

class BackgroundTask : Runnable {
    val type: Int
    /**
     * Neither field has a fixed type: each case casts them, and some cases accept null for one or
     * both.
     */
    val first: Any?
    val second: Any?

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    // Constructor for Edit Activity view model
    constructor(editActivityViewModel: EditActivityViewModel?, editActivity: EditActivity?) {
        // Always builds type 2, with the activity in first and the view model in second, the order
        // case 2 casts them back in.
        type = 2
        second = editActivityViewModel
        first = editActivity
    }

    override fun run() {
        when (type) {
            // Clears the renderer's layers and re-adds the primary one; the secondary layer is
            // added and selected only for images named webp_blue or webp_white, ignoring letter
            // case, while every other image makes layer 0 active and selected.
            0 -> {
                val activity = first as EditActivity
                val image = second as Image
                activity.renderer!!.releaseLayers()
                activity.renderer!!.addLayer(activity.primaryLayer!!.layer)
                // A null imgName makes !! throw NullPointerException after the primary layer is
                // added and before anything else is.
                val imgName = image.imgName!!
                if (imgName.equals("webp_blue", ignoreCase = true)
                    || image.imgName.equals("webp_white", ignoreCase = true)
                ) {
                    activity.renderer!!.addLayer(activity.secondaryLayer!!.layer)
                    activity.secondaryLayer?.let { activity.selectLayer(it) }
                } else {
                    activity.setActiveLayer(0)
                    activity.selectedLayerIndex = 0
                }
            }
            1 -> {
                // Gives the inner image view the edit view's current image matrix, then attaches a
                // scale gesture detector that reports to a ScaleGestureListener bound to the same
                // view.
                val editView = first as MaskEditView
                val context = second as Context
                val matrix = editView.imageMatrix
                editView.imageView.imageMatrix = matrix
                //init scale detector
                editView.scaleDetector =
                    ScaleGestureDetector(context, ScaleGestureListener(editView))
            }
            2 -> {
                val activity = first as EditActivity
                val viewModel = second as EditActivityViewModel
                // Reads the texture view's current size, which is 0 by 0 until it has been laid
                // out.
                val width = activity.binding!!.textureView.width
                val height = activity.binding!!.textureView.height
                val handler = viewModel.handler
                handler.pointerCount = width
                handler.touchMode = height
            }
            3 -> {
                val viewModel = first as MaskViewModel
                val activity = second as EraserActivity
                // A finishing or destroyed activity stops the task before any bitmap is loaded or
                // anything is posted to it.
                if (activity.isDestroyed || activity.isFinishing) return

                val maskWidth = activity.binding.hoverViewContainer.width
                val maskHeight = activity.binding.hoverViewContainer.height
                val maskBitmap: Bitmap?
                try {
                    maskBitmap = BitmapUtils.scaleToFit(
                        BitmapUtils.loadTransparentMask(activity),
                        maskWidth,
                        maskHeight
                    )
                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError is an Error, not an Exception, so it needs this catch of
                    // its own; either failure posts EraserRunnable code 0 and ends the task
                    // without building a view.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    activity.runOnUiThread(EraserRunnable(activity, 0))
                    return
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    activity.runOnUiThread(EraserRunnable(activity, 0))
                    return
                }
                // The scaled mask goes to the UI thread through TaskRunnable2 code 2 before the
                // view is built, and is not taken back if the view build below fails.
                activity.runOnUiThread(TaskRunnable2(2, viewModel, activity, maskBitmap))
                //create view
                try {
                    // Failures while building the view post EraserRunnable code 1, which keeps
                    // them apart from mask-loading failures (code 0).
                    val maskEditView = MaskEditView(
                        activity,
                        maskBitmap,
                        maskWidth,
                        maskHeight,
                        activity.binding.previewImage
                    )
                    // The view is stored on the activity before ViewSetupTask is posted with the
                    // same width and height.
                    activity.maskEditView = maskEditView
                    maskEditView.setPointerMargin(0)
                    //setup view
                    activity.runOnUiThread(ViewSetupTask(activity, maskWidth, maskHeight))
                } catch (e: OutOfMemoryError) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    activity.runOnUiThread(EraserRunnable(activity, 1))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    activity.runOnUiThread(EraserRunnable(activity, 1))
                }
            }
            // Hides every layer that exists and signals the renderer, then fills the source bitmap
            // of the value of b.u(); in the initialized path it answers the listener itself,
            // sending false only when the fallback copy also throws.
            4 -> {
                val activity = first as EditActivity
                val listener = second as EditActivityResultListener
                // Hide all layers and signal the renderer
                if (activity.primaryLayer != null) activity.primaryLayer!!.setVisible(false)
                if (activity.secondaryLayer != null) activity.secondaryLayer!!.setVisible(false)
                if (activity.tertiaryLayer != null) activity.tertiaryLayer!!.setVisible(false)
                activity.renderer!!.signalFrameDone()
                // An initialized activity copies its own primary layer bitmap; otherwise the
                // bitmap comes from processImage or from the repository's processed bitmap.
                if (activity.isInitialized) {
                    try {
                        if (activity.primaryLayer!!.layer.kind != null) {
                            if (activity.primaryLayer!!.flipX) {
                                // preScale(-1, 1) mirrors horizontally: in a 100-pixel-wide
                                // bitmap, column 0 of the copy holds column 99 of the layer.
                                val matrix = Matrix()
                                matrix.preScale(-1f, 1f)
                                val flippedBitmap = Bitmap.createBitmap(
                                    activity.primaryLayer!!.layer.kind, 0, 0,
                                    activity.primaryLayer!!.layer.kind.width,
                                    activity.primaryLayer!!.layer.kind.height, matrix, true
                                )
                                // With no model the flipped copy is dropped, yet the listener
                                // below still gets true.
                                val model: BackgroundModel? =
                                    com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel?

                                if (model != null) {
                                    model.setSourceBitmap(flippedBitmap)
                                }
                            } else {
                                val model: BackgroundModel? =
                                    com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel?
                                if (model != null) {
                                    // copy returns a new mutable bitmap, so the model's source
                                    // does not share pixels with the layer; a null config makes !!
                                    // throw and sends control to the fallback.
                                    model.setSourceBitmap(
                                        activity.primaryLayer!!.layer.kind.copy(
                                            activity.primaryLayer!!.layer.kind.config!!,
                                            true
                                        )
                                    )
                                }
                            }
                        }
                        // Reached with true also when kind is null and nothing was copied.
                        listener.onPermissionResult(true)
                    } catch (e: Exception) {
                        // Any exception in the primary-layer copy is recorded, then the repository
                        // model's bitmap is copied as ARGB_8888 in its place.
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Issue with PNG $e"))
                        try {
                            val model: BackgroundModel? =
                                com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel?
                            if (model != null) {
                                model.setSourceBitmap(
                                    (activity.repository!!.value as BackgroundModel).getBitmap(true).copy(
                                        Bitmap.Config.ARGB_8888,
                                        true
                                    )
                                )
                            }
                            listener.onPermissionResult(true)
                        } catch (e2: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("Issue with PNG - Inner$e2"))
                            listener.onPermissionResult(false)
                        }
                    }
                } else {
                    // A model with an imageUri, or a paused activity, goes through processImage
                    // with the listener; a null model fails the first test since model?.imageUri
                    // is then null. Otherwise the repository's processedBitmap is set directly and
                    // true is sent at once.
                    val model: BackgroundModel? =
                        com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel?
                    if (model?.imageUri != null) {
                        activity.viewModel!!.processImage(activity, listener)
                    } else if (activity.isPaused) {
                        activity.viewModel!!.processImage(activity, listener)
                    } else {
                        (com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel)
                            .setSourceBitmap((activity.repository!!.value as BackgroundModel).processedBitmap)
                        listener.onPermissionResult(true)
                    }
                }
            }
            5 -> {
                val activity = first as ShadowActivity
                // progress is the seek bar's integer; the blur branch stores it as a float radius,
                // e.g. 12 becomes 12.0f.
                val value = (second as SeekParams).progress
                val selectedTab = activity.currentTab
                // Tab 1 sets opacity and tab 2 blur; any other tab ignores the value.
                if (selectedTab == 1) {
                    // An opacity change re-applies the current mask (setMask draws it at that
                    // opacity) before redrawing; the blur branch skips that step.
                    activity.shadowModel!!.shadowModel.opacity = value
                    activity.shadowModel!!.setMask(activity.shadowModel!!.maskBitmap)
                    activity.updateShadowBitmap()
                } else if (selectedTab == 2) {
                    activity.shadowModel!!.shadowModel.radius = value.toFloat()

                    activity.updateShadowBitmap()
                }
            }
            6 -> {
                val activity = first as StrokeActivity
                val value = (second as SeekParams).progress
                // selectedTool picks the setting (1 size, 2 opacity, 3 blur) and processor.mode
                // picks the layer (0 primary, 1 secondary); any other mode changes nothing but
                // still logs and redraws, and any other tool does nothing.
                val selectedTab = activity.selectedTool
                if (selectedTab == 1) {
                    val processor = activity.strokeProcessor!!
                    // Stroke size is capped at 40
                    val size = Math.min(value, 40)
                    val strokeIndex = processor.mode
                    if (strokeIndex == 0) {
                        processor.primaryLayer.strokeWidth = size
                    } else if (strokeIndex == 1) {
                        processor.secondaryLayer.strokeWidth = size
                    }
                    Log.d("StrokeProcessModelTAG", "changeStroke: stroke size changed to: $size")
                    activity.updateStrokeBitmap()
                } else if (selectedTab == 2) {
                    val processor = activity.strokeProcessor!!
                    val strokeIndex = processor.mode
                    if (strokeIndex == 0) {
                        processor.primaryLayer.opacity = value
                    } else if (strokeIndex == 1) {
                        processor.secondaryLayer.opacity = value
                    }
                    Log.d("StrokeProcessModelTAG", "changeOpacity: opacity chage to: $value")
                    activity.updateStrokeBitmap()
                } else if (selectedTab == 3) {
                    val processor = activity.strokeProcessor!!
                    val strokeIndex = processor.mode
                    if (strokeIndex == 0) {
                        processor.primaryLayer.blur = value
                    } else if (strokeIndex == 1) {
                        processor.secondaryLayer.blur = value
                    }
                    Log.d("StrokeProcessModelTAG", "changeBlur: blur changed to: $value")
                    activity.updateStrokeBitmap()
                }
            }
            7 -> {
                val shadowView = first as ShadowView
                val bitmap = second as Bitmap
                // createScaledBitmap needs the view to be laid out: a width or height of 0 makes
                // it throw IllegalArgumentException.
                shadowView.backgroundBitmap =
                    Bitmap.createScaledBitmap(bitmap, shadowView.width, shadowView.height, true)
            }
            8 -> {
                val strokeView = first as StrokeView
                val bitmap = second as Bitmap
                // Same as type 7, scaled to the stroke view's size instead.
                strokeView.backgroundBitmap =
                    Bitmap.createScaledBitmap(bitmap, strokeView.width, strokeView.height, true)
            }
            9 -> {
                val executor = first as n0
                val handler = second as Runnable

                // finally makes executor.b() run even when the handler throws, and the exception
                // still propagates afterwards.
                try {
                    handler.run()
                } finally {
                    executor.b()
                }
            }
            10 -> {
                // The typeface may be null; it is passed as is to i on the callback.
                val fontCallback = first as androidx.core.content.res.b
                val typeface = second as Typeface?
                fontCallback.i(typeface)
            }
            11 -> {
                val transitionInfo: androidx.fragment.app.f = first as androidx.fragment.app.g
                val operation = second as androidx.fragment.app.v1
                // a() runs first; the completion message is written only when verbose logging is
                // enabled for the FragmentManager tag.
                transitionInfo.a()
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager", "Transition for operation " + operation
                                + " has completed"
                    )
                }
            }
            13 -> {
                val caller = first as String?
                val violation = second as androidx.fragment.app.strictmode.Violation
                // The violation is logged with the caller's name and then thrown, so run() never
                // returns normally for this type.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $caller", violation)
                throw violation
            }
            14 -> {
                val dispatchQueue = first as androidx.lifecycle.n
                val runnable: Runnable = second as Runnable
                // offer returns false when d cannot take the runnable, as a full bounded queue
                // does; that raises IllegalStateException and a() is not called.
                @Suppress("UNCHECKED_CAST")
                if (!(dispatchQueue.d as Queue<Runnable>).offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                dispatchQueue.a()
            }
            15 -> {
                val profileInstallerInitializer = first as ProfileInstallerInitializer
                val context = second as Context?
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    // From API 28 the handler is created async, so its messages are not held back
                    // by sync barriers on the main looper.
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) gives 0 to 999, since Math.max(1000, 1) is always 1000; a draw of
                // 372 delays the post by 5372 ms, so the delay is always 5000 to 5999 ms.
                val delayMillis: Int = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(androidx.appcompat.app.n(context, 1), (delayMillis + 5000).toLong())
            }
            16 -> {
                val invalidationTracker = first as com.google.firebase.messaging.threads.a
                @Suppress("UNCHECKED_CAST")
                val tableNames: Array<String> = second as Array<String>
                tableNames.copyOf()
                throw NullPointerException()
            }
            17 -> {
                // Same as type 9 with first and second swapped: the Runnable is in first and the
                // executor in second.
                val runnable = first as Runnable
                val executor: n0 = second as n0
                try {
                    runnable.run()
                } finally {
                    executor.b()
                }
            }
            18 -> {
                // Types 18 to 28 and the else branch share one shape: both inputs are cast to
                // nullable types and passed to a method called on the target's class rather than
                // on the target object.
                val target = first as com.applovin.exoplayer2.b.g.a?
                val split = second as String?
                com.applovin.exoplayer2.b.g.a.b(target, split)
            }
            19 -> {
                val target = first as w?
                val splitRunner = second as w.b?
                w.a(target, splitRunner)
            }
            20 -> {
                val target = first as com.applovin.exoplayer2.m.n.a?
                val state = second as com.applovin.exoplayer2.m.o?
                com.applovin.exoplayer2.m.n.a.j(target, state)
            }
            21 -> {
                val target = first as com.applovin.exoplayer2.m.n.a?
                val exception = second as Exception?
                com.applovin.exoplayer2.m.n.a.d(target, exception)
            }
            22 -> {
                val target = first as com.applovin.exoplayer2.m.n.a?
                val id = second as String?
                com.applovin.exoplayer2.m.n.a.b(target, id)
            }
            23 -> {
                val target = first as com.applovin.impl.adview.activity.b.a?
                val error = second as String?
                com.applovin.impl.adview.activity.b.a.e(target, error)
            }
            24 -> {
                val target = first as com.applovin.impl.adview.b?
                val ad = second as AppLovinAd?
                com.applovin.impl.adview.b.o(target, ad)
            }
            25 -> {
                val target = first as com.applovin.impl.adview.b?
                val webView = second as WebView?
                com.applovin.impl.adview.b.u(target, webView)
            }
            26 -> {
                val target = first as com.applovin.impl.adview.b?
                val event = second as MotionEvent?
                com.applovin.impl.adview.b.m(target, event)
            }
            27 -> {
                val target = first as q?
                val ad = second as AppLovinAd?
                q.e(target, ad)
            }
            28 -> {
                val target = first as q?
                val context = second as Context?
                q.f(target, context)
            }
            else -> {
                // Every type without its own branch, such as 12 or -1, comes here; null inputs
                // pass these nullable casts, while objects of other types throw
                // ClassCastException.
                val target = first as com.applovin.impl.mediation.d.a?
                val adapter = second as com.applovin.impl.mediation.b.f?
                com.applovin.impl.mediation.d.a.a(target, adapter)
            }
        }
    }
}
