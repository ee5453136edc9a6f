package ai.prinolix.background

import androidx.core.content.FileProvider

/**
 * FileProvider keeps each authority's roots in a static map, while Robolectric gives every test its own data
 * folder: a test that hands out a FileProvider Uri forgets the roots an earlier test left behind.
 */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
