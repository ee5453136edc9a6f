/*
 * Shows GoogleImage items in a RecyclerView through ListAdapter, which diffs each submitted list
 * on a background thread. Each row is inflated from the gsearch_items layout, and binding then
 * gives the row its image and the shared click listener.
 */
package ai.prinolix.custom.ui.google.adapter

import ai.prinolix.custom.data.network.models.google.GoogleImage
import ai.prinolix.custom.databinding.GsearchItemsBinding
import ai.prinolix.background.R
import ai.prinolix.custom.ui.gallery.adapter.GalleryDiffCallback
import ai.prinolix.custom.ui.google.GoogleImageListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class GoogleImageAdapter(private val listener: GoogleImageListener) :
    ListAdapter<GoogleImage, GoogleImageViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: GoogleImageViewHolder, position: Int) {
        val repository = getItem(position)
        // A null item leaves the holder's previous binding in place.
        repository?.let {
            holder.binding.setImage(repository)
            holder.binding.setListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoogleImageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself; attaching it
        // here would make adding the view fail.
        return GoogleImageViewHolder(
            GsearchItemsBinding(LayoutInflater.from(parent.context).inflate(
                R.layout.gsearch_items,
                parent,
                false
            ))
        )
    }

    companion object {
        /**
         * One shared diff callback, set to the Google item type, decides which rows are unchanged
         * between lists.
         */
        private val DIFF_CALLBACK = GalleryDiffCallback<GoogleImage>(GalleryDiffCallback.TYPE_GOOGLE_ITEM)
    }
}
