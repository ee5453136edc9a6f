// Stand-in for a shrunk kotlinx-serialization internal that a merged class of the app calls in one of its library roles.
package kotlinx.serialization.internal;

/** The shrunk enum serializer: c its constants, d its descriptor once made. */
public class c0 {
    public Object c;
    public Object d;
}
