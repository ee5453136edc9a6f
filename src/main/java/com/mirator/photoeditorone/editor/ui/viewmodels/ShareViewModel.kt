package com.mirator.photoeditorone.editor.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirator.photoeditorone.editor.ui.utils.ImageLoadState
import vyro.networklibrary.utils.ResultWrapper
import javax.inject.Inject

class ShareViewModel @Inject constructor() : ViewModel() {
    val jpegResult = MutableLiveData<ResultWrapper<ImageLoadState>>()
    /**
     * Same instance as jpegResult, not a read-only view; each Live field here aliases the property
     * above it.
     */
    val jpegResultLive = jpegResult

    val pngResult = MutableLiveData<ResultWrapper<ImageLoadState>>()
    val pngResultLive = pngResult

    val uriResult = MutableLiveData<ResultWrapper<ImageLoadState>>()
    val uriResultLive = uriResult

    val shareResult = MutableLiveData<ResultWrapper<ImageLoadState>>()
    val shareResultLive = shareResult
}
