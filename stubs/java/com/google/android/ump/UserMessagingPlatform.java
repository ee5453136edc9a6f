// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform): entry point handing out the consent information. Consent is
// never required here: every update succeeds at once and ads may always be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new NotRequiredConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    private static final class NotRequiredConsentInformation implements ConsentInformation {
        @Override
        public boolean canRequestAds() {
            return true;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            if (activity == null || params == null || onSuccess == null || onFailure == null) {
                throw new NullPointerException("activity, params and both listeners must not be null");
            }
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }
}
