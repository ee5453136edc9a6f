/*
 * Shows a row of effect entries in a RecyclerView, each with a name, an icon taken from the parent
 * element's absolute URL, a loading spinner and a premium badge. Binding reads each item's
 * selected, loading and premium flags. Taps go through the holder's callback. That callback sends
 * premium items to onUnSubscribed while there is no subscription, and sends every other item to
 * onClick, both with the tapped position.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.background.R
import ai.prinolix.background.databinding.AdjustItemBinding
import ai.prinolix.background.utilities.ImageSaver
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mirator.photoeditorone.editor.models.EffectElement
import com.mirator.photoeditorone.editor.models.EffectItem

class EffectAdapter(
    private val parent: EffectElement<EffectItem>,
    private val list: List<EffectItem>,
    private val onClick: (Int) -> Unit,
    private val onUnSubscribed: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable ids come from itemId, so every item in list needs a distinct itemId for
        // RecyclerView to match rows to items across updates.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long = list[position].itemId.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClickViewHolder).binding.run {
            list[position].let { item ->
                //Setting the Category Items
                itemName.text = item.itemName

                //Setting the selected state of the Category Item
                if (item.isItemSelected) {
                    // A selected item gets the orange name and shows the spinner only while
                    // itemIsLoading is set; an unselected item is white with no spinner.
                    itemName.setTextColor(ContextCompat.getColor(root.context, R.color.editor_orange_color))
                    if (item.itemIsLoading) {
                        progressView.visibility = View.VISIBLE
                    } else {
                        progressView.visibility = View.GONE
                    }
                } else {
                    itemName.setTextColor(Color.WHITE)
                    progressView.visibility = View.GONE
                }
                // The badge shows for premium items only while ImageSaver reports no subscription.
                ivPremium.visibility = if (item.isPremium && !ImageSaver.isSubscribed(root.context)) {
                    View.VISIBLE
                } else View.GONE

                parent.getAbsoluteUrl(item).let { itemIconUrl ->
                    if (!TextUtils.isEmpty(itemIconUrl)) {
                        Glide.with(root.context)
                            .load(itemIconUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(itemIcon)
                    }
                }

                if (position == list.size - 1) {
                    lineView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClickViewHolder(
            binding = AdjustItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick = { itemPosition ->
                if (this.list[itemPosition].isPremium && !ImageSaver.isSubscribed(parent.context)) onUnSubscribed(itemPosition)
                else onClick(itemPosition)
            })
    }
}
