package ai.prinolix.background.setting

import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable
import ai.prinolix.background.activities.BaseActivity
import ai.prinolix.background.databinding.ActivitySettingBinding
import ai.prinolix.background.utilities.ImageSaver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import javax.inject.Inject

/**
 * Settings: premium (with the remove-ads switch), Instagram, contact, help videos, rating and the
 * more-apps sheet; the banner at the top scrolls by itself while the screen is shown.
 */
class SettingActivity : BaseActivity(8) {

    /** The activity component's entry point for this screen. */
    interface SettingEntryPoint : SettingsListener

    private lateinit var binding: ActivitySettingBinding

    @Inject
    lateinit var analytics: AnalyticsTracker

    /** The analytics tracker, under the name the more-apps sheet is built with. */
    val googleAnalytices: AnalyticsTracker
        get() = analytics

    /** True for a subscriber, who gets no remove-ads prompt. */
    var isPurchase = false

    private val scrollHandler = Handler(Looper.getMainLooper())
    /**
     * The same runnable instance is posted and removed, because removeCallbacks matches by
     * identity.
     */
    private val autoScroll by lazy { TaskRunnable(1, scrollHandler, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A subscriber sees the switch on and locked; anyone else gets it off and enabled.
        isPurchase = ImageSaver.isSubscribed(this)
        binding.removeAdsSwitch.isChecked = isPurchase
        binding.removeAdsSwitch.isEnabled = !isPurchase

        binding.backBtn.setOnClickListener(SettingClickListener(this, 0))
        binding.premiumLayout.setOnClickListener(SettingClickListener(this, 1))
        binding.instagramLayout.setOnClickListener(SettingClickListener(this, 2))
        binding.contactUsLayout.setOnClickListener(SettingClickListener(this, 3))
        binding.helpLayout.setOnClickListener(SettingClickListener(this, 4))
        binding.rateUsLayout.setOnClickListener(SettingClickListener(this, 5))
        binding.moreAppsLayout.setOnClickListener(SettingClickListener(this, 6))
        // The listener is set after isChecked, so the initial state does not fire it.
        binding.removeAdsSwitch.setOnCheckedChangeListener(SettingCheckedListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // The banner scrolls only while the screen is resumed. onPause removes the pending
        // callback so the handler stops posting.
        scrollHandler.post(autoScroll)
    }

    override fun onPause() {
        super.onPause()
        scrollHandler.removeCallbacks(autoScroll)
    }

    fun getBinding(): ActivitySettingBinding = binding

    /**
     * Every event from this screen is logged under the SettingActivity screen name.
     */
    fun logEvent(eventId: String) {
        analytics.logEvent(CustomEvent(eventId, "SettingActivity"))
    }
}
