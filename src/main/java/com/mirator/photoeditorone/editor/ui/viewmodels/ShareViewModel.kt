package com.mirator.photoeditorone.editor.ui.viewmodels

import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.ImageSaver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.AppContextual
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.Failure
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.Loading
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.ShareState
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.Success
import com.mirator.photoeditorone.editor.ui.utils.FileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import com.mirator.photoeditorone.editor.ui.utils.ImageLoadState
import vyro.networklibrary.utils.ResultWrapper
import javax.inject.Inject

class ShareViewModel @Inject constructor() : ViewModel() {
    val jpegResult = MutableLiveData<ResultWrapper>()
    /**
     * Same instance as jpegResult, not a read-only view; each Live field here aliases the property
     * above it.
     */
    val jpegResultLive = jpegResult

    val pngResult = MutableLiveData<ResultWrapper>()
    val pngResultLive = pngResult

    val uriResult = MutableLiveData<ResultWrapper>()
    val uriResultLive = uriResult

    val shareResult = MutableLiveData<ResultWrapper>()
    val shareResultLive = shareResult

    /** True while an image is being written; the sheet ignores taps then. */
    val isImageSaving = MutableLiveData(false)

    /** True asks the sheet to close. */
    val dismiss = MutableLiveData(false)

    /** Set by the sheet once it is shown; the image is written only when a share or save-as asks. */
    val prepareShareImage = MutableLiveData(false)
    val prepareShareImageState = MutableLiveData<ShareState>()

    /** The state of writing the image that the sheet shares: Loading, Success(uri) or Failure. */
    val saveImageState = MutableLiveData<ShareState?>()

    /** The MIME type of the pending share or save-as, such as "image/jpeg". */
    val saveOrShare = MutableLiveData<String>()

    /** A share to an app (its MIME type), and a share once the image is written (its MIME type). */
    val shareImageEvent = MutableLiveData<Event<String>?>()
    val saveAsShareEvent = MutableLiveData<Event<String>?>()

    /** Set when a system screen the sheet opened returns with RESULT_OK. */
    val getShareUri = MutableLiveData(false)

    /** The save states of the save-as list, under the names its click handler uses. */
    val jpegSaveState get() = jpegResult
    val pngSaveState get() = pngResult
    val pdfSaveEvent = MutableLiveData<ResultWrapper>()

    /**
     * Writes the editor's current image through MediaStore, as PNG when the pending MIME type is
     * PNG and as JPEG otherwise, and reports it on saveImageState; with isShare the sheet is then
     * asked to share it.
     */
    fun getPrepareToSave(isShare: Boolean, isSave: Boolean) {
        val bitmap = (com.google.firebase.perf.logging.b.u()?.value as? BackgroundModel)?.sourceBitmap
        val context = AppContextual.instance
        if (bitmap == null || context == null) {
            saveImageState.value = Failure(IllegalStateException("No image to save"))
            return
        }
        val mimeType = saveOrShare.value ?: FileType.JPEG.mimeType
        val fileType = if (mimeType.endsWith("png", ignoreCase = true)) FileType.PNG else FileType.JPEG
        isImageSaving.value = true
        saveImageState.value = Loading
        viewModelScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) { ImageSaver.saveBitmap(context, bitmap, fileType, true) }
            }
            isImageSaving.value = false
            result.onSuccess { uri ->
                saveImageState.value = Success(uri)
                if (isShare) {
                    saveAsShareEvent.value = Event(fileType.mimeType)
                }
            }.onFailure { error ->
                saveImageState.value = Failure(error)
            }
        }
    }
}

