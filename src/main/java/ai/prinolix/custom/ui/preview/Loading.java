package ai.prinolix.custom.ui.preview;

/**
 * The photo is downloading. It has no fields, so its instances carry no data.
 */
public final class Loading extends PreviewState {
}
