package ai.prinolix.ratingBars;

/**
 * Interface definition for callbacks to be invoked
 * when a rating has changed.
 */
public interface OnRatingChangeListener {

}
