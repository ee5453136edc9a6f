/*
 * Lists TextElements.TextElement.CItem entries, one text_listing_item row each: onCreateViewHolder
 * wraps every inflated row in an ElementViewHolder tied to this adapter, and onBindViewHolder
 * passes the entry at that position to the holder's setTextview.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.background.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.r
import com.mirator.photoeditorone.editor.models.TextElements

class TextItemAdapter(
    private val list: ArrayList<Any>,
    private val context: Context,
    private val textOnClick: FilterItemMarker,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overwritten by every onCreateViewHolder call, so it only holds the r built for the most
     * recently created row.
     */
    private lateinit var bindingItem: r
    /**
     * Returns the backing list itself, so changes made through items reach the adapter without any
     * notify call.
     */
    val items: ArrayList<Any> get() = list

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listItem =
            LayoutInflater.from(context).inflate(R.layout.text_listing_item, parent, false)

        // Bind the required child views; report the first one that is missing
        var missingId = R.id.imageWrapper
        // missingId names the step about to run, so a null at the itemTitle step throws with the
        // resource name of R.id.itemTitle.
        val imageWrapper =
            androidx.media2.exoplayer.external.util.b.s(R.id.imageWrapper, listItem) as ConstraintLayout?
        if (imageWrapper != null) {
            missingId = R.id.itemTitle
            val itemTitle =
                androidx.media2.exoplayer.external.util.b.s(R.id.itemTitle, listItem) as AppCompatTextView?
            if (itemTitle != null) {
                val root = listItem as ConstraintLayout
                bindingItem = r(root, imageWrapper, itemTitle, root)

                return ElementViewHolder(this, bindingItem)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + listItem.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must be an ElementViewHolder and every entry a
        // TextElements.TextElement.CItem, or these casts throw ClassCastException.
        val textItemHolder: ElementViewHolder = holder as ElementViewHolder
        val textElement: TextElements.TextElement.CItem =
            list[position] as TextElements.TextElement.CItem
        textItemHolder.setTextview(textElement)
    }


}
