// Stand-in for shrunk SDK internals that MultiComparator calls: only those members.
package androidx.viewpager.widget

import android.view.ViewGroup

/** A page's item record; [b] is its position. */
open class c(@JvmField var b: Int)

/** A page's layout params: [a] marks a decor view, [e] is the page position. */
open class d : ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) {
    @JvmField var a: Boolean = false
    @JvmField var e: Int = 0
}
