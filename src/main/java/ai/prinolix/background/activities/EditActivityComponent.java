package ai.prinolix.background.activities;

/**
 * Entry point that EditActivity's injection casts the activity component to; it declares no members.
 */
public interface EditActivityComponent {
}
