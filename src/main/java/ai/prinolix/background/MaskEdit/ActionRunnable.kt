/*
 * Runs one of many unrelated actions on a target object, chosen by an integer kind, casting target
 * to the type that kind expects. A wrong pairing of target and kind throws a ClassCastException
 * when run() executes. Kind 0 commits a finished MaskEditView stroke to the undo history, and kind
 * 7 recreates an activity. Most other kinds forward to a single call on the target, such as an
 * analytics commit, a soft-keyboard request, a postponed-transition start or a SharedPreferences
 * commit. Any kind not matched, including 6, goes to the final branch.
 */
package ai.prinolix.background.MaskEdit

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable
import ai.prinolix.background.models.UndoRedoModel
import ai.prinolix.gallery.presentation.gallery.CreateCameraUriCoroutine
import ai.prinolix.gallery.presentation.gallery.GalleryFragment

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.ComponentActivity
import androidx.core.app.j
import androidx.fragment.app.Fragment
import androidx.fragment.app.h1
import androidx.lifecycle.f1
import androidx.lifecycle.Lifecycle.Event as w

import com.airbnb.lottie.d0
import com.airbnb.lottie.LottieListener as z
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.tapjoy.internal.p3

/**
 * target is nullable, but every branch except kind 1 casts it to a non-null type, so a null target
 * throws there.
 */
class ActionRunnable(
    private val target: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val view = target as MaskEditView
                // Mode 0 commits a stroke drawn on primaryPath and mode 1 one drawn on
                // secondaryPath; any other mode commits nothing but still clears hasMoved and
                // redraws.
                val mode = view.mode
                if (mode == 0) {
                    // Only a non-empty path after movement counts, so a tap without movement adds
                    // no undo entry.
                    if (!view.primaryPath.isEmpty() && view.hasMoved) {
                        val fileCleaner = view.fileCleaner
                        // pending is set before the current sourceBitmap is added as an undo
                        // entry, and the UI update is posted to the main thread through
                        // runOnUiThread.
                        fileCleaner.pending = true
                        fileCleaner.add(UndoRedoModel(view.sourceBitmap))
                        (view.context as Activity).runOnUiThread(MaskEditUiRunnable(view, 0))
                        // Paths are cleared right after posting, so the next stroke starts empty
                        // even though the posted MaskEditUiRunnable may run later.
                        view.resetPaths()
                    }
                } else if (mode == 1 && view.hasMoved && !view.secondaryPath.isEmpty() && view.hasMoved) {
                    val fileCleaner = view.fileCleaner
                    fileCleaner.pending = true
                    fileCleaner.add(UndoRedoModel(view.sourceBitmap))
                    (view.context as Activity).runOnUiThread(MaskEditUiRunnable(view, 0))
                    view.resetPaths()
                }
                // Cleared for every mode, so the next run needs fresh movement before it commits
                // anything.
                view.hasMoved = false
                view.invalidate()
            }

            1 -> {
                // This is the only branch that passes target on without a cast, so it may be null
                // here.
                AnalyticsLogger.commitCallback(target)
                Log.d("Binding", "commitCallback()")
            }

            2 -> {
                val fragment = target as GalleryFragment
                // Calling run() directly executes the camera-uri work on this thread before the
                // open event is logged.
                CreateCameraUriCoroutine(fragment).run()
                AnalyticsLogger.logEvent("HS_Camera","OPENED",0,fragment.analytics)
            }
            3 -> {
                (target as ComponentActivity).invalidateMenu()
            }
            4 -> {
                val holder = target as androidx.activity.k
                val runnable = holder.b
                // Runs b at most once: it is cleared after running, so a second run of this kind
                // finds null and does nothing.
                if (runnable != null) {
                    runnable.run()
                    holder.b = null
                }
            }

            5 -> {
                 androidx.activity.m.a(target as androidx.activity.m)
            }

            7-> {
                val it = target as Activity
                // A finishing activity is left alone.
                if (!it.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // API 28 and above call recreate directly.
                    if (sdkInt >= 28) {
                        it.recreate()
                    } else {
                        // Below API 28, try relaunching through the activity thread by reflection;
                        // every failure falls through to a plain recreate().
                        val isApi26Or27 = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = j.f
                        run reflective@{
                            // Worked case: on API 27 with relaunchMethod null the check fails and
                            // the block is skipped, leaving the plain recreate below; on API 24
                            // relaunchMethod is not required, but j.e or j.d must be non-null.
                            if ((!isApi26Or27 || relaunchMethod != null) && (j.e != null || j.d != null)) {
                                val token: Any
                                val activityThread: Any
                                val application: Application
                                val callbacks: androidx.core.app.i
                                try {
                                    // A null from either get, or any exception while reading them
                                    // or registering the callbacks, leaves the block and falls
                                    // through to recreate.
                                    token = j.c.get(it) ?: return@reflective
                                    activityThread = j.b.get(it) ?: return@reflective
                                    application = it.application
                                    callbacks = androidx.core.app.i(it)
                                    // The callbacks are registered before the relaunch is
                                    // triggered, and a task carrying them and the token is posted
                                    // to handler ahead of it.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                } catch (e: Throwable) {
                                    return@reflective
                                }
                                val handler = j.g
                                try {
                                    handler.post(TaskRunnable(callbacks, token, 5))
                                    try {
                                        if (!isApi26Or27) {
                                            it.recreate()
                                        } else {
                                            // On API 26 and 27 the relaunch goes through the
                                            // reflective method with the thread and token;
                                            // relaunchMethod is non-null here because the check
                                            // above requires it at these levels.
                                            relaunchMethod.invoke(
                                                activityThread, token, null, null, 0, false, null, null, false, false
                                            )
                                        }
                                    } finally {
                                        // Because this is in finally, the follow-up task with the
                                        // application and callbacks is posted even when the
                                        // relaunch throws.
                                        handler.post(TaskRunnable(application, callbacks, 6))
                                    }
                                    // Returns from run() itself and skips the fallback recreate;
                                    // an exception lands in the empty catch and reaches that
                                    // fallback.
                                    return
                                } catch (e: Throwable) {
                                }
                            }
                        }
                        it.recreate()
                    }
                }
            }

            8-> {
                // Requests the soft keyboard for this view with no flags.
                val view = target as View
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(view, 0)
            }

            9-> h1.a(4, target as ArrayList<View>)

            10-> (target as Fragment).startPostponedEnterTransition()

            11-> {
                val owner = target as f1
                // ON_STOP is dispatched only when a is 0 and c is set, so an ON_PAUSE sent in the
                // same run always goes out first; d is set to true right after ON_STOP.
                if (owner.b == 0) {
                    owner.c = true
                    owner.f.e(w.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    owner.f.e(w.ON_STOP)
                    owner.d = true
                }
            }

            12->{
                val it = target as androidx.room.m
                // All three steps run while holding the lock on it.l, so they don't interleave
                // with other code synchronized on it.
                synchronized(it.l) {
                    it.g = false
                    it.i_3.b()
                    it.h?.close()
                }
            }

            13->{
                val task = target as d0<Any?>
                val result = task.d
                // A null result does nothing, and a result with a null value is passed on as
                // c(result.b).
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        synchronized(task) {
                            // Listeners are iterated over a copy of a, made under the task lock,
                            // so a listener that changes a during onResult does not disturb the
                            // loop.
                            for (listener in ArrayList<z<Any?>>(task.a)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        task.c(result.b)
                    }
                }
            }

            // Kinds 14 to 28 each make a single call on the cast target and do no checks of their
            // own.
            14 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            15 -> com.applovin.exoplayer2.a.a.o(target as com.applovin.exoplayer2.a.a)
            16 -> com.applovin.exoplayer2.m.a.i.a(target as com.applovin.exoplayer2.m.a.i)
            17 -> com.applovin.exoplayer2.ui.d.a(target as com.applovin.exoplayer2.ui.d)
            18 -> (target as com.applovin.impl.a.a.b.a.b).notifyDataSetChanged()
            19 -> MessagingServiceImpl.b(target as AppLovinCommunicatorMessage)
            20 -> (target as com.applovin.impl.mediation.debugger.ui.b.b).notifyDataSetChanged()
            21 -> (target as com.applovin.impl.mediation.debugger.ui.d.d).notifyDataSetChanged()
            22 -> com.applovin.impl.mediation.nativeAds.a.c.a(target as com.applovin.impl.mediation.nativeAds.a.c)
            // commit writes synchronously on this thread, and its boolean result is ignored.
            23 -> (target as SharedPreferences.Editor).commit()
            24 -> com.applovin.impl.sdk.d.g.a(target as com.applovin.impl.sdk.d.g)
            25 -> com.applovin.impl.sdk.e.f.a(target as com.applovin.impl.sdk.e.f)
            26 -> com.applovin.impl.sdk.e.s.c(target as com.applovin.impl.sdk.e.s)
            27 -> MaxNativeAdView.c(target as MaxNativeAdView)
            28 -> MaxAdPlacer.b(target as MaxAdPlacer)
            else -> AppEventQueue.e(target as FlushReason)
        }
    }
}
