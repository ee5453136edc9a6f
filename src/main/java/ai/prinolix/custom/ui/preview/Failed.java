package ai.prinolix.custom.ui.preview;

/**
 * It has no state, so instanceof is the test to use.
 */
public final class Failed extends PreviewState {
    /**
     * The download failed. Has no fields, so the shared INSTANCE stands for every failure.
     */
    public static final Failed INSTANCE = new Failed();
}
