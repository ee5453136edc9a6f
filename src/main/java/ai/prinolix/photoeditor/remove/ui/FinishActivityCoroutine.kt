package ai.prinolix.photoeditor.remove.ui

/**
 * Finishes the current activity.
 */
internal fun RemoverFragment.finishActivityCoroutine() {
    // Throws if the fragment is not attached to an activity.
    requireActivity().finish()
}
