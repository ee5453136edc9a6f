// Stand-in for shrunk SDK internals that MultiModeAdapter calls: only those members.
package gateway.v1;

/** A gateway enum whose numbered values the app never names; UNRECOGNIZED stands for any number. */
public enum b0 {
    UNRECOGNIZED(-1);

    private final int value;

    b0(int value) {
        this.value = value;
    }

    /** The value with the given number, or null when there is none. */
    public static b0 a(int number) {
        for (b0 v : values()) {
            if (v != UNRECOGNIZED && v.value == number) {
                return v;
            }
        }
        return null;
    }
}
