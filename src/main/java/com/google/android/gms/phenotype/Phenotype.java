package com.google.android.gms.phenotype;

import android.net.Uri;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.phenotype.zzd;

/**
 * The static block builds the API descriptor once per class load. Its result is not stored by the
 * shown code.
 */
@KeepForSdk
public final class Phenotype {
    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        a clientBuilder = new a();
        new Api<>("Phenotype.API", clientBuilder, clientKey);

        new zzd();
    }

    private Phenotype() {
    }

    @KeepForSdk
    public static Uri getContentProviderUri(String str) {
        String encode = String.valueOf(Uri.encode(str));
        // The argument is percent-encoded before it is appended to the base provider URI. An empty
        // encoded string yields the base URI alone.
        return Uri.parse(encode.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(encode) : new String("content://com.google.android.gms.phenotype/"));
    }
}
