package ai.prinolix.background.models;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlinx.coroutines.e0;

public final class BackgroundModel {
    public Uri imageUri;
    /*
      The width of the bitmap represents the pixels spread across horizontally
     */
    public int width;

    /*
    The height of the bitmap represents the pixels spread across vertically
     */
    public int height;

    /*
    Boolean value to see if data if segemented or not
     */

    public boolean isSegmented;

    public Bitmap sourceBitmap,maskBitmap,croppedBitmap,resultBitmap,processedBitmap, originalBitmap;
    public static  BackgroundModel instance;
    /** Whether the subject is an object rather than a person: its backgrounds come from the object folder. */
    public boolean storageFlag;


    /**
     * Lazily creates one shared instance on first call; the check is unsynchronized, so two
     * threads calling at once could each create one.
     */
    public static BackgroundModel getInstance() {
        if (instance == null)
            instance = new BackgroundModel();

        return instance;
    }

    public final Bitmap getBitmap(boolean crop)
    {

        // Returns the cropped bitmap only when one exists and crop is requested; otherwise the
        // full mask, which may still be null.
        return ((croppedBitmap !=null && crop) ? croppedBitmap : maskBitmap);
    }

    public final void setSourceBitmap(Bitmap sourceBitmap)
    {

        // A null bitmap is ignored, leaving the previous source, width and height in place.
        if (sourceBitmap != null){
            this.sourceBitmap = sourceBitmap;
            width = sourceBitmap.getWidth();
            height = this.sourceBitmap.getHeight();
        }
    }

    /**
     * The mask is stored before cropping, so it is kept even if cropping throws and croppedBitmap
     * keeps its previous value.
     */
    public final void setBitmapAndCrop(Bitmap inbitmap) {
        maskBitmap = inbitmap;

        try {
            // bounds of the visible content: x, y, width, height
            int[] temp = e0.f(inbitmap);
            croppedBitmap = Bitmap.createBitmap(inbitmap, temp[0], temp[1], temp[2], temp[3]);
        } catch (Exception e) {
        }


    }

    /** The cut-out on a transparent background, cropped to its content when crop is set. */
    public final Bitmap getTransparentBitmap(boolean crop) {
        return getBitmap(crop);
    }

    /** The black-and-white result mask, cropped like the cut-out when crop is set. */
    public final Bitmap getResultBitmap(boolean crop) {
        if (crop && resultBitmap != null && maskBitmap != null) {
            try {
                int[] bounds = e0.f(maskBitmap);
                return Bitmap.createBitmap(resultBitmap, bounds[0], bounds[1], bounds[2], bounds[3]);
            } catch (Exception e) {
                return resultBitmap;
            }
        }
        return resultBitmap;
    }
}
