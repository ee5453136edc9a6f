/*
 * Clears the done button's selected state whenever the album popup closes, undoing the highlight
 * set when it opened.
 */
package ai.prinolix.gallery.presentation.gallery

import android.widget.PopupWindow

class AlbumPopupDismissListener(
    val fragment: GalleryFragment
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        fragment.binding?.doneButton?.isSelected = false
    }
}
