/*
 * Stateless UiState with one shared instance that callers reuse.
 */
package ai.prinolix.background.ui.utils;

public final class DoneState extends UiState {
    public static final DoneState instance = new DoneState();
}
