package ai.prinolix.background.ViewModels

/** Where start-up stands: waiting, ready (with its value) or failed (with the reason). */
sealed class Startup<out T> {
    /**
     * Start-up has not finished yet; StartActivity ignores this state.
     */
    object Idle : Startup<Nothing>()
    data class Success<T>(val data: T) : Startup<T>()
    /**
     * message may be null.
     */
    data class Error(val message: String?) : Startup<Nothing>()
}

/** Whether the store has a newer version, once start-up is ready. */
sealed class UpdateState {
    object Idle : UpdateState()
    object UpToDate : UpdateState()
    object UpdateAvailable : UpdateState()
}
