package ai.prinolix.gallery.presentation.gallery

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A gallery list that remembers where its latest inserted range starts ([currentPosition]);
 * SettingCallback kind 1, as its insert callback, sets it.
 */
abstract class GalleryListAdapter(diff: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diff) {

    /**
     * 0 until the first insert; it holds only the latest range start.
     */
    var currentPosition: Int = 0
}
