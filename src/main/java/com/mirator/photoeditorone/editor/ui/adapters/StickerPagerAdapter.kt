/*
 * Builds one StickerFragment page per sticker element. Each page receives its element as a
 * Parcelable under the key "stickers" in its arguments.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirator.photoeditorone.editor.models.StickerElements
import com.mirator.photoeditorone.editor.ui.fragments.StickerFragment

class StickerPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must be set before the pager first calls getItemCount, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var elements: StickerElements

    override fun getItemCount(): Int = elements.stickerElements.size

    override fun createFragment(position: Int): Fragment {
        val data = elements.stickerElements[position]

        return StickerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("stickers", data)
            }
        }
    }
}
