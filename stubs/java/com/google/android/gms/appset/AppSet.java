// Stand-in for Play services app set (com.google.android.gms:play-services-appset), which the registry does not serve: only the members the first commit's copies call.
package com.google.android.gms.appset;

import android.content.Context;

public final class AppSet {
    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return new AppSetIdClient();
    }
}
