/*
 * Routes item clicks from several RecyclerView lists through one listener, choosing a branch by
 * the adapterType code given at construction. Each branch casts viewHolder and itemData to the
 * types it expects, so the code and the two objects must match or onClick throws a
 * ClassCastException. The branches update the adapter's selection index, tell the adapter which
 * rows changed, and then call into the fragment the adapter holds for image choice, stroke color,
 * adjustment sliders, fit backgrounds or save-as formats. In the image and adjust branches the
 * premium check runs before selectedPosition changes, so a click sent to purchase leaves the
 * selection unchanged.
 */
package ai.prinolix.background.Adapters

import ai.prinolix.background.Fragments.AllFragment
import ai.prinolix.background.R
import ai.prinolix.background.databinding.AdjustItemBinding
import ai.prinolix.background.models.ColorModel2
import ai.prinolix.background.models.BackgroundModel as EditorImage
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.background.utilities.Constants
import ai.prinolix.background.utilities.ImageSaver
import com.AppContextual
import com.google.android.material.slider.Slider
import com.mirator.photoeditorone.editor.models.FitElement
import com.mirator.photoeditorone.editor.models.ImageSaveAs
import com.mirator.photoeditorone.editor.ui.adapters.AdjustDetailAdapter
import com.mirator.photoeditorone.editor.ui.adapters.FitColorAdapter
import com.mirator.photoeditorone.editor.ui.adapters.ImageSaveAdapter
import com.mirator.photoeditorone.editor.ui.fragments.FitFinalFragment
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.ShareFragment
import com.mirator.photoeditorone.editor.ui.fragments.AdjustFragment
import com.mirator.photoeditorone.editor.ui.utils.ImageType
import com.mirator.photoeditorone.editor.ui.utils.LoadingState
import com.mirator.photoeditorone.editor.ui.viewmodels.ShareJpegTask
import com.mirator.photoeditorone.editor.ui.viewmodels.SharePdfTask
import com.mirator.photoeditorone.editor.ui.viewmodels.SharePngTask
import vyro.networklibrary.models.Image
import vyro.networklibrary.utils.ResultWrapper
import androidx.lifecycle.viewModelScope
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder as d1

/**
 * Captures the holder or adapter, the position and the item when the listener is created, so
 * onClick acts on those stored values rather than reading a position at click time.
 */
class AdapterClickListener : View.OnClickListener {
    val adapterType: Int
    /**
     * Despite the name, most branches cast this to an adapter (ImageAdapter, AdjustDetailAdapter,
     * FitColorAdapter, ImageSaveAdapter); only the stroke branch treats it as a
     * StrokeColorViewHolder.
     */
    val viewHolder: Any?
    val position: Int
    /**
     * Holds the branch's model: an Image, ColorModel2, AdjustItemBinding, FitElement.FitColor or
     * ImageSaveAs.
     */
    val itemData: Any?

    constructor(viewHolder: d1?, position: Int, itemData: Any?, adapterType: Int) {
        // Takes a RecyclerView.ViewHolder as the holder; like the second constructor, it only
        // stores its arguments.
        this.adapterType = adapterType
        this.viewHolder = viewHolder
        this.position = position
        this.itemData = itemData
    }

    /**
     * Same fields as the first constructor, with itemData and position swapped and any object
     * accepted as the holder, such as an adapter.
     */
    constructor(viewHolder: Any?, itemData: Any?, position: Int, adapterType: Int) {
        this.adapterType = adapterType
        this.viewHolder = viewHolder
        this.itemData = itemData
        this.position = position
    }

    override fun onClick(v: View?) {
        when (adapterType) {
            ADAPTER_ALL_FRAGMENT -> {
                val parentAdapter = viewHolder as ImageAdapter
                val imageModel = itemData as Image

                // Nothing happens when the adapter has no callback; otherwise the callback is cast
                // to AllFragment.
                parentAdapter.callback?.let { fragment ->
                    // Check for Premium requirement
                    if (imageModel.isPros == true && !ImageSaver.isSubscribed(AppContextual.appContext)) {
                        // A pro image for a non-subscriber opens PurchaseActivity and leaves
                        // selectedPosition unchanged.
                        val intent = Intent(parentAdapter.context, PurchaseActivity::class.java)
                        parentAdapter.context.startActivity(intent)
                    } else {
                        // Logic for selection toggling
                        if (parentAdapter.selectedPosition != position) {
                            // Callback logic
                            (fragment as AllFragment).onImageClicked(imageModel, position)
                            // A new selection calls back and records position; a repeat click
                            // calls back again only in the Constants.categoryId category or for an
                            // item whose imgName is "search", any other repeat does nothing, and a
                            // null imgName there throws.
                            parentAdapter.selectedPosition = position
                        } else {
                            // Reselecting an item fires the callback again for this category
                            if (parentAdapter.category?.cId == Constants.categoryId) {
                                (fragment as AllFragment).onImageClicked(imageModel, position)
                                parentAdapter.selectedPosition = position
                            } else if (imageModel.imgName!! == "search") {
                                (fragment as AllFragment).onImageClicked(imageModel, position)
                            }
                        }
                    }
                }
            }

            ADAPTER_STROKE_COLOR -> {
                // Here viewHolder is the clicked holder, not an adapter; the adapter is reached
                // through it.
                val strokeHolder = viewHolder as StrokeColorViewHolder
                val colorModel = itemData as ColorModel2
                // The listener gets the color before updateSelection moves the highlight to
                // position.
                val strokeAdapter = strokeHolder.adapter

                // Trigger callback
                strokeAdapter.listener.onItemSelected(colorModel.color)

                // Update UI selection state
                StrokeColorAdapter.updateSelection(strokeAdapter, position)
            }

            ADAPTER_ADJUST -> {
                val adjustAdapter = viewHolder as AdjustDetailAdapter
                val binding = itemData as AdjustItemBinding

                // The clicked row is redrawn even when it is already selected; only a change of
                // selection redraws the old row and updates the slider.
                adjustAdapter.notifyItemChanged(position)

                val oldPosition = adjustAdapter.selectedPosition
                if (oldPosition != position) {
                    adjustAdapter.notifyItemChanged(oldPosition)

                    val currentItem = adjustAdapter.items[position]

                    // Check if item is Premium
                    if (currentItem.isPremium) {
                        val context = binding.getRoot().getContext()
                        if (!ImageSaver.isSubscribed(context)) {
                            // A premium item for a non-subscriber goes to premiumClick and returns
                            // before selectedPosition changes, although both rows were already
                            // marked changed.
                            adjustAdapter.premiumClick.invoke(currentItem)
                            return
                        }
                    }

                    // Update Selection
                    adjustAdapter.selectedPosition = position
                    // Reads back the index just set, so adapterPosition equals position.
                    val adapterPosition = adjustAdapter.selectedPosition
                    val fragment = adjustAdapter.fragment

                    // Logic inside AdjustFragment
                    val adjustFragment = fragment as AdjustFragment
                    adjustFragment.selectedIndex = adapterPosition

                    // The opacity slider is shown and set to the stored progress of the chosen
                    // entry, read from structureList or, when isCustom is true, adjustModels; both
                    // are indexed by adapter position, so they must line up with the adapter's
                    // items.
                    val slider = adjustFragment.binding.startOpacity as Slider
                    slider.setVisibility(View.VISIBLE)

                    if (!adjustFragment.isCustom) {
                        val progress = adjustFragment.structureList[adapterPosition].seekBarProgress
                        slider.setValue(progress.toFloat())
                    } else {
                        val progress = adjustFragment.adjustModels[adapterPosition].seekBarProgress
                        slider.setValue(progress.toFloat())
                    }
                }
            }

            ADAPTER_FIT_FINAL_COLOR -> {
                val colorAdapter = viewHolder as FitColorAdapter
                val colorModel = itemData as FitElement.FitColor

                // Clicking the current index only redraws the list; the fragment is touched only
                // when the index changes.
                if (colorAdapter.selectedIndex == position) {
                    colorAdapter.selectedIndex = position
                    colorAdapter.notifyDataSetChanged()
                } else {
                    colorAdapter.selectedIndex = position
                    colorAdapter.notifyDataSetChanged()

                    val index = colorAdapter.selectedIndex
                    val fragment = colorAdapter.fragment as FitFinalFragment

                    // The item at index 2 calls loadBackground and skips the color animation and
                    // drawable steps.
                    if (index == 2) {
                        fragment.loadBackground()
                    } else {
                        if (colorModel.cInvert) {
                            // invertState flips between 0 and 1, so an animation runs only when
                            // cInvert differs from the last state; two inverting items in a row
                            // animate once.
                            if (fragment.invertState == 0) {
                                fragment.invertState = 1
                                fragment.animateColor(
                                    ContextCompat.getColor(fragment.requireActivity(), R.color.editor_appTheme),
                                    ContextCompat.getColor(fragment.requireActivity(), R.color.white)
                                )
                            }
                        } else {
                            if (fragment.invertState == 1) {
                                fragment.invertState = 0
                                fragment.animateColor(
                                    ContextCompat.getColor(fragment.requireActivity(), R.color.white),
                                    ContextCompat.getColor(fragment.requireActivity(), R.color.editor_appTheme)
                                )
                            }
                        }

                        val drawableName = colorModel.cOrig
                        // cOrig is looked up as a drawable name in the app package; a missing name
                        // gives id 0, and loading that id fails before the !! is reached.
                        val resourceId = fragment.requireActivity().resources.getIdentifier(
                            drawableName, "drawable", fragment.requireActivity().getPackageName()
                        )

                        // computeScaledSize runs before scaledWidth and scaledHeight are read
                        // below.
                        fragment.computeScaledSize(fragment.scaledWidth, fragment.scaledHeight)

                        // Load Background Bitmap
                        val drawable = ContextCompat.getDrawable(fragment.requireActivity(), resourceId)!!
                        val width = fragment.scaledWidth
                        val height = fragment.scaledHeight
                        val bitmap: Bitmap

                        if (drawable is BitmapDrawable) {
                            val bitmapDrawable = drawable
                            if (bitmapDrawable.bitmap == null) {
                                throw IllegalArgumentException("bitmap is null")
                            }
                            // A bitmap already at the target size is reused as is; otherwise a
                            // filtered scaled copy is made, e.g. a 1080x1920 resource for a
                            // 540x960 target is halved on each side.
                            bitmap = if (width == bitmapDrawable.bitmap.width && height == bitmapDrawable.bitmap.height) {
                                bitmapDrawable.bitmap
                            } else {
                                Bitmap.createScaledBitmap(bitmapDrawable.bitmap, width, height, true)
                            }
                        } else {
                            // Other drawables are drawn onto a new ARGB_8888 bitmap of the target
                            // size; their bounds are saved and put back afterwards because
                            // setBounds changes the drawable object.
                            val bounds = drawable.bounds
                            val origX = bounds.left
                            val origY = bounds.top
                            // origW and origH hold the right and bottom edges, not a width and
                            // height, which is what setBounds takes back.
                            val origW = bounds.right
                            val origH = bounds.bottom

                            val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            drawable.setBounds(0, 0, width, height)
                            drawable.draw(Canvas(output))
                            drawable.setBounds(origX, origY, origW, origH)
                            bitmap = output
                        }

                        fragment.backgroundBitmap = bitmap
                        // setupEditor runs only after backgroundBitmap is set, using the same
                        // scaled size.
                        fragment.setupEditor(fragment.scaledWidth, fragment.scaledHeight)
                    }

                    // Buttons are enabled after any change of index, whether a background was
                    // loaded or a drawable applied.
                    fragment.setButtonsEnabled(true)
                }
            }

            else -> {
                // Every adapterType other than the four codes lands here and is treated as a
                // save-as item.
                val saveAdapter = viewHolder as ImageSaveAdapter
                val saveAsModel = itemData as ImageSaveAs

                val fragment = saveAdapter.fragment as ShareFragment
                // counter records the clicked position before any check, so it changes even when
                // the purchase screen opens.
                fragment.counter = position

                // Items whose isPro is false open PurchaseActivity; only items with isPro true
                // reach the save for their format.
                if (!saveAsModel.isPro) {
                    val intent = Intent(fragment.requireActivity(), PurchaseActivity::class.java)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    fragment.startActivity(intent)
                } else {
                    val imageType = saveAsModel.imageType

                    if (imageType == ImageType.JPEG) {
                        // Save JPEG
                        val shareViewModel = fragment.shareViewModel
                        val activity = fragment.requireActivity()

                        // The value of b.u() must be non-null and hold an EditorImage; a null
                        // sourceBitmap skips the save and leaves jpegSaveState untouched.
                        val sourceBitmap = (com.google.firebase.perf.logging.b.u()!!.value as EditorImage).sourceBitmap

                        sourceBitmap?.let { bitmap ->
                            shareViewModel.jpegSaveState.setValue(ResultWrapper(LoadingState))
                            com.google.firebase.messaging.threads.a.I(
                                shareViewModel.viewModelScope,
                                kotlinx.coroutines.Dispatchers.IO, 0,
                                ShareJpegTask(activity, bitmap, shareViewModel, null), 2
                            )
                        }
                    } else if (saveAsModel.imageType == ImageType.PNG) {
                        // Save PNG
                        val shareViewModel = fragment.shareViewModel
                        val activity = fragment.requireActivity()

                        // Same flow as the JPEG case, using pngSaveState and SharePngTask.
                        val sourceBitmap = (com.google.firebase.perf.logging.b.u()!!.value as EditorImage).sourceBitmap

                        sourceBitmap?.let { bitmap ->
                            shareViewModel.pngSaveState.setValue(ResultWrapper(LoadingState))
                            com.google.firebase.messaging.threads.a.I(
                                shareViewModel.viewModelScope,
                                kotlinx.coroutines.Dispatchers.IO, 0,
                                SharePngTask(activity, bitmap, shareViewModel, null), 2
                            )
                        }
                    } else if (saveAsModel.imageType == ImageType.PDF) {
                        // Save PDF
                        val shareViewModel = fragment.shareViewModel

                        // On Android Q and later only a file name event is posted,
                        // Background_Changer_ followed by the current millisecond count and .pdf;
                        // earlier versions pass SharePdfTask to the same call used for JPEG and
                        // PNG.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val timestamp = System.currentTimeMillis()
                            val fileName = "Background_Changer_$timestamp.pdf"
                            shareViewModel.pdfSaveEvent.setValue(ResultWrapper(fileName))
                        } else {
                            com.google.firebase.messaging.threads.a.I(
                                shareViewModel.viewModelScope,
                                kotlinx.coroutines.Dispatchers.IO, 0,
                                SharePdfTask(shareViewModel, null), 2
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Codes 0 to 3 select the first four branches; any other value, such as 4, reaches the save-as
     * branch.
     */
    private companion object {
        const val ADAPTER_ALL_FRAGMENT = 0
        const val ADAPTER_STROKE_COLOR = 1
        const val ADAPTER_ADJUST = 2
        const val ADAPTER_FIT_FINAL_COLOR = 3
    }
}
