/*
 * Holds mutable blur settings (radius, threshold, scale, mode) and a flags word that limits how
 * those values may compare with each other. Callers set the public fields directly. matchesState
 * then checks each comparison group encoded in flags and returns false as soon as one group
 * rejects. A flags value of zero accepts any values.
 */
package ai.prinolix.background.utilities.classUtils.blurry.internal;

public final class BlurConfig {

    private static final int COMPARE_GREATER = 0x1;
    private static final int COMPARE_EQUALS = 0x2;
    private static final int COMPARE_LESS = 0x4;
    /**
     * Each group uses only these three low bits. The shifts of 4, 8 and 12 move the later groups
     * into separate nibbles, so the groups never overlap.
     */
    private static final int COMPARE_MASK = COMPARE_GREATER | COMPARE_EQUALS | COMPARE_LESS;
    private static final int SHIFT_RADIUS_CHANGE = 4;
    private static final int SHIFT_THRESHOLD_CHANGE = 8;
    private static final int SHIFT_THRESHOLD_RADIUS = 12;

    public int radius;
    public int threshold;
    public int scale;
    public int mode;

    public int flags;

    /**
     * A kind other than 2 fills in default radius, scale and mode, and leaves threshold and flags
     * at zero. Kind 2 leaves every field at zero.
     */
    public BlurConfig(int kind) {
        if (kind != 2) {
            radius = 0x19;
            scale = 1;
            mode = 0;
            return;
        }
        flags = 0;
    }

    // Each 3-bit group of flags lists the comparison results that are accepted.
    public final boolean matchesState() {
        // A group with no bits set is skipped, so an empty group never rejects. Example: flags 0x3
        // with scale 50 and threshold 10 gives COMPARE_GREATER, which is in the group, so this
        // check passes.
        if ((flags & COMPARE_MASK) != 0) {
            int state = scale > threshold ? COMPARE_GREATER
                    : scale == threshold ? COMPARE_EQUALS : COMPARE_LESS;
            if ((flags & state) == 0) {
                return false;
            }
        }

        // The later groups compare scale with radius, then mode with threshold, then mode with
        // radius. Each computed state is shifted into its group's nibble before it is tested.
        if ((flags & (COMPARE_MASK << SHIFT_RADIUS_CHANGE)) != 0) {
            int state = scale > radius ? COMPARE_GREATER
                    : scale == radius ? COMPARE_EQUALS : COMPARE_LESS;
            if ((flags & (state << SHIFT_RADIUS_CHANGE)) == 0) {
                return false;
            }
        }

        if ((flags & (COMPARE_MASK << SHIFT_THRESHOLD_CHANGE)) != 0) {
            int state = mode > threshold ? COMPARE_GREATER
                    : mode == threshold ? COMPARE_EQUALS : COMPARE_LESS;
            if ((flags & (state << SHIFT_THRESHOLD_CHANGE)) == 0) {
                return false;
            }
        }

        if ((flags & (COMPARE_MASK << SHIFT_THRESHOLD_RADIUS)) != 0) {
            int state = mode > radius ? COMPARE_GREATER
                    : mode == radius ? COMPARE_EQUALS : COMPARE_LESS;
            if ((flags & (state << SHIFT_THRESHOLD_RADIUS)) == 0) {
                return false;
            }
        }

        return true;
    }

    public BlurConfig() {
    }
}
