/*
 * Runs one deferred action picked by an integer task id, casting the untyped target and payload to
 * the types that action expects. The creator must pair each id with matching objects, since a
 * wrong pairing only fails, with a cast exception, when the runnable executes. The actions report
 * an initialization failure, hand bidding and show-state values to static helpers, swap the
 * renderer's effect, size the sticker view to the bitmap's aspect ratio, build the text tabs, save
 * a rendered text bitmap and add it as a sticker, and upload a bitmap as a GL texture. Any id
 * other than 0 to 8 falls to the texture branch.
 */
package com.unity3d.mediation

import ai.prinolix.background.R
import ai.prinolix.background.databinding.FragmentMenuStickerBinding as MenuStickerBinding
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.opengl.GLES20
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.unity3d.ads.UnityAds
import com.unity3d.mediation.errors.SdkInitializationError
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.mirator.photoeditorone.editor.models.TextElements
import com.mirator.photoeditorone.editor.ui.TextSticker
import com.mirator.photoeditorone.editor.ui.adapters.TextPagerAdapter
import com.mirator.photoeditorone.editor.ui.fragments.stickers.AddTextFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.AssetReader
import com.mirator.photoeditorone.editor.ui.fragments.stickers.MenuStickerFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.StickerClickAction
import com.mirator.photoeditorone.editor.ui.fragments.stickers.TextEditorDialogFragment
import com.mirator.photoeditorone.editor.ui.view.EffectRenderer
import com.mirator.photoeditorone.editor.ui.view.InputTextureFilter
import com.mirator.photoeditorone.editor.ui.view.PhotoRenderer
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds the branch selector and its two operands; target and payload are nullable and untyped, and
 * ids 0 and 5 to 8 cast them to non-null types, so passing null for those ids throws when run()
 * executes.
 */
class b0(
    val taskId: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    /**
     * Each branch returns on its own, and nothing runs after the when, so exactly one action
     * happens per call.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // The failure is always reported as NETWORK_ERROR, with the payload string, which
                // may be null, as the message.
                val iInitializationListener = target as IInitializationListener
                val string = payload as String?
                iInitializationListener.onInitializationFailed(
                    SdkInitializationError.NETWORK_ERROR,
                    string
                )
                return
            }

            1 -> {
                // Nullable casts let a null manager or payload reach the static call unchanged
                // instead of failing here.
                val iBiddingBaseManager = target as BiddingBaseManager?
                val string2 = payload as String?
                BiddingBaseManager.b(iBiddingBaseManager, string2)
                return
            }

            2 -> {
                val iBiddingBaseManager = target as BiddingBaseManager?
                val biddingSignals = payload as BiddingSignals?
                BiddingBaseManager.c(iBiddingBaseManager, biddingSignals)
                return
            }

            3 -> {
                // The state object and the completion state are passed through as they are, both
                // allowed to be null.
                ShowOperationState.a(
                    target as ShowOperationState?,
                    payload as UnityAds.UnityAdsShowCompletionState?
                )
                return
            }

            4 -> {
                ShowOperationState.b(target as ShowOperationState?, payload as String?)
                return
            }

            5 -> {
                val effectRenderer = target as EffectRenderer
                val photoRenderer = payload as PhotoRenderer
                // Release runs before add, so the renderer added next is not among the effects
                // being released.
                effectRenderer.releaseEffects()
                effectRenderer.addEffect(photoRenderer)
                return
            }

            6 -> {
                val binding = target as MenuStickerBinding
                val menuStickerFragment = payload as MenuStickerFragment

                try {
                    // The canvas size is read when the runnable executes, so it is only meaningful
                    // after layout; if both sides are still 0, both products below are 0 and the
                    // sticker view gets 0 by 0.
                    var height = binding.canvasContainer.height
                    var width = binding.canvasContainer.width
                    // A missing bitmap makes the !! throw, which the catch below logs, leaving the
                    // view's previous layout params in place.
                    val bitmap = menuStickerFragment.viewModel.bitmap!!
                    val intrinsicHeight = bitmap.height
                    val intrinsicWidth =
                        menuStickerFragment.viewModel.bitmap!!.width
                    // Fit the sticker view to the bitmap's aspect ratio inside the canvas
                    val square = height * intrinsicWidth
                    val rectangle = width * intrinsicHeight
                    // Comparing height*bitmapWidth with width*bitmapHeight compares the two aspect
                    // ratios without fractions. Example: canvas 1080 wide and 1500 high, bitmap
                    // 2000 wide and 1000 high gives 3,000,000 against 1,080,000, so the else
                    // branch sets height to 1,080,000 / 2000 = 540 and the view becomes 1080 by
                    // 540, matching the bitmap's 2:1.
                    if (square <= rectangle) {
                        // Canvas is relatively wider than the bitmap, so height is kept and width
                        // shrinks; integer division truncates any fraction of a pixel.
                        width = square / intrinsicHeight
                    } else {
                        height = rectangle / intrinsicWidth
                    }
                    val constraintLayout: View = binding.stickerView
                    // The constraint id 0 is the parent, so the view is centered horizontally and
                    // placed between the parent's top and the top of the bottom sheet.
                    val layoutParams = ConstraintLayout.LayoutParams(width, height)
                    layoutParams.bottomToTop = binding.stickerBottomSheet.id
                    layoutParams.endToEnd = 0
                    layoutParams.startToStart = 0
                    layoutParams.topToTop = 0

                    constraintLayout.layoutParams = layoutParams
                } catch (e: java.lang.Exception) {
                    // Also reached when a bitmap side is 0, since the integer division then throws
                    // ArithmeticException.
                    Log.d(binding.javaClass.simpleName, "setStickerViewParams : " + e.stackTrace)
                }
                return
            }

            7 -> {
                val addTextFragment = target as AddTextFragment
                val textPagerAdapter = payload as TextPagerAdapter
                // The adapter must be set before the mediator attaches, because attach creates one
                // tab per adapter item.
                addTextFragment.mBinding!!.viewPager.adapter = textPagerAdapter
                // Keeps two pages on each side of the current one alive off screen.
                addTextFragment.mBinding!!.viewPager.offscreenPageLimit = 2
                addTextFragment.mBinding!!.viewPager.isUserInputEnabled = true
                addTextFragment.mBinding!!.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

                // The empty configuration lambda leaves each tab blank; its icon and label come
                // from the custom views set in the loop below, which can only run after attach has
                // created the tabs.
                TabLayoutMediator(
                    addTextFragment.mBinding!!.tabLayout,
                    addTextFragment.mBinding!!.viewPager
                ) { tab: TabLayout.Tab, position: Int -> }.attach()
                // The tab index also indexes textAssets, so that list needs at least as many
                // entries as the adapter has pages, or get(i) throws outside any catch.
                for (i in 0 until addTextFragment.mBinding!!.tabLayout.tabCount
                ) {
                    val constraintLayout =
                        LayoutInflater.from(addTextFragment.requireContext()).inflate(R.layout.text_nav_tab, null)
                            .run {
                                this as ConstraintLayout
                            }
                    val tabIconView = constraintLayout.findViewById<ImageView>(R.id.tabIconView)!!
                    val tabTextView = constraintLayout.findViewById<TextView>(R.id.tabTextView)!!

                    val textAsset =
                        addTextFragment.textElements.textAssets
                            .get(i) as TextElements.TextElement
                    try {
                        // Names match without regard to case; a name matching none of the four
                        // keeps whatever icon the inflated layout already shows.
                        if (textAsset.cName.equals("phrase", ignoreCase = true)) {
                            tabIconView.setImageResource(R.drawable.phrase)
                        } else if (textAsset.cName.equals("captions", ignoreCase = true)) {
                            tabIconView.setImageResource(R.drawable.captions)
                        } else if (textAsset.cName.equals("quotes", ignoreCase = true)) {
                            tabIconView.setImageResource(R.drawable.quotes)
                        } else if (textAsset.cName.equals("paragraphs", ignoreCase = true)) {
                            tabIconView.setImageResource(R.drawable.paragraphs)
                        }
                    } catch (e: Exception) {
                        // A failure while setting the icon is only logged, so the label and custom
                        // view are still applied.
                        Log.d("TAG", "exception : $e")
                    }
                    tabTextView.text = textAsset.cName
                    // The first tab starts fully opaque and every other tab at half opacity,
                    // marking it as the initially shown page.
                    if (i == 0) {
                        tabIconView.setAlpha(1f)
                        tabTextView.setAlpha(1f)
                    } else {
                        tabIconView.setAlpha(0.5f)
                        tabTextView.setAlpha(0.5f)
                    }
                    addTextFragment.mBinding!!.tabLayout.getTabAt(i)!!.setCustomView(
                        constraintLayout
                    )
                }
                return
            }

            8 -> {
                val textEditorDialogFragment = target as TextEditorDialogFragment
                val string3 = payload as String
                // The dialog is dismissed first; the edit text's drawing cache, read next,
                // supplies the bitmap that gets saved.
                textEditorDialogFragment.dismiss()

                val cs = textEditorDialogFragment.textEditText.drawingCache
                var path = ""
                // From Android Q on the file goes under the app-specific external files directory;
                // earlier versions use the shared external storage root, both in a myAppDir
                // folder.
                val directory = File(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ) textEditorDialogFragment.activity!!.getExternalFilesDir(null)!!
                        .absolutePath
                            + "/myAppDir/"
                    else Environment.getExternalStorageDirectory().absolutePath + "/myAppDir/"
                )
                // The folder is created on first use.
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                try {
                    // Save the image file
                    path = directory.toString() + File.separator + "testing.jpg"
                    val fileOutputStream =
                        FileOutputStream(path)
                    val buffer = BufferedOutputStream(fileOutputStream)
                    // Written as PNG; the quality value 100 does not affect PNG output.
                    cs!!.compress(
                        Bitmap.CompressFormat.PNG, 100, buffer
                    )
                    buffer.flush()
                    buffer.close()
                } catch (e: FileNotFoundException) {
                    Log.w("TAG", "Error saving image file: " + e.message)
                    // Clearing the path on failure makes the check below skip sticker creation, so
                    // no sticker points at a missing file.
                    path = ""
                } catch (e: IOException) {
                    Log.w("TAG", "Error saving image file: " + e.message)
                    path = ""
                }
                // A sticker is made only when the image was saved, the entered text is non-empty
                // and a callback is registered.
                if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(string3) && textEditorDialogFragment.callbacks != null) {
                    textEditorDialogFragment.fontModel!!.fontPath = path
                    textEditorDialogFragment.fontModel!!.value = string3
                    val stickerAction = textEditorDialogFragment.callbacks
                    val ParsemFontModel = textEditorDialogFragment.fontModel
                    // The callback's position picks the branch below, and its fragment is the one
                    // that receives the sticker.
                    val stickerClickAction = stickerAction as StickerClickAction?
                    val position = stickerClickAction!!.position
                    val SIZE = ja.burhanrashid52.photoeditor.i.SIZE
                    val FONT_FAMILY = ja.burhanrashid52.photoeditor.i.FONT_FAMILY
                    val SPAN_BG = ja.burhanrashid52.photoeditor.i.SPAN_BG
                    val COLOR = ja.burhanrashid52.photoeditor.i.COLOR
                    val targetFragment = stickerClickAction.fragment
                    // Positions 0 and 1 add the new sticker next to existing ones; any other
                    // position clears the layer first. Both 0 and 1 pass the same font name, since
                    // fontModelO and ParsemFontModel are the same object once assigned.
                    when (position) {
                        0 -> {
                            targetFragment.sheetBehavior.state = 4
                            targetFragment.fontModelO = ParsemFontModel!!
                            val textStyles = HashMap<Any, Any>()
                            textStyles[COLOR] = targetFragment.fontModelO.mTextColorFinal
                            textStyles[SPAN_BG] = targetFragment.fontModelO.mBgColorFinal
                            textStyles[SIZE] = targetFragment.fontModelO.fontSize

                            // The fontPath check always passes in this flow, because fontPath was
                            // just set to the non-empty saved path.
                            try {
                                if (targetFragment.fontModelO.fontPath.length > 0) {
                                    val filePath = AssetReader.findFontFile(
                                        targetFragment.requireActivity(), targetFragment.fontModelO
                                            .fontName
                                    )

                                    // A typeface is built only when the font file is found;
                                    // otherwise the style map simply lacks a font family entry.
                                    if (File(filePath).exists()) {
                                        textStyles[FONT_FAMILY] =
                                            Typeface.createFromFile(filePath)
                                    }
                                }
                            } catch (p_JE: RuntimeException) {
                                // A font that cannot be loaded is only logged, so the sticker is
                                // still added.
                                Log.d("TAG", "Unable to create font : ", p_JE)
                            }
                            // The drawable loads the image saved above from fontPath, so the
                            // sticker shows the rendered text bitmap.
                            val drawable = BitmapDrawable(
                                targetFragment.resources,
                                targetFragment.fontModelO.fontPath
                            )
                            // The sticker receives the rendered image together with the text and
                            // background colors, the entered text and the font name.
                            val textSticker = TextSticker(
                                drawable, targetFragment.fontModelO.mTextColorFinal,
                                targetFragment.fontModelO.mBgColorFinal,
                                targetFragment.fontModelO.value, ParsemFontModel.fontName
                            )
                            targetFragment.mBinding!!.textLayer
                                .addSticker(textSticker)
                        }

                        1 -> {
                            targetFragment.sheetBehavior.state = 4
                            targetFragment.fontModelO = ParsemFontModel!!
                            val textStyles = HashMap<Any, Any>()
                            textStyles[COLOR] = targetFragment.fontModelO.mTextColorFinal
                            textStyles[SPAN_BG] = targetFragment.fontModelO.mBgColorFinal
                            textStyles[SIZE] = targetFragment.fontModelO.fontSize
                            try {
                                if (targetFragment.fontModelO.fontPath.length > 0) {
                                    val filePath = AssetReader.findFontFile(
                                        targetFragment.requireActivity(), targetFragment.fontModelO
                                            .fontName
                                    )

                                    if (File(filePath).exists()) {
                                        textStyles[FONT_FAMILY] =
                                            Typeface.createFromFile(filePath)
                                    }
                                }
                            } catch (p_JE: RuntimeException) {
                                Log.d("TAG", "Unable to create font : ", p_JE)
                            }
                            // Same as position 0: the sticker is built from the image file just
                            // saved.
                            val drawable = BitmapDrawable(
                                targetFragment.resources,
                                targetFragment.fontModelO.fontPath
                            )
                            val textSticker = TextSticker(
                                drawable, targetFragment.fontModelO.mTextColorFinal,
                                targetFragment.fontModelO.mBgColorFinal,
                                targetFragment.fontModelO.value, targetFragment.fontModelO.fontName
                            )
                            targetFragment.mBinding!!.textLayer
                                .addSticker(textSticker)
                        }

                        else -> {
                            targetFragment.sheetBehavior.state = 4
                            targetFragment.fontModelO = ParsemFontModel!!
                            val textStyles = HashMap<Any, Any>()
                            textStyles[COLOR] = targetFragment.fontModelO.mTextColorFinal
                            textStyles[SPAN_BG] = targetFragment.fontModelO.mBgColorFinal
                            // Unlike positions 0 and 1, the sticker is only built inside this
                            // check; it always holds here because fontPath was set to the saved
                            // path.
                            if (targetFragment.fontModelO.fontPath.length > 0) {
                                try {
                                    val filePath = AssetReader.findFontFile(
                                        targetFragment.requireActivity(), targetFragment.fontModelO
                                            .fontName
                                    )
                                    if (File(filePath).exists()) {
                                        textStyles[FONT_FAMILY] = Typeface.createFromFile(filePath)
                                    }
                                } catch (p_JE: RuntimeException) {
                                    Log.d("TAG", "Unable to create font : ", p_JE)
                                }

                                val drawable = BitmapDrawable(
                                    targetFragment.resources,
                                    targetFragment.fontModelO.fontPath
                                )
                                val textSticker = TextSticker(
                                    drawable, targetFragment.fontModelO.mTextColorFinal,
                                    targetFragment.fontModelO.mBgColorFinal,
                                    targetFragment.fontModelO.value,
                                    targetFragment.fontModelO.fontName
                                )
                                // The layer is cleared before the add, so for these positions the
                                // new sticker is not placed alongside the previous ones.
                                targetFragment.mBinding!!.textLayer.removeAllStickers()
                                targetFragment.mBinding!!.textLayer
                                    .addSticker(textSticker)
                            }
                        }
                    }
                }
                return
            }

            else -> {
                val inputTextureFilter = target as InputTextureFilter
                val bitmap2 = payload as Bitmap?
                if (inputTextureFilter.textureId == -1 && bitmap2 != null && !bitmap2.isRecycled) {
                    // Selects texture unit 3 in the current GL context before the upload helper is
                    // called.
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
                    inputTextureFilter.textureId =
                        androidx.media2.exoplayer.external.drm.e.h0(bitmap2, -1, false)
                    // Cleared together with the new id, in the same step that assigns the filter
                    // its texture.
                    inputTextureFilter.textureBorrowed = false
                }
                return
            }
        }
    }
}
