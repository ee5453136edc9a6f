/*
 * Marker interface with no members; HiltBaseFragment casts its generated component to it.
 */
package ai.prinolix.photoeditor.remove.ui;

public interface FragmentComponent {
}
