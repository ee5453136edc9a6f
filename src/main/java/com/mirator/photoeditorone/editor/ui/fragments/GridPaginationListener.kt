/*
 * Watches a grid's scroll and, whenever the last item is on screen, posts a CloseBottomSheetEvent
 * and then Unit to the default EventBus; it fires again on every further scroll callback while the
 * end stays visible.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.events.CloseBottomSheetEvent

class GridPaginationListener(private val gridLayoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        gridLayoutManager.run {
            val visibleItemCount: Int = childCount
            val totalItemCount: Int = itemCount
            // This returns -1 when nothing is laid out, which the second test rules out; with 4
            // children from position 16 of 20, 16 + 4 >= 20 fires.
            val firstVisibleItemPosition: Int = findFirstVisibleItemPosition()

            // The last item of the grid is on screen
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0
            ) {
                val eventBus = org.greenrobot.eventbus.EventBus.getDefault()
                org.greenrobot.eventbus.EventBus.getDefault().post(CloseBottomSheetEvent())
                eventBus.post(Unit)
            }
        }
    }
}
