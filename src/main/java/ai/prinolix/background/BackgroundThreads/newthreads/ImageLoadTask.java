/*
 * Runs off the main thread just long enough to read the edit screen's object-mode flag and pick
 * image sizes for the device's memory, then sends the real work back to the UI thread through
 * TaskRunnable2. The caller passes three arguments: a weak reference to the edit screen, an Image
 * and a Category. createTarget turns a numeric layer code into a Glide bitmap target, and
 * scheduleResult uses the same codes to choose how the seek bar listener behaves.
 */
package ai.prinolix.background.BackgroundThreads.newthreads;

import ai.prinolix.background.activities.EditActivity;
import ai.prinolix.background.utilities.BitmapUtils;
import ai.prinolix.background.utilities.ImageSaver;

import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

import vyro.networklibrary.models.Category;
import vyro.networklibrary.models.Image;

public final class ImageLoadTask extends AsyncTask<Object, Void, String> {
    public EditActivity activity;
    public boolean hasObject = false;

    /**
     * These defaults hold only until doInBackground replaces both arrays with memory-based sizes.
     */
    public Integer[] maxSizes = new Integer[]{1500, 1500};
    public Integer[] targetSizes = new Integer[]{800, 1200};


    @Override
    public final void onPreExecute() {
        super.onPreExecute();

    }


    @Override
    public final String doInBackground(Object[] objects) {
        // The argument order is fixed: index 0 is the weak reference, 1 the Image, 2 the Category.
        // Any other order throws ClassCastException. If the screen has already been collected,
        // get() returns null and the task does nothing.
        WeakReference<EditActivity> context = (WeakReference<EditActivity>) objects[0];
        Image tempImage = (Image)objects[1];
        Category tempCategory = (Category) objects[2];
        activity = context.get();

        if(activity !=null){

        hasObject = activity.isObjectMode;

        // Both arrays are filled from the same call with the same arguments, so target and max
        // sizes start out equal. The result depends on hasObject, which is why the flag is read
        // first.
        targetSizes = ImageSaver.getImageSizeForMemory(activity,hasObject);
        maxSizes = ImageSaver.getImageSizeForMemory(activity,hasObject);
        Log.e("TAG", "isObject in apply editing thread " +hasObject );



        // Posting to the UI thread lets the runnable touch views. Code 0 and this task travel with
        // the image and category, so the runnable can reach this task's fields and methods.
        activity.runOnUiThread(new TaskRunnable2(0,this,tempImage,tempCategory));
        }
        return null;
    }

    @Override
    public final void onPostExecute(String s) {

        super.onPostExecute(s);

    }



    public final com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap> createTarget(int layerType, EditActivity activity, Category category, Image image) {

        com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap> target;
        // Example: code 3 gives an EditBitmapTarget in mode 0, code 994 gives mode 1 and code 7
        // gives mode 2. Code 5 loads the image into a layer and code 993 saves the bitmap. Any
        // other code, such as 4, makes layer 1 active and returns null, so callers must handle a
        // null target.
        switch (layerType) {
            case 3:
                target = new EditBitmapTarget(activity, 0);
                break;
            case 5:
                target = new ImageLoadTarget(this, activity, category, image);
                break;
            case 7:
                target = new EditBitmapTarget(activity, 2);
                break;
            case 993:
                target = new SaveBitmapTarget(this, activity, image, 0);
                break;
            case 994:
                target = new EditBitmapTarget(activity, 1);
                break;
            default:
                target = null;
                activity.setActiveLayer(1);
                break;
        }
        return target;
    }

    public final void scheduleResult(int layerType, EditActivity activity) {
        // Codes 3, 993 and 994 get listener mode 0. Every other code, for example 5 or 7, first
        // clears isInitialized and isPaused and then gets mode 1. Both branches use
        // BitmapUtils.maxPercent as the seek bar's upper bound.
        if (layerType == 3
                || layerType == 993
                || layerType == 994) {
            activity.setupSeekBar(new ProgressSeekListener(this,activity,0), BitmapUtils.maxPercent);
        } else {
            activity.isInitialized = false;
            activity.isPaused = false;
            activity.setupSeekBar(new ProgressSeekListener(this,activity,1),
                    BitmapUtils.maxPercent);
        }
    }



}
