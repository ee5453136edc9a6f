package ai.prinolix.background.ui.segmentation;

/**
 * Empty interface with no declared methods or constants.
 */
public interface ProcessingComponent {
}
