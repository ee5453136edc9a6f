/*
 * Describes a navigation step from the gallery to another gallery listing. It packs a config and a
 * category type into the argument bundle that the destination reads on arrival.
 */
package ai.prinolix.custom.ui.gallery

import ai.prinolix.background.R
import ai.prinolix.custom.config.CustomConfig
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionGalleryToGallery(
  val configs: CustomConfig,
  val categoryType: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_gallery_to_gallery

  override val arguments: Bundle get() {
    val result = Bundle()
    // The config is stored under key "configs" as a Parcelable when its class implements that
    // interface, and as a Serializable otherwise. A class that implements neither makes reading
    // the arguments throw.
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
