package ai.prinolix.background.ui.home;

/**
 * Holds one HomeActivity reference, fixed at construction and never reassigned.
 */
public final class ExitDialogueListener {

    public final HomeActivity activity;

    public ExitDialogueListener(HomeActivity activity) {
        this.activity = activity;
    }
}
