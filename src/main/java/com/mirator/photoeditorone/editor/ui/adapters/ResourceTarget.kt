/*
 * Glide calls onResourceReady with the loaded Bitmap, and the constructor that was used decides
 * which branch runs. The three untyped fields change meaning with that choice: in sticker mode
 * they are the row binding, the StickerAdapter and the row index, and in overlay mode they are the
 * blend-mode string and the EditorFiltersFragment. A new instance is needed for each load, since
 * nothing resets these fields.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.background.databinding.BackgroundBinding
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mirator.photoeditorone.editor.ui.fragments.EditorFiltersFragment
import com.mirator.photoeditorone.editor.ui.fragments.ViewRefreshTask
import com.mirator.photoeditorone.editor.ui.view.BlendOperation
import com.mirator.photoeditorone.editor.ui.view.LayerTransform
import com.mirator.photoeditorone.editor.ui.view.PhotoRenderer

// Glide target that either shows a sticker thumbnail or applies a blend overlay
    class ResourceTarget : CustomTarget<Bitmap> {

        // 0 = sticker thumbnail, 1 = blend overlay
        private val ownerType: Int

        private val delegate: Any
        private val adapter: Any
        private val index: Int

        /**
         * Overlay mode: the fragment receives the finished effect and the blend-mode string picks
         * the operation.
         */
        constructor(owner: EditorFiltersFragment, blendMode: String) : super() {
            this.ownerType = 1
            this.adapter = owner
            this.delegate = blendMode
            this.index = 500
        }

        /**
         * Sticker mode: index must stay a valid position in adapter.items until the load finishes.
         */
        constructor(binding: BackgroundBinding, adapter: StickerAdapter, index: Int) : super() {
            this.ownerType = 0
            this.delegate = binding
            this.adapter = adapter
            this.index = index
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            if (ownerType == 0) {
                Log.d("TAG", "onLoadCleared : $placeholder")
            }

        }

        /**
         * In sticker mode the bitmap replaces the row's thumbnail, and then onClick is called with
         * items[index] and the same bitmap.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (ownerType == 0) {
                val binding = delegate as BackgroundBinding
                val main = adapter as StickerAdapter
                val call = index
                (binding.secondaryView as ImageView).setImageBitmap(resource)
                main.onClick.invoke(main.items[call], resource)
            } else {
                val owner = (this.adapter as EditorFiltersFragment)
                val main = owner
                val overlayEffect = owner.overlayEffect
                if (overlayEffect != null) {
                    owner.overlayEffect = null
                }
                // Only the exact string "multiply" selects BlendOperation(2); any other mode
                // string, including an empty one, selects BlendOperation(3).
                val effectN = (if (delegate == "multiply") {
                    LayerTransform(resource, BlendOperation(2))
                } else {
                    LayerTransform(resource, BlendOperation(3))
                })
                (effectN.target as PhotoRenderer?)?.setIntensity(50)
                // The new effect is stored before the UI changes, so ViewRefreshTask sees it when
                // it runs.
                owner.overlayEffect = effectN
                // If the fragment's binding is null, the calls through ?. below do nothing and the
                // controls stay hidden.
                val binding2 = owner.binding
                val applyButton = (binding2?.applyImageView)
                // 0 is View.VISIBLE, so the apply button and the strength slider appear once an
                // overlay is ready.
                applyButton?.visibility = 0
                binding2?.intensitySlider?.visibility = 0
                // A fragment with no activity yields null, and then no refresh is queued.
                val activity = ((owner.activity))
                activity?.runOnUiThread(ViewRefreshTask(main, 2))
            }
        }
    }
