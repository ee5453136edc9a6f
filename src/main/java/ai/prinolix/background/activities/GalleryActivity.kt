/*
 * Hosts the image gallery: on each start it checks the media-images or storage permission for the
 * running Android version and either adds the gallery fragment or requests access, and a refusal
 * puts a permission fragment in the same container. Permission outcomes come back through the
 * launchers and onRequestPermissionsResult, and both lead back to showGalleryOrRequestPermission.
 * Picked media from GalleryViewModel goes to uriHandler, and a selected image may end the screen
 * in a way chosen by the select_from extra read in onCreate. A native ad stream is collected into
 * the ads frame, with a shimmer while it loads.
 */
package ai.prinolix.background.activities

import ai.prinolix.ads.AdManager
import ai.prinolix.ads.NativeAdState
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.background.Fragments.AccessPermissionFragment
import ai.prinolix.background.Interfaces.PermissionListener
import ai.prinolix.background.R
import ai.prinolix.background.ViewModels.GalleryActivityViewModel
import ai.prinolix.background.databinding.ActivityGalleryBinding
import ai.prinolix.background.utilities.UriFileCopier
import ai.prinolix.background.utilities.download.DownloadManager
import ai.prinolix.gallery.presentation.fragments.GalleryFragment
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.nativead.NativeAdView

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import vyro.networklibrary.utils.ResultWrapper
import ai.prinolix.custom.utils.getContentIfNotHandled

@AndroidEntryPoint
class GalleryActivity : BaseActivity(2) , PermissionListener
{
    @Inject
    lateinit var utilityHelper: UriFileCopier
    @Inject
    lateinit var downloadManager: DownloadManager
    @Inject
    lateinit var googleManager: AdManager
    lateinit var uriHandler: GalleryUriHandler
    lateinit var binding: ActivityGalleryBinding
    // Set to true when access is refused, either through the view model or through a denied
    // request result; nothing here resets it.
    var permissionDenied = false
    // Holds the latest native ad view placed in the ads frame; null until a Data state arrives.
    var nativeAdView: NativeAdView? =null

    private val galleryViewModel by viewModels<GalleryViewModel>()
    val galleryActivityViewModel by viewModels<GalleryActivityViewModel>()
    private val openAppAdViewModel by viewModels<OpenAppAdViewModel>()

    // Replaced in onCreate by the select_from extra; openMainActivity acts only on select_choice
    // and edit_screen.
    var selectFrom = "select_bg"
    // A grant re-runs the check, which then finds access and adds the gallery; a refusal shows the
    // permission fragment.
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        when (it) {
            true -> {
                showGalleryOrRequestPermission()
            }
            false -> {
                showPermissionFragment()
            }
        }
    }

    // Builds the fragment shown in the gallery container once access is available
    private val galleryFragmentProvider: (GalleryActivity) -> Fragment = { GalleryFragment() }

    // The callback is empty, so a result from this launcher changes nothing on screen.
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    // Comes back from the app's system settings, where a permanently denied permission can be granted.
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { showGalleryOrRequestPermission() }

    // Returns from the object remover; a premium result opens the paywall.
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GalleryResultCallback(this, 0))

    // Every finish, including the ones in openMainActivity, fades out instead of using the default
    // transition.
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.fade_in_animation,
            R.anim.fade_out_animation
        )
    }

    // The binding is inflated before the ad collector starts, because that collector writes to its
    // views.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //INITIALIZING ADS
        googleManager.initialize(this)

        //Intent Extras
        selectFrom = intent?.getStringExtra("select_from") ?:"select_bg"

        //Observers
        galleryViewModel.pickedMediaState.observe(this) { uriHandler.invoke(it) }
        // The copied image comes back here once the ad step is done, and goes on by select_from.
        galleryActivityViewModel.galleryItems.observe(this) {
            ((it as Any?) as ResultWrapper?)?.getContentIfNotHandled()?.let { uri -> GalleryUriHandler(this, 1).invoke(uri as Uri) }
        }
        // Only a true value acts; false emissions are ignored.
        galleryViewModel.imageSelected.observe(this) {
            if (it) {
                openMainActivity()
            }
        }

        galleryActivityViewModel.permissionDenied.observe(this) {
            if (it) {
                permissionDenied = true
                showPermissionFragment()
            }
        }

        // The collector runs in lifecycleScope, so it stops with the activity. Data swaps the ads
        // frame's content for the new view and stops the shimmer; Loading hides the retry view and
        // starts the shimmer; other states leave the screen as it is.
        lifecycleScope.launch {
            googleManager.nativeAds(this@GalleryActivity).collect {
                when(it) {
                    is NativeAdState.Data -> {
                        binding.tryAgain.visibility = View.GONE
                        nativeAdView = it.nativeAdView
                        binding.shimmerLayoutNativeAd.hideShimmer()
                        // Clearing first keeps a single ad view in the frame when several Data
                        // states arrive.
                        binding.root.findViewById<FrameLayout>(R.id.ads)!!.removeAllViews()
                        binding.root.findViewById<FrameLayout>(R.id.ads)!!.addView(nativeAdView)
                    }

                    is NativeAdState.Loading -> {
                        binding.tryAgain.visibility = View.GONE
                        binding.shimmerLayoutNativeAd.showShimmer(true)
                    }

                    else -> Unit
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Only request code 999 is handled, and only the first permission in the array is checked. A
    // denial for which a rationale may be shown opens the permission fragment; a grant is stored
    // and the gallery check runs again; any other outcome marks the denial and opens the
    // permission fragment.
    override fun onRequestPermissionsResult(requestCode: Int, permission: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults)
        if (requestCode == 999) {
            if(permission.isNotEmpty()) {
                val firstPermission = permission[0]
                when {
                    shouldShowRequestPermissionRationale(firstPermission) -> {
                        showPermissionFragment()
                    }
                    checkSelfPermission(firstPermission) == PackageManager.PERMISSION_GRANTED -> {
                        // The key is the permission string itself, so a grant stores
                        // android.permission.READ_MEDIA_IMAGES as true.
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(firstPermission, true).apply()
                        showGalleryOrRequestPermission()
                    }
                    else -> {
                        permissionDenied = true
                        showPermissionFragment()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new collector starts on every resume, alongside the one from onCreate, and each one
        // updates the same ads frame.
        lifecycleScope.launch {
            googleManager.nativeAds(this@GalleryActivity).collect {
                when(it) {
                    is NativeAdState.Data -> {
                        binding.tryAgain.visibility = View.GONE
                        nativeAdView = it.nativeAdView
                        binding.shimmerLayoutNativeAd.hideShimmer()
                        binding.root.findViewById<FrameLayout>(R.id.ads)!!.removeAllViews()
                        binding.root.findViewById<FrameLayout>(R.id.ads)!!.addView(nativeAdView)
                    }

                    is NativeAdState.Loading -> {
                        binding.tryAgain.visibility = View.GONE
                        binding.shimmerLayoutNativeAd.showShimmer(true)
                    }

                    else -> Unit
                }
            }
        }
    }

    // Each start shows the container and checks access again, so a permission granted in settings
    // shows the gallery on return, then passes the ad manager and its view model to showOpenAppAd.
    override fun onStart() {
        super.onStart()
        binding.galleryFragment.visibility = View.VISIBLE
        showGalleryOrRequestPermission()
        showOpenAppAd(googleManager, openAppAdViewModel)
    }

    // From Android 13 (TIRAMISU) on, the permission checked is READ_MEDIA_IMAGES; before that, it
    // is READ_EXTERNAL_STORAGE. When shouldRequestPermission reports that the permission is
    // needed, it is requested. Otherwise the gallery fragment is added under the tag
    // galleryFragment, and the tag lookup stops repeated starts from adding a second copy.
    // commitNow finishes the add before the method returns.
    fun showGalleryOrRequestPermission() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                when {
                    // A missing permission is requested; once it is granted the gallery is added.
                    shouldRequestPermission(Manifest.permission.READ_MEDIA_IMAGES) -> {
                        requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                    }
                    !shouldRequestPermission(Manifest.permission.READ_MEDIA_IMAGES) -> {
                        if (supportFragmentManager.findFragmentByTag("galleryFragment") == null) supportFragmentManager.commitNow {
                            setReorderingAllowed(true)
                            add(R.id.galleryFragment, galleryFragmentProvider(this@GalleryActivity), "galleryFragment")
                        }
                    }
                    else -> {
                        requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                    }
                }
            }
            else -> {
                when {
                    shouldRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)-> {
                        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                    }
                    !shouldRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                        if (supportFragmentManager.findFragmentByTag("galleryFragment") == null) supportFragmentManager.commitNow {
                            setReorderingAllowed(true)
                            add(R.id.galleryFragment, galleryFragmentProvider(this@GalleryActivity), "galleryFragment")
                        }
                    }
                    else -> {
                        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                    }
                }
            }
        }
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(
            R.anim.fade_in_animation,
            R.anim.fade_out_animation
        )
    }
    // select_choice returns RESULT_OK to the caller and closes the screen, and edit_screen moves
    // on to EditActivity. Any other value, including the default select_bg, leaves this screen
    // open.
    private fun openMainActivity() {
        when(selectFrom)
        {
            "select_choice" ->
            {
                setResult(RESULT_OK)
                finish()
            }
            "edit_screen"->
            {
                // CLEAR_TOP brings an existing EditActivity forward and removes the activities
                // above it, rather than stacking a new copy.
                val intent = Intent(this, EditActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
                // Finishing removes the gallery from the back stack, so pressing back in
                // EditActivity does not return here.
                finish()
            }
        }
    }

    /** A cancelled result leaves the gallery open as it was. */
    fun onResultCancelled() = Unit

    // The fragment is added, not swapped in, so it sits over whatever the container already holds.
    // commit applies it asynchronously.
    private fun showPermissionFragment() {
        supportFragmentManager.commit {
            add(R.id.galleryFragment, AccessPermissionFragment(), "permissionFragment")
        }
    }
}
