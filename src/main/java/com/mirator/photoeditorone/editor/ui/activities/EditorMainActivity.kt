/*
 * Runs the editor screen around the image held in the shared BackgroundModel. onCreate decodes the
 * feature list from an asset into the bottom recycler and shows the source bitmap. It then either
 * seeds viewModel.history with a fresh file copy or restores the preview at currentIndex. Undo and
 * redo move currentIndex through that history, reload the preview with Glide and keep both
 * buttons' enabled state in step with the position. Gallery access runs through
 * requestStoragePermission and onRequestPermissionsResult, and results from the settings page come
 * back through EditorCallback. Save states on resultLiveAlias open SaveImageActivity once a save
 * succeeds, and binding is only usable between onCreate and onDestroy.
 */
package com.mirator.photoeditorone.editor.ui.activities

import ai.prinolix.ads.AdManager
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.R
import ai.prinolix.background.Fragments.dialog.DiscardDialog
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.activities.BaseActivity
import ai.prinolix.background.activities.GalleryActivity
import ai.prinolix.background.databinding.EditorBaseBinding
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.ui.utils.config.RemoteConfigLoader
import ai.prinolix.background.utilities.DialogClickListener
import ai.prinolix.background.utilities.DismissClickListener
import ai.prinolix.background.utilities.DismissDialogListener
import ai.prinolix.cipher.CipherKeys
import ai.prinolix.framework.binding.CompareTouchListener
import com.google.firebase.crashlytics.internal.model.m1
import com.google.android.gms.ads.nativead.NativeAdView
import com.tapjoy.internal.p3
import com.mirator.photoeditorone.commons.utils.bindNativeAd
import com.mirator.photoeditorone.editor.models.BaseFragmentElements
import com.mirator.photoeditorone.editor.ui.adapters.IconTextAdapter
import com.mirator.photoeditorone.editor.ui.adapters.ItemSelectionListener
import com.mirator.photoeditorone.editor.ui.fragments.stickers.AddTextFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.AssetReader
import com.mirator.photoeditorone.editor.ui.adapters.CropListener
import com.mirator.photoeditorone.editor.ui.viewmodels.CropViewModel
import com.mirator.photoeditorone.editor.ui.utils.SuccessState

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The four toolbar views registered in onCreate send their clicks to onClick, and the activity
 * passes itself to IconTextAdapter as the selection listener.
 */
class EditorMainActivity : BaseActivity(14), CropListener, ItemSelectionListener,
    View.OnClickListener {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    @javax.inject.Inject
    lateinit var googleAnalytics: AnalyticsTracker

    @javax.inject.Inject
    lateinit var remoteConfiguration: RemoteConfigLoader

    @javax.inject.Inject
    lateinit var googleManager: AdManager

    /**
     * Assigned first thing in onCreate, before any observer or click handler reads it; its history
     * list holds the image URIs that undo and redo step through.
     */
    lateinit var viewModel: CropViewModel

    /**
     * Only valid between onCreate and onDestroy; the many binding!! reads below rely on being
     * called inside that window.
     */
    var binding: EditorBaseBinding? = null

    val logTag = "EditorMainActivity"

    val mainScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Also bound to Dispatchers.Main, so redo's preview load runs on the UI thread just like
     * undo's.
     */
    val ioScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Suffix of the cached initial bitmap's file name; with its value 0 the name becomes
     * .bitmap_initial0.
     */
    var fileIndex = 0

    val cropTag = "SampleCropImage"

    /**
     * Index into viewModel.history of the image shown in the preview. Undo decrements it, redo
     * increments it, and onCreate reads it to restore the preview after recreation.
     */
    var currentIndex = 0

    /**
     * Set here so that a later grant for request code 999 re-enters the storage flow instead of
     * opening the text fragment.
     */
    var permissionRequested = false

    /**
     * The permission depends on the SDK level: READ_MEDIA_IMAGES from 33 and
     * WRITE_EXTERNAL_STORAGE below Q. In both cases d0 is checked first and, when true, leads
     * straight to V. Otherwise the gallery loads only when x returns true, and a false result also
     * goes to V.
     */
    fun requestStoragePermission() {
        permissionRequested = true
        when {
            // From Q up to Android 12 the gallery loads straight away with no permission prompt;
            // Android 13 and later ask for READ_MEDIA_IMAGES below.
            Build.VERSION.SDK_INT in Build.VERSION_CODES.Q until Build.VERSION_CODES.TIRAMISU -> {
                loadGalleryImages()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                if (com.google.firebase.messaging.threads.a.d0(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    com.google.firebase.messaging.threads.a.V(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                } else {
                    if (com.google.firebase.messaging.threads.a.x(
                            this,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        loadGalleryImages()
                    } else {
                        com.google.firebase.messaging.threads.a.V(
                            this,
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        )
                    }
                }
            }
            // Reached only below Q, since the two branches above cover every level from Q upward.
            com.google.firebase.messaging.threads.a.d0(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                com.google.firebase.messaging.threads.a.V(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
            else -> {
                if (com.google.firebase.messaging.threads.a.x(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    loadGalleryImages()
                } else {
                    com.google.firebase.messaging.threads.a.V(
                        this,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                }
            }
        }
    }

    /**
     * Mirrors isDialogShownLive and decides whether back pops a sub fragment or offers the discard
     * dialog.
     */
    var isSubFragmentShown = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        googleAnalytics.logEvent(CustomEvent(logTag, "Editor_Screen", 2))

        viewModel = ViewModelProvider(this)[CropViewModel::class.java]

        // A builder with nothing enabled replaces the VM policy with one that detects nothing,
        // file URI exposure included.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        binding = DataBindingUtil.setContentView<EditorBaseBinding>(this, R.layout.activity_main)
        setContentView(binding!!.root)

        // Any failure reading or decoding the list, including a null asset hitting the !!, only
        // reaches the e.Q0 call with the error text; the recycler then gets no adapter.
        try {
            val assetString = AssetReader.readAsset(this, CipherKeys.editorElementsFile.value)
            val data = Json.decodeFromString(BaseFragmentElements.serializer(), assetString!!)
            binding?.featureRecyclerView?.adapter =
                IconTextAdapter(
                    binding!!.root.context,
                    data.fragmentElements,
                    this
                )
        } catch (ex: Throwable) {
            com.bumptech.glide.e.Q0(this, "Assets Failed to load! Reopen App.")
        }

        binding?.let {
            // Requires b.u() to be non-null and its value to be a BackgroundModel, otherwise
            // onCreate throws here.
            val bitmap =
                (com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).sourceBitmap
            if (bitmap != null) {
                // copy needs a non-null config. Glide shows the mutable copy, while the source
                // bitmap itself is not handed to the view.
                val mutableBitmap = bitmap.copy(bitmap.config!!, true)
                Glide.with(it.defaultImageView.context).load(mutableBitmap).into(it.defaultImageView)
                // The compare touch listener and the ES_Edit_BA event are only set up when a
                // source bitmap exists.
                val compareTouchListener = CompareTouchListener(1, it, this)
                it.compareClick.setOnTouchListener(compareTouchListener)
                analyticsLogger("ES_Edit_BA")
            }

            it.saveCardView.setOnClickListener(this)
            it.backView.setOnClickListener(this)
            it.undoView.setOnClickListener(this)
            it.redoView.setOnClickListener(this)

            // Both buttons start disabled, and the branches below enable them to match the
            // restored history position.
            setUndoEnabled(false)
            setRedoEnabled(false)

            // isLoading has two observers. This one shows the progress view only for true, so null
            // or false hides it. The second hands each value to EditorResultObserver built with 0.
            viewModel.isLoading.observe(this) { loading ->
                binding?.undoRedoProgress?.isVisible = loading == true
            }
            viewModel.isLoading.observe(this, EditorResultObserver(this, 0)::invoke)


            // The flag is cleared at once, so a recreated activity with the same view model
            // restores the history instead of adding another initial entry.
            if (ImageResizeRepository.imageSet) {

                ImageResizeRepository.imageSet = false

                val fileName = ".bitmap_initial$fileIndex"

                // A null anywhere along the chain (no model, no source bitmap, or null from m1.V)
                // leaves imageUriLocal null, and then nothing is added to history.
                val imageUriLocal = (com.google.firebase.perf.logging.b.u()
                    ?.value as BackgroundModel?)
                    ?.sourceBitmap
                    ?.let { sourceBitmap ->
                        m1.V(
                            this,
                            sourceBitmap,
                            fileName
                        )
                    }?.let { imageFile ->
                        Uri.fromFile(imageFile)
                    }

                if (imageUriLocal != null) {
                    // The first entry sits at index 0, which matches currentIndex's starting
                    // value.
                    viewModel.history.add(imageUriLocal)
                    loadBitmapPreview(imageUriLocal)
                }

            } else {
                if (viewModel.history.isNotEmpty()) {
                    if (viewModel.history.size == 0) {
                        setUndoEnabled(false)
                        setRedoEnabled(false)
                    } else {
                        // Shows the entry at currentIndex and sets the buttons from it. At index
                        // 0, redo is on only if more entries exist. Any later index turns undo on
                        // and redo off: with 3 entries and index 1, undo is on and redo is off.
                        val imageUri = viewModel.history[currentIndex]
                        Glide
                            .with(this)
                            .asDrawable()
                            .load(imageUri)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding!!.imagePreview)
                        if (currentIndex == 0) {
                            if (viewModel.history.size > 1) {
                                setUndoEnabled(false)
                                setRedoEnabled(true)
                            } else {
                                setUndoEnabled(false)
                                setRedoEnabled(false)
                            }
                        } else {
                            setUndoEnabled(true)
                            setRedoEnabled(false)
                        }
                    }
                } else {
                    // No history yet, so the source bitmap is shown directly and both buttons stay
                    // off.
                    Glide
                        .with(this)
                        .load(
                            (com.google.firebase.perf.logging.b.u()!!
                                .value as BackgroundModel).sourceBitmap
                        )
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding!!.imagePreview)
                    setUndoEnabled(false)
                    setRedoEnabled(false)
                }
            }
        }

        googleManager.requestConsent(this)

        // Keeps isSubFragmentShown in step with the view model, whose isDialogShown is written by
        // showSubFragment and onBackPressed.
        viewModel.isDialogShownLive.observe(this) {
            isSubFragmentShown = it
        }

        // Each save state goes to the result observer: loading shows progress, success offers the
        // share sheet on the saved image, failure says so. Only a finished save opens the save
        // screen, on the saved image.
        viewModel.resultLiveAlias.observe(this) {
            EditorResultObserver(this, 2).invoke(it.data)
            val saved = it.data as? SuccessState ?: return@observe
            val intentt = Intent(this, SaveImageActivity::class.java)
            startActivity(intentt.setData(saved.contentUri))
        }

        // The ad appears only when the remote flag is on and getNativeAd returns one. The holder's
        // old views are removed first, so it holds just this ad view.
        if (remoteConfiguration.remoteConfig.getBoolean("show_native_on_features_editor")) {
            val view = layoutInflater.inflate(
                R.layout.gallery_bottom_native_ad,
                null
            ) as NativeAdView?
            val nativeAd = googleManager.getNativeAd()
            nativeAd?.let {
                view?.bindNativeAd(it)
                binding?.nativeAdHolder?.removeAllViews()
                binding?.nativeAdHolder?.addView(view)
            }
        }

        com.singular.sdk.Singular.event("PostEditorActivity")
    }

    val resultCallback = EditorCallback(this)

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * needs registration before the activity starts. Whatever result comes back re-runs
     * requestStoragePermission through EditorCallback.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), EditorCallback(this)
    )

    /**
     * The progress view is hidden as soon as the load is queued; Glide fills imagePreview
     * afterwards.
     */
    fun loadBitmapPreview(imageUri: Uri) {
        binding!!.undoRedoProgress.isGone = true
        Glide
            .with(this)
            .asDrawable()
            .load(imageUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding!!.imagePreview)
    }

    /**
     * This override and the startActivity override below apply the same fade pair to every exit
     * and every launch from this screen.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.fade_in_animation,
            R.anim.fade_out_animation
        )
    }

    fun analyticsLogger(eventName: String) {
        AnalyticsLogger.trackEvent(eventName, "OPENED", 0, googleAnalytics)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            // Only request code 999 with a non-empty permissions array is handled, and only
            // permissions[0] is examined. Any other code does nothing beyond the super call.
            requestCode == 999 && permissions.isNotEmpty() -> {
                val cameraPermissionStatus = permissions[0]
                val shouldShowRequestPermissionRationale =
                    shouldShowRequestPermissionRationale(cameraPermissionStatus)
                // When the system would show a rationale after a denial, only an explanatory
                // dialog with OK appears, and nothing is requested again.
                if (shouldShowRequestPermissionRationale) {
                    val showRationle = resources.getString(R.string.write_permission)
                    AlertDialog.Builder(this).apply {
                        setCancelable(false)
                        setTitle(R.string.permission_necessary)
                        setMessage(showRationle)
                        setPositiveButton(
                            android.R.string.ok, DismissClickListener()
                        )
                        create().show()
                    }
                } else {
                        // Without a rationale, checkSelfPermission decides the outcome: a grant
                        // carries on, and anything else offers the app's settings page.
                        if (checkSelfPermission(cameraPermissionStatus) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Records true under the permission's own name in the default shared
                            // preferences.
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .edit().putBoolean(cameraPermissionStatus, true).apply()
                            // Once requestStoragePermission has run, a grant re-enters it so the
                            // gallery can load. Otherwise the grant opens AddTextFragment with
                            // data set to "Text".
                            if(permissionRequested){
                                requestStoragePermission()
                            }else{
                                val fragment = AddTextFragment()
                                // The arguments bundle must exist before requireArguments, which
                                // throws when arguments are null.
                                fragment.arguments = Bundle()
                                fragment.requireArguments().putString("data", "Text")
                                showSubFragment(fragment)
                            }
                        } else {
                            val title = resources.getString(R.string.write_permission_title)
                            val description = resources.getString(R.string.write_permission)
                            // Opens the app's system settings page so the permission can be granted there
                            val goToSetting = {
                                activityResultLauncher.launch(
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", packageName, null)
                                    )
                                )
                            }
                            // Cancel goes to DismissDialogListener, and OK hands goToSetting to
                            // DialogClickListener. Whatever comes back from the settings screen
                            // reaches EditorCallback, which asks for storage again.
                            AlertDialog.Builder(this).apply {
                                setCancelable(false)
                                setTitle(title)
                                setMessage(description)
                                setNegativeButton(android.R.string.cancel, DismissDialogListener())
                                setPositiveButton(
                                    android.R.string.ok, DialogClickListener(goToSetting, 0)
                                ).show()
                            }
                        }
                }
            }
        }
    }

    /**
     * Runs on every resume. If the shared model has no processed bitmap, this screen replaces
     * itself with GalleryActivity tagged select_bg. The !! requires b.u() to be non-null.
     */
    override fun onResume() {
        super.onResume()

        if ((com.google.firebase.perf.logging.b.u()!!
                .value as BackgroundModel).processedBitmap == null
        ) {
            val intent = Intent(this, GalleryActivity::class.java)
            intent.putExtra("select_from", "select_bg")
            startActivity(intent)
            finish()
        }
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(
            R.anim.fade_in_animation,
            R.anim.fade_out_animation
        )
    }

    /**
     * Does nothing while finishing or destroyed. With a sub fragment open, default back handling
     * pops it and isDialogShown is cleared; otherwise DiscardDialog asks first, and only a true
     * answer finishes.
     */
    override fun onBackPressed() {
        if (!isFinishing && !isDestroyed) {
            if (isSubFragmentShown) {
                super.onBackPressed()
                viewModel.isDialogShown.value = false
            } else {
                DiscardDialog(
                    { discard -> if (discard) finish() }, null
                ).show(supportFragmentManager, "DiscardDialog")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view; only the four ids registered in onCreate have branches.
        when (v!!.id) {
            R.id.saveCardView -> {
                p3.g(googleManager, this, p3.j(this), DownloadActionHandler(this, 0))
            }
            R.id.backView -> {
                DiscardDialog(
                    { discard -> if (discard) finish() }, null
                ).show(supportFragmentManager, "DiscardDialog")
            }
            // Undo steps back one entry. From index 2 it moves to 1 and leaves both buttons on.
            // Reaching 0 disables undo, which stops further clicks from taking the index below
            // zero.
            R.id.undoView -> {
                analyticsLogger("Editor_Undo")
                binding!!.undoRedoProgress.isVisible = true
                if (viewModel.history.isNotEmpty()) {
                    currentIndex -= 1
                    when (currentIndex) {
                        0 -> {
                            setUndoEnabled(false)
                            setRedoEnabled(true)
                        }
                        else -> {
                            setUndoEnabled(true)
                            setRedoEnabled(true)
                        }
                    }

                    mainScope.launch {
                        val imageUri = viewModel.history[currentIndex]
                        loadBitmapPreview(imageUri)
                    }
                } else {
                    setUndoEnabled(false)
                    setRedoEnabled(true)
                }
            }
            // Redo steps forward one entry and turns itself off on reaching the last index, size −
            // 1; with 3 entries that is index 2.
            R.id.redoView -> {
                analyticsLogger("Editor_Redo")
                binding!!.undoRedoProgress.isVisible = true
                currentIndex += 1

                when (currentIndex) {
                    viewModel.history.size - 1 -> {
                        setUndoEnabled(true)
                        setRedoEnabled(false)
                    }
                    else -> {
                        setUndoEnabled(true)
                        setRedoEnabled(true)
                    }
                }
                ioScope.launch {
                    val imageUri = viewModel.history[currentIndex]
                    loadBitmapPreview(imageUri)
                }
            }
        }
    }


    /**
     * A disabled button is dimmed to half opacity and stops taking clicks, while an enabled one is
     * fully opaque; setUndoEnabled below does the same for undo.
     */
    fun setRedoEnabled(enabled: Boolean) {
        if (enabled) {
            binding!!.redoView.alpha = 1f
            binding!!.redoView.isEnabled = true
        } else {
            binding!!.redoView.alpha = .5f
            binding!!.redoView.isEnabled = false
        }
    }

    fun setUndoEnabled(enabled: Boolean) {
        if (enabled) {
            binding!!.undoView.alpha = 1f
            binding!!.undoView.isEnabled = true
        } else {
            binding!!.undoView.alpha = .5f
            binding!!.undoView.isEnabled = false
        }
    }

    /**
     * Reached only from requestStoragePermission's loading branches, and it passes the activity on
     * to the view model.
     */
    fun loadGalleryImages() {
        viewModel.loadGalleryImages(this)
    }

    /**
     * Sets isDialogShown before committing. The transaction goes on the back stack, which is what
     * super.onBackPressed pops while isSubFragmentShown is true.
     */
    fun showSubFragment(fragment: Fragment) {
        viewModel.isDialogShown.value = true
        supportFragmentManager.commit {
            add(R.id.subFragmentsView, fragment, "tag")
            addToBackStack("tag name")
        }
    }
}
