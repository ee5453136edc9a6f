/*
 * Sends click events from many unrelated screens through one View.OnClickListener. Each instance
 * pairs a target object with an integer clickId, and onClick casts target to the type that clickId
 * expects before calling into it. A branch may read state from the target, such as adapter
 * positions, fragment models or activity flags, and then open fragments, launch intents or change
 * selections. The listener keeps no state beyond those two fields, so a clickId paired with the
 * wrong kind of target fails with a ClassCastException only when the view is clicked. Ids 0 to 26
 * have their own branches, and every other id falls through to the crop ratio handler.
 */
package ai.prinolix.background.Adapters

import ai.prinolix.background.Fragments.AccessPermissionFragment
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.Repositories.segmentation.SegmentationListener
import ai.prinolix.background.activities.GalleryActivity
import ai.prinolix.background.databinding.FragmentAddTextBinding as AddTextBinding
import ai.prinolix.background.databinding.FragmentMenuStickerBinding as MenuStickerBinding
import ai.prinolix.background.ui.celebrity.GoogleCelebrityActivity
import ai.prinolix.custom.ui.gallery.adapter.PhotoGalleryAdapter
import ai.prinolix.framework.dialogs.StatusDialog
import ai.prinolix.language.ui.Destination as LanguageDestination
import com.applovin.impl.a.a.a_2
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.google.android.gms.internal.ads.q8
import com.google.android.material.snackbar.h
import com.google.android.material.textfield.u
import com.inmobi.media.c7
import com.inmobi.media.p4
import com.inmobi.media.p8
import com.mirator.language.ui.LanguageFragment2
import com.mirator.photoeditorone.editor.models.BaseFragmentElements
import com.mirator.photoeditorone.editor.models.ColorModel
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity
import com.mirator.photoeditorone.editor.ui.adapters.ColorPickerAdapter
import com.mirator.photoeditorone.editor.ui.adapters.ColorPickerViewHolder
import com.mirator.photoeditorone.editor.ui.adapters.IconTextAdapter
import com.mirator.photoeditorone.editor.ui.fragments.AdjustFragment
import com.mirator.photoeditorone.editor.ui.fragments.EditorFiltersFragment
import com.mirator.photoeditorone.editor.ui.fragments.FitFinalFragment
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.ShareFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.AddTextFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.MenuStickerFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.ScrollToPositionRunnable
import com.mirator.photoeditorone.editor.ui.fragments.stickers.TextEditorDialogFragment
import com.mirator.photoeditorone.editor.ui.mucrop.CropActivity
import com.mirator.photoeditorone.editor.ui.mucrop.CropFragment
import com.mirator.photoeditorone.editor.ui.mucrop.CropFragmentContract
import com.mirator.photoeditorone.editor.ui.mucrop.RatioViewHolder
import com.mirator.photoeditorone.editor.ui.viewmodels.CropViewModel as EditorViewModel
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import java.io.File

// Shared click listener; clickId selects which handler runs for target.
class OverlayClickListener(val target: Any, val clickId: Int) : View.OnClickListener {
    /**
     * Only clickId decides the branch. The clicked view is passed on to handlers that take it, and
     * in case 20 its tag names the editor tool.
     */
    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                val holder = target as StrokeColorViewHolder
                // The same -1 goes to the listener and to updateSelection, so the listener and the
                // adapter's selection end up with the same value.
                holder.adapter.listener.onItemSelected(-1)
                StrokeColorAdapter.updateSelection(holder.adapter, -1)
            }
            1 -> {
                val fragment = target as AccessPermissionFragment
                // The fragment's listener must be the GalleryActivity, and any other host throws
                // here.
                val activity = fragment.listener as GalleryActivity
                // While permissionDenied is false, the activity itself decides between showing the
                // gallery and asking for access.
                if (!activity.permissionDenied) {
                    activity.showGalleryOrRequestPermission()
                } else {
                    // Permission can no longer be requested, so open the app's system settings.
                    val intent = Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + activity.packageName)
                    )
                    // The intent goes through the activity's settingsLauncher instead of a direct
                    // start, so what happens on return from settings stays with the activity.
                    activity.settingsLauncher.launch(intent)
                }
            }
            2 -> {
                val activity = target as GoogleCelebrityActivity
                activity.onBackPressed()
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val invoke = target as (View) -> Unit
                invoke(view)
            }
            4 -> {
                val adapter = target as PhotoGalleryAdapter
                adapter.retry()
            }
            5 -> {
                // Ids 5 and 6 do the same thing to a StatusDialog.
                val dialog = target as StatusDialog
                dialog.dismiss()
            }
            6 -> {
                val dialog = target as StatusDialog
                dialog.dismiss()
            }
            7 -> {
                // Ids 7 to 11 each pass the target and the clicked view to a static method on the
                // target's own class, so the handling stays with that class.
                val reloadable = target as a_2
                a_2.e(reloadable, view)
            }
            8 -> {
                val reloadable = target as com.applovin.impl.a.a.b.a.c
                com.applovin.impl.a.a.b.a.c.a(reloadable, view)
            }
            9 -> {
                val listener = target as MaxNativeAd
                MaxNativeAdView.b(listener, view)
            }
            10 -> {
                val listener = target as WebDialog
                WebDialog.a(listener, view)
            }
            11 -> {
                val listener = target as DeviceAuthDialog
                DeviceAuthDialog.m(listener, view)
            }
            12 -> {
                val listener = target as com.google.android.material.datepicker.m
                listener.i()
            }
            13 -> {
                val layout = target as com.google.android.material.textfield.d
                // When the layout has no edit text in i, nothing happens. Otherwise its text is
                // cleared and then q is called on the layout.
                val editText: EditText? = layout.i
                if (editText != null) {
                    editText.text?.clear()
                    layout.q()
                }
            }
            14 -> {
                val listener = target as com.google.android.material.textfield.k
                listener.u()
            }
            15 -> {
                val layout = target as u
                val editText: TextView? = layout.f
                if (editText != null) {
                    // selectionEnd is saved before the transformation method is swapped, because
                    // swapping it can move the cursor. It is restored only when non-negative,
                    // since a TextView reports -1 when it has no selection.
                    val length = editText.selectionEnd
                    val textView = layout.f
                    // This toggles the display mode. A PasswordTransformationMethod in place is
                    // removed, and any other method, including null, is replaced by the shared
                    // password instance.
                    if (textView != null && textView.transformationMethod is PasswordTransformationMethod) {
                        layout.f.transformationMethod = null
                    } else {
                        layout.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (length >= 0) {
                        layout.f.setSelection(length)
                    }
                    layout.q()
                }
            }
            16 -> {
                // Ids 16 to 18 follow the same pattern as 7 to 11: a static a(target, view) on the
                // target's class.
                val button = target as c7
                c7.a(button, view)
            }
            17 -> {
                val button = target as p4
                p4.a(button, view)
            }
            18 -> {
                val button = target as p8
                p8.a(button, view)
            }
            19 -> {
                val activity = target as LanguageFragment2
                // Navigation here is a change of value on the view model: screenFlowCopy is set to
                // HOME and no fragment transaction is made.
                activity.viewModel.screenFlowCopy.value = LanguageDestination.HOME
            }
            20 -> {
                val holder = target as IconTextAdapter
                val fragmentElement =
                    view.tag as BaseFragmentElements.FragmentElement
                // The adapter's onElementClick must be the EditorMainActivity that hosts the
                // sub-fragments.
                val editorMainActivity = holder.onElementClick as EditorMainActivity
                Timber.tag("FeatureClick").d(fragmentElement.toString())
                when (fragmentElement.fId) {
                    1 -> {
                        editorMainActivity.analyticsLogger("ES_Edit_Crop")
                        // ImageResizeRepository.imageUri must be set before Crop is chosen,
                        // because a null value throws here.
                        val sourceUri: Uri = ImageResizeRepository.imageUri!!
                        val destinationUri =
                            Uri.fromFile(File(editorMainActivity.cacheDir, editorMainActivity.cropTag))
                        // Both aspect ratio keys are stored as 0 in the bundle held by c_3, and
                        // FreeStyleCrop is set to true further down.
                        val uCrop = q8(sourceUri, destinationUri)
                        (uCrop.c_3 as Bundle).putFloat("ai.prinolix.background.AspectRatioX", 0f)
                        (uCrop.c_3 as Bundle).putFloat("ai.prinolix.background.AspectRatioY", 0f)
                        // Compression format, quality 100, visible bottom controls and free-style
                        // crop are first gathered in the options bundle. putAll then merges them
                        // into the crop bundle, where a key from options replaces an existing key
                        // of the same name.
                        val options = h(12)
                        val mCompressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
                        (options.a_4 as Bundle).putString("ai.prinolix.background.CompressionFormatName", mCompressFormat.name)
                        (options.a_4 as Bundle).putInt("ai.prinolix.background.CompressionQuality", 100)
                        (options.a_4 as Bundle).putBoolean("ai.prinolix.background.HideBottomControls", false)
                        (options.a_4 as Bundle).putBoolean("ai.prinolix.background.FreeStyleCrop", true)
                        (uCrop.c_3 as Bundle).putAll(options.a_4 as Bundle)
                        (uCrop.b as Intent).setClass(editorMainActivity, CropActivity::class.java)
                        (uCrop.b as Intent).putExtras(uCrop.c_3 as Bundle)
                        // The intent receives CropActivity as its class and the merged bundle as
                        // extras, but only the extras are used. They become the CropFragment's
                        // arguments, and the fragment is shown inside the editor; no activity is
                        // started. extras is non-null here because putExtras has just run.
                        val extras: Bundle = (uCrop.b as Intent).extras!!
                        val fragment: CropFragment = CropFragment()
                        fragment.arguments = extras
                        editorMainActivity.showSubFragment(fragment)
                    }
                    2 -> {
                        // Filters and Overlay open the same fragment class and differ only in the
                        // "data" argument. Each branch logs its own analytics event after showing
                        // the fragment.
                        val efFragment: EditorFiltersFragment = EditorFiltersFragment()
                        val bundle = Bundle()
                        bundle.putString("data", "Filters")
                        efFragment.arguments = bundle
                        editorMainActivity.showSubFragment(efFragment)
                        editorMainActivity.analyticsLogger("ES_Edit_Filters")
                    }
                    3 -> {
                        val efFragmentOverlay: EditorFiltersFragment =
                            EditorFiltersFragment()
                        val bundle = Bundle()
                        bundle.putString("data", "Overlay")
                        efFragmentOverlay.arguments = bundle
                        editorMainActivity.showSubFragment(efFragmentOverlay)
                        editorMainActivity.analyticsLogger("ES_Edit_overlay")
                    }
                    4 -> {
                        val adjustFragment: AdjustFragment = AdjustFragment()
                        // The empty bundle must be set before requireArguments, which throws when
                        // a fragment has no arguments.
                        adjustFragment.arguments = Bundle()
                        adjustFragment.requireArguments().putString("data", "Adjustments")
                        editorMainActivity.showSubFragment(adjustFragment)
                        editorMainActivity.analyticsLogger("ES_Edit_adjustments")
                    }
                    5 -> {
                        // Structure reuses AdjustFragment and is told apart from Adjustments only
                        // by "data".
                        val adjustFragmentStructure: AdjustFragment = AdjustFragment()
                        adjustFragmentStructure.arguments = Bundle()
                        adjustFragmentStructure.requireArguments().putString("data", "Structure")
                        editorMainActivity.showSubFragment(adjustFragmentStructure)
                        editorMainActivity.analyticsLogger("ES_Edit_structure")
                    }
                    6 -> {
                        // Fit, Stickers and Text follow the same steps: a new fragment, a "data"
                        // argument, showSubFragment, then an analytics event.
                        val fitFragment: FitFinalFragment = FitFinalFragment()
                        fitFragment.arguments = Bundle()
                        fitFragment.requireArguments().putString("data", "Fit")
                        editorMainActivity.showSubFragment(fitFragment)
                        editorMainActivity.analyticsLogger("ES_Edit_fit")
                    }
                    7 -> {
                        val msFragment: MenuStickerFragment =
                            MenuStickerFragment()
                        val bundleSticker = Bundle()
                        bundleSticker.putString("data", "Stickers")
                        msFragment.arguments = bundleSticker
                        editorMainActivity.showSubFragment(msFragment)
                        editorMainActivity.analyticsLogger("ES_Edit_stickers")
                    }
                    8 -> {
                        val aFragment: AddTextFragment =
                            AddTextFragment()
                        aFragment.arguments = Bundle()
                        aFragment.requireArguments().putString("data", "Text")
                        editorMainActivity.showSubFragment(aFragment)
                        editorMainActivity.analyticsLogger("ES_Edit_text")
                    }
                }
            }
            21 -> {
                val holder = target as ColorPickerViewHolder
                val adapter: ColorPickerAdapter = holder.adapter
                // When the adapter has no listener, the click is ignored. Otherwise the listener
                // must be a SegmentationListener whose fragment and recyclerView are the text
                // editor dialog and its color list.
                val listener = adapter.listener as SegmentationListener?
                if (listener != null) {
                    // The position is read from the holder when the click happens, so the color
                    // comes from the item bound to this holder at that moment.
                    val colorModel =
                        adapter.items[holder.getAbsoluteAdapterPosition()] as ColorModel
                    val color: Int = colorModel.mColor
                    val absoluteAdapterPosition: Int = holder.getAbsoluteAdapterPosition()
                    val fragment = listener.fragment as TextEditorDialogFragment
                    val mRecyclerViewColors = listener.recyclerView as RecyclerView
                    // withTransparentColor picks what the color changes. When false, the text
                    // color is stored and applied to the edit text at once; when true, only the
                    // stored background color changes.
                    if (!fragment.withTransparentColor) {
                        fragment.fontModel.mTextColorFinal = color
                        fragment.textEditText.setTextColor(color)
                    } else {
                        fragment.fontModel.mBgColorFinal = color
                    }
                    val gradientDrawable =
                        fragment.textEditText.background as GradientDrawable
                    // The background drawable is repainted with mBgColorFinal on every pick, so a
                    // text color pick also applies the current background color again.
                    gradientDrawable.setColor(fragment.fontModel.mBgColorFinal)
                    // The selection is marked right away, but the scroll is posted to the
                    // RecyclerView's queue, so it runs after the current click handling ends.
                    fragment.colorAdapter.selectItem(mRecyclerViewColors, absoluteAdapterPosition)
                    mRecyclerViewColors.post(
                        ScrollToPositionRunnable(
                            mRecyclerViewColors,
                            absoluteAdapterPosition,
                            1
                        )
                    )
                }
            }
            22 -> {
                val fragment = target as EditorFiltersFragment
                val vm: EditorViewModel = fragment.viewModel
                // Closing is left to the view model, which receives the fragment's activity.
                vm.dismissFragment(fragment.requireActivity())
            }
            23 -> {
                val fragment = target as ShareFragment
                fragment.dismiss()
            }
            24 -> {
                val fragment = target as MenuStickerFragment
                // The sticker menu closes through the activity's back handling, not through a
                // fragment transaction of its own.
                fragment.requireActivity().onBackPressed()
            }
            25 -> {
                val binding = target as MenuStickerBinding
                val stickerView = binding.stickerView
                // Ids 25 and 26 unlock the sticker view of two different bindings. postInvalidate
                // queues a redraw so the unlocked state appears.
                stickerView.setLocked(false)
                stickerView.postInvalidate()
            }
            26 -> {
                val binding = target as AddTextBinding
                val stickerView = binding.stickerView
                stickerView.setLocked(false)
                stickerView.postInvalidate()
            }
            else -> {
                val holder = target as RatioViewHolder
                // A holder that is not bound to a position is ignored, because it has no ratio
                // entry to read.
                if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                    return
                }

                val adapter: BackgroundAdapter = holder.adapter
                // Clicking the ratio that is already selected leaves selectedPosition as it was
                // and skips both the crop update and the list refresh.
                if (adapter.selectedPosition == holder.adapterPosition) {
                    adapter.selectedPosition = holder.adapterPosition
                } else {
                    adapter.selectedPosition = holder.adapterPosition

                    val currentMode: Int = adapter.selectedPosition
                    val contract: CropFragmentContract =
                        adapter.context as CropFragmentContract
                    // The adapter's listener holds one IntArray per ratio, with X at index 3 and Y
                    // at index 4. For example, 16 and 9 give a target ratio of 16 / 9f, about
                    // 1.78, because Y is turned into a float before the division.
                    val aspectRatioX: Int =
                        (adapter.listener as ArrayList<IntArray>).get(holder.adapterPosition)[3]
                    val aspectRatioY: Int =
                        (adapter.listener as ArrayList<IntArray>).get(holder.adapterPosition)[4]
                    val cropFragment = contract as CropFragment
                    // Reset is enabled after any change of ratio.
                    cropFragment.setResetEnabled(true)
                    // The first ratio entry is the free-style crop.
                    if (currentMode == 0) {
                        cropFragment.overlayView!!.setFreestyleCropEnabled(true)
                    } else {
                        // For every entry after the first, free-style dragging is turned off, the
                        // fixed ratio is set, and the image is then fitted to the new crop bounds.
                        cropFragment.overlayView!!.setFreestyleCropEnabled(false)
                        cropFragment.cropImageView!!.setTargetAspectRatio(aspectRatioX / aspectRatioY.toFloat())
                        cropFragment.cropImageView!!.setImageToWrapCropBounds(true)
                    }
                    // notifyDataSetChanged rebinds every row, so the old and the new selection are
                    // both redrawn.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
