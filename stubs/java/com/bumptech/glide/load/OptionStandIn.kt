// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package com.bumptech.glide.load

import java.security.MessageDigest

/** Adds an option's value to a cache key. */
interface m {
    fun a(bytes: ByteArray?, value: Any?, digest: MessageDigest?)
}
