/*
 * Rebuilds the gallery screen's arguments from a Bundle. The config is required and must be
 * non-null, while the category type may be absent and then takes a fixed default string.
 */
package ai.prinolix.custom.ui.gallery

import ai.prinolix.custom.config.CustomConfig
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class GalleryCustomFragmentArgs(
  val configs: CustomConfig,
  val categoryType: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GalleryCustomFragmentArgs {
      // The class loader is set before anything is read, so the bundle can unpack the stored
      // custom class when "configs" is fetched.
      bundle.classLoader = GalleryCustomFragmentArgs::class.java.classLoader
      val __configs : CustomConfig?
      if (bundle.containsKey("configs")) {
        if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
          __configs = bundle.get("configs") as CustomConfig?
        } else {
          throw UnsupportedOperationException(CustomConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key that holds null fails just as a missing key does, so callers always get a
        // non-null config.
        if (__configs == null) {
          throw IllegalArgumentException("Argument \"configs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"configs\" is missing and does not have an android:defaultValue")
      }
      val __categoryType : String?
      if (bundle.containsKey("categoryType")) {
        __categoryType = bundle.getString("categoryType")
        // An explicit null category type throws, and only a missing key falls back to the default
        // below.
        if (__categoryType == null) {
          throw IllegalArgumentException("Argument \"categoryType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __categoryType =
            "https://cdn.example/appStuff/android/features/backdrop/backdrop-elements-v2/solids/thumb_1.webp"
      }
      return GalleryCustomFragmentArgs(__configs, __categoryType)
    }
  }
}
