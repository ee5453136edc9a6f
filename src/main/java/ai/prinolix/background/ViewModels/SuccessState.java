/*
 * Singleton UI state for success. Every SuccessState instance compares equal, and all of them
 * share one constant hash code.
 */
package ai.prinolix.background.ViewModels;

public final class SuccessState implements UiState {
    public static final SuccessState INSTANCE = new SuccessState();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SuccessState);
    }

    @Override
    public final int hashCode() {
        return -1826102580;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
