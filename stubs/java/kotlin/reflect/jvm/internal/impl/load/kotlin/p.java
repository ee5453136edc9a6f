// Stand-in for a shrunk library internal that the copied Unity Mediation code calls.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import java.util.Arrays;

import okhttp3.d0;
import okhttp3.n0;

/** The shrunk OkHttp request body factory; k(bytes, type, offset, count) makes a body. */
public final class p {
    private p() {
    }

    public static n0 k(byte[] bytes, d0 mediaType, int offset, int count) {
        // A count past the array's end pads with zeros here, where OkHttp throws.
        return new n0(Arrays.copyOfRange(bytes, offset, offset + count), mediaType);
    }
}
