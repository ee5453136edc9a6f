package ai.prinolix.adapter.viewholder

import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.background.ui.home.HomeActivity
import android.os.Looper
import com.AppContextual
import com.AppSingletonHolder
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {
    /**
     * Logged events outlast a test, so they are cleared before each one to keep the single() and
     * destructuring checks exact.
     */
    @Before
    fun clear() = FirebaseAnalytics.reset()

    @Test
    fun aClickOnHomeReachesAnalyticsWithItsNameAndScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.getBinding().premiumBtn.performClick()
        // Runs whatever the click posted to the main looper, so the event is logged before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // single fails when the click logs this name twice or not at all.
        val event = FirebaseAnalytics.getLoggedEvents().single { it.name == "Home_Screen_Premium" }
        assertEquals("HomeActivity", event.params.getString("screen_name"))
    }

    @Test
    fun theEventKindSetsAStatusAClickScreenOrAScreenView() {
        // The tracker comes from the app's own component, so events go through the real wiring.
        val holder = (RuntimeEnvironment.getApplication() as AppContextual).generatedComponent() as AppSingletonHolder
        val tracker = holder.analyticsTracker.get()
        AnalyticsLogger.trackEvent("HS_Gallery_Recents", "OPENED", 0, tracker)
        AnalyticsLogger.logEvent("ES_Nature", "EditActivity", 1, tracker)
        AnalyticsLogger.logScreenEvent("HomeActivity", "Home", 2, tracker)

        // Destructuring relies on the three calls logging in this order. After the reset in clear,
        // they are the first three events.
        val (status, click, screen) = FirebaseAnalytics.getLoggedEvents()
        assertEquals("HS_Gallery_Recents" to "OPENED", status.name to status.params.getString("status"))
        assertEquals("ES_Nature" to "EditActivity", click.name to click.params.getString("screen_name"))
        assertEquals("screen_view", screen.name)
        assertEquals("Home" to "HomeActivity", screen.params.getString("screen_name") to screen.params.getString("screen_class"))
    }
}
