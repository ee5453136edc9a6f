/*
 * Drives one RecyclerView in a mode fixed at construction. The untyped items and clicked fields
 * are cast per mode in getItemCount, onCreateViewHolder and onBindViewHolder, so they must match
 * the constructor used. Category modes load each asset with Glide and hand the adapter itself to
 * the holders' callbacks. The id strip repeats its drawables across twice as many rows.
 */
package ai.prinolix.custom.ui.categories

import ai.prinolix.background.R
import ai.prinolix.background.Adapters.ImageViewHolder
import ai.prinolix.background.databinding.BackgroundBinding
import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.databinding.CategoryCardBinding
import ai.prinolix.custom.databinding.ItemCategoryBinding
import ai.prinolix.custom.ui.gallery.adapter.GalleryItemViewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.AppContextual
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import ai.prinolix.adapter.ActivityCallbackAdapter
import ai.prinolix.custom.databinding.ItemCategoryBindingImpl
import ai.prinolix.custom.databinding.ItemCategoryInGalleryBinding
import android.widget.ImageView

// Mode 0 lists categories, mode 1 lists categories in the gallery, mode 2 cycles through drawable ids.
class CategoryAdapter private constructor(
    private val viewType: Int,
    var items: Any?,
    var clicked: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each list element must be a CategoryBO, since binding casts it.
     */
    constructor(items: List<Any>, clicked: (CategoryBO) -> Unit, viewType: Int) : this(viewType, items, clicked)

    /**
     * The id strip has no click callback, and a null array gives an empty strip.
     */
    constructor(ids: IntArray?) : this(2, ids, null)

    /** The click callback of modes 0 and 1, as the view holders' callbacks read it. */
    val onItemClick: Any? get() = clicked

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as List<*>).size
            1 -> (items as List<*>).size
            else -> {
                // Each id is counted twice: with 3 ids the strip has 6 rows. An empty or null
                // array gives 0 rows, so onBindViewHolder never takes a modulo by zero.
                val ids = items as IntArray?
                if (ids == null) 0 else ids.size * 2
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RESOURCE makes Glide keep the decoded, transformed category images in its disk cache.
        val options = DiskCacheStrategy.RESOURCE
        when(viewType){
            0 ->{
                val categoryHolder = holder as CategoryViewHolder
                val item = (items as List<*>)[position] as CategoryBO
                categoryHolder.itemBinding.setCategory(item)
                categoryHolder.itemBinding.executePendingBindings()
                val icon = categoryHolder.itemBinding.categoryIcon
                Glide.with(icon.context)
                    .load(item.asset).diskCacheStrategy(options)
                    .transform(CenterCrop())
                    .into(icon)
            }

            1 ->{
                val galleryHolder = holder as GalleryItemViewHolder
                val item = (items as List<*>)[position] as CategoryBO
                galleryHolder.binding.setCategory(item)
                galleryHolder.binding.executePendingBindings()
                val image = galleryHolder.binding.categoryImage
                Glide.with(image.context)
                    .load(item.asset).diskCacheStrategy(options)
                    .transform(CenterCrop())
                    .into(image)
            }

            else ->{
                val requestManager = Glide.with(AppContextual.instance!!)
                val ids = items as IntArray
                // Positions wrap around the ids: with 3 ids, positions 0 to 5 show ids[0], ids[1],
                // ids[2], ids[0], ids[1], ids[2]. The memory cache is skipped for these images.
                requestManager.load(ids[position % ids.size]).skipMemoryCache(true)
                    .into((holder as ImageViewHolder).image)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches on the mode given at construction, not on the viewType argument. That argument
        // is always 0, since getItemViewType is not overridden.
        return when(this.viewType){
            0 ->{
                val itemView = ItemCategoryBindingImpl(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false))
                // The holder's callback receives the adapter itself, with a code that differs from
                // the one used for gallery tiles.
                val viewHolder = CategoryViewHolder(itemView, ActivityCallbackAdapter(this, 8))
                viewHolder

            }
            1 ->{
                val itemView = ItemCategoryInGalleryBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_category_in_gallery, parent, false))
                val viewHolder = GalleryItemViewHolder(itemView, ActivityCallbackAdapter(this, 9))
                viewHolder
            }
            else ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase, parent, false)
                // Wraps the inflated row's imageView in a binding; its primaryView becomes the
                // holder's image below.
                val backgroundBinding = BackgroundBinding(view.findViewById(R.id.imageView), null, view, 2)
                // In mode 2 this field holds the binding instead of a click callback.
                clicked = backgroundBinding
                val viewHolder = ImageViewHolder(backgroundBinding.root)
                viewHolder.image = backgroundBinding.primaryView as ImageView
                viewHolder
            }
        }

    }

    fun submitList(newItems: List<Any>) {
        // Replaces the list without diffing, so every visible row is rebound.
        items = newItems
        notifyDataSetChanged()
    }


}
