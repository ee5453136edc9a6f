package ai.prinolix.custom.ui.preview;

/**
 * PreviewState subtype with no fields, so its instances carry no data.
 */
public final class PreviewDefaultState extends PreviewState {
}
