package com.google.firebase.components

import android.net.Uri
import android.util.Log
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.ExifInfo
import com.yalantis.ucrop.view.TransformImageView
import java.io.File

/**
 * An app callback that the shrinker placed here; it is not part of Firebase. It hears the crop
 * tool's source decode and hands the decoded source and the crop target to the crop image view
 * ([target]), which lays the image out and reports to its transform listener.
 */
class f(private val target: Any?) : BitmapLoadCallback {

    override fun onBitmapLoaded(bitmap: android.graphics.Bitmap, exifInfo: ExifInfo, imageInputPath: String, imageOutputPath: String?) {
        val view = target as TransformImageView
        // A failure in setImageUri goes to onFailure instead of escaping the callback.
        try {
            // A null output path passes a null output Uri.
            view.setImageUri(Uri.fromFile(File(imageInputPath)), imageOutputPath?.let { Uri.fromFile(File(it)) })
        } catch (e: Exception) {
            onFailure(e)
        }
    }

    override fun onFailure(bitmapWorkerException: Exception) {
        // Failures are only logged, so the view gets no image.
        Log.e("CropImage", "onFailure: setImageUri", bitmapWorkerException)
    }
}
