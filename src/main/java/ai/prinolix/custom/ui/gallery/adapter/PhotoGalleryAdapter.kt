/*
 * Pages PhotoBO items into a RecyclerView, inflating item_gallery through data binding for each
 * row and giving the photo to the binding's setPhoto. The shared GalleryDiffCallback compares
 * items by id and contents by equality.
 */
package ai.prinolix.custom.ui.gallery.adapter

import ai.prinolix.background.R
import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.databinding.PhotoItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

class PhotoGalleryAdapter : PagingDataAdapter<PhotoBO, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var onPhotoClick: ((PhotoBO) -> Unit)? = null

    companion object {

        val DIFF_CALLBACK = GalleryDiffCallback<PhotoBO>(GalleryDiffCallback.TYPE_PHOTO_BO_ITEM)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: PhotoItemBinding = DataBindingUtil.inflate<PhotoItemBinding>(
            layoutInflater,
            R.layout.item_gallery,
            parent,
            false
        )
        // The holder receives this adapter along with the binding and uses both to build its click
        // listener.
        return PhotoItemViewHolder(this,binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PhotoItemViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as PhotoItemViewHolder).binding.apply {
            val item = getItem(position)
            // getItem returns null for a placeholder that paging has not loaded yet; the binding
            // is then left as it was.
            item?.let {
                setPhoto(item)
            }
        }
    }
}
