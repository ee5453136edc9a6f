// Stand-in for shrunk SDK internals that MultiComparator calls: only those members.
package androidx.palette.graphics

/** A colour box of the quantizer; [b] is its volume. */
abstract class a {
    abstract fun b(): Int
}
