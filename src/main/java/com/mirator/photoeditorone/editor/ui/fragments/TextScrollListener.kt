package com.mirator.photoeditorone.editor.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.events.CloseBottomSheetEvent
import org.greenrobot.eventbus.EventBus

/**
 * Scroll listener of the preset-text grid: once the list cannot scroll further down it posts a
 * CloseBottomSheetEvent, as GridPaginationListener does for the sticker grid.
 */
class TextScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy > 0 skips the 0,0 call after layout and upward scrolls. It posts again on every
        // further downward scroll at the bottom.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            EventBus.getDefault().post(CloseBottomSheetEvent())
        }
    }
}
