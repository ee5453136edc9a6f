// Stand-in for shrunk SDK internals that MultiTypeHolder calls: only those members.
package androidx.recyclerview.widget

/** An adapter wrapped by a concat adapter. */
open class v0

/** The view-type store of a concat adapter. */
interface t2 {
    /** The view-type lookup for [wrapper]. */
    fun i(wrapper: v0): Any
    /** The wrapper that owns the global view type [viewType]. */
    fun b(viewType: Int): v0
}
