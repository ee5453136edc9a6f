package ai.prinolix.adapter.viewholder

import ai.prinolix.analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {
    @Test
    fun trackedEventReachesAnalyticsWithItsNameAndScreen() {
        FirebaseAnalytics.reset()

        AnalyticsLogger.trackEvent("ES_Nature", "EditActivity", 1, AnalyticsTracker(RuntimeEnvironment.getApplication()))

        val event = FirebaseAnalytics.getLoggedEvents().single()
        assertEquals("ES_Nature", event.name)
        assertEquals("EditActivity", event.params.getString("screen_name"))
    }
}
