/*
 * Handles a sticker tap: a non-null bitmap is posted as a BitmapEvent on the default EventBus,
 * while a null bitmap opens PurchaseActivity instead.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import android.content.Intent
import android.graphics.Bitmap
import com.mirator.photoeditorone.editor.events.BitmapEvent
import com.mirator.photoeditorone.editor.models.StickerElements
import org.greenrobot.eventbus.EventBus

class StickerPurchaseCallback(
    private val fragment: StickerFragment
) : (StickerElements.StickerElement.CItem, Bitmap?) -> Unit {

    override fun invoke(cItem: StickerElements.StickerElement.CItem, bitmap: Bitmap?) {
        // The elvis branch runs only for a null bitmap, because post returns Unit rather than
        // null.
        bitmap?.let { EventBus.getDefault().post(BitmapEvent(it)) } ?: fragment.startActivity(
            Intent(fragment.requireActivity(), PurchaseActivity::class.java).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        )
    }
}
