/*
 * Type that BaseFragment casts its generated component to before reaching the singleton providers.
 */
package ai.prinolix.background.Fragments;

public interface FragmentEntryPoint {
}
