/*
 * Handles a bitmap from Glide by taskId. Id 0 posts a TaskRunnable2 with the Image held in
 * callback to the UI thread. Any other id renders a mutable copy through the activity's renderer
 * and stores the result as the source bitmap of the BackgroundModel obtained from b.u(). It then
 * reports success or failure to an EditActivityResultListener.
 */
package ai.prinolix.background.BackgroundThreads.newthreads;

import ai.prinolix.background.activities.EditActivity;
import ai.prinolix.background.activities.EditActivityResultListener;
import ai.prinolix.background.models.BackgroundModel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import vyro.networklibrary.models.Image;

public final class SaveBitmapTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {

    public final int taskId;
    public final Object source;
    public final EditActivity activity;
    /**
     * The type of callback depends on taskId: it is an Image for id 0 and an
     * EditActivityResultListener otherwise. A mismatch fails with ClassCastException in
     * onResourceReady.
     */
    public final Object callback;

    public SaveBitmapTarget(final Object source, final EditActivity activity, final Object callback, int id) {
        super();
        taskId = id;
        this.source = source;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        switch (taskId) {
            case 0:
                activity.runOnUiThread(new TaskRunnable2(1, activity, (Image) callback, resource));
                break;
            default:
                try {
                    ((BackgroundModel) com.google.firebase.perf.logging.b.u().value)
                            .setSourceBitmap(activity.renderer.renderBitmap(resource.copy(resource.getConfig(), true)));
                    ((EditActivityResultListener) callback).onPermissionResult(true);
                } catch (Error | Exception e) {
                    e.printStackTrace();
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new Exception("Edit | Save | Glide " + e.toString()));
                    ((EditActivityResultListener) callback).onPermissionResult(false);
                }
                break;
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
