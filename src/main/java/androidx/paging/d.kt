/*
 * Keeps three things for each LoadType, all indexed by ordinal: a block state, a pending error and
 * a queue of waiting loads. It folds them into one LoadState for that type.
 */
package androidx.paging

/*
 * Stand-ins for the paging library's internal remote-mediator bookkeeping under the shrunk names
 * that the merged mapper class calls (its last branch is paging code, not the app's): the internal
 * accessor state, which the library does not expose.
 */

/** Whether a load type may start a remote load: AccessorState.BlockState. */
enum class a {
    UNBLOCKED,
    COMPLETED,
    REQUIRES_REFRESH
}

/**
 * The remote loads' bookkeeping (AccessorState): the block state and the pending error of each
 * load type, and the load types waiting to run.
 */
class d {
    /**
     * Every load type starts UNBLOCKED. The arrays are sized to the LoadType count, so ordinal
     * indexing covers every type.
     */
    private val blockStates = Array(LoadType.values().size) { a.UNBLOCKED }

    /** The pending error of each load type, by ordinal. */
    @JvmField
    val b: Array<LoadState.Error?> = arrayOfNulls(LoadType.values().size)

    private val pending = ArrayDeque<LoadType>()

    /** The load state of [loadType]: its error, Loading while it waits, else NotLoading. */
    fun b(loadType: LoadType): LoadState {
        val error = b[loadType.ordinal]
        if (error != null) return error
        if (loadType in pending) return LoadState.Loading
        // An error wins over waiting: a type with both an error and a queued request reports the
        // error. UNBLOCKED and REQUIRES_REFRESH both give NotLoading(false); only COMPLETED gives
        // true.
        return LoadState.NotLoading(blockStates[loadType.ordinal] == a.COMPLETED)
    }

    /** Sets the block state of [loadType]. */
    fun c(loadType: LoadType, state: a) {
        blockStates[loadType.ordinal] = state
    }

    /** Drops the pending request and error of [loadType]. */
    fun a(loadType: LoadType) {
        // remove drops only the first queued occurrence of the type.
        pending.remove(loadType)
        b[loadType.ordinal] = null
    }
}
