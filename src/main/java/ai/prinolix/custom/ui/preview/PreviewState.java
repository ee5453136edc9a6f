package ai.prinolix.custom.ui.preview;

/**
 * Base for Loading, Failed and ImageReady. It has no members.
 */
public abstract class PreviewState {
}
