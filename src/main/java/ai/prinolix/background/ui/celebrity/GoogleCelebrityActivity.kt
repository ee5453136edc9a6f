/*
 * Hosts an image-search fragment and turns the picked image into a background that leads to the
 * editor, usually after an interstitial ad. onCreate builds the fragment through builder, using
 * searchQuery from the intent. The observers then take over. A picked bitmap is kept in
 * selectedBitmap, and write-storage permission is checked, or requested with code 999. Once it is
 * granted, the bitmap goes to celebrityViewModel.render. When render's result event arrives,
 * performWithAd shows an ad if one is loaded and otherwise opens EditActivity directly. Premium
 * taps in the fragment open the purchase screen for non-subscribers.
 */
package ai.prinolix.background.ui.celebrity

import ai.prinolix.ads.AdManager
import ai.prinolix.ads.ui.AdCallbackAdapter
import ai.prinolix.ads.ui.dialog.AdDialogAction
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.R
import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.databinding.HeaderBinding
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.background.ui.utils.config.RemoteConfigLoader
import ai.prinolix.background.utilities.DialogClickListener
import ai.prinolix.background.utilities.DismissClickListener
import ai.prinolix.background.utilities.DismissDialogListener
import ai.prinolix.background.utilities.ImageSaver
import ai.prinolix.gsearch.utils.EventObserver
import ai.prinolix.gsearch.Injector
import ai.prinolix.gsearch.factories.GsearchFactory
import ai.prinolix.gsearch.factories.GsearchSettings
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel
import ai.prinolix.gsearch.utils.Event
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.android.gms.ads.OnPaidEventListener
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData
import javax.inject.Inject

@Keep
class GoogleCelebrityActivity : InjectableActivity() {

    private val TAG = GoogleCelebrityActivity::class.java.simpleName

    private lateinit var binding: HeaderBinding

    private val celebrityViewModel: CelebrityViewModel by viewModels()

    private val moduleViewModel: GsearchViewModel by viewModels {
        Injector.createPickerViewModelFactory(application)
    }

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var googleAnalytics: AnalyticsTracker

    @Inject
    lateinit var remoteConfiguration: RemoteConfigLoader

    private var searchQuery: String? = null

    /**
     * Runs only when invoked, so it reads searchQuery as it is at call time. initViews therefore
     * sets searchQuery first. With no extra, the query falls back to the natures string.
     * Non-subscribers get itemPremium 5, while subscribers keep the default 0.
     */
    val builder: (Context) -> Fragment = {
        // Non-subscribers get a limited number of premium items
        if (!ImageSaver.isSubscribed(it)) {
            googleItemPremium = 5
        }

        GsearchFactory.newInstance(
            GsearchSettings(
                false,
                defaultSearchQuery = searchQuery ?: resources.getString(R.string.natures),
                filterFaces = true,
                noOfColumns = 2,
                showAds = true,
                nativeAdUnitId = "YOUR_ADMOB_AD_UNIT_ID",
                itemPremium = googleItemPremium
            )
        )
    }

    private var selectedBitmap : Bitmap ?= null
    /**
     * Initialised after builder is declared, but the lambda only runs later in onCreate, so it
     * sees 0 here. Only builder writes to this field.
     */
    private var googleItemPremium = 0

    private fun initClickListeners() {
        binding.backView.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initObserver() {
        // The bitmap is stored before the permission check so that onRequestPermissionsResult can
        // still render it after the system dialog returns.
        moduleViewModel.imageSelected.observe(this){ event ->
            event.getContentIfNotHandled()?.let { bitmap : Bitmap ->
                selectedBitmap = bitmap
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request code 999 must match the check in onRequestPermissionsResult, or the
                    // result is ignored.
                    androidx.core.app.ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 999
                    )
                }
                else {
                    this.useImageForBackgrounds()
                }
            }
        }
        // The event payload is ignored: only the subscription status decides. Subscribers get no
        // reaction at all.
        moduleViewModel._isPremiumBuying.observe(this){ event: Event<Unit?> ->
            if (!ImageSaver.isSubscribed(this)){
                openPurchaseActivity()
            }
        }

        // Fires after render produces a result and starts the ad-gated path to the editor.
        celebrityViewModel.result.observe(this, EventObserver{
            onImageSelected()
        })
    }

    private fun initViews() {
        searchQuery = intent.getStringExtra("searchQuery")
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.googleFragment, builder(this@GoogleCelebrityActivity))
        }
    }

    private fun onImageSelected() {
        performWithAd()
    }

    internal fun openPurchaseActivity() {
        val intent = Intent(this, PurchaseActivity::class.java)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
        overridePendingTransition(R.anim.anim_slide_up, R.anim.fade_out_animation)
    }

    private fun performWithAd() {
        val ad = googleManager.getInterstitialAd()
        // A null ad means none is available, so the editor opens immediately without showing an
        // ad.
        if (ad == null) {
            startEditActivity()
            return
        }

        ad.apply {
            fullScreenContentCallback = AdCallbackAdapter(this@GoogleCelebrityActivity, 1)
            onPaidEventListener = OnPaidEventListener { adValue ->
                val adData = SingularAdData("AdMob", adValue.currencyCode, adValue.valueMicros / 1E6)
                adData.withAdUnitId(ad.adUnitId)
                adData.withNetworkName(ad.responseInfo.mediationAdapterClassName)
                Singular.adRevenue(adData)
            }
            show(this@GoogleCelebrityActivity)
        }
    }

    fun startEditActivity() {
        val intent = Intent(this, EditActivity::class.java).apply {
            putExtra("stock", true)
            // CLEAR_TOP closes any activities above an existing EditActivity in this task and
            // delivers the intent to it, instead of stacking a second copy.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    internal fun useImageForBackgrounds() {
        // Does nothing if no bitmap has been picked yet.
        selectedBitmap?.let{ bitmap ->
            celebrityViewModel.render(this, bitmap)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initViews must run before the observers are attached, because it also commits the
        // fragment whose pick events they handle. Consent is requested on every create, including
        // recreations.
        initViews()
        googleAnalytics.logEvent(CustomEvent(TAG, "Google_Screen", 2))
        googleManager.requestConsent(this)
        initObserver()
        initClickListeners()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 999) {
            // Only WRITE_EXTERNAL_STORAGE is requested, so this loop normally runs once. The
            // rationale and denied branches both show a dialog and return, while the granted
            // branch keeps looping.
            for (permission in permissions) {
                // True when the user denied the permission but it may still be asked again. Only
                // an explanatory dialog is shown, and nothing is rendered.
                if (shouldShowRequestPermissionRationale(permission)) {
                    AlertDialog.Builder(this)
                            .apply {
                                setCancelable(false)
                                setTitle(R.string.permission_necessary)
                                setMessage(resources.getString(R.string.write_permission))
                                setPositiveButton(
                                        android.R.string.ok,
                                        DismissClickListener()
                                )
                            }.create().show()
                    return
                } else if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    // Records the grant in default preferences, keyed by the permission name, then
                    // renders the stored bitmap.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(permission, true).apply()
                    this.useImageForBackgrounds()
                } else {
                    val title = resources.getString(R.string.write_permission_title)
                    val message = resources.getString(R.string.write_permission)
                    val action = AdDialogAction(this, 21)
                    AlertDialog.Builder(this)
                            .apply {
                                setCancelable(false)
                                setTitle(title)
                                setMessage(message)
                                setNegativeButton(android.R.string.cancel, DismissDialogListener())
                                setPositiveButton(android.R.string.ok, DialogClickListener(action, 0))
                            }.show()
                    return
                }
            }
        }
    }
}
