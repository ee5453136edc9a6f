/*
 * Holds a font row's text and parent layout views. On creation it routes taps on the whole row to
 * a ClickHandler built with 9, the adapter and this holder.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.background.R
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class FontViewHolder(adapter: EditorItemAdapter, itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * The !! makes construction throw if the row layout has no fontTextView.
     */
    val fontText: TextView = itemView.findViewById<TextView>(R.id.fontTextView)!!
    val parentLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.parentView)!!
    companion object {
        const val INITIAL_POSITION = 0
    }
    init {
        itemView.setOnClickListener(ai.prinolix.adapter.viewholder.ClickHandler(9, adapter, this))
    }
}
