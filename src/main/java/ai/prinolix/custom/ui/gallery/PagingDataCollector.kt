/*
 * Forwards each emitted page set of paging data into a LiveData scope, suspending until the emit
 * completes.
 */
package ai.prinolix.custom.ui.gallery

import androidx.lifecycle.LiveDataScope
import androidx.paging.PagingData

class PagingDataCollector(private val scope: LiveDataScope<Any?>) {


    suspend operator fun invoke(p1: PagingData<*>) {
        scope.emit(p1)
    }
}
