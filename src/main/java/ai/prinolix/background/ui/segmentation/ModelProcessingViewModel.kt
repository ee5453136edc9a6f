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
    val viewModelScope = CoroutineScope(Dispatchers.Main + androidx.media2.exoplayer.external.drm.e.b())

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
