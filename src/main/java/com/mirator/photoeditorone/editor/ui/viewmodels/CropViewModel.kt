package com.mirator.photoeditorone.editor.ui.viewmodels

import ai.prinolix.background.models.BackgroundModel
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirator.photoeditorone.editor.models.FilterList
import com.mirator.photoeditorone.editor.models.MoshiInstance
import com.mirator.photoeditorone.editor.models.OverlayList
import com.mirator.photoeditorone.editor.ui.fragments.stickers.AssetReader
import com.mirator.photoeditorone.editor.ui.utils.ImageLoadState
import vyro.networklibrary.utils.ResultWrapper

class CropViewModel : ViewModel() {
    val isLoading = MutableLiveData(false)
    val isDialogShown = MutableLiveData(false)
    val isDialogShownLive = isDialogShown

    val resultLive = MutableLiveData<ResultWrapper>()
    val resultLiveAlias = resultLive

    val history: ArrayList<Uri> = arrayListOf()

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

    /** The current image, as the bitmap property gives it. */
    fun currentBitmap(): Bitmap? = bitmap

    /** A tool's applied result becomes the current image. */
    fun updateBitmap(bitmap: Bitmap) = saveBitmap(bitmap)

    /** Closes the open tool: the same as dismissFragment. */
    fun navigateBack(activity: FragmentActivity) = dismissFragment(activity)

    /** Closes the open tool after its result is applied: the same as dismissFragment. */
    fun closeEditor(activity: FragmentActivity) = dismissFragment(activity)

    /**
     * Writes into the same model the bitmap getter reads, so a later SaveBitmapTask saves this
     * image. isLoading is raised after it, so the editor's observer records this image in its
     * history; it is not cleared here.
     */
    fun saveBitmap(bitmap: Bitmap) {
        (com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).sourceBitmap = bitmap
        isLoading.value = true
    }

    /**
     * Runs once the storage permission is granted: saves the current image through MediaStore
     * (SaveBitmapTask), which posts its state on resultLive.
     */
    fun loadGalleryImages(activity: FragmentActivity) {
        SaveBitmapTask(this, activity).execute()
    }

    /**
     * The filter categories of the Filters tool, from the catalogue asset [FILTERS_ASSET]; empty
     * when the asset is missing.
     */
    fun loadFiltersGallery(context: Context): List<FilterList.FilterElements> =
        AssetReader.readAsset(context, FILTERS_ASSET)
            ?.let { MoshiInstance.moshi.adapter(FilterList::class.java).fromJson(it)?.filterElements }
            ?: emptyList()

    /**
     * The overlay categories of the Overlay tool, from the catalogue asset [OVERLAYS_ASSET]; empty
     * when the asset is missing.
     */
    fun loadOverlaysGallery(context: Context): ArrayList<OverlayList.OverlayElement> =
        ArrayList(AssetReader.readAsset(context, OVERLAYS_ASSET)
            ?.let { MoshiInstance.moshi.adapter(OverlayList::class.java).fromJson(it)?.overlayElements }
            ?: emptyList())

    companion object {
        /** The catalogue files of the Filters and Overlay tools in the app's assets. */
        const val FILTERS_ASSET = "filters.json"
        const val OVERLAYS_ASSET = "overlays.json"
    }

    /** Replaces the image being edited without recording an edit. */
    fun setBitmap(bitmap: Bitmap) {
        (com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).sourceBitmap = bitmap
    }

    /**
     * Reloads the open tool (added under the tag "tag") so that it reads the current image again.
     */
    fun loadCropImage(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag("tag") ?: return
        fragmentManager.beginTransaction().detach(fragment).commitNow()
        fragmentManager.beginTransaction().attach(fragment).commitNow()
    }
}

