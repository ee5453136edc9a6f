package ai.prinolix.custom.ui.preview

import ai.prinolix.background.utilities.ThrottledLauncher
import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.download.DownloadManager
import ai.prinolix.custom.data.download.DownloadService
import ai.prinolix.custom.data.download.DownloadRequest
import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.data.models.RecentBO
import ai.prinolix.custom.data.repo.recent.RecentRepository
import ai.prinolix.custom.utils.ValueHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.AssistedDownloadManagerFactory
import com.AssistedLocalAssetFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PreviewViewModel @Inject constructor(
    appFileDir: String,
    private val recentRepository: RecentRepository,
    assistedDownloadManagerFactory: AssistedDownloadManagerFactory,
    val localAssetFactory: AssistedLocalAssetFactory
) : ViewModel(), DownloadService {

    /**
     * Launcher for the job started from the use button.
     */
    private val utils = ThrottledLauncher(1)

    /**
     * A customization configs that contains its source type
     * and featureId (backdrop/clothes/else).
     */
    lateinit var configs: CustomConfig

    /**
     * A download manager that reports back to this view model.
     */
    val downloadManager: DownloadManager = assistedDownloadManagerFactory.create(this)

    private val _state = MutableLiveData<PreviewState>()

    /** The state as the download helpers post to it. */
    val mutableEvents: MutableLiveData<PreviewState> get() = _state
    val state: LiveData<PreviewState> get() = _state

    private val _events = MutableLiveData<ValueHolder<Unit>>()

    /**
     * One-shot events dispatched by the view model.
     */
    val events get() = _events


    /**
     * Starts downloading the given photo.
     *
     * @param photo A custom photo object from the background module.
     */
    fun enqueueDownloadCoroutine(photo: PhotoBO) {
        // Each call starts a new download, and the retry button calls this again with the same
        // photo.
        viewModelScope.launch(Dispatchers.Default) {
            photoDownloadEnqueue(this@PreviewViewModel, photo)
        }
    }

    /**
     * Launches the job for using the selected photo.
     *
     * @param photo A custom photo item provided from background module
     */
    fun askEligibility(photo: PhotoBO, configs: CustomConfig) {
        // saveRecentJob starts its own coroutine, so this launched block returns right away.
        utils.launch(viewModelScope) {
            saveRecentJob(photo, configs)
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so _events.value is set on the main thread as
     * MutableLiveData requires.
     */
    fun saveRecentJob(photo: PhotoBO, configs: CustomConfig) {
        viewModelScope.launch {
            // The source is stored as its toString() text, the same form returned as
            // "customSourceType" in the result bundle.
            val recent = RecentBO(
                photo.id,
                configs.source.toString(),
                configs.featureId,
                photo.thumb,
                photo.image,
                photo.isPremium
            )
            recentRepository.addRecent(recent)

            // enable the ui
            _events.value = ValueHolder(Unit)
        }
    }

    override fun onDownloadStarted(request: DownloadRequest) {
        _state.postValue(Loading())
    }

    override fun onSuccess(request: DownloadRequest) {
        _state.postValue(ImageReady(request.localAsset.localPath))
    }

    override fun onFailure(request: DownloadRequest, exception: Exception) {
        _state.postValue(Failed.INSTANCE)
    }
}
