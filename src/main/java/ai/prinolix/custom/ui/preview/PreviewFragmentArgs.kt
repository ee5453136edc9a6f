/*
 * Reads the preview screen's navigation arguments from a Bundle. Both "configs" and "photo" are
 * required. Each value is checked for a Parcelable or Serializable type, then read and checked for
 * null, and any failure throws instead of returning partial arguments.
 */
package ai.prinolix.custom.ui.preview

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PreviewFragmentArgs(
    val configs: CustomConfig,
    val photo: PhotoBO
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewFragmentArgs {
            // Uses this class's loader so the custom Parcelable or Serializable argument classes
            // can be rebuilt from the bundle.
            bundle.classLoader = PreviewFragmentArgs::class.java.classLoader
            val __configs : CustomConfig?
            if (bundle.containsKey("configs")) {
                // A reflection check on the declared type; a type that is neither Parcelable nor
                // Serializable throws before the bundle is read.
                if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    __configs = bundle.get("configs") as CustomConfig?
                } else {
                    throw UnsupportedOperationException(CustomConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just as a missing key is.
                if (__configs == null) {
                    throw IllegalArgumentException("Argument \"configs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"configs\" is missing and does not have an android:defaultValue")
            }
            val __photo : PhotoBO?
            if (bundle.containsKey("photo")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoBO::class.java) ||
                        Serializable::class.java.isAssignableFrom(PhotoBO::class.java)) {
                    __photo = bundle.get("photo") as PhotoBO?
                } else {
                    throw UnsupportedOperationException(PhotoBO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__photo == null) {
                    throw IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue")
            }
            return PreviewFragmentArgs(__configs, __photo)
        }
    }
}
