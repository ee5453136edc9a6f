package ai.prinolix.photoeditor.framework.sharedpreferences

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceManagerTest {
    @Test
    fun consentRequestedFlagIsStoredInTheSharedFile() {
        val context = RuntimeEnvironment.getApplication()
        // Reads the file by its name and key directly, so renaming either in PreferenceManager
        // fails this test.
        val file = context.getSharedPreferences("SharedPreferencePhotoStudio", Context.MODE_PRIVATE)
        assertFalse(file.getBoolean("admob_consent_requested", false))

        PreferenceManager(context).setAdmobConsentRequested(true)

        assertTrue(file.getBoolean("admob_consent_requested", false))
    }
}
