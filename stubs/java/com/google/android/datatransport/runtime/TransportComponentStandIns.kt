// Stand-in for shrunk SDK internals that ImageLoaderComponent calls: only those members.
package com.google.android.datatransport.runtime

import javax.inject.Provider

/** The transport runtime component: the providers its graph is wired from. */
class j {
    @JvmField var a: Provider<*>? = null
    @JvmField var b: Provider<*>? = null
    @JvmField var c: Provider<*>? = null
    @JvmField var d: Provider<*>? = null
    @JvmField var e: Provider<*>? = null
    @JvmField var f: Provider<*>? = null
    @JvmField var g: Provider<*>? = null
}

/** The executor factory of the transport graph; [a] is its one instance. */
class m private constructor() : Provider<Any?> {
    /**
     * Always throws here; the runtime's factory builds its value.
     */
    override fun get(): Any? = throw UnsupportedOperationException("transport runtime is not bundled")

    companion object {
        @JvmField val a = m()
    }
}

/** A factory of the transport graph built from five providers; [mode] picks which one. */
class u(
    @JvmField val p0: Provider<*>?, @JvmField val p1: Provider<*>?, @JvmField val p2: Provider<*>?,
    @JvmField val p3: Provider<*>?, @JvmField val p4: Provider<*>?, @JvmField val mode: Int,
) : Provider<Any?> {
    override fun get(): Any? = throw UnsupportedOperationException("transport runtime is not bundled")
}
