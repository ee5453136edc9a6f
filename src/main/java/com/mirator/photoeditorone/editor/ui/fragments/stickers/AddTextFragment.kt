package com.mirator.photoeditorone.editor.ui.fragments.stickers

import ai.prinolix.ads.AdManager
import ai.prinolix.adapter.viewholder.ClickHandler
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.databinding.FragmentAddTextBinding
import ai.prinolix.cipher.CipherKeys
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mirator.photoeditorone.editor.models.FontModel
import com.mirator.photoeditorone.editor.models.MoshiInstance
import com.mirator.photoeditorone.editor.models.TextElements
import com.mirator.photoeditorone.editor.ui.adapters.TextPagerAdapter
import com.mirator.photoeditorone.editor.ui.fragments.FragmentUiTask
import com.mirator.photoeditorone.editor.ui.viewmodels.CropViewModel
import com.prinolix.downloadlib.main.DownloadFetcher
import com.unity3d.mediation.b0
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

/**
 * The Text tool: the current image under a sticker layer, tabs of preset texts in a bottom sheet,
 * "Add text" opening TextEditorDialogFragment (its result becomes a TextSticker on textLayer, see
 * b0 case 8), and a tick that flattens the layer onto the image (ClickHandler, DispatchLambda 7).
 */
class AddTextFragment : StickerFragmentBaseAlt() {

    /**
     * Shared with the activity, so bitmap is the editor's current image.
     */
    val viewModel: CropViewModel by activityViewModels()

    var binding: FragmentAddTextBinding? = null
    val mBinding: FragmentAddTextBinding? get() = binding

    lateinit var googleAnalytics: AnalyticsTracker
    lateinit var adsManager: AdManager
    val analytics: AnalyticsTracker get() = googleAnalytics
    val googleManager: AdManager get() = adsManager

    val fragmentTag: String = AddTextFragment::class.java.simpleName
    val screenName: String get() = fragmentTag

    lateinit var sheetBehavior: BottomSheetBehavior<View>

    /** The font model of the text being added or edited. */
    lateinit var fontModelO: FontModel

    /** Preset texts by tab; empty when the catalogue cannot be read. */
    var textElements: TextElements = TextElements(emptyList())

    /** Where the font archive is downloaded from. */
    val fontSource: String get() = CipherKeys.getKey() + "fonts/"

    /**
     * Static, so loaded fonts outlive this fragment and are shared by every instance.
     */
    companion object {
        /** Loaded fonts; a single entry (the default font) means the full list is not loaded yet. */
        @JvmStatic
        var fontModelArrayList: ArrayList<FontModel>? = null

        const val TEXT_ELEMENTS_FILE = "text_elements.json"
    }

    fun analyticsTracker(): AnalyticsTracker = googleAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged on every view creation, including returns from the back stack.
        googleAnalytics.logEvent(CustomEvent(fragmentTag, "Text_Screen", 2))
        val viewBinding = FragmentAddTextBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the views are not held after destruction. Code running later must check for
        // null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns without setup if the view is already gone.
        val viewBinding = binding ?: return
        fontModelO = defaultFontModel()
        // Seeded only when empty, so a downloaded list survives reopening the screen.
        if (fontModelArrayList == null) {
            fontModelArrayList = arrayListOf(defaultFontModel())
        }

        viewBinding.imageContainer.setImageBitmap(viewModel.bitmap)
        // Runs on a later main-loop pass, not during this call.
        viewBinding.root.post(FragmentUiTask(this, 2))
        viewBinding.textLayer.setOnStickerOperationListener(StickerTouchListener(this))

        sheetBehavior = BottomSheetBehavior.from(viewBinding.bottomSheet)

        // Empty on a missing or unreadable asset.
        textElements = loadTextElements()
        val pagerAdapter = TextPagerAdapter(childFragmentManager, lifecycle)
        // A copy, so the adapter's list is separate from textElements.
        pagerAdapter.textElements = ArrayList(textElements.textAssets)
        b0(7, this, pagerAdapter).run()

        viewBinding.backButton.setOnClickListener(StickerMenuClickListener(this, 0))
        viewBinding.addTextButton.setOnClickListener(StickerMenuClickListener(this, 1))
        viewBinding.applyButton.setOnClickListener(ClickHandler(16, this, viewBinding))
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so presets posted while stopped are not delivered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A preset text tapped in a tab (ClickHandler 11 posts it): it opens in the text editor, whose
     * done adds it to textLayer (b0 case 8, position 0).
     */
    @Subscribe
    fun onPresetText(item: TextElements.TextElement.CItem) {
        fontModelO = FontModel(
            "", isSelected = false, isDefault = true, fontName = "", fontSize = 18f, value = item.iText
        )
        val dialog = TextEditorDialogFragment.newInstance(childFragmentManager, fontModelO)
        dialog.callbacks = StickerClickAction(this, 0)
        dialog.analytics = googleAnalytics
    }

    private fun defaultFontModel() = FontModel(
        "", isSelected = true, isDefault = true, fontName = "", fontSize = 18f, value = ""
    )

    private fun loadTextElements(): TextElements {
        // A missing asset gives an empty catalogue.
        val json = AssetReader.readAsset(requireContext(), TEXT_ELEMENTS_FILE)
            ?: return TextElements(emptyList())
        return try {
            // JSON null gives null, which becomes empty. Malformed JSON throws and is caught
            // below.
            MoshiInstance.moshi.adapter(TextElements::class.java).fromJson(json)
                ?: TextElements(emptyList())
        } catch (e: Exception) {
            Log.d(fragmentTag, "text elements: $e")
            TextElements(emptyList())
        }
    }

    /**
     * Downloads the font archive [key] from [source] into the font folder; onStickerDownloaded
     * then loads the unpacked fonts.
     */
    fun fetchFonts(source: String, key: String) {
        val directory = AssetReader.fontDirectory(requireContext()).absolutePath
        // Fetches source + key and saves it under the font folder as key.
        val fetcher = DownloadFetcher(source + key, null, PendingStickerText(this, key), directory, key)
        // Cancelled along with the fragment's lifecycle.
        lifecycleScope.launch { fetcher.fetch(this) }
    }

    /** Called once the archive [name] is unpacked: every font file in the folder becomes a choice. */
    fun onStickerDownloaded(name: String) {
        // Only .ttf files count, sorted by name for a stable order. A missing folder or failed
        // listing returns with the list unchanged.
        val files = AssetReader.fontDirectory(requireContext())
            .listFiles { file: File -> file.name.endsWith(".ttf") }
            ?.sortedBy { it.name } ?: return
        // The default font always comes first.
        val fonts = arrayListOf(defaultFontModel())
        files.forEach { file ->
            fonts.add(
                FontModel(
                    file.absolutePath, isSelected = false, fontName = file.name,
                    fontSize = 18f, value = ""
                )
            )
        }
        // Replaces the shared list for every instance.
        fontModelArrayList = fonts
        Log.d(fragmentTag, "fonts from $name: ${files.size}")
    }
}
