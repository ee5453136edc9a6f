// Stand-in for shrunk SDK internals that ImageLoaderComponent calls: only those members.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import javax.inject.Provider

/** The uploader factory of the transport graph, from seven providers. */
class j(
    @JvmField val p0: Provider<*>?, @JvmField val p1: Provider<*>?, @JvmField val p2: Provider<*>?,
    @JvmField val p3: Provider<*>?, @JvmField val p4: Provider<*>?, @JvmField val p5: Provider<*>?,
    @JvmField val p6: Provider<*>?,
) : Provider<Any?> {
    /**
     * Always throws here; the runtime's factory builds its value.
     */
    override fun get(): Any? = throw UnsupportedOperationException("transport runtime is not bundled")
}
