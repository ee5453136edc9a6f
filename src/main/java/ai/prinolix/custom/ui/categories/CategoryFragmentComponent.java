/*
 * Declares an empty marker type that the fragment's generated component is cast to in onAttach.
 */
package ai.prinolix.custom.ui.categories;

public interface CategoryFragmentComponent {}
