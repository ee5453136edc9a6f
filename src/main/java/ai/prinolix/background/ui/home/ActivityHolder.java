package ai.prinolix.background.ui.home;

/**
 * Holds one HomeActivity reference, fixed at construction and never reassigned.
 */
public final class ActivityHolder {

    public final HomeActivity activity;

    public ActivityHolder(HomeActivity activity) {
        this.activity = activity;
    }
}
