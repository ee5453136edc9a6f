/*
 * A value holder for three flags, whose equality and hash follow all three. Because the fields are
 * public and mutable, changing one after the object is used as a hash key stops it from being
 * found again.
 */
package ai.prinolix.background.models;

public final class RayTraceModel {
    public boolean clicked= false,flip= false,scale= false;

    @androidx.annotation.NonNull
    @Override
    public final String toString() {
        return "RayTraceModel(clicked=" + this.clicked + ", flip=" + this.flip + ", scale=" + this.scale + ")";
    }

    @Override
    public final boolean equals( Object o) {
        if (this != o) {
            if (!(o instanceof RayTraceModel )) {
                return false;
            }
            RayTraceModel    other = (RayTraceModel )o;
            if (this.clicked != other.clicked) {
                return false;
            }
            if (this.flip != other.flip) {
                return false;
            }
            if (this.scale != other.scale) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 1231/1237 codes as Boolean.hashCode; with all flags false,
        // (1237*31+1237)*31+1237 = 1228341.
        return (((this.clicked ? 1231 : 1237) * 31) + (this.flip ? 1231 : 1237)) * 31 + (this.scale ? 1231 : 1237);
    }

}
