// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal;

/** The shrunk lazily computed part of a reflected n0. */
public class m0 {
    public final n0 owner;

    public m0(n0 owner) {
        this.owner = owner;
    }
}
