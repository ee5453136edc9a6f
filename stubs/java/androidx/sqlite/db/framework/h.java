// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.sqlite.db.framework;

import android.content.Context;

/**
 * The shrunk open-helper configuration: a its context, b the database name, c the callback,
 * d whether to use the no-backup directory, e whether to allow data loss, g whether write-ahead
 * logging is on.
 */
public class h {
    public Context a;
    public String b;
    public Object c;
    public boolean d;
    public boolean e;
    public boolean g;
}
