package ai.prinolix.background.Repositories

import android.net.Uri

/**
 * The image being edited, shared by every screen through com.google.firebase.perf.logging.b.u():
 * its current model, the chosen background and the app settings that travel with it. The companion
 * holds the picked image's path and Uri and the editing session's image.
 */
class ImageResizeRepository(width: Int, height: Int) {
    /** The current image: a BackgroundModel in the background editor, an EditorImage in the photo editor. */
    @JvmField var value: Any? = null
    /** The segmented image model that the background editor works on. */
    @JvmField var model: Any? = null
    /** The background model last applied. */
    @JvmField var currentBackground: Any? = null
    /** The app settings (AppConfig) that go with the image. */
    @JvmField var b_3: Any? = null

    companion object {
        @JvmField var instance: ImageResizeRepository? = null
        @JvmField var imagePath: String? = null
        @JvmField var imageUri: Uri? = null
        /** Set once an edited image is ready for the photo editor; the editor clears it when it reads it. */
        @JvmField var imageSet: Boolean = false
        @JvmField var sessionUri: Uri? = null
        @JvmField var sessionImage: Any? = null
    }
}
