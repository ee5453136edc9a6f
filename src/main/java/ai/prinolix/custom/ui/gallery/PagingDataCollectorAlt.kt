/*
 * Does the same forwarding as the other paging collector and serves the non-PEXELS search branch.
 */
package ai.prinolix.custom.ui.gallery

import androidx.lifecycle.LiveDataScope
import androidx.paging.PagingData

class PagingDataCollectorAlt(private val scope: LiveDataScope<Any?>) {


    suspend operator fun invoke(p1: PagingData<*>) {
        scope.emit(p1)
    }
}
