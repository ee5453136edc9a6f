package ai.prinolix.ads.ump

/**
 * Holds the [listener] that is told whether the flow that waited on consent went on to show its ad.
 */
class RenderableContinuation(val listener: ResultListener) {

    /**
     * A fun interface, so Kotlin callers can pass a lambda taking the shown flag.
     */
    fun interface ResultListener {
        fun onResult(shown: Boolean)
    }
}
