// Stand-in for shrunk SDK internals that ImageLoaderComponent calls: only those members.
package com.google.android.datatransport.runtime.time

import javax.inject.Provider

/** The clock factories of the transport graph: [a] the event clock, [b] the uptime clock. */
class b private constructor() : Provider<Any?> {
    override fun get(): Any? = throw UnsupportedOperationException("transport runtime is not bundled")

    companion object {
        @JvmField val a = b()
        @JvmField val b = b()
    }
}
