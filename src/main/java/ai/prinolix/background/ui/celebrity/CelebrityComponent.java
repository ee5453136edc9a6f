/*
 * Declares an empty interface that InjectableActivity casts its generated component to.
 */
package ai.prinolix.background.ui.celebrity;

public interface CelebrityComponent {
}
