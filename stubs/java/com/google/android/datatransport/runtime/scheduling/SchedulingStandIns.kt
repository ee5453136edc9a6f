// Stand-in for shrunk SDK internals that ImageLoaderComponent calls: only those members.
package com.google.android.datatransport.runtime.scheduling

import javax.inject.Provider

/** A factory of the transport graph built from one provider; [mode] picks which one. */
class c(@JvmField val p0: Provider<*>?, @JvmField val mode: Int) : Provider<Any?> {
    /**
     * Always throws here; the runtime's factory builds its value.
     */
    override fun get(): Any? = throw UnsupportedOperationException("transport runtime is not bundled")
}

/** A factory of the transport graph built from four providers; [mode] picks which one. */
class d(
    @JvmField val p0: Provider<*>?, @JvmField val p1: Provider<*>?, @JvmField val p2: Provider<*>?,
    @JvmField val p3: Provider<*>?, @JvmField val mode: Int,
) : Provider<Any?> {
    override fun get(): Any? = throw UnsupportedOperationException("transport runtime is not bundled")
}
