/*
 * Home screen activity that shows the image-selection card, premium and settings entries, an exit
 * dialog on back, and an open-app ad on each start. Its buttons all share HomeClickListener, told
 * apart by an integer action, and that listener calls back into the public launch, log and
 * purchase methods here. The camera target photoUri lives in this activity and is saved across
 * recreation, so it is still available through capturedImageUri after the camera returns.
 * Analytics, remote config, ad and file helpers are field-injected and must be set before onCreate
 * reads them.
 */
package ai.prinolix.background.ui.home

import ai.prinolix.ads.AdManager
import ai.prinolix.ads.newStrategy.builders.MultiListener
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.adapter.viewholder.ClickHandler
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.R
import ai.prinolix.background.activities.BaseActivity
import ai.prinolix.background.databinding.ObjectRemoverBinding
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.background.ui.utils.config.RemoteConfigLoader
import ai.prinolix.background.ui.utils.contracts.CameraCaptureContract
import ai.prinolix.background.utilities.ImageSaver
import ai.prinolix.background.utilities.UriFileCopier
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import ai.prinolix.background.activities.showOpenAppAd
import kotlinx.coroutines.launch
import javax.inject.Inject

class HomeActivity : BaseActivity(9) {

    private lateinit var binding: ObjectRemoverBinding

    @Inject
    lateinit var remoteConfig: RemoteConfigLoader

    @Inject
    lateinit var googleAnalytices: AnalyticsTracker

    @Inject
    lateinit var googleManager: AdManager

    @Inject
    lateinit var appSettings: UriFileCopier
    /**
     * Set by HomeAction just before the camera launches; saved under "photo_uri" and restored in
     * onCreate.
     */
    var photoUri: Uri? = null

    private val viewModel: OpenAppAdViewModel by viewModels()

    val logTag = "HomeActivity"

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    val cameraLauncher = registerForActivityResult(CameraCaptureContract(), MultiListener(this, 7))

    /** The activity component's entry point for this screen. */
    interface HomeEntryPoint : HomeComponent

    // The names that BaseActivity injects into and that the ad and camera helpers read.
    var analytics: AnalyticsTracker
        /**
         * JvmName avoids a JVM signature clash between this getter and the explicit getAnalytics()
         * below.
         */
        @JvmName("analyticsTracker") get() = googleAnalytices
        set(value) { googleAnalytices = value }
    var config: RemoteConfigLoader
        get() = remoteConfig
        set(value) { remoteConfig = value }
    var uriFileCopier: UriFileCopier
        get() = appSettings
        set(value) { appSettings = value }
    var adManager: AdManager
        get() = googleManager
        set(value) { googleManager = value }
    val capturedImageUri: Uri?
        get() = photoUri
    val fileUtils: UriFileCopier
        get() = appSettings

    /** Opens the screen with the picked image's source, like launchActivity. */
    fun navigateTo(launchTo: Class<*>, intentKey: String) = launchActivity(launchTo, intentKey)

    companion object {
        internal const val defaultCode = 0
    }

    /**
     * Passes intentKey as the "select_from" extra, for example "select_bg" for the gallery, and
     * fades between the screens.
     */
    fun launchActivity(launchTo: Class<*>, intentKey: String) {
        val intent = Intent(this, launchTo)
        intent.putExtra("select_from", intentKey)
        startActivity(intent)
        overridePendingTransition(
            R.anim.fade_in_animation,
            R.anim.fade_out_animation
        )
    }

    /**
     * Never calls super.onBackPressed, so back only opens the exit dialog; the guard keeps a
     * Dialog from being shown on a window that is finishing or destroyed.
     */
    override fun onBackPressed() {
        if (!isFinishing && !isDestroyed) {
            val title = resources.getString(R.string.exitDialogText)
            val description = resources.getString(R.string.exitDialogDes)
            val exitDialogueListener = ExitDialogueListener(this)
            val analytics = googleAnalytices

            // A new dialog is built on every back press; each !! throws if app_exit lacks that
            // view.
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.app_exit)
            dialog.window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val noLayout: ConstraintLayout = dialog.findViewById(R.id.dialogExitLayoutNo)!!
            val yesLayout: ConstraintLayout = dialog.findViewById(R.id.dialogExitLayoutYes)!!
            val titleView: TextView = dialog.findViewById(R.id.title)!!
            val descriptionView: TextView = dialog.findViewById(R.id.description)!!
            titleView.text = title
            descriptionView.text = description
            noLayout.setOnClickListener(ClickHandler(1, dialog, analytics))
            yesLayout.setOnClickListener(ClickHandler(2, analytics, exitDialogueListener))
            if (!dialog.isShowing) {
                dialog.show()
            }

            AnalyticsLogger.trackEvent(
                "HS_Back_Button",
                "OPENED",
                defaultCode,
                googleAnalytices
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target URI first, so a capture that returns after process recreation
        // still has it.
        savedInstanceState?.getParcelable<Uri>("photo_uri")?.let { photoUri = it }
        binding = ObjectRemoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        googleManager.requestConsent(this)

        // The purchase screen opens on start only when all three hold: the launching intent asks
        // for it, the user isn't subscribed and the remote flag always_show_iap_on_start is on.
        if (
            intent.getBooleanExtra("is_iap_shown", false) &&
            !ImageSaver.isSubscribed(this) &&
            remoteConfig.config.getBoolean("always_show_iap_on_start")
        )
            openPurchase()

        if (ImageSaver.isSubscribed(this)) {
            binding.premiumBtn.visibility = View.GONE
        } else {
            binding.premiumBtn.visibility = View.VISIBLE
        }

        // Action codes map to HomeClickListener's branches: 0 is the gallery, 1 the object
        // remover, 2 the camera and 3 premium, while 4 falls through to the settings branch.
        binding.imageSelectionCard.cardContainer.setOnClickListener(HomeClickListener(this, 0))
        binding.objectRemoverWrapper.apply {
            visibility = View.GONE
            setOnClickListener(HomeClickListener(this@HomeActivity, 1))
        }
        binding.imageSelectionCard.cardButton.setOnClickListener(HomeClickListener(this, 2))
        binding.premiumBtn.setOnClickListener(HomeClickListener(this, 3))
        binding.toolbar.setNavigationOnClickListener(HomeClickListener(this, 4))

        // HomeActivityCoroutine runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = HomeActivityCoroutine(this@HomeActivity))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen from elsewhere also passes through the
        // open-app ad step.
        showOpenAppAd(googleManager, viewModel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a non-null URI is stored, under the same key that onCreate reads back.
        photoUri?.let { outState.putParcelable("photo_uri", it) }
    }

    fun logEvent(eventId: String) {
        googleAnalytices.logEvent(
            CustomEvent(
                title = eventId,
                source = logTag
            )
        )
    }

    /**
     * Public accessors for HomeClickListener and NativeAdRefreshJob, which sit outside this class.
     */
    fun getBinding(): ObjectRemoverBinding = binding
    fun getAnalytics(): AnalyticsTracker = googleAnalytices

    fun openPurchase() {
        val intent = Intent(this, PurchaseActivity::class.java)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
        overridePendingTransition(R.anim.anim_slide_up, R.anim.fade_out_animation)
    }
}
