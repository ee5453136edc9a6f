package ai.prinolix.background.ui.segmentation

import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.Repositories.segmentation.Segmentation
import ai.prinolix.background.Repositories.segmentation.SegmentationSource
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.face_detection.FaceDetectionContext
import ai.prinolix.framework.api.service.SegmentationRepository
import ai.prinolix.background.utilities.BitmapUtils
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import ai.prinolix.background.ui.utils.DoneState
import ai.prinolix.background.ui.utils.ExceptionResult
import ai.prinolix.background.ui.utils.Failed
import ai.prinolix.background.ui.utils.Loaded
import ai.prinolix.background.ui.utils.Loading
import android.graphics.Bitmap
import android.net.ConnectivityManager
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vyro.networklibrary.utils.ResultWrapper

/**
 * Holds the segmentation state for one processing screen. Its own coroutine scope and LiveData
 * live and die with this view model.
 */
class ModelProcessingViewModel(
    cutOutRepository: SegmentationSource,
    val faceDetectionManager: FaceDetectionContext,
    val inferenceAPI: SegmentationRepository
    ) : ViewModel() {

    val cutOutRepository: Segmentation = cutOutRepository

    private val bitmapsReady = MutableLiveData<Boolean>()
    val bitmapsReadyData: LiveData<Boolean> = bitmapsReady

    val faceDetectionReady = MutableLiveData<Boolean>()

    private val segmentationState = MutableLiveData<Any>()
    val segmentationStateData: LiveData<Any> = segmentationState

    val personMaskResult = MutableLiveData<Any>()
    val personMaskResultData: LiveData<Any> = personMaskResult

    val objectMaskResult = MutableLiveData<Any>()
    val objectMaskResultData: LiveData<Any> = objectMaskResult

    /**
     * This member takes precedence over the lifecycle extension of the same name. It runs on Main,
     * so coroutines launched here may set LiveData .value directly. It is cancelled in onCleared.
     */
    val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val repository: ImageResizeRepository? = com.google.firebase.perf.logging.b.u()

    val imageModel: BackgroundModel? = BackgroundModel.getInstance()

    init {
        // Face detection counts as ready only when both imageUri and imagePath are set; either one
        // null gives false.
        if(ImageResizeRepository.imageUri != null && ImageResizeRepository.imagePath!=null)
            faceDetectionReady.value = true
        else
            faceDetectionReady.value = false
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending DelayedBitmapUpdate so it cannot touch this model after it is
        // cleared.
        viewModelScope.cancel()
    }

    /** Loading state of the picked image: a ResultWrapper holding Loading, Loaded or Failed. */
    val imageLoadState = MutableLiveData<ResultWrapper>()

    /** Whether the loaded image became the working bitmaps: DoneState or an ExceptionResult. */
    val conversionState = MutableLiveData<ResultWrapper>()

    /** True when the server path is needed and there is no connection. */
    val networkError = MutableLiveData<Boolean>()

    /** Starts a run: true once an image is there to process, false when there is none. */
    val segmentationRequest: LiveData<Boolean> = faceDetectionReady

    /** The cut-out once its masks are saved; the dialog reports success on it. */
    val drawableMask = MediatorLiveData<Bitmap?>().apply {
        addSource(bitmapsReady) { ready -> if (ready) value = imageModel?.getTransparentBitmap(false) }
    }

    /** A failed run: no image, a load failure, a failed mask or a server error. */
    val processingError = MediatorLiveData<Exception>().apply {
        addSource(bitmapsReady) { ready -> if (!ready) value = Exception("Masks could not be built") }
        addSource(objectMaskResult) { result ->
            value = ((result as? ResultWrapper)?.data as? Exception) ?: Exception("Segmentation failed")
        }
    }

    /**
     * Progress of the run. The face-detection answer passes through here: a person is cut out on
     * the device, an object (or no detection) on the inference server.
     */
    val processingEvent = MediatorLiveData<Any>().apply {
        addSource(segmentationState) { value = it }
        addSource(personMaskResult) { result ->
            value = result
            onDetection((result as ResultWrapper).data as Boolean)
        }
    }

    /**
     * Loads and resizes the picked image, then runs face detection on it. Called off the main
     * thread by the processing dialog.
     */
    suspend fun runSegmentation(request: Boolean) {
        if (!request) {
            processingError.postValue(Exception("No image to process"))
            return
        }
        val context = faceDetectionManager.context
        imageLoadState.postValue(ResultWrapper(Loading))
        var converted = false
        try {
            repository!!.loadAndResize(context) { done ->
                converted = done
                conversionState.postValue(
                    ResultWrapper(if (done) DoneState.instance else ExceptionResult(Exception("Image bitmap conversion failed")))
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("loadImageForConversion Failed ${e.message}"))
        }
        if (!converted) {
            val error = Exception("Image can not be processed")
            imageLoadState.postValue(ResultWrapper(Failed(error)))
            processingError.postValue(error)
            return
        }
        imageLoadState.postValue(ResultWrapper(Loaded))
        reprocessImage(context)
    }

    /** Runs face detection on the loaded image; the answer arrives in personMaskResult. */
    fun reprocessImage(context: Context) {
        viewModelScope.launch {
            FaceDetectionTask(this@ModelProcessingViewModel, context)()
        }
    }

    /** Cuts a person out on the device. */
    suspend fun segmentImage(context: Context) {
        withContext(Dispatchers.Main) {
            HuaweiSegmentationTask(this@ModelProcessingViewModel, context)()
        }
    }

    /** Sends the image to the inference server and cuts the object out with its mask. */
    suspend fun postSegmentImage(bitmap: Bitmap, context: Context) {
        withContext(Dispatchers.Main) {
            SegmentationMaskTask(bitmap, this@ModelProcessingViewModel, context)()
        }
    }

    /** The scope the segmentation steps run in; cancelled once a run has ended. */
    val processingScope: CoroutineScope
        get() = viewModelScope

    /** Ends a run with the current image model: builds and saves its masks. */
    fun finishProcessing(context: Context) {
        setBitmaps(this, context)
    }

    private fun onDetection(isObject: Boolean) {
        val model = repository?.value as BackgroundModel?
        model?.isSegmented = isObject
        val context = faceDetectionManager.context
        if (!isObject) {
            viewModelScope.launch { segmentImage(context) }
        } else if (isOnline(context)) {
            model?.processedBitmap?.let { bitmap -> viewModelScope.launch { postSegmentImage(bitmap, context) } }
        } else {
            networkError.value = true
        }
    }

    @Suppress("DEPRECATION")
    private fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    companion object {

        /**
         * Sets bitmapsReady.value, so it must be called on the main thread.
         */
        fun setBitmaps(model: ModelProcessingViewModel, context: Context){
            val postWork = model.bitmapsReady
            val imageModel = model.imageModel
            try {
                val backgroundStorageURI = imageModel!!.getTransparentBitmap(false)
                val whitemsk = com.google.android.material.shape.e.n(backgroundStorageURI,context.resources.getColor(R.color.white))
                imageModel.resultBitmap=com.google.android.material.shape.e.o(whitemsk)
                val strokeBitmap = imageModel.getTransparentBitmap(false)
                val strokemsk = com.google.android.material.shape.e.n(strokeBitmap,context.resources.getColor(R.color.newred))
                // The red stroke mask is saved under index 1 and the plain transparent bitmap
                // under index 0.
                BitmapUtils.saveTransparentMask(context,strokemsk,1)
                val transparentBitmap =imageModel.getTransparentBitmap(false)
                BitmapUtils.saveTransparentMask(context,transparentBitmap,0)
                postWork.value = true
            } catch (e: Exception) {
                postWork.value = false
                FirebaseCrashlytics.getInstance().recordException(Exception("ModelProcessingVeiwModel setBitmaps..."+e.message))
            }
        }
    }
}
