/*
 * Runs queued tasks in order until poll finds the queue empty, including tasks added mid-drain.
 */
package ai.prinolix.photoeditor.glengine.extensions

import java.util.concurrent.ConcurrentLinkedQueue

suspend fun ConcurrentLinkedQueue<out suspend () -> Unit>.drain() {
    while (true) {
        val task = poll() ?: break
        task.invoke()
    }
}
