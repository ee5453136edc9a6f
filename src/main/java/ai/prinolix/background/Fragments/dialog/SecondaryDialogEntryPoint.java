/*
 * Type that SecondaryDialogFragment casts its generated component to before reading the ad manager
 * provider.
 */
package ai.prinolix.background.Fragments.dialog;

public interface SecondaryDialogEntryPoint {
}
