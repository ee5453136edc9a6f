/*
 * Empty interface that the main fragment's generated component is cast to.
 */
package ai.prinolix.custom.ui.main;

public interface MainComponent {
}
