// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package androidx.databinding

import java.lang.ref.ReferenceQueue

/** A binding that a weak listener watches. */
abstract class w

/** A weak listener of one field of a binding. */
open class x

/** Creates the weak listener of a binding's field. */
interface d {
    fun m(binding: w, localFieldId: Int, queue: ReferenceQueue<w>?): x?
}
