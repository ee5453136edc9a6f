/*
 * Shows a list of save-as options, each row with a spinner, a premium badge or a label. Each row's
 * tap goes through an AdapterClickListener carrying this adapter, the item, its position and the
 * code 4. A caller flags a row as loading in the list, then calls markSaved when the save ends;
 * that clears the flag, sets the saved flag and rebinds the row. The list passed in is the one
 * stored and exposed by items, so edits to it show on the next bind.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.background.Adapters.AdapterClickListener
import ai.prinolix.background.R
import ai.prinolix.background.databinding.PremiumItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.models.ImageSaveAs

class ImageSaveAdapter(
    private val imageSaveAsList: ArrayList<ImageSaveAs>,
    private val context: FragmentActivity,
    private val click: ValueChangeListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the binding from the latest onCreateViewHolder call; each holder gets its own
     * copy in its binding field, and onBindViewHolder reads that one.
     */
    lateinit var bindingItem: PremiumItemBinding
    /**
     * One flag for the whole adapter, not one per row, read by every bind of a non-loading row.
     */
    var saved = false

    /** The share sheet that hears the taps. */
    val fragment: ValueChangeListener get() = click

    /** The rows, in order. */
    val items: ArrayList<ImageSaveAs> get() = imageSaveAsList
    override fun getItemCount(): Int {
        return imageSaveAsList.size
    }
    /**
     * position must be a valid index into the list; notifyItemChanged then rebinds just that row.
     */
    fun markSaved(position: Int, saved: Boolean) {
        this.saved = saved

        imageSaveAsList[position].isLoading = false

        notifyItemChanged(position)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = imageSaveAsList[position]

        if (holder is EffectViewHolder) {

            with(holder.binding) {

                ivImage.setImageResource(item.resource)
                saveText.setText(item.name)

                // A loading row shows the spinner in place of tvName, which is made INVISIBLE so
                // it still keeps its space in the layout.
                if (item.isLoading) {
                    loadingSpinner.visibility = View.VISIBLE
                    tvName.visibility = View.INVISIBLE
                } else {

                    if (saved) {
                        loadingSpinner.visibility = View.GONE
                        tvName.visibility = View.VISIBLE
                        tvName.text=context.resources.getString(R.string.saved)
                    }
                    item.isLoading = false

                }

                // This check runs after the loading and saved branches, so the tvName visibility
                // set here is the one left on screen.
                if (item.isPro) {
                    ivPremium.visibility = View.GONE
                    tvName.setText(context.resources.getString(R.string.save))
                    tvName.visibility=View.VISIBLE

                } else {
                    tvName.visibility = View.GONE
                 ivPremium.visibility = View.VISIBLE
                }
                // A new listener is made on each bind, so it captures this row's current item and
                // position.
                rootView.setOnClickListener(AdapterClickListener(this@ImageSaveAdapter,item,position,4))
            }
        }
    }

    /**
     * Every row uses the same layout, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        bindingItem = PremiumItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // The holder's binding is set here, before any bind reads it.
        return EffectViewHolder(bindingItem.root).apply {
            binding = bindingItem
        }
    }
}
