package com.mirator.photoeditorone.editor.ui.viewmodels

import ai.prinolix.background.models.BackgroundModel
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirator.photoeditorone.editor.ui.utils.ImageLoadState
import vyro.networklibrary.utils.ResultWrapper

class CropViewModel : ViewModel() {
    val isLoading = MutableLiveData(false)
    val isDialogShown = MutableLiveData(false)
    val isDialogShownLive = isDialogShown

    val resultLive = MutableLiveData<ResultWrapper<ImageLoadState>>()
    val resultLiveAlias = resultLive

    val history: ArrayList<Any?> = arrayListOf()

    // The current image lives in the shared background repository
    val bitmap: Bitmap?
        get() = (com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).sourceBitmap

    /**
     * Clears the flag first; popBackStack is asynchronous and does nothing on an empty back stack.
     */
    fun dismissFragment(requireActivity: FragmentActivity) {
        isDialogShown.value = false
        requireActivity.supportFragmentManager.popBackStack()
    }

    /**
     * Writes into the same model the bitmap getter reads, so a later SaveBitmapTask saves this
     * image. isLoading is not cleared here.
     */
    fun saveBitmap(bitmap: Bitmap) {
        isLoading.value = true
        (com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).sourceBitmap = bitmap
    }
}
