// Stand-in for shrunk SDK internals that MultiTypeHolder calls: only those members.
package com.tapjoy.internal

import android.graphics.Bitmap
import java.net.URL

/** A cache entry; [a] is its bitmap. */
class o0 {
    @JvmField var a: Bitmap? = null
}

/** A bitmap cache keyed by URL. */
interface w2 {
    fun a(url: URL, bitmap: Bitmap)
    fun j(url: URL): Any?
}
