/*
 * Bundles many unrelated short jobs into one Runnable class. taskId picks the job, and run casts
 * the untyped target and argument fields to whatever that job expects, so the id and the two
 * objects must be chosen together or run throws ClassCastException. The jobs cover the edit
 * screen's bitmap layers and auto-scroll, plus callbacks for media playback, WorkManager, billing,
 * Glide executors and a downloader. Ids outside 0 to 28 fall to the default branch.
 */
package ai.prinolix.background.BackgroundThreads.newthreads;

import ai.prinolix.adapter.viewholder.AnalyticsLogger;
import ai.prinolix.background.setting.SettingActivity;
import ai.prinolix.background.utilities.BitmapUtils;
import ai.prinolix.background.utilities.overlayView.glview.LayerOptions;
import ai.prinolix.background.utilities.overlayView.glview.LayerProcessor;
import ai.prinolix.background.utilities.overlayView.glview.OverlayItem;
import ai.prinolix.background.utilities.overlayView.glview.TextureLayer;
import ai.prinolix.payments.extensions.AcknowledgeListener;

import android.app.Application;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.app.s0;
import androidx.appcompat.view.menu.m;
import androidx.appcompat.view.menu.o;
import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.l;
import androidx.media2.exoplayer.external.p;
import androidx.media2.exoplayer.external.upstream.n;
import androidx.media2.exoplayer.external.z;
import androidx.media2.player.q;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.t;

import com.android.billingclient.api.v;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable implements Runnable {

    public final int taskId;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int id, Object target, Object argument) {
        taskId = id;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Stores the same three values as the constructor above but takes them in the order (argument,
     * target, id). Both target and argument are Object, so swapping them compiles but breaks the
     * casts in run.
     */
    public TaskRunnable(Object argument, Object target, int id) {
        taskId = id;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0:
                showEditedBitmap((EditBitmapTarget) target, (Bitmap) argument);
                break;
            case 1:
                autoScrollStep((Handler) target, (SettingActivity) argument);
                break;
            case 2:
                uploadLayerTexture((TextureLayer) target, (Bitmap) argument);
                break;
            case 3:
                showOverflowPopup((androidx.appcompat.widget.k) target, (androidx.appcompat.widget.g) argument);
                break;
            case 4:
                notifyMessageChannelReady((androidx.browser.customtabs.e) target, (Bundle) argument);
                break;
            case 5:
                ((androidx.core.app.i) argument).a = target;
                break;
            case 6:
                ((Application) argument).unregisterActivityLifecycleCallbacks((androidx.core.app.i) target);
                break;
            case 7:
                performStopActivity(argument, target);
                break;
            case 8:
                dispatchToListeners((CopyOnWriteArrayList) argument, (androidx.media2.exoplayer.external.b) target);
                break;
            case 9:
                deliverPlayerMessage((z) target, (p) argument);
                break;
            case 10:
                notifyAudioInputFormatChanged((Format) target, (androidx.media2.exoplayer.external.audio.o) ((org.greenrobot.eventbus.i) argument).c);
                break;
            case 11:
                ConnectivityMismatchHandler((n) argument, (androidx.media2.exoplayer.external.upstream.o) target);
                break;
            case 12:
                ConnectivityObserver((s0) target, (androidx.media2.exoplayer.external.util.d) argument);
                break;
            case 13:
                notifyVideoInputFormatChanged((com.google.android.gms.internal.vision.c) argument, (Format) target);
                break;
            case 14:
                notifyVideoSurface((com.google.android.gms.internal.vision.c) argument, (Surface) target);
                break;
            case 15:
                releasePlayer((q) target, (androidx.concurrent.futures.l) argument);
                break;
            case 16:
                logSetSurfaceResult((com.google.common.util.concurrent.a) argument);
                break;
            case 17:
                resumeWithFutureResult((com.google.common.util.concurrent.a) target, (kotlinx.coroutines.g) argument);
                break;
            case 18:
                scheduleWork((androidx.work.impl.background.greedy.a) target, (androidx.work.impl.model.i) argument);
                break;
            case 19:
                // The same value read from target is assigned to every controller before its
                // callback runs, so all listed controllers are notified with one state. An empty
                // list does nothing.
                for (androidx.work.impl.constraints.controllers.c controller : (List<androidx.work.impl.constraints.controllers.c>) argument) {
                    Object state = controller.b = ((androidx.work.impl.constraints.trackers.d) target).e;
                    controller.d(controller.d_3, state);
                }
                break;
            case 20:
                runThenRelease((Runnable) target, (androidx.work.impl.utils.i) argument);
                break;
            case 21:
                completeWorkerFuture((androidx.work.impl.workers.a) target, (com.google.common.util.concurrent.a) argument);
                break;
            case 22:
                Reader((com.android.billingclient.api.e) argument, (com.android.billingclient.api.b) target);
                break;
            case 23:
                PropertyParser((com.android.billingclient.api.e) argument, (com.android.billingclient.api.q) target);
                break;
            case 24:
                PatternTest((com.android.billingclient.api.e) argument, (com.android.billingclient.api.m) target);
                break;
            case 25:
                RuntimeException((Future<Object>) argument, (Runnable) target);
                break;
            case 26: {
                // When the broadcast manager has no listener, the result in target is dropped
                // after a log line. Otherwise it is passed to the listener with a null second
                // argument.
                v broadcastManager = (v) ((com.android.billingclient.api.e) argument).d.c_3;
                if (broadcastManager.a != null) {
                    broadcastManager.a.e((com.android.billingclient.api.j) target, null);
                } else {
                    zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            }
            case 27:
                runAtBackgroundPriority((Runnable) argument);
                break;
            case 28:
                runWithNetworkPolicy(target, (Runnable) argument);
                break;
            default:
                runAtBackgroundPriorityQuietly((com.downloader.core.e) target, (Runnable) argument);
                break;
        }
    }

    /**
     * The inner teardown is guarded by the g field and clears it, so a second run skips straight
     * to completing the future. The future is settled on both paths: with null after success, or
     * with whatever was thrown.
     */
    private void releasePlayer(q session, androidx.concurrent.futures.l future) {

        try {
            androidx.media2.player.w player = session.a;
            if (player.g != null) {
                player.d.removeCallbacks(player.f);
                player.g.k();
                player.g = null;
                player.k.a();
                player.l = false;
            }
            future.k(null);
        } catch (Throwable throwable) {

            future.l(throwable);
        }
    }

    private void scheduleWork(androidx.work.impl.background.greedy.a scheduler, androidx.work.impl.model.i i) {
        t.x().t(androidx.work.impl.background.greedy.a.d, String.format("Scheduling work %s", i.a));
        scheduler.a.c(i);
    }

    /**
     * The finally block makes i.b() run even when the runnable throws, and the exception still
     * propagates afterwards.
     */
    private void runThenRelease(Runnable runnable, androidx.work.impl.utils.i i) {
        try {
            runnable.run();
        } finally {
            i.b();
        }
    }

    private void notifyMessageChannelReady(androidx.browser.customtabs.e session, Bundle argument) {
        session.b.onMessageChannelReady(argument);
    }

    /**
     * Runs on the UI thread after EditBitmapTarget id 0 delivers a bitmap. It loads a copy into
     * the primary layer at the default progress, replaces the secondary layer with a new
     * OverlayItem built from a second copy and selects it. It then queues two EditTaskRunnables on
     * the renderer and resets the seek bar, making the bar visible if needed.
     */
    private void showEditedBitmap(EditBitmapTarget target, Bitmap bitmap) {
        try {
            LayerProcessor processor = target.activity.primaryLayer.processor;
            // Separate mutable copies go to the primary processor and to the new overlay, so
            // neither shares pixels with the bitmap Glide supplied or with each other.
            Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
            int progress = BitmapUtils.DEFAULT_PROGRESS;
            processor.setBitmap(copy, progress);
            // reuse the texture of the layer being replaced
            int textureId = -1;
            if (target.activity.secondaryLayer != null) {
                LayerProcessor previous = target.activity.secondaryLayer.processor;
                previous.textureHandedOver = true;
                textureId = previous.textureId;
            }
            target.activity.secondaryLayer = new OverlayItem(bitmap.copy(bitmap.getConfig(), true), 500, new LayerOptions(0),
                    true, false, true, false, target.activity.renderer, textureId);
            target.activity.selectLayer(target.activity.secondaryLayer);
            // Codes 0 and 1 are queued in this order before requestRender, so both are already
            // pending on the renderer when the frame is requested.
            target.activity.renderer.queueEvent(new EditTaskRunnable(target.activity, bitmap, 0));
            target.activity.renderer.queueEvent(new EditTaskRunnable(target.activity, bitmap, 1));
            target.activity.renderer.requestRender();
            // isActive is set before setProgress so that a ProgressSeekListener with an id other
            // than 0 or 1 ignores the change this programmatic setProgress reports.
            target.activity.isActive = true;
            target.activity.binding.seekBar.setProgress(progress);
            if (target.activity.binding.seekBar.getVisibility() != View.VISIBLE) {
                target.activity.binding.seekBar.setVisibility(View.VISIBLE);
            }
            target.activity.showHints(0);
        } catch (Error e) {
            if (e instanceof OutOfMemoryError) {
                target.activity.signalRefresh();
            }
        }
    }

    /**
     * Uploads only while textureId is -1 and the bitmap is not recycled, binding texture unit 3
     * first. Afterwards textureId holds what p.c returned and needsUpload is cleared. Like any
     * GLES20 call, this must run on the thread that owns the GL context.
     */
    private void uploadLayerTexture(TextureLayer textureLayer, Bitmap arg) {
        if (textureLayer.textureId == -1 && !arg.isRecycled()) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            textureLayer.textureId = kotlin.jvm.internal.p.c(arg, -1);
            textureLayer.needsUpload = false;
        }
    }

    /**
     * Reposts itself once a frame (16 ms), so the view scrolls 4 px a frame until the handler's
     * callbacks are removed; with no delay the loop never lets the main thread go idle.
     */
    private void autoScrollStep(Handler handler, SettingActivity activity) {
        // At 4 px every 16 ms the view moves about 250 px per second: 1000 / 16 gives 62.5 steps,
        // times 4 px.
        activity.getBinding().autoScrollView.scrollBy(4, 0);
        handler.postDelayed(this, 16);
    }

    /**
     * First calls i on opd.e when both are set. Then, only when the view in ds.h exists and has a
     * window token, da is stored in ds.s: directly if da.b() is true, or after calling d(0, 0,
     * false, false) if da.f is set. With f null, da is not stored. ds.u is reset to null on every
     * path that does not throw.
     */
    private void showOverflowPopup(androidx.appcompat.widget.k ds, androidx.appcompat.widget.g da) {
        final o opd;
        final m pd;
        final View v;

        opd = ds.c;

        if (opd != null) {
            pd = opd.e;
            if (pd != null)
                pd.i(opd);
        }
        v = (View) ds.h;
        if (v != null && v.getWindowToken() != null) {
            if (!da.b()) {
                if (da.f != null) {
                    da.d(0, 0, false, false);
                    ds.s = da;
                }
            } else
                ds.s = da;
        }
        ds.u = null;
    }

    /**
     * Invokes the reflected stop method on activityThread: the four-argument form with a reason
     * string when j.d was found, otherwise j.e with three arguments. Only a RuntimeException of
     * exactly that class whose message starts with "Unable to stop" is rethrown. Any other
     * RuntimeException is dropped without logging, and other throwables, including
     * InvocationTargetException from invoke, are logged.
     */
    private void performStopActivity(Object activityThread, Object token) {
        try {
            Method performStopActivity = androidx.core.app.j.d;
            if (performStopActivity != null) {
                performStopActivity.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
            } else {
                androidx.core.app.j.e.invoke(activityThread, token, Boolean.FALSE);
            }
        } catch (RuntimeException runtimeException) {
            if (runtimeException.getClass() == RuntimeException.class) {
                String runTime = runtimeException.getMessage();
                if (runTime != null && runTime.startsWith("Unable to stop")) {
                    throw runtimeException;
                }
            }

        } catch (Throwable th) {
            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
        }
    }

    private void dispatchToListeners(CopyOnWriteArrayList listeners, androidx.media2.exoplayer.external.b event) {
        l.k(listeners, event);
    }

    /**
     * Only the i exception is caught here. It is logged and rethrown as an unchecked
     * RuntimeException, so it surfaces on whichever thread runs this.
     */
    private void deliverPlayerMessage(z message, p source) {
        try {
            source.c(message);
        } catch (androidx.media2.exoplayer.external.i e) {
            Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    private void notifyAudioInputFormatChanged(Format format, androidx.media2.exoplayer.external.audio.o audioRendererEventListener) {
        audioRendererEventListener.A(format);
    }

    private void ConnectivityMismatchHandler(n source, androidx.media2.exoplayer.external.upstream.o loadable) {
        n.f(loadable);
    }

    private void ConnectivityObserver(s0 mediaSourceEventListener, androidx.media2.exoplayer.external.util.d eventDispatcher) {
        // Nothing happens once eventDispatcher.c is set.
        if (!eventDispatcher.c) {
            androidx.media2.exoplayer.external.analytics.c collector = (androidx.media2.exoplayer.external.analytics.c) eventDispatcher.b;
            ArrayList periods = (ArrayList) collector.c.b;
            // An empty period list passes null to H instead of an element.
            collector.H(periods.isEmpty() ? null
                    : (androidx.media2.exoplayer.external.analytics.a) AnalyticsLogger.getFromEnd(periods, 1));
            Iterator iterator = collector.a.iterator();
            if (iterator.hasNext()) {
                AnalyticsLogger.consume(iterator.next());
                throw null;
            }
        }
    }

    private void notifyVideoInputFormatChanged(com.google.android.gms.internal.vision.c vpp, Format format) {
        ((androidx.media2.exoplayer.external.video.l) vpp.c_3).n(format);
    }

    private void notifyVideoSurface(com.google.android.gms.internal.vision.c vpp, Surface surface) {
        ((androidx.media2.exoplayer.external.video.l) vpp.c_3).c(surface);
    }

    /**
     * Any result code other than 0 is logged with its value. ExecutionException or
     * InterruptedException from get is logged as well, and nothing is rethrown.
     */
    private void logSetSurfaceResult(com.google.common.util.concurrent.a mediaItemListenableFuture) {
        try {
            final int resultCode = ((androidx.media2.common.a) mediaItemListenableFuture.get()).d();
            if (resultCode != 0) {
                Log.e("VideoView", "calling setSurface(null) was not successful. ResultCode: " + resultCode);
            }
        } catch (final ExecutionException | InterruptedException exception) {
            Log.e("VideoView", "calling setSurface(null) was not successful.", exception);
        }
    }

    /**
     * Reader, PropertyParser and PatternTest each log through e.f with O(24, n, t.m) and then
     * report the same fixed result t.m to their listener. Only the middle value differs: 3, 8 and
     * 9.
     */
    private void Reader(com.android.billingclient.api.e e, com.android.billingclient.api.b acknowledgeListener) {
        org.greenrobot.eventbus.i logger = e.f;
        com.android.billingclient.api.j result = com.android.billingclient.api.t.m;
        logger.q(androidx.media2.exoplayer.external.util.b.O(24, 3, result));
        acknowledgeListener.a(result);
    }

    private void PropertyParser(com.android.billingclient.api.e e, com.android.billingclient.api.q queryPurchaseHistoryResponseListener) {

        e.f.q(androidx.media2.exoplayer.external.util.b.O(24, 8, com.android.billingclient.api.t.m));
        queryPurchaseHistoryResponseListener.a(com.android.billingclient.api.t.m, null);
    }

    private void PatternTest(com.android.billingclient.api.e e, com.android.billingclient.api.m queryPurchasesResponseListener) {

        e.f.q(androidx.media2.exoplayer.external.util.b.O(24, 9, com.android.billingclient.api.t.m));
        zzu zzu = com.google.android.gms.internal.play_billing.zzu.zzk();
        ((com.google.firebase.platforminfo.c) queryPurchasesResponseListener).z(com.android.billingclient.api.t.m, zzu);
    }

    /**
     * Cancels a task that is still running, with interruption, logs the timeout, then runs the
     * cancellation action if one was given. A task that is already done or cancelled is left
     * alone, and the action is not run.
     */
    private void RuntimeException(Future<Object> supplyAsyncTask, Runnable supplyAsyncCancellationAction) {
        if (supplyAsyncTask.isDone() || supplyAsyncTask.isCancelled())
            return;

        supplyAsyncTask.cancel(true);

        zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");

        if (supplyAsyncCancellationAction != null)
            supplyAsyncCancellationAction.run();
    }

    /**
     * Resumes the continuation with the value from future.get(). On failure the cause is
     * unwrapped, falling back to the throwable itself when it has none. For example, an
     * ExecutionException wrapping an IOException resumes with the IOException. A
     * CancellationException with no cause goes to l as itself. Any other failure is wrapped by
     * kotlin.q.a and passed to resumeWith.
     */
    private void resumeWithFutureResult(com.google.common.util.concurrent.a future, kotlinx.coroutines.g continuation) {
        try {
            kotlin.coroutines.f resumable = continuation;
            Object value = future.get();
            resumable.resumeWith(value);
        } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause == null) {
                cause = throwable;
            }
            if (throwable instanceof CancellationException) {
                continuation.l(cause);
            } else {
                kotlin.coroutines.f resumable = continuation;
                resumable.resumeWith(kotlin.q.a(cause));
            }
        }
    }

    /**
     * The flag c is read and d is completed while holding instance.b, so the check and the
     * completion happen as one step with respect to any other code that locks the same object.
     */
    private void completeWorkerFuture(androidx.work.impl.workers.a instance,
                                        com.google.common.util.concurrent.a innerFuture) {
        synchronized (instance.b) {
            if (instance.c) {
                instance.d.i(new androidx.work.q());
            } else {
                instance.d.k(innerFuture);
            }
        }
    }

    /**
     * The priority change applies to the calling thread and is not reset after the runnable
     * returns.
     */
    private void runAtBackgroundPriority(Runnable runnable) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }

    /**
     * When the executor's d flag is set, StrictMode makes any network access on this thread fatal
     * (penaltyDeath) before the task runs, and the policy stays on the thread afterwards. A
     * Throwable from the runnable is passed to o on the executor's c field instead of escaping
     * run.
     */
    private void runWithNetworkPolicy(Object executor, Runnable runnable) {
        if (((com.bumptech.glide.load.engine.executor.a) executor).d) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            runnable.run();
        } catch (Throwable throwable) {
            ((com.bumptech.glide.load.engine.executor.a) executor).c.o(throwable);
        }
    }

    /**
     * A failure to lower the priority is swallowed, and so is the NullPointerException from
     * getClass when downloader is null. The runnable still runs in either case.
     */
    private void runAtBackgroundPriorityQuietly(com.downloader.core.e downloader, Runnable runnable) {
        try {
            downloader.getClass();
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        } catch (Throwable th) {
        }
        runnable.run();
    }
}
