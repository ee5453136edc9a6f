package ai.prinolix.ads.ump

import ai.prinolix.photoeditor.framework.sharedpreferences.PreferenceManager
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Holds the consent SDK's state for [AdManager][ai.prinolix.ads.AdManager]: the consent
 * information, the request parameters and the preferences that remember whether consent was asked.
 */
class ConsentManager(
    val context: Context,
    val prefs: PreferenceManager
) {
    /**
     * Fetched once, when the manager is built.
     */
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * Built with the builder's defaults and nothing set on it.
     */
    val requestParameters: ConsentRequestParameters = ConsentRequestParameters.Builder().build()
}
