/*
 * Lists the stickers of one StickerElement. Each row's thumbnail is fetched by Glide from a URL
 * made of a base prefix, the element's folder and the item's thumbName. Each bind also creates a
 * ResourceTarget for that row and gives it, with the asset URL, to an AssetClickListener. When a
 * load into that target completes, the target puts the bitmap in the row's image view and calls
 * onClick with the item at that position.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.R
import ai.prinolix.background.databinding.BackgroundBinding
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.mirator.photoeditorone.editor.models.StickerElements
import com.mirator.photoeditorone.editor.ui.fragments.StickerPurchaseCallback
import java.io.File
import ai.prinolix.cipher.CipherKeys

class StickerAdapter(element: StickerElements.StickerElement,
                     val onClick: StickerPurchaseCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val folder: String = element.cFolder
    val items: List<StickerElements.StickerElement.CItem> = element.cItems
    val premium: Boolean = element.isPremium

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StickerViewHolder
        val it = items[position]
        // base is AnalyticsLogger.concatStrings applied to CipherKeys.getKey() and the
        // sticker-elements path. Both URLs append folder, File.separator and a file name, so they
        // differ only in thumbName versus assetName.
        val base = AnalyticsLogger.concatStrings(CipherKeys.getKey(), "stickers/sticker-elements/")
        val binder = viewHolder.binding
        val thumbUrl = base + folder + File.separator + it.thumbName
        val motionUrl = base + folder + File.separator + it.assetName
        // The target is bound to this position; the ResourceTarget and the asset URL go to the
        // click listener set on primaryView below.
        val dest = ResourceTarget(binder,this, position)
        // The thumbnail is requested at 200 by 200, cached on disk in all forms, and given high
        // priority among Glide requests.
        Glide.with(binder.root.context)
            .load(thumbUrl)
            .apply(
                RequestOptions().override(200, 200)
            )
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .into(binder.secondaryView as ImageView)

        (binder.primaryView as ConstraintLayout).setOnClickListener(AssetClickListener(this,binder,position,motionUrl,dest))
    }

    /**
     * Only itemIcon is looked up; a missing itemIcon throws with its resource name, and a root
     * that is not a ConstraintLayout fails the cast.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            android.view.LayoutInflater.from(parent.context).inflate(R.layout.sticker_list_item, parent, false)
        var id = R.id.itemIcon
        val imageView = androidx.media2.exoplayer.external.util.b.s(id, view) as ImageView?
        if (imageView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + (
                    view.resources.getResourceName(id)
                )
            )
        } else {
            val constraintLayout = view as ConstraintLayout
            // The root serves as both the first and third arguments of BackgroundBinding, and the
            // image view sits between them.
            val binding = BackgroundBinding(constraintLayout, imageView, constraintLayout, 4)
            return StickerViewHolder(binding)
        }
    }
}
