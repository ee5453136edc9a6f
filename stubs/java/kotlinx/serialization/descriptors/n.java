// Stand-in for a shrunk kotlinx-serialization internal that a merged class of the app calls in one of its library roles.
package kotlinx.serialization.descriptors;

/** The shrunk serial kinds; d is the enum kind. */
public final class n {
    public static final SerialKind d = SerialKind.ENUM.INSTANCE;

    private n() {
    }
}
