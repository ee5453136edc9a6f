/*
 * A function object whose behaviour is picked by the ordinal given at construction. For ordinals 0
 * to 2 the input is cast to a list, and the shared mutableList is returned in its place. Any other
 * ordinal treats the input as a paging accessor state and reads the REFRESH, APPEND and PREPEND
 * load states. It then appends to mutableList the load types whose state is an error and returns
 * Unit. The list belongs to the caller and keeps growing across calls.
 */
package ai.prinolix.gallery.presentation.viewmodels

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import androidx.paging.a
import java.util.Arrays

class MediaSelectionMapper(private val mutableList: ArrayList<Any?>, private val ordinal: Int) :
    Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? {
        when (ordinal) {
            0 -> {
                // The cast is unchecked because of erasure, so only the fact that the input is a
                // List is verified.
                return transform(p1 as List<Int>)
            }

            1 -> {
                return transform(p1 as List<Int?>)
            }

            2 -> {
                return transform(p1 as List<Int?>)
            }

            else -> {
                val accessorState: androidx.paging.d = p1 as androidx.paging.d
                val refresh: LoadState = accessorState.b(LoadType.REFRESH)
                val append: LoadState = accessorState.b(LoadType.APPEND)
                val prepend = accessorState.b(LoadType.PREPEND)
                // The LoadStates constructor takes refresh, prepend and append in that order.
                val remote = LoadStates(refresh, prepend, append)
                val refreshFromRemote: Boolean = refresh is LoadState.Error
                val stateArray: Array<LoadState.Error?> = accessorState.b
                // Every slot of the array is nulled before the error checks run.
                Arrays.fill(stateArray, null)
                // When refresh is LoadState.Error, only REFRESH is added to the list. APPEND and
                // PREPEND still go through accessorState.a but are not recorded.
                if (refreshFromRemote) {
                    mutableList.add(LoadType.REFRESH)
                    accessorState.c(LoadType.REFRESH, a.UNBLOCKED)
                }

                val _append = remote.append
                if (_append is LoadState.Error) {
                    if (!refreshFromRemote) {
                        // For example, refresh not in error and append in error adds APPEND, and a
                        // prepend error then adds PREPEND after it.
                        mutableList.add(LoadType.APPEND)
                    }
                    accessorState.a(LoadType.APPEND)
                }

                val _prepend = remote.prepend
                if (_prepend is LoadState.Error) {
                    if (!refreshFromRemote) {
                        mutableList.add(LoadType.PREPEND)
                    }
                    accessorState.a(LoadType.PREPEND)
                }

                return Unit
            }
        }
    }

    /**
     * The argument is ignored. The same mutable list instance is returned, so callers see any
     * later additions.
     */
    fun transform(list: List<Any?>): List<Any?> {
        return mutableList
    }
}
