/*
 * Builds the onboarding screen. It records in shared preferences that onboarding was shown, then
 * loads four pages into the view model. It wires both buttons to OnboardingClickListener and the
 * ViewPager2 to OnboardingPageCallback. Both helpers read binding and onboardingAdapter straight
 * from this activity, so onCreate must set those fields before any click or page event can arrive.
 */
package ai.prinolix.background.onboarding

import ai.prinolix.background.Adapters.ConcatenatedAdapter
import ai.prinolix.background.Fragments.ChangeObserver
import ai.prinolix.background.R
import ai.prinolix.background.activities.BaseActivity
import ai.prinolix.background.databinding.OnboardingBaseBinding
import ai.prinolix.background.models.VideoModel

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import java.util.ArrayList

class OnboardingActivity : BaseActivity(6) {
    val viewModel by viewModels<OnBoardingViewModel>()
    /**
     * Both lateinit fields are read by the click listener and page callback. Any access before
     * onCreate assigns them throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingBaseBinding
    lateinit var onboardingAdapter: ConcatenatedAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen)

        binding = OnboardingBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onboardingAdapter = ConcatenatedAdapter()


        // The preferences file and the key are both named "onboarding_key". The flag is written on
        // every creation, before any page is viewed, so leaving the screen at once still counts as
        // having seen it. apply saves in the background.
        val preferences = getSharedPreferences("onboarding_key", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean("onboarding_key", true)
        editor.apply()


        // The observer is registered before the value is set below, so it receives the four-page
        // list once the activity's lifecycle is started.
        viewModel.items.observe(this@OnboardingActivity, ChangeObserver(this@OnboardingActivity, 4))

        // Populate the onboarding pages
        viewModel.run {
            // Each page uses the same base link built from the package name. The first two pages
            // pass drawable ids, while the last two pass -1 instead.
            mutableItems.value = (ArrayList<VideoModel>().apply {
                add(
                    VideoModel(
                        "android.resource://".plus(packageName).plus("/"),
                        getString(R.string.person_cutout),
                        getString(R.string.person_description),
                        R.drawable.ic_person_onboarding
                    )
                )
                add(
                    VideoModel(
                        "android.resource://".plus(packageName).plus("/"),
                        getString(R.string.object_cutout),
                        getString(R.string.object_description),
                        R.drawable.ic_modify_icon
                    )
                )
                add(
                    VideoModel(
                        "android.resource://".plus(packageName).plus("/"),
                        getString(R.string.strokes_shadows),
                        getString(R.string.sha_str_description),
                        -1
                    )
                )
                add(
                    VideoModel(
                        "android.resource://".plus(packageName).plus("/"),
                        getString(R.string.pro_editor),
                        getString(R.string.editor_description),
                        -1
                    )
                )
            })
        }

        // Clicking The Button to Navigate to Next Screen
        binding.actionButton.setOnClickListener(
            OnboardingClickListener(
                this@OnboardingActivity,
                OnboardingClickListener.CLICK1
            )
        )

        // Clicking The Button to Skip To Next Screen
        binding.skipButton.setOnClickListener(
            OnboardingClickListener(
                this@OnboardingActivity,
                OnboardingClickListener.CLICK2
            )
        )


        //ViewPager 2 Configuration
        binding.onboardingViewPager.adapter = onboardingAdapter
        // This callback keeps the indicator dots and button labels in step with the current page.
        // The click listener moves pages through the same pager, so both paths update the UI.
        binding.onboardingViewPager.registerOnPageChangeCallback(
            OnboardingPageCallback(
                this@OnboardingActivity
            )
        )
    }



    companion object {
        internal const val INITIAL_POSITION = 0
    }

    /**
     * Every launch from this activity uses a fade transition, including the HomeActivity launch
     * made by OnboardingClickListener.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
    }
}
