/*
 * Runs the sticker editing screen: an image with a sticker layer, and a bottom sheet holding a
 * tabbed pager of sticker categories. onViewCreated reads the BackgroundModel, fills the image
 * views, parses the category catalogue from an asset and gives each tab a custom icon view.
 * Between onStart and onStop the fragment receives EventBus events: a ShowLoaderEvent opens the
 * progress dialog and collapses the sheet, and a BitmapEvent adds the bitmap as a sticker,
 * dismisses that dialog and collapses the sheet. sheetBehavior and peekHeight are set in
 * onViewCreated and then read by the event handlers, the cancel button and onResume.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers

import ai.prinolix.ads.AdManager
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.R
import ai.prinolix.background.databinding.FragmentMenuStickerBinding
import ai.prinolix.background.databinding.StickerNavTabBinding
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.ImageSaver
import ai.prinolix.cipher.CipherKeys
import com.prinolix.downloadlib.dialogs.DownloadProgressDialog
import com.mirator.photoeditorone.editor.events.BitmapEvent
import com.mirator.photoeditorone.editor.events.CloseBottomSheetEvent
import com.mirator.photoeditorone.editor.events.ShowLoaderEvent
import com.mirator.photoeditorone.editor.models.MoshiInstance
import com.mirator.photoeditorone.editor.models.StickerElements
import com.mirator.photoeditorone.editor.ui.adapters.StickerPagerAdapter
import com.mirator.photoeditorone.editor.ui.viewmodels.CropViewModel
import com.xiaopo.flying.sticker.DrawableSticker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bumptech.glide.Glide
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import kotlin.math.roundToInt

class MenuStickerFragment : StickerFragmentBase() {

    lateinit var viewModel: CropViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs after the view is gone
     * finds null.
     */
    var binding: FragmentMenuStickerBinding? = null
    private lateinit var stickerElements: StickerElements
    private lateinit var sheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Height in pixels, 0 until onViewCreated computes it; used both as the sheet's peek height
     * and as mainImageView's height.
     */
    private var peekHeight = 0

    @Inject
    lateinit var googleAnalytics :AnalyticsTracker

    @Inject
    lateinit var adsManager: AdManager

    val fragmentTag = MenuStickerFragment::class.java.simpleName
    val screenName: String get() = fragmentTag
    val googleManager: AdManager get() = adsManager

    /**
     * Reuses the shared DownloadProgressDialog.instance if one exists, otherwise creates one and
     * stores it, so this fragment and any other code reading that instance use one dialog.
     */
    private val dialogHelper = DownloadProgressDialog.instance ?: DownloadProgressDialog().also { DownloadProgressDialog.instance = it }


    // Loader event
    @Subscribe
    fun downloadImageToBitmap(mShowLoaderEvent: ShowLoaderEvent) {
        // The dialog stays open until updateBitMap dismisses it when the bitmap arrives.
        dialogHelper.show(requireContext(), "Loading...")
        // Collapsing rather than hiding keeps the peek strip on screen while the sticker loads.
        if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        googleAnalytics.logEvent(CustomEvent(fragmentTag, "Sticker_Screen", 2))
        val root = inflater.inflate(R.layout.fragment_menu_sticker, container, false)
        binding = FragmentMenuStickerBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        binding?.let { currentBinding ->
            currentBinding.mainImageView.post {
                currentBinding.mainImageView.layoutParams?.height = peekHeight
                currentBinding.mainImageView.requestLayout()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The guard is needed because EventBus throws when an already registered subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value is cast to BackgroundModel, and the !! throws if the call returns null.
        val backgroundModel = com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel
        if (backgroundModel.sourceBitmap == null) {
            // The return skips all remaining setup, so the sheet, catalogue and tabs are never
            // built in this case.
            requireActivity().onBackPressed() // Go back to previous screen, as the source image is not set
            return
        }

        // Uses whole-display metrics: a 1920-pixel-tall display gives 1920 / 3.8 = 505.26, rounded
        // to 505 pixels.
        peekHeight = (Resources.getSystem().displayMetrics.heightPixels / 3.8).roundToInt()

        // Scoped to the activity, so this CropViewModel and its bitmap are shared with other
        // fragments of the same activity.
        viewModel = androidx.lifecycle.ViewModelProvider(requireActivity()).get(CropViewModel::class.java)

        requireArguments().getString("data")
        if (binding != null) {
            /**
             * Set Data in view
             */
            binding!!.apply {

                //load image to imageView which is used when we touch screen to see the original image
                Glide.with(requireActivity())
                    .load((com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).sourceBitmap).into(defaultImageView)

                /**
                 * this method is responsible for the image see the image before and after changes
                 */
                compareClick.setOnTouchListener { view, motionEvent ->
                    when (motionEvent.action) {
                        // While the finger is down, the edited image is hidden so the source
                        // bitmap loaded into defaultImageView can be seen.
                        MotionEvent.ACTION_DOWN -> {
                            mainImageView.visibility = View.GONE
                        }
                        // CANCEL is handled too, so the edited image returns even when the gesture
                        // is taken away before the finger lifts.
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> mainImageView.visibility =
                            View.VISIBLE
                    }
                    // Returning true consumes ACTION_DOWN, which is what makes the later UP and
                    // CANCEL events reach this listener.
                    true
                }

                // Fall back to the repository's bitmap when the view model has none
                mainImageView.setImageBitmap(
                    viewModel.bitmap
                        ?: (com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).resultBitmap
                )

                /**
                 * Imageview check
                 */
                applyImageView.setOnClickListener(ai.prinolix.adapter.viewholder.ClickHandler(15, this@MenuStickerFragment, this))

                /**
                 * Imageview back
                 */
                cancelImageView.setOnClickListener {
                    // Back first collapses an expanded sheet; only a press made while the sheet is
                    // not expanded leaves the screen.
                    if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                       requireActivity().onBackPressed()
                    }
                }

                // Setting any click listener makes the root clickable, so taps on empty areas are
                // consumed here.
                root.setOnClickListener {
                }
            }
        }

        // The asset name comes from CipherKeys; a null result is handled below by an empty
        // catalogue.
        val jsonData = AssetReader.readAsset(requireContext(), CipherKeys.cipherKey15.value)

        // A catalogue that cannot be read leaves the pager without categories; one that does not
        // parse still throws.
        stickerElements = jsonData?.let { MoshiInstance.moshi.adapter(StickerElements::class.java).fromJson(it) }
            ?: StickerElements(emptyList())

        binding!!.apply {

            /**
            bottom sheet behavior
             */

            sheetBehavior = BottomSheetBehavior.from(binding!!.stickerBottomSheet)

            // In the collapsed state the sheet shows exactly peekHeight pixels, the same height
            // onResume gives mainImageView.
            sheetBehavior.peekHeight = peekHeight
            // Lets the sheet also be swiped to STATE_HIDDEN; the handlers in this class only move
            // it between expanded and collapsed.
            sheetBehavior.isHideable = true

            /**
             * sticker viewPager
             */
            val adapter = StickerPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle
            )
            // The tab loop below reads stickerElements by tab index, so the pager's pages must
            // follow the catalogue order one to one.
            adapter.elements = stickerElements
            stickerViewpager.adapter = adapter
            // Keeps up to three pages on each side of the current one alive, so swiping between
            // nearby categories does not rebuild them.
            stickerViewpager.offscreenPageLimit = 3

            stickerTabLayout.tabMode = TabLayout.MODE_SCROLLABLE; // or MODE_FIXED

            // The configure callback sets nothing, because every tab's content comes from the
            // custom view set in the loop below; attach creates the tabs.
            val tabLayoutMediator = TabLayoutMediator(stickerTabLayout, stickerViewpager) { _, _ -> }
            tabLayoutMediator.attach()

            /**
             * tabLayout onSelected Listener
             */
            stickerTabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(mTab: TabLayout.Tab?) {
                    // Binding the existing custom view only looks up its child views; full alpha
                    // and the underline mark the selected tab.
                    mTab?.customView?.let { StickerNavTabBinding.bind(it) }?.apply {
                        tabIconUnderLine.visibility = View.VISIBLE
                        tabIconView.alpha = 1f
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Reverses onTabSelected: the underline is removed and the icon dimmed to half
                    // alpha.
                    tab?.customView?.let { StickerNavTabBinding.bind(it) }?.apply {
                        tabIconUnderLine.visibility = View.GONE
                        tabIconView.alpha = 0.5f
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            // Tab layout customization
            binding?.stickerTabLayout?.let { stickerTabLayout ->
                for (tabIndex in 0 until stickerTabLayout.tabCount) {
                    // Tab i maps to catalogue entry i; having more tabs than entries would throw
                    // IndexOutOfBoundsException.
                    val sticker = stickerElements.stickerElements[tabIndex]
                    val tabItem = requireActivity().layoutInflater.inflate(
                        R.layout.sticker_nav_tab,
                        null,
                        false
                    )


                    // Changing the name of the tab icon to lowercase and taking icons from Stickercategoryicon file
                    val rootView = StickerNavTabBinding.bind(tabItem)

                    // The lowercase folder name is the key into StickerCategoryIcons, e.g. "Emoji"
                    // becomes "emoji"; a folder with no map entry makes the !! below throw.
                    val stickerCategoryName = sticker.cFolder.lowercase()

                    rootView.tabIconView.setImageResource(StickerCategoryIcons.stickerCategoryIcons[stickerCategoryName]!!)

                    // Gives the tabs the same look the selection listener does: tab 0 starts
                    // selected and all others start dimmed.
                    when (tabIndex) {
                        0 -> {
                            rootView.tabIconUnderLine.visibility = View.VISIBLE
                            rootView.tabIconView.alpha = 1f
                        }
                        else -> {
                            rootView.tabIconUnderLine.visibility = View.GONE
                            rootView.tabIconView.alpha = 0.5f
                        }
                    }
                    // The premium badge appears only for premium categories, and only when the
                    // user is not subscribed.
                    rootView.ivPremium.isVisible =
                        sticker.isPremium && !ImageSaver.isSubscribed(requireContext())
                    // The custom view is attached only after its icon, underline and badge have
                    // been set.
                    stickerTabLayout.getTabAt(tabIndex)?.customView = rootView.root
                }
            }
        }
    }


    /**
     * EventBus handler that adds the received bitmap to the sticker view as a new sticker
     *
     * @param mBitMapData   bit map
     */
    @Subscribe
    fun updateBitMap(mBitMapData: BitmapEvent) {
        // Wrapping the bitmap with the fragment's resources sets the drawable's density from the
        // current display.
        val d: Drawable = BitmapDrawable(resources, mBitMapData.mBitMap)
        val bitmapStickerIcon = DrawableSticker(d)
        binding!!.stickerView.addSticker(bitmapStickerIcon)
        // Closes the dialog that downloadImageToBitmap opened for this load.
        dialogHelper.mDialog.dismiss()
        if (sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED){
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        Log.d("TAG","bitMap : ${mBitMapData.mBitMap}")
    }

    /**
     * EventBus handler for the close bottom sheet event; it only logs the event
     *
     * @param close   close bottomSheet
     */
    @Subscribe
    fun updateForBottomSheet(close:CloseBottomSheetEvent) {
        Log.d("TAG","updateForBottomSheet : false")
    }
}
