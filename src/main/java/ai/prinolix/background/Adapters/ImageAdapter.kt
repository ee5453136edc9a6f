package ai.prinolix.background.Adapters

import ai.prinolix.background.R
import ai.prinolix.background.utilities.ImageSaver
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import vyro.networklibrary.models.Category
import vyro.networklibrary.models.Image
import java.io.File

/**
 * The background images of one category in the editor's strip. A tap goes to
 * AdapterClickListener (ADAPTER_ALL_FRAGMENT), which opens the paywall for a premium image or
 * hands the image to [callback] (the AllFragment). The selected image is outlined, and while its
 * file downloads it shows a progress circle; premium images carry a badge for non-subscribers.
 */
class ImageAdapter(
    context: Context?,
    images: List<Image>?,
    @JvmField val callback: Callback?
) : RecyclerView.Adapter<ImageViewHolder>() {

    /**
     * A null context fails right away with NullPointerException.
     */
    @JvmField val context: Context = context!!
    /**
     * A null image list becomes an empty one, so the strip shows nothing.
     */
    var images: List<Image> = images ?: emptyList()
    var category: Category? = null
    /** The image shown as chosen; -1 for none. selectedIndex is the same value. */
    var selectedPosition = -1
    /**
     * An alias that reads and writes selectedPosition.
     */
    var selectedIndex: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }
    /** A download of the selected image is running. */
    var isLoading = false
    /** The selected image shows its progress circle. */
    var isShowProgress = false
    /** Custom images are being picked for deletion. */
    var isDeleteMode = false
    var selectionEnabled = false

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_background_image, parent, false)
        return ImageViewHolder(view).also { it.image = view.findViewById(R.id.backgroundImage) }
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = images[position]
        val view = holder.itemView
        val card = view.findViewById<MaterialCardView>(R.id.cardView)!!
        val imageView: ImageView = holder.image
        when {
            // The order sets the priority: remote thumbnail, then bundled drawable, then
            // downloaded file. With none of them, the image is cleared so a recycled row shows
            // nothing old.
            image.isUrl && image.imgBackThumb != null -> Glide.with(context).load(image.imgBackThumb).into(imageView)
            image.drawableId != 0 -> imageView.setImageResource(image.drawableId)
            image.imgBackOrig != null -> Glide.with(context).load(File(image.imgBackOrig!!)).into(imageView)
            else -> imageView.setImageDrawable(null)
        }
        // When delete mode and selection are both on, each image's own flag decides the outline.
        // Otherwise only selectedPosition does.
        val chosen = if (isDeleteMode && selectionEnabled) image.selected else position == selectedPosition
        // The stroke is always set, so a recycled card loses an earlier outline.
        card.strokeWidth = if (chosen) 4 else 0
        // isPros may be null, and null counts as not premium.
        view.findViewById<ImageView>(R.id.premiumIcon)!!.visibility =
            if (image.isPros == true && !ImageSaver.isSubscribed(context)) View.VISIBLE else View.GONE
        // Only the selected row shows progress, and only while isShowProgress is set.
        view.findViewById<ProgressBar>(R.id.imageProgress)!!.visibility =
            if (isShowProgress && position == selectedPosition) View.VISIBLE else View.GONE
        // The listener is rebuilt on every bind, so it carries this row's image and position.
        card.setOnClickListener(AdapterClickListener(this, image, position, 0))
    }
}
