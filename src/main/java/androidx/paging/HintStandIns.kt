package androidx.paging

/*
 * Stand-ins for the paging library's internal viewport-hint bookkeeping (HintHandler) under the
 * shrunk names that the merged callback classes call; their paging branches are library code, not
 * the app's, and the library does not expose these types.
 */

/** ViewportHint under its shrunk name. */
open class t4

/** One direction's hint flow (HintHandler.HintFlow): the last hint [a] and its receiver [b]. */
class p0 {
    /**
     * Null until the first hint reaches this direction.
     */
    @JvmField
    var a: t4? = null

    /** The last hint, under the other shrunk name the callers use. */
    var a_4: t4?
        get() = a
        set(value) {
            // Writes the same field as a, so both names see one value.
            a = value
        }

    @JvmField
    val b = HintReceiver()

    /** Collects the hints sent to this direction. */
    class HintReceiver {
        val hints = ArrayList<Any>()

        fun a(hint: Any) {
            // Appended in arrival order, so the list grows with each hint.
            hints.add(hint)
        }
    }
}
