// Stand-in for shrunk SDK internals that ImageLoaderComponent calls: only those members.
package com.google.android.datatransport.runtime.backends

import javax.inject.Provider

/** A factory of the transport graph built from three providers; [mode] picks which one. */
class e(
    @JvmField val p0: Provider<*>?, @JvmField val p1: Provider<*>?, @JvmField val p2: Provider<*>?,
    @JvmField val mode: Int,
) : Provider<Any?> {
    /**
     * Always throws here; the runtime's factory builds its value.
     */
    override fun get(): Any? = throw UnsupportedOperationException("transport runtime is not bundled")
}

/** The backend registry factory, from the context and creation-context providers. */
class g(@JvmField val p0: Provider<*>?, @JvmField val p1: Provider<*>?) : Provider<Any?> {
    override fun get(): Any? = throw UnsupportedOperationException("transport runtime is not bundled")
}
