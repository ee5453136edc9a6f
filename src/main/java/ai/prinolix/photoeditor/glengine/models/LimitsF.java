/*
 * Stateless pair of bounds whose getters return constants. With no fields, equals and hashCode
 * depend only on the type.
 */
package ai.prinolix.photoeditor.glengine.models;

// Fixed limits from 0.1 to 4.0
public final class LimitsF {
    public final float getMin() {
        return 0.1F;
    }

    public final float getMax() {
        return 4.0F;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LimitsF)) {
            return false;
        }
        // Both comparisons use constants, so any LimitsF passed in compares equal.
        if (Float.compare(0.1F, 0.1F) != 0) {
            return false;
        }
        return Float.compare(4.0F, 4.0F) == 0;
    }

    @Override
    public final int hashCode() {
        // The result is a constant shared by every instance, which keeps it consistent with
        // equals.
        int result = Float.floatToIntBits(0.1F) * 31;
        return Float.floatToIntBits(4.0F) + result;
    }

    @Override
    public final String toString() {
        return "LimitsF(minLimit=0.1, maxLimit=4.0)";
    }
}
