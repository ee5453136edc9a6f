package ai.prinolix.background.activities;

/**
 * Entry point that ShadowActivity's injection casts the activity component to; it declares no members.
 */
public interface ShadowActivityComponent {
}
