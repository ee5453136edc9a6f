// Stand-in for a shrunk kotlinx-serialization internal that a merged class of the app calls in one of its library roles.
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;

/** The shrunk holder of a cached serializer. */
public class k {
    public final KSerializer<?> serializer;

    public k(KSerializer<?> serializer) {
        this.serializer = serializer;
    }
}
