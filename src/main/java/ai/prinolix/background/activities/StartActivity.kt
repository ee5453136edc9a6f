package ai.prinolix.background.activities

import ai.prinolix.ads.AdManager
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.background.ViewModels.StartActivityViewModel
import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.background.utilities.FileCleaner
import ai.prinolix.photoeditor.framework.sharedpreferences.PreferenceManager
import ai.prinolix.background.ViewModels.Startup
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.soldafen.AppUpdateManager
import ai.prinolix.ads.newStrategy.builders.MultiListener
import kotlinx.coroutines.launch

/**
 * The launcher: waits for the start-up cipher configuration, shows the interstitial, then routes
 * the intent it was started with (language picker on the first run, Home after it, processing for
 * an image shared from another app). It also checks for an in-app update and refreshes the
 * subscription.
 */
class StartActivity : BaseActivity(4) {

    /**
     * lateinit: reading any of these before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var adManager: AdManager
    lateinit var analytics: AnalyticsTracker
    lateinit var fileCleaner: FileCleaner
    lateinit var appUpdateManager: AppUpdateManager

    val viewModel: StartActivityViewModel by viewModels()

    fun viewModel(): StartActivityViewModel = viewModel

    /** The in-app update helper, under the name the update steps use. */
    val updateManager: AppUpdateManager get() = appUpdateManager

    /** The ad manager, under the name the interstitial step uses. */
    val googleManager: AdManager get() = adManager

    val errorDialogCreator = ErrorDialogCreator()

    /** Receives the result of the store's update flow. */
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            MultiListener(this, 6) as ActivityResultCallback<ActivityResult>
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty view: the launcher shows nothing of its own while it waits and routes away.
        setContentView(View(this))

        // Kind 6 handles success and kind 5 failure, both with true. Idle is ignored until a
        // result arrives.
        viewModel.splashState.observe(this) { state ->
            when (state) {
                is Startup.Success -> StartActivityHandler(this, 6).invoke(true)
                is Startup.Error -> StartActivityHandler(this, 5).invoke(true)
                else -> {}
            }
        }
        // getContentIfNotHandled hands each event out once, so a replay after rotation does not
        // route twice.
        viewModel.proceedEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { StartActivityHandler(this, 0).invoke(it) }
        }
        viewModel.session.observe(this) { event ->
            event.getContentIfNotHandled()?.let { destination ->
                if (viewModel.isFirstLaunch) {
                    // Later launches go straight to Home.
                    PreferenceManager(this).preferences.edit().putBoolean("app_first_time", false).apply()
                    StartActivityHandler(this, 1).invoke(destination)
                } else {
                    // Home gets is_iap_shown as true. The launcher then finishes, so back does not
                    // return to it.
                    startActivity(Intent(this, HomeActivity::class.java).putExtra("is_iap_shown", true))
                    finish()
                }
            }
        }
        viewModel.base.observe(this) { event ->
            event.getContentIfNotHandled()?.let { StartActivityHandler(this, 2).invoke(it) }
        }
        viewModel.navigation.observe(this) { event ->
            event.getContentIfNotHandled()?.let { StartActivityHandler(this, 3).invoke(it) }
        }
        viewModel.error.observe(this) { event ->
            event.getContentIfNotHandled()?.let { StartActivityHandler(this, 4).invoke(it) }
        }
        // Starts the ads, so the interstitial that the start waits for can load.
        adManager.requestConsent(this)
        // Update check, start-state collection and subscription refresh run independently in
        // lifecycleScope; all three are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = StartUpdateCheck(this))
        lifecycleScope.launch { StartStateCollectorCoroutine(this@StartActivity).invokeSuspend() }
        lifecycleScope.launch(block = BillingCheckCoroutine(this))
    }

    /** Tells about the update flow, with one action (retry, or install the downloaded update). */
    fun showUpdateSnackbar(message: String, actionText: String, action: () -> Unit) {
        // LENGTH_INDEFINITE keeps it up until the action is tapped or it is dismissed.
        Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(actionText) { action() }
            .show()
    }
}
