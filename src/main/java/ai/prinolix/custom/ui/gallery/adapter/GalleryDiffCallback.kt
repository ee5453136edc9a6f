package ai.prinolix.custom.ui.gallery.adapter

import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.data.network.models.google.GoogleImage

import androidx.recyclerview.widget.DiffUtil

/**
 * Adapter data difference calculation class.
 */
class GalleryDiffCallback<T : Any>(type: Int) : DiffUtil.ItemCallback<T>() {

    // Determine the adapter type.
    private val isGoogleItem = type != TYPE_PHOTO_BO_ITEM

    /**
     * Any type other than TYPE_PHOTO_BO_ITEM treats items as GoogleImage; if T doesn't match the
     * type, these casts throw ClassCastException.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return if (!isGoogleItem) {
            // When the items have the same id, they are the same.
            (oldItem as PhotoBO).id == (newItem as PhotoBO).id
        } else {
            // If their 'ImageUrl's are equal -> true
            (oldItem as GoogleImage).imageUrl == (newItem as GoogleImage).imageUrl
        }
    }

    /**
     * GoogleImage contents are compared by imageUrl alone, so changes in other fields don't cause
     * a rebind.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return if (!isGoogleItem) {
            // When the items are equal, their contents are the same.
            (oldItem as PhotoBO) == (newItem as PhotoBO)
        } else {
            // If their imageUrls are same -> true
            (oldItem as GoogleImage).imageUrl == (newItem as GoogleImage).imageUrl
        }
    }

    companion object {
        const val TYPE_PHOTO_BO_ITEM = 0
        const val TYPE_GOOGLE_ITEM = 1
    }
}
