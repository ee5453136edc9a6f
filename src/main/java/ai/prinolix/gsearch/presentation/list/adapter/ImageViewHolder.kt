/*
 * Holds one inflated image row and passes it the image and the preview click listener through data
 * binding variables, so the layout itself decides what to show and what a tap does.
 */
package ai.prinolix.gsearch.presentation.list.adapter

import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.databinding.GsearchItemImageBinding
import ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(private val binding: GsearchItemImageBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(photo: GoogleImage, previewListener: OnImagePreviewListener) {
        binding.photo = photo
        binding.clickListener = previewListener
    }

    companion object {

        fun instance(parent: ViewGroup): ImageViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The row is inflated with parent for layout params but not attached, because
            // RecyclerView attaches rows itself.
            val binding = GsearchItemImageBinding.inflate(inflater, parent, false)

            return ImageViewHolder(binding)
        }
    }
}
