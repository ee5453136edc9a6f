/*
 * Builds one TextFragment page per text element. Each page receives only that element's cItems
 * under the key "text_data".
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirator.photoeditorone.editor.models.TextElements
import com.mirator.photoeditorone.editor.ui.fragments.TextFragment

class TextPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must be assigned before getItemCount is first called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textElements: ArrayList<TextElements.TextElement>

    override fun getItemCount(): Int = textElements.size

    override fun createFragment(position: Int): Fragment {
        val data = textElements[position].cItems

        return TextFragment().apply {
            arguments = Bundle().apply {
                // Copied into a new ArrayList because putParcelableArrayList accepts only an
                // ArrayList.
                putParcelableArrayList("text_data", ArrayList(data))
            }
        }
    }
}
