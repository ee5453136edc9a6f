/*
 * Describes the move from the category screen straight to the preview screen, carrying both the
 * CustomConfig and the chosen PhotoBO. The callback builds it when a recent item is tapped.
 * arguments stores each value under its own key and prefers Parcelable over Serializable for each
 * type.
 */
package ai.prinolix.custom.ui.categories

import ai.prinolix.background.R
import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

data class ActionCategoryToPreview(
  val configs: CustomConfig,
  val photo: PhotoBO
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_category_to_preview

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java)) {
        result.putParcelable("configs", this.configs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
        result.putSerializable("configs", this.configs as Serializable)
      } else {
        throw UnsupportedOperationException(CustomConfig::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // PhotoBO goes through the same check as CustomConfig. If either type fits neither
      // interface, the getter throws and the partly filled Bundle is dropped.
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
