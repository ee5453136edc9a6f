/*
 * Drives the edit screen: it produces the result bitmap and rebuilds the GL overlay layers from
 * the BackgroundModel held by the repository that b.u() returns. processImage uses either the
 * secondary layer or a fresh Glide load of the model's image. initOverlay builds the primary layer
 * and queues ActivityResetTask and ActivityRunnable on the renderer. Both methods read and write
 * the activity's renderer, layers and flags directly.
 */
package ai.prinolix.background.ViewModels;

import ai.prinolix.background.BackgroundThreads.newthreads.ActivityRunnable;
import ai.prinolix.background.BackgroundThreads.newthreads.SaveBitmapTarget;
import ai.prinolix.background.Repositories.ImageResizeRepository;
import ai.prinolix.background.Repositories.custom.RequestContext;
import ai.prinolix.background.activities.EditActivity;
import ai.prinolix.background.activities.EditActivityResultListener;
import ai.prinolix.background.models.BackgroundModel;
import ai.prinolix.background.ui.utils.handler.ImageTransformState;
import ai.prinolix.background.utilities.BitmapUtils;
import ai.prinolix.background.utilities.overlayView.glview.LayerOptions;
import ai.prinolix.background.utilities.overlayView.glview.OverlayItem;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.AppContextual;

import java.util.Objects;

public class EditActivityViewModel extends ViewModel {
    /**
     * ScaleCallback reads this, so it must be set before the transform handler reports any scale.
     */
    public EditActivity editActivity;
    public final RequestContext repository;
    public com.google.firebase.database.DatabaseReference databaseRef;
    public final ImageTransformState handler = new ImageTransformState(new ScaleCallback(this));


    public final MutableLiveData stateData = new MutableLiveData();
    /**
     * Each public name here is the same LiveData object as its ...Data field.
     */
    public final MutableLiveData state = stateData;
    public final MutableLiveData scaleData = new MutableLiveData();
    public final MutableLiveData scale = scaleData;
    public final MutableLiveData rotationData = new MutableLiveData();
    public final MutableLiveData rotation = rotationData;
    public final MutableLiveData angleData = new MutableLiveData();
    public final MutableLiveData angle = angleData;
    /** Set to true when the screen's backgrounds should be reloaded. */
    public final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
    /** The processed bitmap, wrapped so it is handled once. */
    public final MutableLiveData<vyro.networklibrary.utils.ResultWrapper> resultBitmap = new MutableLiveData<>();

    public EditActivityViewModel(RequestContext repository) {
        this.repository = repository;
    }


    public final void processImage(EditActivity activity, EditActivityResultListener resultListener) {

        if (activity.isPaused) {


            if (activity.secondaryLayer != null) {

                BackgroundModel backgroundModel = (BackgroundModel) com.google.firebase.perf.logging.b.u().value;

                // When isPaused is set, a mutable copy of the secondary layer's bitmap goes
                // through the renderer's effect, so the layer keeps its own bitmap object. With no
                // secondary layer nothing is stored and the listener is never called.
                Bitmap bitmap = activity.renderer.applyEffect(activity.secondaryLayer.layer.bitmap.copy(activity.secondaryLayer.layer.bitmap.getConfig(), true));

                backgroundModel.setSourceBitmap(bitmap);
                resultListener.onPermissionResult(true);
            }

        } else {

            // Memory and disk caching are both skipped, so the bitmap is decoded fresh from the
            // model's imageUri on each call.
            com.bumptech.glide.RequestBuilder<Bitmap> builder =
                    com.bumptech.glide.Glide.with(AppContextual.appContext)
                            .asBitmap()
                            .load(((BackgroundModel) com.google.firebase.perf.logging.b.u().value).imageUri)
                            .skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);

            builder.into(new SaveBitmapTarget(this, activity, resultListener, 1));

        }

    }


    /**
     * Back from the eraser: the main layer takes the erased cut-out from the shared model, on the
     * render thread.
     */
    public final void onEraserFinished(EditActivity activity) {
        activity.renderer.queueEvent(new ActivityRunnable(1, activity));
        activity.renderer.requestRender();
    }

    public static void initOverlay(EditActivity activity) {
        // With a selected stock category the primary layer is rebuilt from scratch. Without one
        // only its bitmap is swapped, so a primary layer must already exist.
        if (activity.stockFragment.getSelectedCategory() != null) {

            ImageResizeRepository dataHolder = com.google.firebase.perf.logging.b.u();
            Objects.requireNonNull(dataHolder);
            Bitmap rightPlaceholder = ((BackgroundModel) dataHolder.value).getBitmap(true);
            // The layer gets its own mutable copy of the model's bitmap, so edits to the layer
            // don't reach the model's bitmap.
            activity.primaryLayer = new OverlayItem(rightPlaceholder.copy(rightPlaceholder.getConfig(), true), 500, new LayerOptions(0), true, true, true, true, activity.renderer, -1);
            activity.primaryLayer.setScale(0.5f);

            if (activity.secondaryLayer != null) {
                activity.primaryLayer.layer.applyBitmap(activity.secondaryLayer.layer.bitmap.copy(activity.secondaryLayer.layer.bitmap.getConfig(), true), BitmapUtils.DEFAULT_PROGRESS);
                // The seek bar is set to the same DEFAULT_PROGRESS used for the bitmap, so the
                // control matches what is drawn.
                activity.binding.seekBar.setProgress(BitmapUtils.DEFAULT_PROGRESS);
            }

            // Non-3D categories reset with index 0 (primary and secondary). 3D ones use index 1,
            // which also draws the tertiary layer.
            if (!(activity.stockFragment.getSelectedCategory().get3dType())) {
                activity.renderer.queueEvent(new ActivityResetTask(activity, 0));
                activity.renderer.requestRender();

            } else {
                activity.renderer.queueEvent(new ActivityResetTask(activity, 1));
                activity.renderer.requestRender();
            }
        } else {
            Bitmap placeholder = ((BackgroundModel) com.google.firebase.perf.logging.b.u().value).getBitmap(true);
            activity.primaryLayer.layer.bitmap = placeholder;
        }
        // Queued in both branches, after any reset task; it is the same task that onEraserFinished
        // queues.
        activity.renderer.queueEvent(new ActivityRunnable(1, activity));
    }

}
