package ai.prinolix.photoeditor.glengine.common.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

abstract class GlCommand(
    open val capability: GlEngineBase
) {
    companion object {
        /**
         * Held in the companion, so commands from every engine instance, not just one, wait on the
         * same lock.
         */
        private val mutex = Mutex()
    }

    // Commands run one at a time; the listener is then notified on the main thread.
    suspend fun runLocked(): Unit = withContext(Dispatchers.Default) {
        mutex.withLock {
            execute()
        }
        withContext(Dispatchers.Main) {
            capability.renderListener.requestRender()
        }
    }

    abstract suspend fun execute()
}
