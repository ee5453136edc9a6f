/*
 * Handles clicks for unrelated views, where kind picks the action and first, second and third hold
 * its inputs: 0 closes a native ad, 1 passes the values and clicked view to an AppLovin method,
 * and any other kind applies an aspect ratio in the crop editor. Values are cast only on click, so
 * wrong types throw then.
 */
package ai.prinolix.ads.ui.binding

import ai.prinolix.ads.databinding.NativeAdBinding
import ai.prinolix.background.Adapters.BackgroundAdapter
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.mirator.photoeditorone.editor.models.FitRatioModel
import com.mirator.photoeditorone.editor.ui.adapters.CropListener
import com.mirator.photoeditorone.editor.ui.adapters.ItemViewHolder
import com.mirator.photoeditorone.editor.ui.fragments.FitFinalFragment

// Shared click listener; "kind" selects which action runs with the three captured values
class DispatchingClickListener(@JvmField val kind: Int, @JvmField val first: Any, @JvmField val second: Any, @JvmField val third: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The close callback runs before the ad is destroyed and its root view is hidden.
            0 -> { val onClose = first as () -> Unit; val nativeAd = second as NativeAd; val binding = third as NativeAdBinding; onClose.invoke()
                nativeAd.destroy()
                binding.root.visibility = View.GONE }

            1 -> { com.applovin.impl.adview.activity.b.d.v((first as com.applovin.impl.adview.activity.b.d), (second as Activity), third as com.applovin.impl.sdk.n, view) }
            else -> {
                val adapter = first as BackgroundAdapter
                val holder = second as RecyclerView.ViewHolder
                val model = third as FitRatioModel
                // The old selection is redrawn before selectedPosition moves and the new one
                // after; moving from 1 to 3 rebinds items 1 and 3.
                adapter.notifyItemChanged(adapter.selectedPosition)

                adapter.selectedPosition = (holder as ItemViewHolder).layoutPosition
                adapter.notifyItemChanged(adapter.selectedPosition)

                // The adapter's listener must be a FitFinalFragment, checked only here.
                val cropListener = adapter.listener as CropListener
                val fitFinalFragment = cropListener as FitFinalFragment
                // scaledWidth and scaledHeight are read only after this call gets the model's
                // size; createScaledBitmap throws if either is zero or below.
                fitFinalFragment.computeScaledSize(
                    model.width,
                    model.height
                )

                // Scale the background bitmap to the newly computed size
                fitFinalFragment.backgroundBitmap = Bitmap.createScaledBitmap(
                    fitFinalFragment.backgroundBitmap,
                    fitFinalFragment.scaledWidth,
                    fitFinalFragment.scaledHeight,
                    true
                )

                // Setup the editor with the new aspect ratio
                fitFinalFragment.setupEditor(
                    model.width,
                    model.height
                )
                fitFinalFragment.setButtonsEnabled(true)
            }
        }
    }
}
