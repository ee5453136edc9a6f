// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.sqlite.db.framework;

import android.content.Context;

/** The shrunk framework SQLite open helper. */
public class g {
    public final Context context;
    public final String name;
    public final Object dbRef;
    public final Object callback;
    public final boolean allowDataLossOnRecovery;
    public boolean writeAheadLogging;

    public g(Context context, String name, Object dbRef, Object callback, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    /**
     * Only records the flag; no database is touched.
     */
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        writeAheadLogging = enabled;
    }
}
