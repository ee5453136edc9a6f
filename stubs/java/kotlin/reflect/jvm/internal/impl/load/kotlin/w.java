// Stand-in for a shrunk library internal that the copied Unity Mediation code calls.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import okhttp3.d0;

/** The shrunk OkHttp media type parser; k(text) is the media type. */
public final class w {
    private w() {
    }

    public static d0 k(String text) {
        return new d0(text);
    }
}
