/*
 * Handles three kinds of click, chosen by type: 0 toggles an album-picker popup, 1 confirms the
 * current selection, and any other value closes the popup or, if none is open, goes back. The
 * popup lists albums from the gallery view model through an AlbumAdapter. It is stored on the
 * fragment so that later clicks and the dismiss listener can find it. While it is open, the done
 * button is marked selected.
 */
package ai.prinolix.gallery.presentation.gallery

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.R
import ai.prinolix.gallery.presentation.gallery.adapters.AlbumAdapter
import ai.prinolix.gallery.presentation.models.AlbumGroupModel
import android.net.Uri
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView

class GalleryClickHandler(
    val fragment: GalleryFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val popupWindow = fragment.popupWindow
                // A null or hidden popup means a new one is built on every open; an open one is
                // dismissed instead.
                if (popupWindow == null || !popupWindow.isShowing) {
                    val utilsBase = fragment.galleryViewModel().albums.value
                    val rootView = fragment.binding?.root?.rootView as ViewGroup
                    val view = fragment.layoutInflater.inflate(R.layout.layout_albums, rootView, false)
                    val recyclerView = view.findViewById<RecyclerView>(R.id.rvAlbums)!!
                    val albumAdapter = AlbumAdapter(GalleryStateHolder(fragment))
                    // With no albums loaded yet, the adapter gets an empty list rather than null.
                    val list = if (utilsBase == null) {
                        null
                    } else {
                        utilsBase.albums()
                    }
                    albumAdapter.submitList(list ?: emptyList<AlbumGroupModel>())
                    recyclerView.adapter = albumAdapter

                    val parentHeight = fragment.binding?.root?.height
                    val anchorHeight = fragment.binding?.toolbar?.height
                    // Fills the space under the toolbar minus dropdownOffset; for example, a 2000
                    // px root, a 150 px toolbar and an offset of 50 give 1800. If either height is
                    // missing, it falls back to wrap content.
                    val height = if (parentHeight != null && anchorHeight != null) {
                        parentHeight - (anchorHeight + fragment.dropdownOffset)
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    val popUpWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height)
                    popUpWindow.apply {
                        isOutsideTouchable = false
                        // Focusable lets the popup take touches and key events, including back,
                        // while it is open.
                        isFocusable = true
                        val transition = TransitionInflater.from(fragment.requireContext())
                            .inflateTransition(android.R.transition.slide_top)
                        enterTransition = transition
                        exitTransition = TransitionInflater.from(fragment.requireContext())
                            .inflateTransition(android.R.transition.slide_top)
                        setOnDismissListener(AlbumPopupDismissListener(fragment))
                    }
                    // Drops down from the clicked view, shifted down by the toolbar's y position;
                    // the !! throws if the binding or toolbar is gone.
                    popUpWindow.showAsDropDown(v, 0, fragment.binding?.toolbar?.y?.toInt()!!, 0)
                    fragment.popupWindow = popUpWindow
                    fragment.binding?.doneButton?.isSelected = true
                } else {
                    fragment.dismissPopup()
                }
                // Logged on every click of this kind, whether the popup was opened or closed.
                AnalyticsLogger.trackEvent("HS_Gallery_Recents", "OPENED", 0, fragment.analytics)
            }
            1 -> {
                val galleryViewModel = fragment.galleryViewModel()
                val selectedMedia = galleryViewModel.mediaUi
                // A demo item's local URI takes precedence. Otherwise the selected gallery item's
                // content URI is used, and with neither, nothing is selected, though the event is
                // still logged.
                val uriString = selectedMedia?.localMediaUri
                if (uriString != null) {
                    galleryViewModel.selectImage(Uri.parse(uriString))
                } else {
                    galleryViewModel.selectedMedia?.let {
                        galleryViewModel.selectImage(it.contentUri)
                    }
                }
                AnalyticsLogger.trackEvent("HS_Gallery_img_selection_tick", "DONE", 0, fragment.analytics)
            }
            else -> {
                val popupWindow = fragment.popupWindow
                if (popupWindow?.isShowing == true) {
                    fragment.dismissPopup()
                } else {
                    // Back is only forwarded to the activity when no popup is consuming the click.
                    fragment.requireActivity().onBackPressed()
                }
            }
        }
    }
}
