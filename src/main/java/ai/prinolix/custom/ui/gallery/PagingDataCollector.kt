package ai.prinolix.custom.ui.gallery

import androidx.lifecycle.t0
import androidx.paging.c3

class PagingDataCollector(private val scope: t0) {


    /**
     * Passes each received c3 value to scope.a unchanged.
     */
    suspend operator fun invoke(p1: c3) {
        scope.a(p1)
    }
}
