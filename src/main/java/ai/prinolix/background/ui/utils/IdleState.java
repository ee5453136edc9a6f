/*
 * Stateless UiState with one shared instance that callers reuse.
 */
package ai.prinolix.background.ui.utils;

public final class IdleState extends UiState {
    public static final IdleState instance = new IdleState();
}
