// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform): entry point handing out the consent information. Consent is
// never required here: every update succeeds at once and ads may always be requested, unless a test's own call
// (requireConsent) makes consent pending: ads may then not be requested until an update succeeds, and that next
// update fails with the test's error when one was given.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new NotRequiredConsentInformation();

    private UserMessagingPlatform() {
    }

    private static volatile boolean canRequestAds = true;
    private static volatile FormError nextUpdateError;

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** For tests only: consent is pending; the next update fails with [error], or succeeds when it is null. */
    public static void requireConsent(FormError error) {
        canRequestAds = false;
        nextUpdateError = error;
    }

    private static final class NotRequiredConsentInformation implements ConsentInformation {
        @Override
        public boolean canRequestAds() {
            return canRequestAds;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            if (activity == null || params == null || onSuccess == null || onFailure == null) {
                throw new NullPointerException("activity, params and both listeners must not be null");
            }
            FormError error = nextUpdateError;
            nextUpdateError = null;
            // Listeners run at once on the caller's thread in this stub, unlike UMP, which calls
            // back after its network request.
            if (error != null) {
                onFailure.onConsentInfoUpdateFailure(error);
                return;
            }
            canRequestAds = true;
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }
}
