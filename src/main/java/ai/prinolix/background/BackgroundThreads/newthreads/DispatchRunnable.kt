/*
 * Runs one of five tasks from a single Runnable, with the integer kind choosing the branch. The
 * five constructor fields are untyped, and each branch casts them to the types it expects, so a
 * kind paired with the wrong arguments throws a ClassCastException when run. Kind 0 updates the
 * edit activity. It gives the renderer a copy of the result bitmap, then builds a new overlay from
 * a second copy that takes over the previous overlay's texture id. It then queues a renderer task
 * and starts a Glide load of the stored image into a target made by the worker. Kinds 1 to 3 and
 * every other value only cast their five arguments and forward them to a static helper.
 */
package ai.prinolix.background.BackgroundThreads.newthreads

import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.utilities.overlayView.glview.LayerOptions
import ai.prinolix.background.utilities.overlayView.glview.OverlayItem
import ai.prinolix.background.utilities.BitmapUtils

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout

import com.applovin.impl.a.a.a_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.facebook.internal.security.OidcSecurityUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.inmobi.media.d2
import com.inmobi.media.f2

import java.io.File
import java.net.URL
import java.util.Objects
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.internal.Ref

import vyro.networklibrary.models.Category
import vyro.networklibrary.models.Image

// Runs one of several posted tasks; [kind] selects the task and how the arguments are read.
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val mAdListener: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        // Any kind outside 0 to 3 falls through to the else branch, so it must carry the argument
        // types that branch casts to.
        when (kind) {
            0 -> {
                val worker = first as ImageLoadTask
                val activity = second as EditActivity
                val resultBitmap = third as Bitmap
                val category = fourth as Category
                val image = mAdListener as Image
                try {
                    // copy(config, true) makes a separate mutable bitmap, so the renderer and the
                    // overlay each get their own object rather than sharing resultBitmap.
                    activity.renderer!!.setImage(
                        resultBitmap.copy(
                            resultBitmap.config!!,
                            true
                        )
                    )
                    val previousItem = activity.secondaryLayer
                    // The new overlay reuses the texture of the previous one, if any
                    val textureId: Int
                    // The old layer is marked as having handed its texture over before the id is
                    // handed on, so both layers never count as owning the same texture. With no
                    // previous overlay, -1 is passed as the id.
                    if (previousItem != null) {
                        val layer = previousItem.layer
                        layer.textureHandedOver = true
                        textureId = layer.textureId
                    } else {
                        textureId = -1
                    }
                    // The overlay gets its own copy of the bitmap, the activity's renderer, and
                    // the texture id chosen above.
                    activity.secondaryLayer = OverlayItem(
                        resultBitmap.copy(resultBitmap.config!!,
                            true),
                        500,
                        LayerOptions(0),
                        true,
                        false,
                        true,
                        false,
                        activity.renderer,
                        textureId
                    )
                    // The task is queued after secondaryLayer has been replaced, so by the time it
                    // is queued the activity already holds the new overlay; 4 selects the
                    // EditTaskRunnable branch.
                    activity.renderer!!.queueTask(EditTaskRunnable(activity, resultBitmap, 4))
                    try {
                        // The path comes from BitmapUtils for this category and image; if no path
                        // is returned, the !! throws a NullPointerException that the Exception
                        // catch below records.
                        val requestBuilder = com.bumptech.glide.Glide.with(activity.baseContext).asBitmap().load(
                            Uri.fromFile(
                                File(
                                    BitmapUtils.getImagePath(activity, category, image)!!
                                )
                            )
                        )
                        // Target kind 7 from the worker receives the loaded bitmap; requireNonNull
                        // makes a null target throw inside this try, so it is reported like any
                        // other load failure.
                        val target = worker.createTarget(
                            7,
                            activity,
                            category,
                            image
                        )
                        Objects.requireNonNull(target)
                        requestBuilder.into(target!!)
                    } catch (javaScriptEnabled: Error) {
                        // A failed load is recorded and printed, and the renderer and overlay
                        // changes made above stay in place.
                        FirebaseCrashlytics.getInstance().recordException(javaScriptEnabled)
                        javaScriptEnabled.printStackTrace()
                    } catch (httpError: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(httpError)
                        httpError.printStackTrace()
                    }
                } catch (e: Error) {
                    // Only OutOfMemoryError gets handling, through the activity; any other Error
                    // thrown while copying or building the overlay ends the task here.
                    if (e is OutOfMemoryError)
                        activity.handleOutOfMemory()
                }
            }
            1 -> {
                // Kinds 1 to 3 and the else branch pass the fields to the helper in constructor
                // order, so that order must match the helper's parameters.
                a_2.f(
                    first as a_2,
                    second as FrameLayout,
                    third as View,
                    fourth as ViewTreeObserver,
                    mAdListener as ViewTreeObserver.OnGlobalLayoutListener
                )
            }
            2 -> {
                MediationServiceImpl.c(
                    first as MediationServiceImpl,
                    second as com.applovin.impl.mediation.b.c,
                    third as com.applovin.impl.mediation.g,
                    fourth as Activity,
                    mAdListener as com.applovin.impl.mediation.ads.a.a_2
                )
            }
            3 -> {
                OidcSecurityUtil.a(
                    first as URL,
                    second as Ref.ObjectRef<*>,
                    third as String,
                    fourth as ReentrantLock,
                    mAdListener as Condition
                )
            }
            else -> {
                f2.b.a.a(
                    first as f2.b.a,
                    second as d2,
                    third as Handler,
                    fourth as f2.b,
                    mAdListener as WebView
                )
            }
        }
    }

}
