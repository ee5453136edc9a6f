package ai.prinolix.framework.ui

/**
 * What a screen asks its host to do: go back (offering to discard changes) or finish at once.
 */
enum class FrameworkState {
    /**
     * BACK lets the host offer to discard changes; FINISH leaves without offering.
     */
    BACK,
    FINISH
}
