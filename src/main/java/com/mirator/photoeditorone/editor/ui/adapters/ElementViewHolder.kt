/*
 * Row holder for TextItemAdapter, whose itemView is mBinding's a_4 view cast to ConstraintLayout;
 * that cast throws if a_4 is another type. setTextview must run on each bind so that the text and
 * click handler match the current item.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ElementViewHolder(
    private val owner: TextItemAdapter,
    private val mBinding: com.google.firebase.messaging.r
) : RecyclerView.ViewHolder(mBinding.a_4 as ConstraintLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /** Shows the preset text; a tap hands the item on through ClickHandler kind 11. */
    fun setTextview(item: com.mirator.photoeditorone.editor.models.TextElements.TextElement.CItem) {
        (mBinding.c_3 as androidx.appcompat.widget.AppCompatTextView).text = item.iText
        (mBinding.a_4 as ConstraintLayout).setOnClickListener(ai.prinolix.adapter.viewholder.ClickHandler(11, owner, this))
    }
}
