// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package com.bumptech.glide.util.pool

/** Resets an object before it goes back to a pool. */
interface c {
    fun d(value: Any?)
}
