/*
 * Data binding adapters that tie the media RecyclerView and its surrounding views to a Resource of
 * images. The list adapter is created on first use, the layout is a vertical list or a grid
 * depending on the column count, and scroll positions go to MediaListScrollManager. The container
 * shows only for a non-empty Valid list and the loading view only for Loading. Before a Valid list
 * is submitted, items are marked premium according to Config.settings.itemPremium.
 */
package ai.prinolix.gsearch.presentation.list.binding

import ai.prinolix.gsearch.Config
import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.presentation.list.adapter.ImagesAdapter
import ai.prinolix.gsearch.presentation.viewmodel.MediaListScrollManager
import ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener
import ai.prinolix.gsearch.utils.Event
import ai.prinolix.gsearch.utils.Resource
import ai.prinolix.gsearch.utils.gone
import ai.prinolix.gsearch.utils.visible
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Marks every itemPremium-th item (the first one excluded) as premium.
private fun mediaListWithPremium(mediaList: MutableList<GoogleImage>): MutableList<GoogleImage> {
    // Zero turns marking off and also keeps the modulo below from dividing by zero.
    if (Config.settings.itemPremium == 0) return mediaList
    mediaList.indices.forEach { position ->
        if (position == 0) return@forEach
        // With itemPremium 3, positions 3, 6 and 9 are marked; the list is changed in place, and
        // items are only ever set to true here, never reset.
        if (position % Config.settings.itemPremium == 0) mediaList[position].isPremium = true
    }
    return mediaList
}

@BindingAdapter("onMediaListScrolled")
fun RecyclerView.onMediaListScrolled(viewModel: MediaListScrollManager) {

    addOnScrollListener(object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The cast works for both layouts set by setupImageRecyclerLayoutManager because
            // GridLayoutManager extends LinearLayoutManager; the position reported is -1 when no
            // item is fully visible.
            viewModel.onMediaListScrolled(
                (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
            )
        }
    })
}

@BindingAdapter("onScrollToTopOfMedia")
fun RecyclerView.onScrollToTopOfMedia(event: Event<Boolean>?) {
    // Scrolls only when contentIfNotHandled gives true; a null event or any other value leaves the
    // position as it is.
    if (event?.contentIfNotHandled == true) scrollToPosition(0)
}

@BindingAdapter("mediaItems", "mediaClickListener")
fun RecyclerView.setRecyclerViewMediaItems(
    media: Resource<MutableList<GoogleImage>>?, previewListener: OnImagePreviewListener) {
    // The adapter is built once per RecyclerView and reused, so a listener passed on later
    // bindings is not used.
    var adapter = adapter as? ImagesAdapter
    if (adapter == null) {
        adapter = ImagesAdapter(previewListener)
        this.adapter = adapter
    }
    // Loading, Invalid or a null resource submit an empty list, which clears the rows.
    when (media) {
        is Resource.Valid -> adapter.submitList(mediaListWithPremium(media.data))
        else -> adapter.submitList(emptyList())
    }
}

@BindingAdapter("setupImageRecyclerLayoutManager")
fun RecyclerView.setupImageRecyclerLayoutManager(colCount: Int) {

    // A count of 1, 0 or less gives a vertical list; for example, 3 gives a three-column grid.
    layoutManager = if (colCount <= 1)
        LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
    else
        GridLayoutManager(context, colCount)
}

@BindingAdapter("mediaContainer")
fun View.showMediaContainer(media: Resource<MutableList<GoogleImage>>?) {
    when (media) {
        is Resource.Valid -> {
            if (media.data.isEmpty())
                gone(this)
            else
                visible(this)
        }
        else -> gone(this)
    }
}

@BindingAdapter("mediaLoading")
fun ConstraintLayout.showMediaLoading(media: Resource<MutableList<GoogleImage>>?) {
    if (media is Resource.Loading) visible(this)
    else gone(this)
}
