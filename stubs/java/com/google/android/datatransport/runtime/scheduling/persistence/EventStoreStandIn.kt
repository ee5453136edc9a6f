// Stand-in for shrunk SDK internals that ImageLoaderComponent calls: only those members.
package com.google.android.datatransport.runtime.scheduling.persistence

import javax.inject.Provider

/** The event-store factories of the transport graph: [a], [b] and [c]. */
class e private constructor() : Provider<Any?> {
    /**
     * Always throws here; the runtime's factory builds its value.
     */
    override fun get(): Any? = throw UnsupportedOperationException("transport runtime is not bundled")

    companion object {
        @JvmField val a = e()
        @JvmField val b = e()
        @JvmField val c = e()
    }
}
