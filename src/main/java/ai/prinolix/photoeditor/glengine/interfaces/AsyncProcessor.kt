package ai.prinolix.photoeditor.glengine.interfaces

/**
 * Suspending processor; returns a result or a coroutine suspension marker.
 */
interface AsyncProcessor {

    /**
     * Takes a request id and returns an Int result; the call may suspend first.
     */
    suspend fun process(requestId: Int): Int

}
