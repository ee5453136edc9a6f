package ai.prinolix.custom.ui.main;

/**
 * Has no fields, so the one shared INSTANCE serves every use.
 */
public final class CategoryNoneEvent extends CustomUiEvent {
    public static final CategoryNoneEvent INSTANCE = new CategoryNoneEvent();
}
