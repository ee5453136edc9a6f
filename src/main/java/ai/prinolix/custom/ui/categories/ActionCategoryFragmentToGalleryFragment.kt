/*
 * Names the move from the category screen to the gallery screen and packs its inputs for the
 * navigation component. actionId picks the destination, and arguments builds a fresh Bundle on
 * each read.
 */
package ai.prinolix.custom.ui.categories

import ai.prinolix.background.R
import ai.prinolix.custom.config.CustomConfig

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

data class ActionCategoryFragmentToGalleryFragment(
  val configs: CustomConfig,
  val categoryType: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_categoryFragment_to_galleryFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // Parcelable wins when CustomConfig implements both interfaces. If it implements neither,
      // every read of arguments throws.
      if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java)) {
        result.putParcelable("configs", this.configs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
        result.putSerializable("configs", this.configs as Serializable)
      } else {
        throw UnsupportedOperationException(CustomConfig::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("categoryType", this.categoryType)
      return result
    }
}
