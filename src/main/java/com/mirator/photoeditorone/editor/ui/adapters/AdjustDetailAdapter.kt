/*
 * Binds each AdjustDetailModel to an inflated adjust_detail_item row, showing its title, its icon
 * from TOOL_ICONS, a premium badge and an underline on the selected row. A tap on a row's
 * imageWrapper goes to an AdapterClickListener of kind 2, which is given this adapter, the row's
 * binding and its position. The rows, the premium callback and the fragment are exposed for that
 * listener. selectedPosition is the only selection state and is read on every bind, so changing it
 * only shows once the affected rows are rebound.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.background.Adapters.AdapterClickListener
import ai.prinolix.background.R
import ai.prinolix.background.databinding.AdjustItemBinding
import ai.prinolix.background.utilities.ImageSaver
import com.mirator.photoeditorone.editor.ui.adapters.ToolIcons.TOOL_ICONS
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.models.AdjustDetailModel
import java.util.Locale

class AdjustDetailAdapter(
    private val list: ArrayList<AdjustDetailModel>,
    private val context: Context,
    private val onClick:AdapterClickListener,
    private val onUnSubscribe: (AdjustDetailModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overwritten on each onCreateViewHolder, so it holds only the most recently created row
     * binding; each holder keeps its own copy in its binding field.
     */
    lateinit var bindingItem: AdjustItemBinding
    /**
     * -1 matches no position, so no row is underlined until a row index is stored here.
     */
    var selectedPosition = -1

    /** The rows, the premium-row callback and the hosting AdjustFragment, read by AdapterClickListener's adjust branch. */
    val items: ArrayList<AdjustDetailModel> get() = list
    val premiumClick: (AdjustDetailModel) -> Unit get() = onUnSubscribe
    var fragment: Any? = null
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as EditorItemViewHolder
        val model = list[position]
        // The premium badge is VISIBLE only when the model is premium and ImageSaver.isSubscribed
        // is false, and otherwise GONE. The icon key is lowercased under Locale.ROOT so the device
        // language cannot change the lookup, and an image name with no TOOL_ICONS entry throws
        // NullPointerException through the !!.
        holder.binding.titleName.text = model.title
        (holder.binding.ivPremium as ImageView).visibility =
            if (model.isPremium && !ImageSaver.isSubscribed(holder.binding.root.context)) View.VISIBLE else View.GONE
        (holder.binding.itemIcon as AppCompatImageView).setImageResource(
            TOOL_ICONS[model.image.lowercase(Locale.ROOT)]!!
        )
        // With selectedPosition 3, only row 3 shows its underline; the others use INVISIBLE rather
        // than GONE, so they keep the underline's space and row heights stay equal.
        if (selectedPosition == position) {
            holder.binding.textUnderLine.visibility = View.VISIBLE
        } else {
            holder.binding.textUnderLine.visibility = View.INVISIBLE
        }


        (holder.binding.imageWrapper as ConstraintLayout).setOnClickListener(AdapterClickListener(this, holder.binding, position, 2))
    }

    /**
     * Each required child id is looked up in turn, and the nesting stops at the first null result;
     * id always holds the id currently being checked.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding1 = LayoutInflater.from(context)
            .inflate(R.layout.adjust_detail_item, parent, false)
        var id = R.id.imageWrapper
        val imageWrapper = androidx.media2.exoplayer.external.util.b.s(R.id.imageWrapper, binding1) as ConstraintLayout?
        if (imageWrapper != null) {
            id = R.id.itemIcon
            val itemIcon = androidx.media2.exoplayer.external.util.b.s(R.id.itemIcon, binding1) as AppCompatImageView?
            if (itemIcon != null) {
                id = R.id.ivPremium
                val ivPremium = androidx.media2.exoplayer.external.util.b.s(R.id.ivPremium, binding1) as ImageView?
                if (ivPremium != null) {
                    // The inflated root must be a ConstraintLayout or this cast throws
                    // ClassCastException; the same root fills both the root slot and the fifth
                    // argument of AdjustItemBinding.
                    val root = binding1 as ConstraintLayout
                    id = R.id.textUnderLine
                    val textUnderLine = androidx.media2.exoplayer.external.util.b.s(R.id.textUnderLine, binding1)
                    if (textUnderLine != null) {
                        id = R.id.titleName
                        val titleName = androidx.media2.exoplayer.external.util.b.s(R.id.titleName, binding1) as TextView?
                        if (titleName != null) {
                            bindingItem = AdjustItemBinding(
                                root,
                                imageWrapper,
                                itemIcon,
                                ivPremium,
                                root,
                                textUnderLine,
                                titleName
                            )
                            // The holder is built from the binding's root and then given the same
                            // binding, which onBindViewHolder reads back through holder.binding.
                            return EditorItemViewHolder(bindingItem.root).apply {
                                this.binding = this@AdjustDetailAdapter.bindingItem
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if itemIcon is absent, id is
        // still R.id.itemIcon, so the message names that view's resource.
        throw NullPointerException("Missing required view with ID: ".plus(binding1.resources.getResourceName(id)))
    }
}
