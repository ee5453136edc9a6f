/*
 * An immutable snapshot of five taskbar flags: undo, redo, compare enabled, compare available and
 * slider. Changes produce new instances, either from the constructor or from copyWithUndoRedo,
 * which keeps the last three flags. Because equals and hashCode compare values, two snapshots with
 * the same flags are interchangeable, for example as keys or when checking whether the state
 * really changed.
 */
package ai.prinolix.framework.ui.taskbar;

public final class TaskbarState {

    public final boolean undoEnabled;

    public final boolean redoEnabled;

    public final boolean compareEnabled;

    public final boolean compareAvailable;

    public final boolean sliderEnabled;

    public TaskbarState(final boolean undoEnabled,
                 final boolean redoEnabled,
                 final boolean compareEnabled,
                 final boolean compareAvailable,
                 final boolean sliderEnabled) {
        this.undoEnabled = undoEnabled;
        this.redoEnabled = redoEnabled;
        this.compareEnabled = compareEnabled;
        this.compareAvailable = compareAvailable;
        this.sliderEnabled = sliderEnabled;
    }

    // Copies the state with new undo/redo flags.
    public static TaskbarState copyWithUndoRedo(TaskbarState state, boolean undoEnabled, boolean redoEnabled) {
        // The compare and slider flags carry over unchanged. The state must not be null, because
        // it is read at once.
        boolean compareEnabled = state.compareEnabled;
        boolean compareAvailable = state.compareAvailable;
        boolean sliderEnabled = state.sliderEnabled;
        return new TaskbarState(undoEnabled, redoEnabled, compareEnabled, compareAvailable, sliderEnabled);
    }

    @Override
    public final String toString() {
        return "TaskbarState(" +
                "undoEnabled=" + undoEnabled +
                ", redoEnabled=" + redoEnabled +
                ", compareEnabled=" + compareEnabled +
                ", compareAvailable=" + compareAvailable +
                ", sliderEnabled=" + sliderEnabled +
                ')';
    }

    @Override
    public final boolean equals(Object o) {
        // A fast path for the same reference. After it, all five flags are compared one by one,
        // and the first mismatch returns false.
        if (this == o) {
            return true;
        } else if (!(o instanceof TaskbarState)) {
            return false;
        }

        final TaskbarState other = (TaskbarState) o;
        if (this.undoEnabled != other.undoEnabled) {
            return false;
        } else if (this.redoEnabled != other.redoEnabled) {
            return false;
        } else if (this.compareEnabled != other.compareEnabled) {
            return false;
        } else if (this.compareAvailable != other.compareAvailable) {
            return false;
        } else if (this.sliderEnabled != other.sliderEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // True maps to 1231 and false to 1237, the same values Boolean.hashCode uses. The values
        // are folded with a multiplier of 31, so equal states hash the same. Example: all five
        // flags true gives 1231 × (31⁴ + 31³ + 31² + 31 + 1) = 1231 × 954305 = 1174749455, which
        // fits in an int.
        int result = undoEnabled ? 1231 : 1237;
        result = 31 * result + (redoEnabled ? 1231 : 1237);
        result = 31 * result + (compareEnabled ? 1231 : 1237);
        result = 31 * result + (compareAvailable ? 1231 : 1237);
        result = 31 * result + (sliderEnabled ? 1231 : 1237);
        return result;
    }
}
