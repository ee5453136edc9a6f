/*
 * Drives app start-up from the remote config flow: splashState maps each config state to a Startup
 * value, and updateState combines that flow with the update manager's status. User and screen
 * actions come out as one-shot BooleanEvent values on separate LiveData streams. Both derived
 * streams use asLiveData, so their flows are collected only while observers are active.
 */
package ai.prinolix.background.ViewModels

import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.ui.model.GoToEditorAction
import ai.prinolix.background.ui.model.InAppImage
import ai.prinolix.framework.editingsession.EditingSession
import ai.prinolix.framework.utils.BooleanEvent
import ai.prinolix.photoeditor.framework.sharedpreferences.PreferenceManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData as w0
import com.soldafen.AppUpdateManager
import com.lorrivel.ErrorState
import com.lorrivel.RemoteCipherConfig
import com.lorrivel.RenderableContinuation
import com.soldafen.UpdateAvailableStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class StartActivityViewModel(
    val cipher: RemoteCipherConfig,
    preferenceManager: PreferenceManager,
    private val editingSession: EditingSession,
    val updateManager: AppUpdateManager
) : ViewModel() {

    /** Posted once the start-up interstitial is over, to route the launch intent. */
    val proceedEvent = w0<BooleanEvent<Unit>>()

    private val startupMutable = w0<Startup<Boolean>>()
    val startup = startupMutable

    private val sessionMutable = w0<BooleanEvent<String>>()
    val session = sessionMutable

    val navigationMutable = w0<BooleanEvent<InAppImage>>()
    val navigation = navigationMutable

    private val errorMutable = w0<BooleanEvent<InAppImage>>()
    val error = errorMutable

    val baseMutable = w0<BooleanEvent<GoToEditorAction>>()
    val base = baseMutable

    /**
     * The default Channel is rendezvous and is read through receiveAsFlow, so each sent state
     * reaches only one collector, and send suspends until a collector receives it.
     */
    val eventChannel = Channel<UiState>()
    val eventFlow = eventChannel.receiveAsFlow()

    // StartUp State
    val splashState =
        cipher.configFlow
            .map { cipherState ->
                when (cipherState) {
                    is RenderableContinuation -> Startup.Success(true)
                    is ErrorState -> Startup.Error(cipherState.throwable.message)
                    else -> Startup.Idle
                }
            }
            .asLiveData()

    // Update Available State
    val updateState =
        cipher.configFlow
            .combine(updateManager.status) { cipherState, isUpdateRequired ->
                when {
                    // An update is reported only when the config is a RenderableContinuation and
                    // the status equals UpdateAvailableStatus. For example, an ErrorState config
                    // with an available update still gives Idle.
                    cipherState is RenderableContinuation && isUpdateRequired == UpdateAvailableStatus -> UpdateState.UpdateAvailable
                    cipherState is RenderableContinuation -> UpdateState.UpToDate
                    else -> UpdateState.Idle
                }
            }
            .asLiveData()

    /**
     * The call is made inside viewModelScope, whose coroutines are cancelled when the ViewModel is
     * cleared.
     */
    init {
        viewModelScope.launch { ObserveUpdateFlow(this@StartActivityViewModel) }
    }

    /**
     * Read once at construction; it defaults to true when the key was never written.
     */
    val isFirstLaunch = preferenceManager.preferences.getBoolean("app_first_time", true)

    fun startSessionWithImage(image: InAppImage) {
        viewModelScope.launch {
            when {
                // A session counts as active only when both the uri and the image are set. In that
                // case the image goes to the error stream instead of the editor.
                ImageResizeRepository.sessionUri != null && ImageResizeRepository.sessionImage != null -> {
                    Log.d("TAG", "startSessionWithImage: Session Already Active. $editingSession")
                    errorMutable.postValue(BooleanEvent(image))
                }
                else -> {
                    // Otherwise the editor opens with the image and a false flag in
                    // GoToEditorAction.
                    baseMutable.postValue(BooleanEvent(GoToEditorAction(false, image)))
                }
            }
        }
    }

    /** Opens the screen that a notification or shortcut names. */
    fun postSession(destination: String) {
        sessionMutable.postValue(BooleanEvent(destination))
    }

    fun navigateToBase() = navigateToBase(this)

    companion object {

        // The instance method delegates here. Both post "Base" to the session stream that
        // postSession also writes.
        fun navigateToBase(startActivityViewModel: StartActivityViewModel) {
            startActivityViewModel.sessionMutable.postValue(BooleanEvent("Base"))
        }
    }
}
