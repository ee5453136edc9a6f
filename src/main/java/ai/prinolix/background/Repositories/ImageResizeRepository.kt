package ai.prinolix.background.Repositories

import ai.prinolix.background.models.AppConfig
import ai.prinolix.background.models.BackgroundModel
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * The image being edited, shared by every screen through com.google.firebase.perf.logging.b.u():
 * its current model, the chosen background and the app settings that travel with it. The companion
 * holds the picked image's path and Uri and the editing session's image.
 */
class ImageResizeRepository(width: Int, height: Int) {
    /** The current image: a BackgroundModel in the background editor, an EditorImage in the photo editor. */
    @JvmField var value: Any? = null
    /** The segmented image model that the background editor works on: the same object as value. */
    var model: Any?
        get() = value
        set(model) { value = model }
    /** The background model last applied. */
    @JvmField var currentBackground: Any? = null
    /** The app settings (AppConfig) that go with the image. */
    @JvmField var b_3: Any? = AppConfig()

    /** The image model that the background editor works on (the same object as value). */
    val currentBackgroundModel: Any?
        get() = value

    /** The current image model, when it is a BackgroundModel. */
    val imageData: BackgroundModel?
        get() = value as? BackgroundModel

    /**
     * Reads the picked image (imagePath, else imageUri), scales it to fit MAX_SIZE by MAX_SIZE and
     * makes it the current BackgroundModel's source, original and processed bitmap; the callback
     * hears whether that worked.
     */
    fun loadAndResize(context: Context, callback: (Boolean) -> Any?) {
        // Any decode or stream error becomes null and is reported as a failure, not thrown.
        val bitmap: Bitmap? = try {
            // A file path wins over the Uri when both are set.
            val path = imagePath
            if (path != null) {
                BitmapFactory.decodeFile(path)
            } else {
                // If openInputStream returns null, that also ends in failure.
                imageUri?.let { uri -> context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
            }
        } catch (e: Exception) {
            null
        }
        if (bitmap == null) {
            callback(false)
            return
        }
        // The scale never goes above 1, so smaller images keep their size. For example, 4000x3000
        // gives 1080/4000 = 0.27, so 1080x810.
        val scale = minOf(1f, MAX_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height))
        val resized = if (scale < 1f) {
            // Each side is kept at least 1, so a very thin image cannot round down to zero.
            Bitmap.createScaledBitmap(bitmap, maxOf(1, Math.round(bitmap.width * scale)), maxOf(1, Math.round(bitmap.height * scale)), true)
        } else bitmap
        val model = BackgroundModel.getInstance()
        model.imageUri = imageUri
        // The same bitmap object serves as source, original and processed until a later step
        // replaces one of them.
        model.setSourceBitmap(resized)
        model.originalBitmap = resized
        model.processedBitmap = resized
        // value is set before the callback runs, so the callback already sees the new model.
        value = model
        callback(true)
    }

    companion object {
        /** The longest side the working image may have. */
        const val MAX_SIZE = 1080

        /** The image picked on the home screen (camera); the same as imagePath and imageUri. */
        var selectedImagePath: String?
            get() = imagePath
            set(path) { imagePath = path }
        var selectedImageUri: Uri?
            get() = imageUri
            set(uri) { imageUri = uri }

        @JvmField var instance: ImageResizeRepository? = null
        @JvmField var imagePath: String? = null
        @JvmField var imageUri: Uri? = null
        /** Set once an edited image is ready for the photo editor; the editor clears it when it reads it. */
        @JvmField var imageSet: Boolean = false
        /** The editing session's Uri and image: the image that the start handed to processing. */
        val sessionUri: Uri? get() = imageUri
        /**
         * This is the path string, not a decoded image.
         */
        val sessionImage: Any? get() = imagePath
    }
}
