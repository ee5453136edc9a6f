// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal.InstallReferrer;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Reads a preinstall tracker payload from a content provider. */
public final class PreinstallReferrer {
    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(PreinstallReferrer.class.getSimpleName());

    private PreinstallReferrer() {
    }

    /** The first column of the first row at the uri, or null. */
    public static String readPayload(Context context, String uriString, ContentProviderClient client) {
        Cursor cursor = null;
        try {
            cursor = client.query(Uri.parse(uriString), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            logger.c("readPayload: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
