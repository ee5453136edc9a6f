package ai.prinolix.background.onboarding

import ai.prinolix.background.R
import ai.prinolix.background.tapAtCentre
import ai.prinolix.background.ui.home.HomeActivity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    private fun open() = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun assertHomeOpens(from: OnboardingActivity) {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // Home is told that it was opened from onboarding.
        assertTrue(next.getBooleanExtra("onBoarding", false))
        assertTrue(from.isFinishing)
    }

    @Test
    fun nextWalksTheFourPagesAndEndsOnHomeAsSkipDoesAtOnce() {
        val pages = open()
        // Opening onboarding already stores the seen flag, before any page is passed.
        assertTrue(pages.getSharedPreferences("onboarding_key", 0).getBoolean("onboarding_key", false))
        assertEquals(4, pages.onboardingAdapter.itemCount)
        assertEquals(4, pages.binding.indicatorLayout.childCount)
        // Three taps move from page 0 to page 3, the last of the four.
        repeat(3) {
            pages.binding.actionButton.tapAtCentre()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, pages.binding.onboardingViewPager.currentItem)
        assertEquals(pages.getString(R.string.get_started), pages.binding.actionButton.text)
        assertEquals(View.GONE, pages.binding.skipButton.visibility)
        // On the last page the same button reads "Get started" and opens Home.
        pages.binding.actionButton.tapAtCentre()
        assertHomeOpens(pages)

        val skipped = open()
        skipped.binding.skipButton.tapAtCentre()
        assertHomeOpens(skipped)
    }
}
