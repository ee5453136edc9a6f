package ai.prinolix.photoeditor.remove.ui

/**
 * Callback class for Remover fragment show internet dialog when internet not available.
 */
class RemoverCallback(private val fragment: RemoverFragment, private val kind: Int) : Function0<Unit> {

    /**
     * Every branch is empty, so invoking this callback has no effect whatever the kind value.
     */
    override fun invoke() {
        when(kind) {
            // Kind 0 and any other kind lead to the same empty nested branches.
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
                    }
                }
            }
        }
    }
}
