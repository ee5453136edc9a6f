/*
 * Runs one deferred action picked by an integer label and casts three untyped arguments to the
 * types that label needs. Label 0 chooses how to load an image from its paths, its stored type or
 * its category, then starts a Glide bitmap request into a target made by the load task. Label 1
 * rebuilds the edit screen's layers from a bitmap and queues follow-up events on its renderer.
 * Label 2 loads the resized image into the eraser preview. The remaining labels cast their
 * arguments and pass them to library calls, and the fields are set once in the constructor.
 */
package ai.prinolix.background.BackgroundThreads.newthreads

import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.ViewModels.MaskViewModel
import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.activities.EraserActivity
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.background.utilities.overlayView.glview.LayerOptions
import ai.prinolix.background.utilities.overlayView.glview.LayerProcessor
import ai.prinolix.background.utilities.overlayView.glview.OverlayItem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.emoji2.text.s
import androidx.fragment.app.o1
import androidx.fragment.app.v1
import com.applovin.exoplayer2.h.q
import com.applovin.exoplayer2.v
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFi1lSDK
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor


import com.AppContextual
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

import java.io.File

import vyro.networklibrary.models.Category
import vyro.networklibrary.models.Image

/**
 * Runs one of several deferred tasks; [m_fieldLabel] selects the task and
 * [first], [second] and [third] carry its arguments.
 */
class TaskRunnable2(
    private val m_fieldLabel: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : Runnable {
    /**
     * Reads m_fieldLabel on each call and runs one branch of the when. Each branch casts first,
     * second and third to the types it expects before doing any work, so a caller that pairs a
     * label with the wrong argument types gets a ClassCastException and nothing runs.
     */
    override fun run() {
        when (m_fieldLabel) {
            0 -> {
                val loadTask: ImageLoadTask = first as ImageLoadTask
                val image: Image = second as Image
                val category: Category = third as Category
                // If the activity is finishing or destroyed, the branch goes straight to the final
                // return. Neither scheduleResult nor any Glide request is started for this image.
                if (!loadTask.activity.isFinishing && !loadTask.activity.isDestroyed()) {
                    var imgType = -1
                    if (image.isUrl) {
                        // For URL images the mode comes from these checks, taken in order. A
                        // category whose 3dType is true gives 5 whatever the paths are. Both
                        // original paths non-empty gives 6, front only gives 4, back only gives 3,
                        // and neither gives -1, so nothing loads. Example: 3dType false,
                        // imgBackOrig set and imgFrontOrig empty gives 3. A null 3dType counts the
                        // same as false.
                        imgType =
                            if (category.`3dType` == true) 5 else if (image.imgBackOrig != null && !TextUtils.isEmpty(
                                    image.imgBackOrig
                                ) && image.imgFrontOrig != null && !TextUtils.isEmpty(
                                    image.imgFrontOrig
                                )
                            ) 6 else if (image.imgFrontOrig != null && !TextUtils.isEmpty(
                                    image.imgFrontOrig
                                )
                            ) 4 else if (image.imgBackOrig != null && !TextUtils.isEmpty(
                                    image.imgBackOrig
                                )
                            ) 3 else -1
                    } else {
                        // Non-URL images use their stored type as-is. Only 3 to 6, 993 and 994 start
                        // a request below; any other value skips straight to the return.
                        imgType = image.imageType
                    }
                    // One disk cache strategy is shared by every request built in this branch.
                    val diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE
                    if (imgType == 3) {
                        // Modes 3, 5 and 6, 993 and 994 each call scheduleResult with their own
                        // code before building a request. Mode 4 does not call it at all.
                        loadTask.scheduleResult(3, loadTask.activity)
                        // The result of b.u() must be non-null and its currentBackgroundModel must
                        // be a BackgroundModel, or the !! or the cast throws. The model's imageUri
                        // is set to the same file that the request below decodes.
                        val model: BackgroundModel =
                            com.google.firebase.perf.logging.b.u()!!.currentBackgroundModel as BackgroundModel
                        model.imageUri =
                            Uri.fromFile(File(BitmapUtils.getBackImagePath(loadTask.activity, category, image)))
                        // The decode size is maxSizes when hasObject is true and targetSizes
                        // otherwise, with index 0 as width and index 1 as height. Example:
                        // hasObject false and targetSizes [720, 1280] request a 720x1280 bitmap.
                        // The memory cache is skipped and the disk strategy is NONE, so the file
                        // is decoded again on every load.
                        val request: RequestBuilder<Bitmap> = (((Glide.with(
                            loadTask.activity
                        ).asBitmap().load(
                            Uri.fromFile(
                                File(
                                    BitmapUtils.getBackImagePath(
                                        loadTask.activity,
                                        category,
                                        image
                                    )
                                )
                            )
                        )).skipMemoryCache(true)).apply(
                            RequestOptions().override(
                                if (loadTask.hasObject) loadTask.maxSizes[0] else loadTask.targetSizes[0],
                                if (loadTask.hasObject) loadTask.maxSizes[1] else loadTask.targetSizes[1]
                            )
                        )).diskCacheStrategy(
                            diskCacheStrategy
                        )
                        // createTarget must return non-null for code 3, or the !! throws. By then
                        // scheduleResult has already run and the model's imageUri has already
                        // changed.
                        request.into(
                            loadTask.createTarget(
                                3,
                                loadTask.activity,
                                category,
                                image
                            )!!
                        )
                    } else if (imgType == 4) {
                        // A front image alone goes on top of the current background (target 7).
                        Glide.with(loadTask.activity).asBitmap().load(Uri.fromFile(File(BitmapUtils.getImagePath(loadTask.activity, category, image)!!)))
                            .skipMemoryCache(true).diskCacheStrategy(diskCacheStrategy).into(loadTask.createTarget(7, loadTask.activity, category, image)!!)
                    } else if (imgType == 5 || imgType == 6) {
                        // Modes 5 and 6 take the same path, and both pass 5 to scheduleResult and
                        // to createTarget.
                        loadTask.scheduleResult(5, loadTask.activity)
                        val model2: BackgroundModel =
                            com.google.firebase.perf.logging.b.u()!!.currentBackgroundModel as BackgroundModel
                        model2.imageUri =
                            Uri.fromFile(File(BitmapUtils.getBackImagePath(loadTask.activity, category, image)))
                        // Unlike the other requests in this branch, this one is bound to
                        // AppContextual.instance instead of the activity. It sets neither
                        // skipMemoryCache nor the shared disk strategy, so Glide's default caching
                        // applies and the request follows the application's lifecycle, not the
                        // activity's.
                        val request: RequestBuilder<Bitmap> = ((Glide.with(AppContextual.instance!!).asBitmap().load(
                            Uri.fromFile(
                                File(
                                    BitmapUtils.getBackImagePath(
                                        loadTask.activity,
                                        category,
                                        image
                                    )
                                )
                            )
                        ))).apply(
                            RequestOptions().override(
                                if (loadTask.hasObject) loadTask.maxSizes[0] else loadTask.targetSizes[0],
                                if (loadTask.hasObject) loadTask.maxSizes[1] else loadTask.targetSizes[1]
                            )
                        )
                        request.into(
                            loadTask.createTarget(
                                5,
                                loadTask.activity,
                                category,
                                image
                            )!!
                        )
                    } else if (imgType == 993) {
                        loadTask.scheduleResult(993, loadTask.activity)
                        // The three names are compared ignoring case, so "png" or "WEBP_BLUE" also
                        // match. imgName must be non-null or the !! throws. These names draw a
                        // bundled drawable, and every other 993 image loads its drawableId in the
                        // else branch.
                        if (image.imgName!!.equals("PNG", ignoreCase = true) || image
                                .imgName!!
                                .equals("webp_blue", ignoreCase = true) || image
                                .imgName!!
                                .equals("webp_white", ignoreCase = true)
                        ) {
                            val requestBuilder: RequestBuilder<Bitmap> =
                                Glide.with(loadTask.activity).asBitmap()
                            val drawable: Drawable? =
                                if (image.imgName!!.equals("PNG", ignoreCase = true)) {
                                    androidx.core.content.res.ResourcesCompat.getDrawable(
                                        loadTask.activity.getResources(),
                                        R.drawable.surface_background,
                                        null
                                    )
                                } else if (image.imgName!!.equals("webp_blue", ignoreCase = true)) {
                                    androidx.core.content.res.ResourcesCompat.getDrawable(
                                        loadTask.activity.getResources(),
                                        R.drawable.ic_edit_blue,
                                        null
                                    )
                                } else {
                                    if (image.imgName!!.equals("webp_white", ignoreCase = true)) {
                                        androidx.core.content.res.ResourcesCompat.getDrawable(
                                            loadTask.activity.getResources(),
                                            R.drawable.ic_edit_white,
                                            null
                                        )
                                    } else {
                                        null
                                    }
                                }
                            // The drawable is drawn into a bitmap at its intrinsic size, so the
                            // source pixel size comes from the resource. The override further down
                            // then sets the size Glide delivers.
                            val canvas = Canvas()
                            // getDrawable can return null, and the !! then throws before any
                            // request starts but after scheduleResult(993) has already run.
                            val createBitmap: Bitmap = Bitmap.createBitmap(
                                drawable!!.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888
                            )
                            canvas.setBitmap(createBitmap)
                            // The bounds are set to the full intrinsic rectangle before draw, so
                            // the drawable fills the new bitmap exactly.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                            drawable.draw(canvas)
                            // The in-memory bitmap is the request's model. The same NONE strategy
                            // is applied twice, once through RequestOptions and once directly, and
                            // the size override follows the same hasObject rule as the other
                            // modes.
                            val request: RequestBuilder<Bitmap> = (((requestBuilder.load(createBitmap).apply(
                                RequestOptions().diskCacheStrategy(diskCacheStrategy)
                            )).skipMemoryCache(true)).apply(
                                RequestOptions().override(
                                    if (loadTask.hasObject) loadTask.maxSizes[0] else loadTask.targetSizes[0],
                                    if (loadTask.hasObject) loadTask.maxSizes[1] else loadTask.targetSizes[1]
                                )
                            )).diskCacheStrategy(
                                diskCacheStrategy
                            )
                            request.into(
                                loadTask.createTarget(
                                    993,
                                    loadTask.activity,
                                    category,
                                    image
                                )!!
                            )
                        } else {
                            // On this path the model's imageUri points at the back image path,
                            // even though the displayed bitmap comes from a drawable resource.
                            val model3: BackgroundModel =
                                com.google.firebase.perf.logging.b.u()!!.currentBackgroundModel as BackgroundModel
                            model3.imageUri =
                                Uri.fromFile(File(BitmapUtils.getBackImagePath(loadTask.activity, category, image)))
                            val requestBuilder: RequestBuilder<Bitmap> =
                                Glide.with(loadTask.activity).asBitmap()
                            // The main builder is never given a model of its own. drawableId is
                            // loaded only through the builder passed to error(), which Glide
                            // starts when the primary request fails.
                            val request: RequestBuilder<Bitmap> = ((requestBuilder.error(
                                requestBuilder.load(image.drawableId)
                            )).skipMemoryCache(true)).apply(
                                RequestOptions().override(
                                    if (loadTask.hasObject) loadTask.maxSizes[0] else loadTask.targetSizes[0],
                                    if (loadTask.hasObject) loadTask.maxSizes[1] else loadTask.targetSizes[1]
                                )
                            ).diskCacheStrategy(
                                diskCacheStrategy
                            )
                            request.into(
                                loadTask.createTarget(
                                    993,
                                    loadTask.activity,
                                    category,
                                    image
                                )!!
                            )
                        }
                    } else if (imgType == 994) {
                        // Mode 994 takes imgBackOrig directly as a file path, both for the model's
                        // imageUri and for the request, without going through BitmapUtils.
                        loadTask.scheduleResult(994, loadTask.activity)
                        val model4: BackgroundModel =
                            com.google.firebase.perf.logging.b.u()!!.currentBackgroundModel as BackgroundModel
                        model4.imageUri = Uri.fromFile(File(image.imgBackOrig))
                        val request: RequestBuilder<Bitmap> = (((Glide.with(loadTask.activity).asBitmap().load(
                            Uri.fromFile(
                                File(image.imgBackOrig)
                            )
                        )).skipMemoryCache(true)).apply(
                            RequestOptions().override(
                                if (loadTask.hasObject) loadTask.maxSizes[0] else loadTask.targetSizes[0],
                                if (loadTask.hasObject) loadTask.maxSizes[1] else loadTask.targetSizes[1]
                            )
                        )).diskCacheStrategy(
                            diskCacheStrategy
                        )
                        // The target is created with code 3, so the result is delivered the same
                        // way as mode 3, even though scheduleResult was given 994.
                        request.into(
                            loadTask.createTarget(
                                3,
                                loadTask.activity,
                                category,
                                image
                            )!!
                        )
                    }
                    return
                }
                // Reached only when the activity was finishing or destroyed at the check above.
                return
            }

            1 -> {
                val editActivity: EditActivity = first as EditActivity
                val image2: Image = second as Image
                val bitmap: Bitmap = third as Bitmap
                var inputTexture = -1
                try {
                    // The tertiary layer is cleared for every image before either path runs, and
                    // nothing here rebuilds it.
                    editActivity.tertiaryLayer = null
                    if (image2.imgName!!.equals("webp_blue", ignoreCase = true) || image2
                            .imgName!!
                            .equals("webp_white", ignoreCase = true)
                    ) {
                        // The old secondary layer hands its input texture to the replacement.
                        // keepsInputTexture is set on the old processor first. With no previous layer,
                        // inputTexture stays -1.
                        val overlayItem: OverlayItem? = editActivity.secondaryLayer
                        if (overlayItem != null) {
                            val layerProcessor: LayerProcessor = overlayItem.layer
                            layerProcessor.keepsInputTexture = true
                            inputTexture = layerProcessor.inputTexture
                        }
                        // The new layer gets its own mutable copy of the bitmap, so changes to the
                        // layer's pixels leave the caller's bitmap as it was. getConfig() must be
                        // non-null or the !! throws NullPointerException, which is not an Error
                        // and so is not caught below.
                        editActivity.secondaryLayer =
                            OverlayItem(
                                bitmap.copy(bitmap.getConfig()!!, true),
                                500,
                                LayerOptions(0),
                                true,
                                false,
                                true,
                                false,
                                editActivity.renderer,
                                inputTexture
                            )
                        // The replacement is made the selected layer. The renderer then gets an
                        // EditTaskRunnable with code 2 and the original, uncopied bitmap, while
                        // the other path queues code 3.
                        editActivity.selectLayer(editActivity.secondaryLayer)
                        editActivity.renderer!!.queueEvent(
                            EditTaskRunnable(
                                editActivity,
                                bitmap,
                                2
                            )
                        )
                    } else {
                        // If the name does not match, the secondary layer is removed, so only the
                        // primary layer carries the image on this path.
                        editActivity.secondaryLayer = null
                        editActivity.renderer!!.queueEvent(
                            EditTaskRunnable(
                                editActivity,
                                bitmap,
                                3
                            )
                        )
                    }
                    // On both paths, applyBlur is called on the primary layer with a second
                    // independent copy and BitmapUtils.defaultSizeLimit. primaryLayer must already
                    // exist or the !! throws.
                    editActivity.primaryLayer!!.layer.applyBlur(
                        bitmap.copy(bitmap.getConfig()!!, true),
                        BitmapUtils.defaultSizeLimit
                    )
                    // BackgroundTask 0 is queued after the EditTaskRunnable from this same run.
                    editActivity.renderer!!.queueEvent(BackgroundTask(0, editActivity, image2))
                    if (image2.imgName!!.equals("webp_blue", ignoreCase = true) || image2
                            .imgName!!
                            .equals("webp_white", ignoreCase = true)
                    ) {
                        editActivity.showHints(0)
                    }
                    // signalFrameDone is called only after every event for this image has been
                    // queued and the hints have been handled.
                    editActivity.renderer!!.signalFrameDone()
                    // The seek bar is shown for every image except one named "PNG".
                    if (editActivity.binding!!.seekBar.getVisibility() != View.VISIBLE && !image2
                            .imgName!!
                            .equals("PNG", ignoreCase = true)
                    ) {
                        editActivity.binding!!.seekBar.setVisibility(View.VISIBLE)
                    }
                    return
                } catch (error: Error) {
                    // Only OutOfMemoryError leads to signalRefresh. Any other Error is swallowed,
                    // Exceptions are not caught here at all, and events queued before the failure
                    // stay queued.
                    if (error is OutOfMemoryError) {
                        editActivity.signalRefresh()
                    }
                }
            }

            2 -> {
                val maskViewModel: MaskViewModel = first as MaskViewModel
                val eraserActivity: EraserActivity = second as EraserActivity
                val finalBitmap: Bitmap = third as Bitmap
                // finalBitmap supplies only the target size. The image shown is whatever
                // ImageResizeRepository.imagePath holds when this runs.
                val bitmap2 = ImageResizeRepository
                    .imagePath
                val width: Int = finalBitmap.getWidth()
                val height: Int = finalBitmap.getHeight()
                // The MATRIX scale type is set before the load, so the view draws the result with
                // its image matrix, not a fit mode. The load is sized to the final bitmap, for
                // example 1080x1350, with both caches off, so a changed file at the same path is
                // read again.
                eraserActivity.binding.previewImage.setScaleType(ImageView.ScaleType.MATRIX)
                ((Glide.with(eraserActivity)
                    .load(bitmap2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).apply(RequestOptions().override(width, height))
                    .into(eraserActivity.binding.previewImage)
                return
            }

            3 -> {
                val backgroundLoader: androidx.emoji2.text.n = first as androidx.emoji2.text.n
                val loadCallback: com.bumptech.glide.d = second as com.bumptech.glide.d
                val threadPoolExecutor: ThreadPoolExecutor = third as ThreadPoolExecutor
                try {
                    // If config is null, a RuntimeException is thrown inside the try, so it
                    // reaches the same catch as a failure from any call below.
                    val config: androidx.emoji2.text.h? = com.bumptech.glide.e.g0(backgroundLoader.b_3)
                    if (config != null) {
                        val loader: s = config.a as s
                        synchronized(loader.d_3) {
                            loader.f = threadPoolExecutor
                        }
                        // On success the thread pool is passed on and left running. It is shut
                        // down only in the catch, after loadCallback has been given the error.
                        config.a.b(androidx.emoji2.text.m(loadCallback, threadPoolExecutor))
                        return
                    }
                    throw RuntimeException("EmojiCompat font provider not available on this device.")
                } catch (error: Throwable) {
                    loadCallback.p0(error)
                    threadPoolExecutor.shutdown()
                }
            }

            4 -> {
                val arrayList: MutableList<v1?> = first as MutableList<v1?>
                val operation = second as v1
                val controller: androidx.fragment.app.j = third as androidx.fragment.app.j
                // The operation is removed and passed to j.a at most once. A later run with the
                // same list no longer finds it and does nothing.
                if (arrayList.contains(operation)) {
                    arrayList.remove(operation)
                    androidx.fragment.app.j.a(operation)
                }
                return
            }

            5 -> {
                val transitionImpl: o1 = first as o1
                val view: View = second as View
                val rect: Rect = third as Rect
                o1.g(rect, view)
                return
            }

            6 -> {
                val controller: androidx.fragment.app.j = first as androidx.fragment.app.j
                val view2: View = second as View
                val animationInfo: androidx.fragment.app.f = third as androidx.fragment.app.e
                // endViewTransition is called on controller.a before animationInfo.a(). The cast
                // means third must be an androidx.fragment.app.e, not just an f.
                controller.a.endViewTransition(view2)
                animationInfo.a()
                return
            }

            7 -> {
                val interceptor: androidx.room.s = first as androidx.room.s
                val sql: String = second as String
                val inputArguments: MutableList<Any?> = third as MutableList<Any?>
                throw NullPointerException()
            }

            8 -> {
                // This label and the ones after it, up to 27, cast their arguments and pass them
                // in order to one static call, then return. A wrong argument type fails at the
                // cast before the call.
                com.applovin.exoplayer2.b.g.a.h(
                    first as com.applovin.exoplayer2.b.g.a,
                    second as v,
                    third as com.applovin.exoplayer2.c.h
                )
                return
            }

            9 -> {
                com.applovin.exoplayer2.d.g.a.a(
                    first as com.applovin.exoplayer2.d.g.a,
                    second as com.applovin.exoplayer2.d.g,
                    third as java.lang.Exception
                )
                return
            }

            10 -> {
                q.a.c(first as q.a, second as q, third as com.applovin.exoplayer2.h.m)
                return
            }

            11 -> {
                com.applovin.exoplayer2.m.n.a.i(
                    first as com.applovin.exoplayer2.m.n.a,
                    second as v,
                    third as com.applovin.exoplayer2.c.h
                )
                return
            }

            12 -> {
                // The postback listener and the two SDK objects are passed through as given, with
                // no check here that any of them is non-null.
                com.applovin.impl.adview.d.b(
                    first as com.applovin.impl.sdk.network.i,
                    second as AppLovinPostbackListener,
                    third as com.applovin.impl.sdk.n
                )
                return
            }

            13 -> {
                com.applovin.impl.mediation.d.b.a(
                    first as com.applovin.impl.mediation.d.b,
                    second as com.applovin.impl.mediation.b.h,
                    third as com.applovin.impl.mediation.b.g.a
                )
                return
            }

            14 -> {
                com.applovin.impl.privacy.a.c.f(
                    first as com.applovin.impl.privacy.a.c,
                    second as Activity,
                    third as com.applovin.impl.privacy.a.c.a
                )
                return
            }

            15 -> {
                com.applovin.impl.privacy.a.i.c(
                    first as com.applovin.impl.privacy.a.i,
                    second as com.applovin.impl.privacy.a.e,
                    third as Activity
                )
                return
            }

            16 -> {
                // Labels 16 and 17 call different static methods on the same class. One takes a
                // View and a list, the other a String and a Runnable.
                com.applovin.impl.sdk.a.b.g(first as com.applovin.impl.sdk.a.b, second as View, third as MutableList<Any?>)
                return
            }

            17 -> {
                com.applovin.impl.sdk.a.b.a(first as com.applovin.impl.sdk.a.b, second as String, third as java.lang.Runnable)
                return
            }

            18 -> {
                com.applovin.impl.sdk.b.b.e(
                    first as com.applovin.impl.sdk.b.b,
                    second as com.applovin.impl.sdk.ad.e,
                    third as java.lang.Runnable
                )
                return
            }

            19 -> {
                com.applovin.impl.sdk.network.f.a(
                    first as com.applovin.impl.sdk.network.f,
                    second as com.applovin.impl.sdk.network.h,
                    third as AppLovinPostbackListener
                )
                return
            }

            20 -> {
                com.applovin.impl.sdk.utils.l.f(first as com.applovin.impl.sdk.n, second as Bitmap, third as ImageView)
                return
            }

            21 -> {
                com.applovin.impl.sdk.utils.l.c(first as String, second as com.applovin.impl.sdk.n, third as ImageView)
                return
            }

            22 -> {
                com.applovin.impl.sdk.utils.m.z(first as MaxAdReviewListener, second as String, third as MaxAd)
                return
            }

            23 -> {
                // Labels 23 and 24 pass their SDK objects, together with the Context and Intent or
                // the Runnable, unchanged to the static calls.
                AFb1vSDK.b(first as AFb1vSDK, second as Context, third as Intent)
                return
            }

            24 -> {
                AFi1aSDK.b(first as AFi1aSDK, second as AFi1lSDK, third as java.lang.Runnable)
                return
            }

            25 -> {
                // The cancellation token, completion source and callable are passed in this order,
                // and the source's result type is Any?.
                Task.f(
                    first as CancellationToken,
                    second as TaskCompletionSource<Any?>,
                    third as Callable<Any?>
                )
                return
            }

            26 -> {
                // Labels 26 and 27 take the same arguments, a login handler, its
                // LoginClient.Request and a Bundle, and differ only in the handler class whose
                // static method is called.
                CustomTabLoginMethodHandler.a(
                    first as CustomTabLoginMethodHandler,
                    second as LoginClient.Request,
                    third as Bundle
                )
                return
            }

            27 -> {
                NativeAppLoginMethodHandler.a(
                    first as NativeAppLoginMethodHandler,
                    second as LoginClient.Request,
                    third as Bundle
                )
                return
            }

            28 -> {
                val callable: Callable<com.google.android.gms.tasks.Task<Any?>> =
                    first as Callable<com.google.android.gms.tasks.Task<Any?>>
                val executor: Executor = second as Executor
                val taskCompletionSource: com.google.android.gms.tasks.TaskCompletionSource<Any?> =
                    third as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                try {
                    // callable.call() runs on the thread that runs this Runnable. Only the
                    // continuation is handed to executor.
                    val call: com.google.android.gms.tasks.Task<Any?> = callable.call()
                    call.continueWith(executor, com.google.firebase.crashlytics.internal.common.a0(1, taskCompletionSource))
                    return
                } catch (e: java.lang.Exception) {
                    // Any Exception from call() or from continueWith fails the completion source
                    // and is not rethrown. An Error would propagate and leave the source
                    // incomplete.
                    taskCompletionSource.setException(e)
                    return
                }
            }

            else -> {
                // Every label not matched above lands here, including negative values and anything
                // from 29 up.
                val service: com.google.firebase.messaging.h = first as com.google.firebase.messaging.h
                val intent: Intent? = second as Intent?
                val taskCompletionSource2: com.google.android.gms.tasks.TaskCompletionSource<Void?> =
                    third as com.google.android.gms.tasks.TaskCompletionSource<Void?>
                try {
                    service.handleIntent(intent)
                    return
                } finally {
                    // The finally sets the result to null whether or not handleIntent throws, so
                    // anything waiting on the source is completed. An exception from handleIntent
                    // still propagates after that.
                    taskCompletionSource2.setResult(null as Void?)
                }
            }
        }
    }
}
