/*
 * Receives a bitmap loaded by Glide and picks the follow-up work by taskId, always run through the
 * activity's runOnUiThread. Id 0 clears tertiaryLayer and hands the bitmap to a TaskRunnable that
 * shows it. Id 1 posts an ActivityRunnable and does not pass the bitmap on. Any other id posts an
 * EditTaskRunnable with code 5.
 */
package ai.prinolix.background.BackgroundThreads.newthreads;

import ai.prinolix.background.activities.EditActivity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class EditBitmapTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    public final int taskId;
    public final EditActivity activity;

    public EditBitmapTarget(final EditActivity activity, int id) {
        super();
        taskId = id;
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        switch (taskId) {
            case 0:
                activity.tertiaryLayer = null;
                activity.runOnUiThread(new TaskRunnable(0, this, resource));
                break;
            case 1:
                activity.runOnUiThread(new ActivityRunnable(0, activity));
                break;
            default:
                activity.runOnUiThread(new EditTaskRunnable(activity, resource, 5));
                break;
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
