/*
 * Lazily creates and caches one service object per instance, and the mode picks the factory: 1
 * uses DownloadServiceFactory.factory, and any other value uses ServiceFactory.FACTORY. getValue
 * uses double-checked locking, so the first caller that sees a null value locks, checks again,
 * runs the factory with its own Context and then drops the factory. Later calls return the cached
 * object and ignore their Context.
 */
package ai.prinolix.custom.data.download.apiclient

import ai.prinolix.framework.download.apiclient.DownloadServiceFactory
import android.content.Context

class ThreadSafeLazy(private val LazyThreadSafetyMode: Int) {
    /**
     * Volatile makes the write inside the lock visible to the unlocked null check on other
     * threads.
     */
    @Volatile
    private var value: Any? = null
    private var initializer: ((Context) -> Any?)? = null

    // Any mode other than 1 falls back to mode 0
    constructor(LazyThreadSafetyMode: Int, @Suppress("UNUSED_PARAMETER") flags: Int) :
        this(if (LazyThreadSafetyMode != 1) 0 else 1)

    init {
        when (LazyThreadSafetyMode) {
            1 -> initializer = DownloadServiceFactory.factory
            else -> initializer = ServiceFactory.FACTORY
        }
    }

    fun getValue(context: Context): Any? {
        // Both branches run the same steps, because the mode only decides which factory init
        // stored.
        return when (LazyThreadSafetyMode) {
            1 -> when (value) {
                null -> synchronized(this) {
                    // Checked again inside the lock because another thread may have set value
                    // while this one waited, so the factory runs once.
                    value ?: run {
                        val initializer = initializer!!
                        val unit = initializer.invoke(context)
                        this.value = unit
                        this.initializer = null
                        unit
                    }
                }
                else -> value
            }
            else -> when (value) {
                null -> synchronized(this) {
                    value ?: run {
                        val initializer = initializer!!
                        val unit = initializer.invoke(context)
                        this.value = unit
                        this.initializer = null
                        unit
                    }
                }
                else -> value
            }
        }
    }
}
