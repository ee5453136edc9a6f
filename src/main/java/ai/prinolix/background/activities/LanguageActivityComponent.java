package ai.prinolix.background.activities;

/**
 * Entry point that LanguageActivity's injection casts the activity component to; it declares no members.
 */
public interface LanguageActivityComponent {
}
