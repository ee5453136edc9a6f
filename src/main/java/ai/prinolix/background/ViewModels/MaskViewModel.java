/*
 * Supplies the eraser screen's target size from the shared model and turns a segmentation bitmap
 * into a white mask that keeps only its alpha.
 */
package ai.prinolix.background.ViewModels;

import ai.prinolix.background.Repositories.ImageResizeRepository;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ai.prinolix.background.models.BackgroundModel;
import ai.prinolix.background.models.ImageSize;

public final class MaskViewModel extends ViewModel {


    public ImageResizeRepository repository;


    /**
     * The size of the image being erased, which the finished mask is saved at: the size of the
     * shared model's source image.
     */
    public LiveData<ImageSize> getSizeHolder() {
        BackgroundModel model = (BackgroundModel) repository.value;
        return new MutableLiveData<>(new ImageSize(model.width, model.height));
    }

    /**
     * Copies each pixel's alpha from rawSegmentBitmap and sets its color to white, then scales the
     * result to colorImgBitmap's size; that bitmap's pixels are never read. Example: pixel
     * 0x80123456 becomes 0x80FFFFFF. width and height must fit inside rawSegmentBitmap, or
     * getPixels throws.
     */
    public static Bitmap createMask(int width, int height, Bitmap colorImgBitmap, Bitmap rawSegmentBitmap) {
        int pixelCount = width * height;
        try {
            int[] colorPixels = new int[pixelCount];
            int[] rawPixels = (int[]) colorPixels.clone();
            rawSegmentBitmap.getPixels(colorPixels, 0, width, 0, 0, width, height);

            for (int i = 0; i < pixelCount; i++) {

                rawPixels[i] = Color.argb(Color.alpha(colorPixels[i]), 255, 255, 255);

            }

            Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            resultBitmap.setPixels(rawPixels, 0, width, 0, 0, width, height);

            return Bitmap.createScaledBitmap(resultBitmap, colorImgBitmap.getWidth(), colorImgBitmap.getHeight(), true);

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return rawSegmentBitmap;
        }
    }
}
