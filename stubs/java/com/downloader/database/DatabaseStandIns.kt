// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package com.downloader.database

/** A stored download. */
open class c

/** Keeps downloads to resume them: find, update progress, list old ones, insert, remove. */
interface b {
    fun h(id: Int): c?
    fun i(id: Int, first: Long, second: Long)
    fun n(index: Int): List<*>?
    fun o(model: c?)
    fun remove(id: Int)
}
