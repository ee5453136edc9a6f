// Stand-in for shrunk SDK internals that MultiComparator calls: only those members.
package com.google.firebase.database.snapshot

/** A child key, ordered by its name. */
open class c(@JvmField val key: String) {
    open fun a(other: c): Int = key.compareTo(other.key)
}
