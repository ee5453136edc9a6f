/*
 * Glide target that forwards a loaded bitmap to a DispatchRunnable (code 0) on the activity's UI
 * thread, together with the Category and Image it was requested for and the parent ImageLoadTask.
 * The target keeps no reference to the bitmap itself.
 */
package ai.prinolix.background.BackgroundThreads.newthreads;

import ai.prinolix.background.activities.EditActivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import vyro.networklibrary.models.Category;
import vyro.networklibrary.models.Image;

public final class ImageLoadTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {

    public final ImageLoadTask parent;
    public final EditActivity activity;
    public final Category category;
    public final Image image;

    public ImageLoadTarget(ImageLoadTask parent, final EditActivity activity, final Category category, final Image image) {
        super();
        this.parent = parent;
        this.activity = activity;
        this.category = category;
        this.image = image;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        runOnUiThread(activity, resource, category, image);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /**
     * Activity.runOnUiThread runs the DispatchRunnable at once when called on the UI thread and
     * otherwise posts it to the main thread's queue, so the runnable never runs on the thread that
     * delivered the bitmap unless that thread is the UI thread.
     */
    protected void runOnUiThread(final Activity activity, Bitmap bitmap, Category category, Image image) {
        activity.runOnUiThread(new DispatchRunnable(parent, activity, bitmap, category, image, 0));
    }

}
