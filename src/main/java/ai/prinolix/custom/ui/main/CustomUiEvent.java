/*
 * Abstract base class with no fields or methods.
 */
package ai.prinolix.custom.ui.main;

public abstract class CustomUiEvent {
}
