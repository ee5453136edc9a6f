/*
 * Same shape as the plain gallery move, but it targets the Google gallery destination. The
 * category callback picks this one when the config source is Google. actionId selects the
 * destination, and arguments builds a new Bundle on each read.
 */
package ai.prinolix.custom.ui.categories

import ai.prinolix.background.R
import ai.prinolix.custom.config.CustomConfig

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

data class ActionCategoryFragmentToGoogleGalleryFragment(
  val configs: CustomConfig,
  val categoryType: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_categoryFragment_to_googleGalleryFragment

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // This check runs on each read. A CustomConfig that is neither Parcelable nor Serializable
      // throws before categoryType is added.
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
