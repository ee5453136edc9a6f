package ai.prinolix.background.activities

import ai.prinolix.ads.FakeAppOpen
import ai.prinolix.adapter.viewholder.LanguageViewHolder
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.background.R
import ai.prinolix.background.onboarding.OnboardingActivity
import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.language.ui.models.LanguageCode
import ai.prinolix.language.ui.models.LanguagePreference
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.MobileAds
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    /** The start's interstitial wait and Glide's loads run on real time. */
    private fun settle(seconds: Int) = repeat(seconds) {
        // Sleeping on real time lets work on background threads post its results before the main
        // looper runs ahead; each round costs 200 ms of wall time and 1 s of looper time.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun open(intent: Intent = Intent()) =
        Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get().also { settle(2) }

    private fun row(activity: Activity, code: LanguageCode): LanguageViewHolder {
        val list = activity.findViewById<RecyclerView>(R.id.rvLanguages)!!
        // The list shows one row per LanguageCode in enum order, so a code's ordinal is its
        // adapter position.
        return list.findViewHolderForAdapterPosition(code.ordinal) as LanguageViewHolder
    }

    private fun LanguageViewHolder.checked() = (binding.c_3 as RadioButton).isChecked

    @Test
    fun theFirstStartShowsTheListWithFlagsAndTheOpenAppAdAndATapSelectsARow() {
        val ad = FakeAppOpen()
        // The ad is queued before the start is built, so the start's load receives this fake.
        MobileAds.fillNextLoad(ad)
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // 45 looper seconds let the start's interstitial wait run out, so the start goes on to the
        // picker.
        settle(45)
        val picker = open(shadowOf(start).nextStartedActivity)
        assertTrue(ad.shown)
        ad.callback!!.onAdDismissedFullScreenContent()
        assertFalse(ViewModelProvider(picker)[OpenAppAdViewModel::class.java].isAdShowing)

        assertEquals(LanguageCode.values().size, picker.findViewById<RecyclerView>(R.id.rvLanguages)!!.adapter!!.itemCount)
        val french = row(picker, LanguageCode.FRENCH)
        assertEquals("French", (french.binding.d_3 as TextView).text)
        assertNotNull((french.binding.b_3 as ImageView).drawable)
        // DEFAULT has no flag and is the checked row when no choice has been saved.
        assertNull((row(picker, LanguageCode.DEFAULT).binding.b_3 as ImageView).drawable)
        assertTrue(row(picker, LanguageCode.DEFAULT).checked())

        french.itemView.performClick()
        // The rows are looked up again after settling because a tap rebinds them.
        settle(1)
        assertTrue(row(picker, LanguageCode.FRENCH).checked())
        assertFalse(row(picker, LanguageCode.DEFAULT).checked())
    }

    @Test
    fun applySavesTheChoiceWhichTheNextStartReadsBackThenOnboardingOnceAndHome() {
        val app = RuntimeEnvironment.getApplication()
        val first = open()
        row(first, LanguageCode.FRENCH).itemView.performClick()
        settle(1)
        first.findViewById<View>(R.id.applyTextView)!!.performClick()
        settle(1)
        assertEquals(LanguageCode.FRENCH, LanguagePreference(app).languagePreference.get())
        // The choice is also written to the default preferences file under "lang".
        assertTrue(app.getSharedPreferences(app.packageName + "_preferences", 0).contains("lang"))
        assertEquals(OnboardingActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        // With onboarding marked as seen, the second apply goes to Home instead of onboarding.
        app.getSharedPreferences("onboarding_key", 0).edit().putBoolean("onboarding_key", true).commit()
        val next = open()
        assertTrue(row(next, LanguageCode.FRENCH).checked())
        next.findViewById<View>(R.id.applyTextView)!!.performClick()
        settle(1)
        assertEquals(HomeActivity::class.java.name, shadowOf(next).nextStartedActivity.component!!.className)
    }
}
