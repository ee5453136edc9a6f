/*
 * Reacts to observed value changes for two screens, with the integer kind choosing the branch and
 * the untyped target cast to the screen it updates. Kind 0 takes the loaded app data and puts a
 * fixed Web category of built-in tiles at the front of the list. If any saved .jpg files exist, it
 * puts a Customs category in front of that. It then picks the starting category and wires up the
 * category and image lists. Kinds 1 and 2 move the image adapter into and out of delete mode, and
 * kind 3 opens a bottom sheet. Any other kind fills the onboarding adapter and adds one indicator
 * dot per item.
 */
package ai.prinolix.background.Fragments

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.Adapters.SpeedyLinearLayoutManager
import ai.prinolix.background.Adapters.ImageAdapter
import ai.prinolix.background.Adapters.BackgroundAdapter
import ai.prinolix.background.R
import ai.prinolix.background.models.AppConfig
import ai.prinolix.background.onboarding.OnboardingActivity
import ai.prinolix.background.ui.ps_feature.PSBottomSheetDialog
import ai.prinolix.background.utilities.MultiComparator
import ai.prinolix.background.utilities.BitmapUtils

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.AppContextual
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.util.ArrayList
import java.util.Arrays

import vyro.networklibrary.models.AppData
import vyro.networklibrary.models.Category
import vyro.networklibrary.models.Image
import vyro.networklibrary.utils.StorageUtils

// Observer shared by several screens; [kind] selects what the changed value is used for.
class ChangeObserver(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Observer<Any?> {
    override fun onChanged(api: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as AllFragment
                // If the value is null or has no categories, the failure is only reported to
                // Crashlytics and the fragment's lists are left unset.
                val appData: AppData? =
                    api as AppData?
                if (appData != null && appData.categories != null) {
                    fragment.categories = appData.categories
                    val categories = appData.categories!!
                    // The Web category is built in code with a fixed id from BitmapUtils; it
                    // exists whatever the loaded data contains.
                    val webCategory1: Category = Category().apply {
                        this.cId = BitmapUtils.WEB_CATEGORY_ID
                        this.`3dType` = false
                        this.cName = "Web"
                        this.folderName = "Web"
                    }
                    // Every built-in tile has imageType 993 and url false and shows a bundled
                    // drawable; the order of the adds below is the order the tiles are listed in.
                    val imagesList = ArrayList<Image>()
                    val ptImage: Image = Image().apply {
                        this.imgName = "Photo Studio"
                        this.imageType = 993
                        url = false
                        this.drawableId = R.drawable.pt_logo
                    }
                    imagesList.add(ptImage)
                    val pngImage: Image = Image().apply {
                        imgName = "PNG"
                        this.imageType = 993
                        url = false
                        this.drawableId = R.drawable.ic_custom_feature_png
                    }
                    imagesList.add(pngImage)
                    val googleImage: Image = Image().apply {
                        imgName = "id_Google"
                        this.imageType = 993
                        this.drawableId = R.drawable.ic_custom_feature_google
                        url = false
                    }
                    imagesList.add(googleImage)
                    val pixabayImage: Image = Image().apply {
                        imgName = "id_pixabay"
                        this.imageType = 993
                        this.drawableId = R.drawable.ic_custom_feature_pixabay
                        url = false
                    }
                    imagesList.add(pixabayImage)
                    val galleryImage: Image = Image().apply {
                        imgName = "id_gallery"
                        this.imageType = 993
                        this.drawableId = R.drawable.ic_custom_feature_gallery
                        url = false
                    }
                    imagesList.add(galleryImage)
                    val unsplashImage: Image = Image().apply {
                        imgName = "id_unsplash"
                        this.imageType = 993
                        this.drawableId = R.drawable.ic_custom_feature_unsplash
                        url = false
                    }
                    imagesList.add(unsplashImage)
                    val blueEditImage: Image = Image().apply {
                        imgName = "webp_blue"
                        this.imageType = 993
                        url = false
                        this.drawableId = R.drawable.ic_edit_blue
                    }
                    imagesList.add(blueEditImage)
                    webCategory1.images = imagesList
                    // Web is inserted at index 0, so it comes first unless Customs is later put in
                    // front of it.
                    categories.add(0, webCategory1)
                    val builder = StringBuilder()
                    val context = fragment.context
                    // The AppConfig's useInternalStorage flag chooses which storage root
                    // StorageUtils returns for the Customs folder.
                    val useInternalStorage =
                        (com.google.firebase.perf.logging.b.u()!!.b_3 as AppConfig).useInternalStorage
                    // directory1 is built from the builder, which already holds the storage
                    // directory, together with File.separator and "Customs".
                    val directory1 = AnalyticsLogger.appendTwoStrings(
                        builder.append(StorageUtils.getStorageDirectory(context, useInternalStorage)),
                        File.separator,
                        "Customs"
                    )
                    val customsFolder1 = File(directory1)
                    // With no Customs folder on disk, no Customs category is added and Web stays
                    // at index 0.
                    if (customsFolder1.exists()) {
                        val customsCat1: Category = Category().apply {
                            this.cId = BitmapUtils.CUSTOMS_CATEGORY_ID
                            this.`3dType` = false
                            this.cName = "Customs"
                            this.folderName = "Customs"
                        }
                        val userBackList = ArrayList<Image>()
                        val files = customsFolder1.listFiles()
                        // listFiles returns null if the folder can't be read. The sort and the
                        // loop below both skip that case.
                        if (files != null && files.size > 1) {
                            // Sorting is only needed with two or more entries; MultiComparator(0)
                            // fixes the order in which the saved images appear.
                            Arrays.sort(
                                files,
                                MultiComparator(0)
                            )
                        }
                        for (file in files.orEmpty()) {
                            // Only regular files whose path ends in lowercase ".jpg" become tiles,
                            // because endsWith here is case-sensitive, so ".JPG" files are
                            // skipped.
                            if (file.isFile && file.absolutePath.endsWith(".jpg")) {
                                val tempImage = Image()
                                tempImage.url = false
                                tempImage.imgName = file.name
                                // The original and the thumbnail both point to the saved file
                                // itself, and imageType 994 marks these tiles apart from the 993
                                // built-in ones.
                                tempImage.imgBackOrig = file.absolutePath
                                tempImage.imgBackThumb = file.absolutePath
                                tempImage.imageType = 994
                                userBackList.add(tempImage)
                            }
                        }
                        // A folder with no matching .jpg files adds no category, so Customs
                        // appears only when it has at least one image.
                        if (userBackList.size > 0) {
                            customsCat1.images = userBackList
                            categories.add(0, customsCat1)
                        }
                    }
                    // If Customs was added, the list is [Customs, Web, …], so stock mode starts on
                    // Customs and otherwise index 1 (Web) is chosen; without Customs, index 0 is
                    // Web. Example: two saved jpgs and stockMode false give category Web.
                    val cName = categories[0].cName
                    if (cName!!.equals("Customs", ignoreCase = true)) {
                        if (fragment.stockMode) {
                            fragment.category = categories[0]
                        } else {
                            fragment.category = categories[1]
                        }
                    } else {
                        fragment.category = categories[0]
                    }

                    // Orientation 0 makes both lists scroll horizontally, and the fragment keeps a
                    // reference to the images list's manager.
                    val layoutManager = LinearLayoutManager(fragment.context, 0, false)
                    fragment.layoutManager = layoutManager
                    fragment.binding.imagesRecyclerView.layoutManager = layoutManager
                    fragment.binding.categoriesRecyclerView.layoutManager =
                        SpeedyLinearLayoutManager(fragment.context, 0, false)
                    val categoriesAdapter = BackgroundAdapter(fragment, fragment.categories, fragment)
                    fragment.binding.categoriesRecyclerView.adapter = categoriesAdapter
                    // category was set in every path just above, so the !! holds here.
                    fragment.showImages(fragment.category!!.images)
                } else {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("App Data null | Init Observables"))
                }
            }
            1 -> {
                val fragment = target as AllFragment
                // Casting to non-null Boolean throws if the observed value is null; true means
                // delete mode is on.
                val isDeleteMode = api as Boolean
                // The first change creates the adapter, but only once images are loaded; its
                // delete mode and selection flag both start as the observed value.
                if (fragment.imagesAdapter == null) {
                    val images = fragment.images
                    if (images != null && images.size > 0) {
                        val imagesAdapter = ImageAdapter(
                            fragment.activity,
                            fragment.images,
                            fragment
                        )
                        fragment.imagesAdapter = imagesAdapter
                        imagesAdapter.isDeleteMode = isDeleteMode
                        imagesAdapter.notifyDataSetChanged()
                        fragment.imagesAdapter!!.selectionEnabled = isDeleteMode
                        fragment.binding.imagesRecyclerView.adapter = fragment.imagesAdapter
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Image Adapter = null | Image List = null | Init Observables"))
                    }
                } else {
                    // When delete mode is switched off, selection is disabled and the card at the
                    // previously selected position is clicked in code. With no selection the
                    // position is -1, no holder is found, and holder!! throws the
                    // NullPointerException caught below.
                    if (!isDeleteMode) {
                        val imagesAdapter = fragment.imagesAdapter!!
                        // The old position is read before the reset to -1, because the click below
                        // needs it.
                        val delPosition = imagesAdapter.selectedPosition
                        imagesAdapter.selectedPosition = -1
                        try {
                            imagesAdapter.selectionEnabled = isDeleteMode
                            val holder = fragment.binding.imagesRecyclerView.findViewHolderForAdapterPosition(
                                delPosition
                            )
                            holder!!.itemView.findViewById<View>(R.id.cardView)!!.performClick()
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                    // In both modes the adapter takes the new delete mode and redraws all items.
                    val imagesAdapter = fragment.imagesAdapter!!
                    imagesAdapter.isDeleteMode = isDeleteMode
                    imagesAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val fragment = target as AllFragment
                val string = api as String?
                val toast = Toast.makeText(AppContextual.appContext, string, Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                // The !! throws if no image adapter has been created yet.
                val imagesAdapter = fragment.imagesAdapter!!
                imagesAdapter.selectedPosition = -1
                imagesAdapter.selectionEnabled = false
                imagesAdapter.isDeleteMode = false
                imagesAdapter.notifyDataSetChanged()
            }

            3 -> {
                val fragment = target as AllFragment
                // A new dialog is created on each change and shown on the activity's fragment
                // manager under the tag "PSBottomSheetDialog".
                val dialog = PSBottomSheetDialog()
                if (!dialog.isAdded) {
                    dialog.show(fragment.requireActivity().supportFragmentManager, "PSBottomSheetDialog")
                }
            }
            else -> {
                val activity = target as OnboardingActivity
                // Any kind above 3 arrives here and needs an OnboardingActivity target and a list
                // of ints; a null list throws at the !!.
                val imageList = api as List<Int>?
                activity.onboardingAdapter.items = imageList!!
                // The dot count is read back from the adapter after its items are set, giving one
                // dot for each item it reports.
                val size1 = activity.onboardingAdapter.itemCount
                val dots1 = arrayOfNulls<ImageView>(size1)
                // -2 is WRAP_CONTENT for both width and height. All dots share this single params
                // object, with 8 px left and right margins.
                val layoutParams = LinearLayout.LayoutParams(
                    -2, -2
                )
                layoutParams.setMargins(8, 0, 8, 0)
                for (i in 0 until size1) {
                    dots1[i] = ImageView(activity.applicationContext)
                    dots1[i]?.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity.applicationContext,
                            R.drawable.ic_circle_white
                        )
                    )
                    dots1[i]?.layoutParams = layoutParams
                    // Each dot shows the white circle drawable and is added to indicatorLayout in
                    // item order.
                    activity.binding.indicatorLayout.addView(dots1[i])
                }
            }
        }
    }
}
