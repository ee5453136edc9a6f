package ai.prinolix.background.ViewModels

import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.ui.model.EditorNavigation
import ai.prinolix.background.ui.model.InAppImage
import ai.prinolix.framework.editingsession.EditingSession
import ai.prinolix.framework.utils.BooleanEvent
import ai.prinolix.photoeditor.framework.sharedpreferences.PreferenceManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.w0
import com.soldafen.AppUpdateManager
import com.lorrivel.RemoteCipherConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class StartActivityViewModel(
    private val cipher: RemoteCipherConfig,
    preferenceManager: PreferenceManager,
    private val editingSession: EditingSession,
    private val updateManager: AppUpdateManager
) : ViewModel() {

    private val startupMutable = w0<Startup<Boolean>>()
    val startup = startupMutable

    private val sessionMutable = w0<BooleanEvent<String>>()
    val session = sessionMutable

    private val navigationMutable = w0<BooleanEvent<EditorNavigation<InAppImage>>>()
    val navigation = navigationMutable

    private val errorMutable = w0<BooleanEvent<InAppImage>>()
    val error = errorMutable

    private val baseMutable = w0<BooleanEvent<EditorNavigation<InAppImage>>>()
    val base = baseMutable

    /**
     * A channel hands each update event to one collector, so an event is not replayed to a new
     * observer.
     */
    private val eventChannel = Channel<UpdateEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    // StartUp State
    val splashState =
        cipher.configFlow
            .map { cipherState ->
                when (cipherState) {
                    is CipherState.Success -> Startup.Success(true)
                    is CipherState.Error -> Startup.Error(cipherState.message)
                    else -> Startup.Idle
                }
            }
            .asLiveData()

    // Update Available State
    val updateState =
        cipher.configFlow
            .combine(updateManager.status) { cipherState, isUpdateRequired ->
                when {
                    // An update is reported only after the cipher config has loaded; Idle covers
                    // loading and error.
                    cipherState is CipherState.Success && isUpdateRequired -> UpdateState.UpdateAvailable
                    cipherState is CipherState.Success -> UpdateState.UpToDate
                    else -> UpdateState.Idle
                }
            }
            .asLiveData()

    init {
        // Runs for the life of the view model; send suspends until the event is collected.
        viewModelScope.launch { updateManager.observeUpdateFlow().collect(eventChannel::send) }
    }

    /**
     * Read once at construction and defaults to true when the key is missing.
     */
    val isFirstLaunch = preferenceManager.sharedPreferences.getBoolean("app_first_time", true)

    fun startSessionWithImage(image: InAppImage) {
        viewModelScope.launch {
            when {
                // A session counts as active only when both the uri and the image are set; then
                // the image goes to the error event instead of navigation.
                ImageResizeRepository.sessionUri != null && ImageResizeRepository.sessionImage != null -> {
                    Log.d("TAG", "startSessionWithImage: Session Already Active. $editingSession")
                    errorMutable.k(BooleanEvent(image))
                }
                else -> {
                    baseMutable.k(BooleanEvent(EditorNavigation(isSample = false, image)))
                }
            }
        }
    }

    companion object {

        /**
         * Kept in the companion so a caller holding the view model can post to its private session
         * stream.
         */
        fun navigateToBase(startActivityViewModel: StartActivityViewModel) {
            startActivityViewModel.sessionMutable.k(BooleanEvent("Base"))
        }
    }
}
