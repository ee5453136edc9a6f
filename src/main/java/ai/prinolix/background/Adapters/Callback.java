package ai.prinolix.background.Adapters;

/**
 * Marker type; ImageAdapter callers cast it to AllFragment.
 */
public interface Callback {

}
