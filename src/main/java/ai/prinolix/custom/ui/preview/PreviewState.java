package ai.prinolix.custom.ui.preview;

/**
 * Base for PreviewDefaultState and PreviewEmptyState. It has no members.
 */
public abstract class PreviewState {
}
