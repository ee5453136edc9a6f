package com.mirator.photoeditorone.editor.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r1
import com.mirator.photoeditorone.editor.events.CloseBottomSheetEvent

class GridPaginationListener(private val gridLayoutManager: GridLayoutManager) : r1() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        gridLayoutManager.run {
            val visibleItemCount: Int = v()
            val totalItemCount: Int = z()
            val firstVisibleItemPosition: Int = L0()

            // The last item of the grid is on screen
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                && firstVisibleItemPosition >= 0
            ) {
                // Both posts happen on every scroll callback while the end stays visible, not just
                // once.
                val eventBus = org.greenrobot.eventbus.d.b()
                org.greenrobot.eventbus.d.b().f(CloseBottomSheetEvent())
                eventBus.f(Unit)
            }
        }
    }
}
