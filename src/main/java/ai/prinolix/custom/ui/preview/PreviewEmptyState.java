package ai.prinolix.custom.ui.preview;

public final class PreviewEmptyState extends PreviewState {
    /**
     * Has no fields, so the shared INSTANCE stands for every empty state.
     */
    public static final PreviewEmptyState INSTANCE = new PreviewEmptyState();
}
