// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal;

import kotlin.jvm.functions.Function1;

/** The shrunk descriptor renderer; l renders one descriptor as text. */
public final class b {
    public static final Function1<Object, CharSequence> l = String::valueOf;

    private b() {
    }
}
