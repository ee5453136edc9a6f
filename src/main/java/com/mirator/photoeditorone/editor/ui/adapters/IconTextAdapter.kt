/*
 * Shows each FragmentElement as an icon over its name in icon_text_item cards. The icon name is
 * matched without regard to case against eight fixed drawable names. Any exception while choosing
 * the icon is sent to Crashlytics and binding carries on, so the white SRC_IN tint, which keeps
 * the icon's shape and paints it white, the label and the click listener are still applied. A tap
 * goes to OverlayClickListener with kind 20 and this adapter, and the row's item rides on the
 * view's tag.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.Adapters.OverlayClickListener
import ai.prinolix.background.R
import ai.prinolix.background.databinding.BackgroundBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.photoeditorone.editor.models.BaseFragmentElements

class IconTextAdapter(
    mContext: Context,
    private val list: List<BaseFragmentElements.FragmentElement>,
    val onElementClick: ItemSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept for the ContextCompat colour lookup made on every bind.
     */
    private val context = mContext

    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as IconTextViewHolder
        val item = list[position]
        // Only the icon selection is guarded; a failure here is recorded and does not stop the
        // rest of the bind.
        try {
            val iconName = item.fDrawable
            // Matching ignores case, so "IC_MENU_FILTER" selects ic_menu_filter. A name that
            // matches none of the eight cases sets no image, so a recycled card keeps the icon it
            // showed before.
            when {
                iconName.equals("ic_menu_crop", true) -> {
                    (viewHolder.binding.primaryView as AppCompatImageView)
                        .setImageResource(R.drawable.ic_menu_crop)
                }
                iconName.equals("ic_menu_filter", true) -> {
                    (viewHolder.binding.primaryView as AppCompatImageView)
                        .setImageResource(R.drawable.ic_menu_filter)
                }
                iconName.equals("ic_menu_overlay", true) -> {
                    (viewHolder.binding.primaryView as AppCompatImageView)
                        .setImageResource(R.drawable.ic_menu_overlay)
                }
                iconName.equals("ic_menu_adjust", true) -> {
                    (viewHolder.binding.primaryView as AppCompatImageView)
                        .setImageResource(R.drawable.ic_menu_adjust)
                }
                iconName.equals("ic_menu_detail", true) -> {
                    (viewHolder.binding.primaryView as AppCompatImageView)
                        .setImageResource(R.drawable.ic_menu_detail)
                }
                iconName.equals("ic_menu_fit", true) -> {
                    (viewHolder.binding.primaryView as AppCompatImageView)
                        .setImageResource(R.drawable.ic_menu_fit)
                }
                iconName.equals("ic_menu_sticker", true) -> {
                    (viewHolder.binding.primaryView as AppCompatImageView)
                        .setImageResource(R.drawable.ic_menu_sticker)
                }
                iconName.equals("ic_menu_text", true) -> {
                    (viewHolder.binding.primaryView as AppCompatImageView)
                        .setImageResource(R.drawable.ic_menu_text)
                }
            }
        } catch (e: Exception) {
            // The message is AnalyticsLogger.appendString applied to the fixed prefix and the
            // exception's message, wrapped in a new Exception.
            FirebaseCrashlytics.getInstance()
                .recordException(Exception(AnalyticsLogger.appendString(" BaseElement Adapter...", e.message)))
        }

        (viewHolder.binding.primaryView as AppCompatImageView).setColorFilter(ContextCompat.getColor(context, R.color.white),
            android.graphics.PorterDuff.Mode.SRC_IN)

        (viewHolder.binding.secondaryView as TextView).text = item.fName

        // Rewritten on every bind, so a recycled view always carries the item it now shows rather
        // than an earlier one.
        viewHolder.itemView.tag = item

        // The listener gets only this adapter and kind 20, not the position.
        viewHolder.itemView.setOnClickListener(OverlayClickListener(this, 20))
    }

    /**
     * id tracks the view being checked, so the exception names whichever of iconImage or text came
     * back null first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.icon_text_item, parent, false)

        var binding: BackgroundBinding
        var id = R.id.iconImage
        val icon = androidx.media2.exoplayer.external.util.b.s(R.id.iconImage, view) as AppCompatImageView?
        if (icon != null) {
            id = R.id.text
            val text = androidx.media2.exoplayer.external.util.b.s(R.id.text, view) as TextView?
            if (text != null) {
                // The card root must be a MaterialCardView or this cast throws ClassCastException.
                binding = BackgroundBinding(2, view as MaterialCardView,
                    icon, text)
                return IconTextViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
