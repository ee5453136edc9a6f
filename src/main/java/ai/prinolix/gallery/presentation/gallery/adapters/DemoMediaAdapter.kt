package ai.prinolix.gallery.presentation.gallery.adapters

import ai.prinolix.background.R
import ai.prinolix.gallery.databinding.ItemGalleryDemoMediaBinding
import ai.prinolix.gallery.presentation.gallery.adapters.diff.ItemKeyDiffCallback
import ai.prinolix.gallery.presentation.gallery.adapters.holders.ClickableMediaViewHolder
import ai.prinolix.gallery.presentation.models.DemoMedia
import ai.prinolix.gallery.presentation.models.MediaStatus
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The demo image cells: the thumbnail, a download mark while the file is not on the device, a
 * progress view while it downloads, and the selection mark. A tap hands the item to onItemClick.
 */
class DemoMediaAdapter(
    private val onItemClick: (Any?) -> Unit
) : ListAdapter<Any, ClickableMediaViewHolder>(ItemKeyDiffCallback) {

    /**
     * Every cell returns HEADER's number, the same as ClickableMediaViewHolder.VIEW_TYPE, and the
     * grid tells demo cells apart by it.
     */
    override fun getItemViewType(position: Int): Int = GalleryItemType.HEADER.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableMediaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery_demo_media, parent, false)
        // lateinit lets the click lambda refer to the holder it is passed to; the lambda runs only
        // on a tap, after the assignment.
        lateinit var holder: ClickableMediaViewHolder
        holder = ClickableMediaViewHolder(ItemGalleryDemoMediaBinding(view)) {
            // Read at tap time, since items may have moved since binding; NO_POSITION means the
            // holder has no item now, so the tap is dropped.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(getItem(position))
            }
        }
        view.setOnClickListener { holder.itemClickListener(it) }
        return holder
    }

    override fun onBindViewHolder(holder: ClickableMediaViewHolder, position: Int) {
        val item = getItem(position) as DemoMedia
        val binding = holder.binding
        Glide.with(binding.thumbnail).load(item.thumbnail).into(binding.thumbnail)
        // Every mark is set on each bind so a recycled cell keeps nothing of its last item;
        // DOWNLOADED shows neither download mark nor progress.
        binding.downloadIcon.visibility = if (item.state == MediaStatus.DOWNLOADABLE) View.VISIBLE else View.GONE
        binding.progressContainer.visibility = if (item.state == MediaStatus.DOWNLOADING) View.VISIBLE else View.GONE
        binding.selectorIcon.visibility = if (item.selectionEnable) View.VISIBLE else View.GONE
        binding.selectorIcon.isSelected = item.isSelected
    }
}
