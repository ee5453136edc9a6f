/*
 * Adds horizontal spacing around each item of a RecyclerView: the first item gets the outer
 * spacing on its left and the inner spacing on its right, the last item gets the reverse, and
 * every other item gets the inner spacing on both sides. When the RecyclerView has no adapter, or
 * the view has no adapter position, no spacing is set here.
 */
package ai.prinolix.custom.ui.gallery.adapter

import ai.prinolix.background.R

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GalleryItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Get the adapter from the RecyclerView.
        val adapter = parent.adapter ?: return

        // Get the item count.
        val itemCount = adapter.itemCount

        // Get the view position.
        val position = parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: -1

        // The view has no adapter position, don't calculate.
        if (position == -1) {
            return
        }

        val itemInnerHorizontalSpacing =
            view.resources.getDimension(R.dimen.category_item_inner_horizontal_padding).toInt()
        val itemOuterHorizontalSpacing =
            view.resources.getDimension(R.dimen.category_item_outer_horizontal_padding).toInt()

        // The first check wins, so a list of one item gets outer on the left and inner on the
        // right; with three items, position 0 is outer/inner, 1 is inner/inner and 2 is
        // inner/outer.
        if (position == 0) { // first
            outRect.left = itemOuterHorizontalSpacing
            outRect.right = itemInnerHorizontalSpacing
        } else if (position == itemCount - 1) { // last
            outRect.left = itemInnerHorizontalSpacing
            outRect.right = itemOuterHorizontalSpacing
        } else { // other
            outRect.left = itemInnerHorizontalSpacing
            outRect.right = itemInnerHorizontalSpacing
        }
    }
}
