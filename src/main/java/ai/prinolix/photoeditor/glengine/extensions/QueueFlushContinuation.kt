package ai.prinolix.photoeditor.glengine.extensions

import java.util.concurrent.ConcurrentLinkedQueue

// Runs queued tasks for the indices from start until end, stopping early when the queue is empty.
suspend fun ConcurrentLinkedQueue<suspend () -> Unit>.appendInto(start: Int, end: Int) {
    // Runs at most end - start tasks; if start >= end, nothing is polled.
    var index = start
    while (index < end) {
        val task = poll() ?: return
        task.invoke()
        index++
    }
}
