package ai.prinolix.background.Adapters;

/**
 * Receives image taps from ImageAdapter; its callers cast it to AllFragment.
 */
public interface Callback {

    /** An image of the strip was tapped at the given position. */
    void onImageClicked(vyro.networklibrary.models.Image image, int position);
}
