package ai.prinolix.photoeditor.glengine.extensions

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Runs the frame events until poll returns null, handing each the frame's texture and
 * framebuffer.
 */
suspend fun ConcurrentLinkedQueue<suspend (Int, Int) -> Unit>.drain(texture: Int, framebuffer: Int) {
    while (true) {
        // Events added while draining also run in this pass; poll never blocks, so an empty queue
        // ends the loop at once.
        val event = poll() ?: break
        event.invoke(texture, framebuffer)
    }
}
