package com.mirator.photoeditorone.editor.ui.fragments.stickers

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The colour list's twin of FontScrollListener: when scrolling stops, the first visible colour is
 * selected and applied to the text, or to its background while the background colours (the list
 * with the transparent entry) are shown.
 */
class ColorScrollListener(
    private val fragment: TextEditorDialogFragment,
    private val layoutManager: LinearLayoutManager,
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only a settled list selects, so a fling applies the colour it stops on, not every colour
        // passed.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val position = layoutManager.findFirstVisibleItemPosition()
        val colors = fragment.colorModels ?: return
        // -1 means no row is laid out; positions past colorModels are ignored rather than read out
        // of range.
        if (position == -1 || position >= colors.size) return
        fragment.colorAdapter.dispatchSelection(this.recyclerView, position)
        val color = colors[position].mColor
        if (fragment.withTransparentColor) {
            // The colour is stored in fontModel even when the background is not a GradientDrawable
            // and so shows no change.
            fragment.fontModel.mBgColorFinal = color
            (fragment.textEditText.background as? GradientDrawable)?.setColor(color)
        } else {
            fragment.fontModel.mTextColorFinal = color
            fragment.textEditText.setTextColor(color)
        }
    }
}
