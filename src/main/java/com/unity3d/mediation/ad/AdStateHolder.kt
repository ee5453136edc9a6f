package com.unity3d.mediation.ad

import com.unity3d.mediation.AdState
import java.util.concurrent.atomic.AtomicReference

class AdStateHolder(
    /** Get the current ad unit ID associated with this holder */
    val adUnitId: String
) {
    /**
     * State starts as UNLOADED for every new holder; the AtomicReference lets threads read and
     * swap it without a lock.
     */
    private val state =  AtomicReference(AdState.UNLOADED)

    /**
     * @return AtomicReference of the current ad state.
     */
    fun getState(): AtomicReference<AdState> {
        // Returns the live reference rather than a snapshot, so callers can compareAndSet the
        // state directly.
        return state
    }

    fun setState(state: AdState) {
        this.state.set(state)
    }
}
