// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package androidx.activity;

import android.content.pm.PackageManager;

/** The API 33 query flags of the preinstall lookup, under the shrunk name the copy calls. */
public final class l {
    private l() {
    }

    /** MATCH_ALL as resolve-info flags. */
    public static PackageManager.ResolveInfoFlags d() {
        return PackageManager.ResolveInfoFlags.of(131072);
    }
}
