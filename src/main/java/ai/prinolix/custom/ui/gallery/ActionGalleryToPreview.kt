/*
 * Describes navigation from the gallery to the preview screen, carrying a config and the chosen
 * photo. Each read of the arguments builds a fresh Bundle with both values under fixed keys.
 */
package ai.prinolix.custom.ui.gallery

import ai.prinolix.background.R
import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionGalleryToPreview(
  val configs: CustomConfig,
  val photo: PhotoBO
) : NavDirections {
  override val actionId: Int get() = R.id.action_gallery_to_preview

  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a class that implements both is stored as a
    // Parcelable. A class that implements neither makes this getter throw.
    if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java)) {
      result.putParcelable("configs", this.configs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
      result.putSerializable("configs", this.configs as Serializable)
    } else {
      throw UnsupportedOperationException(CustomConfig::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The photo follows the same rule under key "photo", and it is checked only after the config
    // has been stored.
    if (Parcelable::class.java.isAssignableFrom(PhotoBO::class.java)) {
      result.putParcelable("photo", this.photo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PhotoBO::class.java)) {
      result.putSerializable("photo", this.photo as Serializable)
    } else {
      throw UnsupportedOperationException(PhotoBO::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
