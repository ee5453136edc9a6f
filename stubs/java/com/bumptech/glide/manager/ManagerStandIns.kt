// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package com.bumptech.glide.manager

/** Told when a lifecycle starts. */
interface h {
    fun onStart()
}

/** A lifecycle that listeners join ([j]) and leave ([c]). */
interface n {
    fun j(listener: h?)
    fun c(listener: h?)
}

/** Watches the network for a request manager. */
interface g

/** A value holder: a kind and three values (a host, a namespace and whether it is secure). */
open class t(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
