package org.greenrobot.eventbus

/**
 * A holder of one value [b_3], a class the shrinker merged under this name (not EventBus code).
 * Built on the Pixabay search api it is the app's Pixabay photo repository, which the picker's
 * paged searches run on; a view holder keeps its root view in it.
 */
class i(@JvmField val b_3: Any?) {
    /** A second held value (an audio listener, for TaskRunnable's role). */
    @JvmField
    var c: Any? = null

    /** The last event logged in its billing-log role. */
    @JvmField var logged: Any? = null

    /** Logs a billing event: the role that the shrunk billing client gives this class. */
    fun q(event: Any?) {
        // Keeps only the latest event. Each call replaces the one before.
        logged = event
    }
}
