/*
 * Handles a tap on one asset row. A premium adapter without an active subscription hands the row's
 * item back to the adapter's onClick with null. In every other case it posts a ShowLoaderEvent on
 * the default EventBus and then has Glide decode assetUrl as a bitmap into target, so the loader
 * event goes out before the request starts.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.background.databinding.BackgroundBinding
import ai.prinolix.background.utilities.ImageSaver
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mirator.photoeditorone.editor.events.ShowLoaderEvent
import org.greenrobot.eventbus.EventBus

class AssetClickListener(
    private val owner: StickerAdapter,
    private val binding: BackgroundBinding,
    private val position: Int,
    private val assetUrl: String,
    private val target: ResourceTarget
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (owner.premium) {
            // position must be a valid index into owner.items, or the lookup throws
            // IndexOutOfBoundsException.
            if (!ImageSaver.isSubscribed(binding.root.context))
                owner.onClick(owner.items[position], null)
            else {
                EventBus.getDefault().post(ShowLoaderEvent())
                // DiskCacheStrategy.DATA keeps the fetched source on disk, and Priority.IMMEDIATE
                // puts this request ahead of others Glide has queued.
                Glide.with(binding.root.context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .priority(Priority.IMMEDIATE)
                    .load(assetUrl)
                    .into(target)
            }
        } else {
            EventBus.getDefault().post(ShowLoaderEvent())
            Glide.with(binding.root.context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.IMMEDIATE)
                .load(assetUrl)
                .into(target)
        }
    }

}
