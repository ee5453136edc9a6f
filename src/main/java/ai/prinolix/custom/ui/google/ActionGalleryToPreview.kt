/*
 * Describes the navigation from the gallery to the preview destination, carrying a CustomConfig
 * and a PhotoBO. When arguments is read, each value is put into a new Bundle under "configs" and
 * "photo", with putParcelable if its class implements Parcelable, putSerializable if it only
 * implements Serializable, and an UnsupportedOperationException if it implements neither. Two
 * actions are equal, and hash alike, when both their configs and photo are equal.
 */
package ai.prinolix.custom.ui.google

import ai.prinolix.background.R
import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class ActionGalleryToPreview(
    val configs: CustomConfig,
    val photo: PhotoBO
) : NavDirections {
    override val actionId: Int
        get() {
            return R.id.action_gallery_to_preview
        }

    /**
     * The casts are only reached after isAssignableFrom has confirmed the class implements that
     * interface, so they succeed at run time.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, so the same branch is taken for every
            // instance.
            if (Parcelable::class.java.isAssignableFrom(CustomConfig::class.java)) {
                result.putParcelable("configs", this.configs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CustomConfig::class.java)) {
                result.putSerializable("configs", this.configs as Serializable)
            } else {
                throw UnsupportedOperationException(CustomConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(PhotoBO::class.java)) {
                result.putParcelable("photo", this.photo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PhotoBO::class.java)) {
                result.putSerializable("photo", this.photo as Serializable)
            } else {
                throw UnsupportedOperationException(PhotoBO::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGalleryToPreview) return false
        if (configs != other.configs) return false
        if (photo != other.photo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = configs.hashCode()
        // Combines the two hashes as 31 times the configs hash plus the photo hash, matching the
        // fields compared in equals.
        result = 31 * result + photo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGalleryToPreview(configs=$configs, photo=$photo)"
    }
}
