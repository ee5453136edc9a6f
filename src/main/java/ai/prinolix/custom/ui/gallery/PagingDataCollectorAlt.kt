package ai.prinolix.custom.ui.gallery

import androidx.lifecycle.t0
import androidx.paging.c3

class PagingDataCollectorAlt(private val scope: t0) {


    /**
     * Same behaviour as PagingDataCollector; used by the non-PEXELS branch of SearchPhotosLoader.
     */
    suspend operator fun invoke(p1: c3) {
        scope.a(p1)
    }
}
