// Stand-in for a shrunk kotlinx-serialization internal that a merged class of the app calls in one of its library roles.
package kotlinx.serialization.descriptors;

/** The shrunk structure kinds; a is the class kind. */
public final class l {
    public static final SerialKind a = StructureKind.CLASS.INSTANCE;

    private l() {
    }
}
