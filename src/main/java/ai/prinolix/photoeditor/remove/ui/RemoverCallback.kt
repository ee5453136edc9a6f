package ai.prinolix.photoeditor.remove.ui

/**
 * Callback class for Remover fragment show internet dialog when internet not available.
 */
class RemoverCallback(private val fragment: RemoverFragment, private val kind: Int) : Function0<Unit> {

    /**
     * Kind 0 does nothing; any other kind retries the removal.
     */
    override fun invoke() {
        when(kind) {
            0 -> {
                when(kind) {
                    0 -> {
                    }
                    else -> {
                    }
                }
            }
            else -> {
                when(kind) {
                    0 -> {
                    }
                    else -> {
                        // Retry: try the removal again.
                        fragment.startRemovalCoroutine()
                    }
                }
            }
        }
    }
}
